/*
 * Hosts the goods-ordering screen, swapping four reusable fragments (template, goods selection,
 * cart and order list) into the fl_content container from a bottom navigation bar. The cart lives
 * in the presenter's static cartInfoMap, which is shared across screens. Its entry count drives a
 * badge over the third navigation item, refreshed through notifyBadge, AnimEvent posts and
 * activity results. When Constants.isOnlyTemplateOrder is set, only the template tab is visible,
 * and leaving a tab with a non-empty cart first asks the user to confirm clearing it. EventBus is
 * registered in initView and unregistered in onDestroy, which also empties the cart.
 */
package com.dw.bossreport.app.activity.goodsorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePActivity;
import com.dw.bossreport.app.dialog.TipDialog;
import com.dw.bossreport.app.eventbean.AnimEvent;
import com.dw.bossreport.app.eventbean.FinishEvent;
import com.dw.bossreport.app.eventbean.MbddEvent;
import com.dw.bossreport.app.fragment.goodsorder.GoodsFragment;
import com.dw.bossreport.app.fragment.goodsorder.OrderListFragment;
import com.dw.bossreport.app.fragment.goodsorder.ShopCartFragment;
import com.dw.bossreport.app.fragment.goodsorder.TemplateFragment;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.goodsorder.IShopOrderGoodsView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.widget.ShoppingCartAnimationView;
import com.orhanobut.logger.Logger;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 货品单 管理的界面 （界面包含 模板 、商品选择 、购物车、订单 ）
 */
public class ShopGoodsOrderActivity extends BasePActivity<IShopOrderGoodsView, ShopGoodsOrderPresenter> implements IShopOrderGoodsView {



    @BindView(R.id.nav_view)
    BottomNavigationView navigationView;

    /**
     * Count label inside the badge view; it is assigned only by initBottomNavigation, so
     * setBottomNavigationViewBadge depends on that having run.
     */
    TextView tvBadge;
    TemplateFragment templateFragment;
    GoodsFragment goodsFragment;
    ShopCartFragment shopCartFragment;
    OrderListFragment orderFragment;
    /**
     * Fragment last put into fl_content by addFragment.
     */
    private Fragment curFragment;

    ShoppingCartAnimationView shoppingCartAnimationView;
    private TipDialog tipDialog;
    private GoodsInfo shopCarts;
    View viewBadge;
    @Override
    protected ShopGoodsOrderPresenter createPresenter() {
        return new ShopGoodsOrderPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the fragments once; every tab switch reuses these instances, and
     * initBottomNavigation needs them to exist before it adds the first one.
     */
    private void initFragment() {
        templateFragment = new TemplateFragment();
        goodsFragment = new GoodsFragment();
        shopCartFragment = new ShopCartFragment();
        orderFragment = new OrderListFragment();

    }

    private void initBottomNavigation() {
        // Exactly one of the template and goods tabs is shown, and the selected item and initial
        // fragment follow the same choice: menu index 0 for template, index 1 for goods.
        if (Constants.isOnlyTemplateOrder){//仅模板
            navigationView.getMenu().findItem(R.id.navigation_template).setVisible(true);
            navigationView.getMenu().findItem(R.id.navigation_goods_select).setVisible(false);
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(0).getItemId());
            addFragment(templateFragment);
        }else {//仅商品
            navigationView.getMenu().findItem(R.id.navigation_template).setVisible(false);
            navigationView.getMenu().findItem(R.id.navigation_goods_select).setVisible(true);
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(1).getItemId());//默认添加 商品 fragment
            addFragment(goodsFragment);
        }


        // 获取 购物车角标
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(2);
        viewBadge = LayoutInflater.from(this).inflate(R.layout.layout_menu_badge, bottomNavigationMenuView, false);
        itemView.addView(viewBadge);
        tvBadge = viewBadge.findViewById(R.id.tv_msg_count);
    }


    /**
     * replace removes whatever fragment is in fl_content, so only one tab's fragment is attached
     * at a time; commitAllowingStateLoss lets the switch commit even after the activity state was
     * saved, though such a change may not be restored.
     */
    private void addFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();//1.开启事务
        transaction.replace(R.id.fl_content, fragment);//2.add the tasks to do
        transaction.commitAllowingStateLoss();//3.submit after the activity's state is saved
        curFragment = fragment;

    }

    @Override
    public void initData() {
        super.initData();
        // Requests the cart contents so the badge can show their count.
        mPresenter.loadShopCartInfo();//加载购物车中的数据显示角标
        // initFragment must run before initBottomNavigation, which adds one of the new fragments.
        initFragment();
        initBottomNavigation();


    }

    @Override
    public void initListener() {
        super.initListener();
        navigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_goods_select:
                        if (App.isDebug()) Logger.e(" 商品 ");
                        addFragment(goodsFragment);
                        return true;
                    case R.id.navigation_template:
                        if (App.isDebug()) Logger.e(" 模板 ");
                        // In template-only mode with items in the cart, the switch is refused
                        // (returning false keeps the current selection) and a confirm dialog is
                        // shown instead; for example, with 2 cart entries the dialog appears, and
                        // with 0 the template fragment is shown directly.
                        if (Constants.isOnlyTemplateOrder && ShopGoodsOrderPresenter.cartInfoMap.values().size() > 0) {
                            tipDialog = new TipDialog(ShopGoodsOrderActivity.this, new TipDialog.OnTipListener() {
                                @Override
                                public void onCancel() {
                                    tipDialog.dismiss();
                                }

                                @Override
                                public void onSure() {
                                    // Clearing the values view removes every entry of the shared
                                    // map; the AnimEvent with a null view then makes this
                                    // activity, and any other subscriber, refresh from the
                                    // now-empty cart.
                                    ShopGoodsOrderPresenter.cartInfoMap.values().clear();
                                    EventBus.getDefault().post(new AnimEvent(null));
                                    // Because the listener returned false, the target tab is
                                    // selected here by hand before its fragment is shown.
                                    navigationView.setSelectedItemId(navigationView.getMenu().getItem(0).getItemId());
                                    addFragment(templateFragment);
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.showDialog("", "切换界面会清空当前购物车，确定切换吗？");
                            return false;
                        }

                        addFragment(templateFragment);
                        return true;
                    case R.id.navigation_shop_cart:
                        if (App.isDebug()) Logger.e(" 购物车 ");
                        addFragment(shopCartFragment);
                        return true;
                    case R.id.navigation_orders:
                        if (App.isDebug()) Logger.e(" 订单 ");
                        // Same confirmation as for the template tab; on confirm the cart is
                        // emptied and the order list, menu index 3, is shown.
                        if (Constants.isOnlyTemplateOrder && ShopGoodsOrderPresenter.cartInfoMap.values().size() > 0) {
                            tipDialog = new TipDialog(ShopGoodsOrderActivity.this, new TipDialog.OnTipListener() {
                                @Override
                                public void onCancel() {
                                    tipDialog.dismiss();
                                }

                                @Override
                                public void onSure() {
                                    ShopGoodsOrderPresenter.cartInfoMap.values().clear();
                                    EventBus.getDefault().post(new AnimEvent(null));
                                    navigationView.setSelectedItemId(navigationView.getMenu().getItem(3).getItemId());
                                    addFragment(orderFragment);
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.showDialog("", "切换界面会清空当前购物车，确定切换吗？");
                            return false;
                        }

                        addFragment(orderFragment);
                        return true;
                }
                // Unknown item ids are not selected.
                return false;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_goods;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static cart when the screen is destroyed, so a later visit starts
        // with an empty cart; unregister pairs with the register in initView.
        mPresenter.cartInfoMap.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDataFail() {

    }

    /**
     * Counts map entries; for example, 3 entries set the text to "3" and show the badge, while 0
     * entries hide it.
     */
    public void setBottomNavigationViewBadge() {
        if (mPresenter.cartInfoMap.size() > 0) {
            tvBadge.setText(String.valueOf(mPresenter.cartInfoMap.size()));
            tvBadge.setVisibility(View.VISIBLE);
        } else {
            tvBadge.setText(String.valueOf(mPresenter.cartInfoMap.size()));
            tvBadge.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reload the cart and are passed on, and only to the fragment
        // currently in fl_content.
        if(resultCode == Activity.RESULT_OK) {
            mPresenter.loadShopCartInfo();
            Fragment fragment=getSupportFragmentManager().findFragmentById(R.id.fl_content);
            if (fragment != null){
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    /**
     * Delivered on the main thread; an event carrying a view plays the fly-to-cart animation,
     * which also updates the badge, while a null view only refreshes the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startAnimAndUpdateBadge(AnimEvent event) {
        Logger.e(" 更新角标 ");
        if (event.view != null) {
            addAnim(event.view);
        } else {
            setBottomNavigationViewBadge();
        }
    }

    /**
     * The animation view is created once and reused, and it is added to the decor view so it can
     * draw over all content.
     */
    public void addAnim(View view) {
        if (shoppingCartAnimationView == null) {
            shoppingCartAnimationView = new ShoppingCartAnimationView(this);
        }
        int position[]=new int[2];

        // Debug builds log both screen and window coordinates for comparison; the start point then
        // uses the screen coordinates.
        if (App.isDebug()){
            view.getLocationOnScreen(position);
            Logger.e(" position Screen "+position[0]+"  "+position[1]);
            view.getLocationInWindow(position);
            Logger.e(" position Window "+position[0]+"  "+position[1]);
        }
        view.getLocationOnScreen(position);
        shoppingCartAnimationView.setStartPosition(new Point(position[0], position[1]));
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
       viewGroup.addView(shoppingCartAnimationView);
       int a[]=new int[2];
        // The end point is the cart item's window location, read from the same menu index used for
        // the badge.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
        View itemView = bottomNavigationMenuView.getChildAt(2);
        itemView.getLocationInWindow(a);
        shoppingCartAnimationView.setEndPosition(new Point(a[0],a[1]));
        shoppingCartAnimationView.startBeizerAnimation();
        setBottomNavigationViewBadge();
    }

    /**
     * Presenter callback; the passed map is not read, because the badge reads the presenter's map
     * directly.
     */
    @Override
    public void notifyBadge(Map<String, GoodsInfo> infoMap) {
        setBottomNavigationViewBadge();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    /**
     * Lets other screens close this one by posting FinishEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinish(FinishEvent event) {
        finish();
    }

    /**
     * Switches to the cart tab, menu index 2, on MbddEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoShopCart(MbddEvent event) {
        navigationView.setSelectedItemId(navigationView.getMenu().getItem(2).getItemId());
        addFragment(shopCartFragment);
    }
}
