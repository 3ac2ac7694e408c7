/*
 * Hosts the app's main screen: one activity whose content area, fl_content, swaps in report
 * fragments picked from four pop-up tab menus (sales, member, delivery, mine). After initView
 * starts the presenter requests, getDepartSuccess turns the department lists into shared code
 * strings such as option, option1, bmbh and notBrandBmbhs, then opens the first screen the user's
 * rights allow. The filter icon opens a filter activity chosen by the current fragment's type.
 * onActivityResult writes the returned dates and codes back into the shared fields and forwards
 * the result to that fragment. EventBus events carry shop selections and pending-order badge
 * counts.
 */
package com.dw.bossreport.app.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.activity.goodsorder.OrderGoodsShopSelectActivity;
import com.dw.bossreport.app.activity.goodsorder.ShopGoodsOrderActivity;
import com.dw.bossreport.app.activity.member.DeliveryShopSelectActivity;
import com.dw.bossreport.app.activity.sale.DepartSingleSelectAty;
import com.dw.bossreport.app.activity.sale.MonthAndDepartFilter;
import com.dw.bossreport.app.activity.sale.ProfitEditActivity;
import com.dw.bossreport.app.base.BaseFragment;
import com.dw.bossreport.app.base.BasePActivity;
import com.dw.bossreport.app.dialog.TipDialog;
import com.dw.bossreport.app.dialogFragment.CheckMsgDialogFragment;
import com.dw.bossreport.app.dialogFragment.DepartReturnProductFragment;
import com.dw.bossreport.app.dialogFragment.UpdateFragment;
import com.dw.bossreport.app.eventbean.DeliveryShopSelectEvent;
import com.dw.bossreport.app.eventbean.NoticeOrderNumEvent;
import com.dw.bossreport.app.eventbean.ReturnProductEvent;
import com.dw.bossreport.app.fragment.MainFragment;
import com.dw.bossreport.app.fragment.delivery.CostRatioFragment;
import com.dw.bossreport.app.fragment.delivery.DeliveryConsumeFrequencyFragment;
import com.dw.bossreport.app.fragment.delivery.EvaluateFragment;
import com.dw.bossreport.app.fragment.delivery.ProductRankFragment;
import com.dw.bossreport.app.fragment.member.DeliveryAutoFragment;
import com.dw.bossreport.app.fragment.member.FRMAnalysisFragment;
import com.dw.bossreport.app.fragment.member.MarketContentFragment;
import com.dw.bossreport.app.fragment.member.MarketFragment;
import com.dw.bossreport.app.fragment.member.MemberGrowthFragment;
import com.dw.bossreport.app.fragment.member.MemberMainFragment;
import com.dw.bossreport.app.fragment.member.RechargeAnalysisFragment;
import com.dw.bossreport.app.fragment.mine.ChangePasswordFragment;
import com.dw.bossreport.app.fragment.mine.FeedbackFragment;
import com.dw.bossreport.app.fragment.mine.RecordFragment;
import com.dw.bossreport.app.fragment.sale.DailyStreamBaseFragment;
import com.dw.bossreport.app.fragment.sale.LiveDeskFragment;
import com.dw.bossreport.app.fragment.sale.LiveDeskUnPayDetailFragment;
import com.dw.bossreport.app.fragment.sale.LiveDeskUnPayListFragment;
import com.dw.bossreport.app.fragment.sale.MonthTrendFragment;
import com.dw.bossreport.app.fragment.sale.ProfitAnalysisFragment;
import com.dw.bossreport.app.fragment.sale.ReturnProductFragment;
import com.dw.bossreport.app.fragment.sale.RevenueStreamFragment;
import com.dw.bossreport.app.fragment.sale.SalesRatioFragment;
import com.dw.bossreport.app.fragment.sale.SingleRankFragment;
import com.dw.bossreport.app.fragment.sale.SingleThousandFragment;
import com.dw.bossreport.app.fragment.sale.TimeReportFragment;
import com.dw.bossreport.app.fragment.sale.TurnOverFragment;
import com.dw.bossreport.app.fragment.sale.YymbFragment;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.pojo.MarketContentModel;
import com.dw.bossreport.app.pojo.PicInfo;
import com.dw.bossreport.app.pojo.ReturnProductModel;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.presenter.sale.MainAtyPresenter;
import com.dw.bossreport.app.services.WechatOrderService;
import com.dw.bossreport.app.view.MainAtyView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.AppManagerUtil;
import com.dw.bossreport.util.AppUtil;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.IntegerUtil;
import com.dw.bossreport.util.KeySound;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.SPUtil;
import com.dw.bossreport.util.StartOtherAppUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.util.UserAuthorityHelper;
import com.dw.bossreport.widget.BadgeLinearLayout;
import com.dw.bossreport.widget.BadgeTextView;
import com.dw.bossreport.widget.MenuPopWindow;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import butterknife.BindView;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * Implements the presenter's view callbacks, MarketFragment's item-click listener and one click
 * listener. That listener serves the tabs, the filter and back icons, and every row of the pop-up
 * menus inflated below.
 */
public class MainActivity extends BasePActivity<MainAtyView, MainAtyPresenter>
        implements MarketFragment.OnActivitiesItemClickListener, View.OnClickListener,MainAtyView {

    /**
     * Back arrow in the title bar. It is made visible only when one of the two live-desk unpaid
     * fragments is pushed, and when tapped it pops one back-stack entry.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.tv_delivery)
    BadgeTextView mTvDelivery;
    /**
     * Member tab. Its badge shows the pending self-operated order count pushed by
     * NoticeOrderNumEvent, or 0 while DeliveryAutoFragment is the service's current class.
     */
    @BindView(R.id.tv_member)
    BadgeTextView mTvMember;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    /**
     * Filter icon in the title bar. Each menu action sets its visibility, and addFragmentToStack
     * swaps its image to the profit-edit icon for ProfitAnalysisFragment and back to the filter
     * icon for most other reports.
     */
    @BindView(R.id.iv_filter)
    ImageView mImgFilter;
    /**
     * Title bar. initMemeberMain measures its bottom edge on screen and passes it to
     * MemberMainFragment as the title height.
     */
    @BindView(R.id.ll_title)
    LinearLayout mLinearTitle;
    /**
     * Container that addFragmentToStack replaces. The code refers to it by R.id.fl_content, and
     * findFragmentById on that id is how the filter, back and result handlers learn which report
     * is showing.
     */
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Rebuilt each time the boss report is opened from the menu and again in getDepartSuccess, so
     * it always carries the shared dates and codes current at that moment.
     */
    private MainFragment mainFragment;
    /**
     * mFormat gives yyyy-MM-dd strings for the report ranges, and mDateMontFormat gives the
     * yyyy-MM month for yearAndMonth. All of them use the device's default locale and time zone.
     */
    private SimpleDateFormat mFormat, mDateMontFormat,yyyyMMFormat;

    /**
     * Codes passed to showMenuDialog to choose which pop-up layout to inflate. Any value other
     * than 1, 2 or 3 falls through to the mine layout.
     */
    private static final int SIGN_SALES = 1;
    private static final int SIGN_MEMBER = 2;
    private static final int SIGN_DELIVERY = 3;
    private static final int SIGN_MINE = 4;

    /**
     * Shared yyyy-MM-dd date strings. startTime and endTime are the sales and delivery range,
     * replaced by filter results. memberStartTime and memberEndTime run from the first of the
     * month to today. singleTime is the one day used by the time-period report.
     */
    private String startTime, endTime,memberStartTime, memberEndTime,singleTime;
    private String option,  memberOption1, memberOption2;
    private String option1;
    /**
     * Time-range label such as '(今日)'. The filter screens return it, and it is appended to titles
     * or passed to fragments.
     */
    private String mTimeType;
    /**
     * account and original hold the chosen brand's wxgzh and wxysid, and yhyfwqdz holds its server
     * address. bmbh holds the '|'-joined wxfdbh values of that brand's departments, not bmbh
     * codes. yearAndMonth is the yyyy-MM month for the period-comparison report.
     */
    private String account, original, yhyfwqdz, bmbh,yearAndMonth;
    /**
     * strTitle is the base title that filter results append mTimeType or a brand name to. The
     * other four strings are built in getDepartSuccess from the user's department list and go to
     * the revenue-stream and evaluation fragments.
     */
    private String strTitle,notBrandBmbhs,wxzfIds,zfbzfIds,wmid;
    /**
     * The current pop-up menu. Each showMenuDialog call builds a new dialog and replaces it, and
     * dimissDialog closes it after most menu actions.
     */
    private AlertDialog menuDialog;
    /**
     * Most of these fragments are created on the first menu tap and reused on later taps, so their
     * constructor arguments are the shared field values at first creation. liveDeskFragment is
     * rebuilt on every tap, and costRatioFragment and recordFragment are also replaced in
     * getDepartSuccess.
     */
    private RevenueStreamFragment revenueStreamFragment;
    private ProductRankFragment productRankFragment;
    private DeliveryConsumeFrequencyFragment consumeFrequencyFragment;
    private CostRatioFragment costRatioFragment;
    private MarketFragment marketFragment;
    private SingleRankFragment singleRankFrm;
    private ChangePasswordFragment changeFrm;
    private MemberMainFragment memberMainFragment;
    private FRMAnalysisFragment frmAnalysisFragment;
    private RechargeAnalysisFragment rechargeAnalyFragment;
    private EvaluateFragment evaluateFragment;
    private FeedbackFragment feedbackFrm;
    private RecordFragment recordFragment;
    private MemberGrowthFragment memberGrowthFragment;
    private TimeReportFragment timeReportFragment;
    private SingleThousandFragment singleThousandFragment;
    private ReturnProductFragment returnProductFragment;
    private DailyStreamBaseFragment dailyStreamBaseFragment;
    private ProfitAnalysisFragment profitAnalysisFragment;
    private LiveDeskFragment liveDeskFragment;
    /**
     * Intent for WechatOrderService, kept so onDestroy stops the same service that onCreate
     * started.
     */
    private Intent orderService;

    /**
     * Self-operated ordering settings read from preferences in onCreate and passed to
     * DeliveryAutoFragment. orderShopName is filled from the saved shop string when the
     * self-operated row is tapped.
     */
    String orderYhyfwqdz, orderWxfdbh, orderWeid, orderWxgzh, orderWxysid, orderShopName;

    /**
     * Copied from the presenter in getDepartSuccess. The brand map is keyed by wxgzh + wxysid +
     * yhyfwqdz, and the first member department picks the default brand.
     */
    Map<String, List<DepartModel>> memberBrandMap;
    List<DepartModel> memberDeparts;
    /**
     * Departments chosen for the daily ledger and profit reports. They are restored from JSON in
     * preferences or set from the department pickers' results.
     */
    private DepartModel dailyStreamDepartModel;
    private DepartModel liRunFenXiDepartModel;
    /**
     * departGsonStr is scratch storage for the JSON read from preferences. spSaveOrderShopName is
     * the saved self-operated shop, split on '&&' into an ip+yhbh prefix and a shop name.
     */
    String departGsonStr, spSaveOrderShopName;
    SimpleDateFormat picDateFormat;
    /**
     * The last fragment passed to addFragmentToStack, exposed through getCurFragment and
     * setCurFragment. Back navigation in this class does not update it.
     */
    private Fragment curFragment;
    private DeliveryAutoFragment deliveryAutoFragment;
    /**
     * Self-operated platform row in the member pop-up. It stays null until the member menu is
     * first inflated, which is why showOrderCount checks it.
     */
    private BadgeLinearLayout autoDelivery;
    /**
     * Index into Config.brandBeanList for the chosen brand. It is -1 until getDepartSuccess or a
     * brand filter sets it, and readers treat -1 as the first brand.
     */
    private int selectBrandPos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the @Subscribe handlers below so they receive events; onDestroy unregisters
        // them.
        EventBus.getDefault().register(this);
        // Reads the saved ordering settings; any key never written yields an empty string.
        spSaveOrderShopName = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.DELIVERY_SHOP_NAME, "");
        orderYhyfwqdz = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.YHYFWQDZ, "");
        orderWxfdbh = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.WXFDBH, "");
        orderWeid = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.WEID, "");
        orderWxgzh = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.WXGZH, "");
        orderWxysid = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.ORIGINAL, "");
        // 餐饮非会员功能需要存储信息
        yhyfwqdzConfig = PreferenceUtil.getString(MainActivity.this, PreferenceUtil.YHYFWQDZ_CONFIG, "");
        // Hands the ordering settings to WechatOrderService through its static fields before the
        // service is started, so they are in place when it runs.
        WechatOrderService.weid = orderWeid;
        WechatOrderService.wxfdbh = orderWxfdbh;
        WechatOrderService.yhyfwqdz = orderYhyfwqdz;
        WechatOrderService.yhyfwqdzConfig = yhyfwqdzConfig;
        orderService = new Intent(MainActivity.this, WechatOrderService.class);
        startService(orderService);
        KeySound.getContext(this);
        // Restores the server IP into the global Config from preferences, or an empty string if
        // none was saved.
        Config.IP = PreferenceUtil.getString(MainActivity.this, "ip", "");
        // Privacy dialog, built once here and shown from the mine menu. Agreeing stores agreeYszc
        // = true. Declining stores false and calls finishAllActivity through AppManagerUtil.
        yszcDialog = new TipDialog(this, new TipDialog.OnTipListener() {
            @Override
            public void onSure() {
                yszcDialog.dismiss();
                SPUtil.put(App.getContext(),"agreeYszc",true);
            }

            @Override
            public void onCancel() {
                yszcDialog.dismiss();
                SPUtil.put(App.getContext(),"agreeYszc",false);
                AppManagerUtil.getAppManager().finishAllActivity();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toDepartReturnProduct(ReturnProductEvent event) {
        ReturnProductModel model = event.model;
        String startTime = event.startTime;
        String endTime = event.endTime;
        if(StringUtil.isNull(model.getBmbh())){
            ToastUtil.showShortToastSafe(this,"部门编号为空,无法查看明细");
            return;
        }

        // The title form depends on the range. A single day that is today gives 'name(今日)'.
        // Another single day shows that date as given. A range shows both ends with dashes
        // stripped, as 'name(yyyyMMdd-yyyyMMdd)'.
        if (startTime.equals(endTime)) {
            if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                mTitle.setText(String.format("%s(今日)", model.getBmmc()));
            } else {
                mTitle.setText(String.format("%s(%s)", model.getBmmc(), startTime));
            }
        } else {
            mTitle.setText(String.format("%s(%s-%s)", model.getBmmc(), startTime.replace("-",""),endTime.replace("-","")));
        }
        // Hides the filter icon while the detail is shown. onBackPressed restores it along with
        // the return-analysis title.
        mImgFilter.setVisibility(View.GONE);
        Fragment departReturnProductFragment = DepartReturnProductFragment.newInstance(startTime, endTime, model.getBmbh());
        addFragmentToStack(departReturnProductFragment, "DepartReturnProductFragment",model.getBmmc());
    }


    @Override
    public void initView() {
        super.initView();
        // SimpleDateFormat instances are not thread-safe, and these are only used from activity
        // callbacks on the main thread.
        mFormat = new SimpleDateFormat("yyyy-MM-dd");
        mDateMontFormat = new SimpleDateFormat("yyyy-MM");
        yyyyMMFormat = new SimpleDateFormat("yyyy-MM");
        picDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Calendar calendar = Calendar.getInstance();
        // All ranges default to today: the sales start and end, the time-period day and the member
        // end date.
        yearAndMonth = mDateMontFormat.format(new Date());
        singleTime = startTime = mFormat.format(new Date());
        memberEndTime = mFormat.format(new Date());
        endTime = mFormat.format(calendar.getTime());
        // Adding a day and then subtracting one leaves the calendar on today. Setting day 1 then
        // moves it to the first of the month, so memberStartTime becomes yyyy-MM-01 of the current
        // month.
        calendar.add(Calendar.DATE, 1);//增加一天
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        memberStartTime = mFormat.format(calendar.getTime());
        strTitle = "老板报表";
        mTimeType = "(今日)";
        mTitle.setText("老板报表");
        mTvMine.setText("我的");
        // The sales tab starts selected to match the boss report title.
        setSelect(true, false, false, false);
        mTvSales.setOnClickListener(this);
        mTvMember.setOnClickListener(this);
        mTvDelivery.setOnClickListener(this);
        mTvMine.setOnClickListener(this);
        mImgFilter.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        //获取品牌,主要是部门编号只有拿到品牌那部分门店信息提交
        mPresenter.getUserMemberDepart();
        mPresenter.checkMonthTrendMenu();
        mPresenter.getPicInfo();
        mPresenter.getTemplateOrderBase();
    }

    /**
     * Marks one bottom tab as selected. Every caller in this class passes exactly one true.
     */
    private void setSelect(boolean sales, boolean member, boolean delivery, boolean mine) {
        mTvSales.setSelected(sales);
        mTvMember.setSelected(member);
        mTvDelivery.setSelected(delivery);
        mTvMine.setSelected(mine);
    }

    /**
     * Replaces whatever is in fl_content and pushes the transaction onto the back stack. Every
     * fragment passed in must extend BaseFragment or the cast throws ClassCastException. The title
     * argument becomes the fragment's title, the header text and strTitle, overwriting any
     * strTitle the caller set just before.
     */
    public void addFragmentToStack(Fragment fragment, String fragmentTag,String title) {
        FragmentManager fm = getSupportFragmentManager();
        //开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment baseFragment = (BaseFragment) fragment;
        baseFragment.title = title;
        strTitle = title;
        mTitle.setText(title);
        //用replace来替换目标容器
        transaction.replace(R.id.fl_content, fragment, fragmentTag);
        // A null back-stack name means entries are popped in order, one per popBackStack or back
        // press that reaches super.onBackPressed.
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets onActivityResult and EventBus handlers commit after the
        // state is saved. The cost is that the transaction can be lost if the activity is
        // recreated.
        transaction.commitAllowingStateLoss();
        curFragment = fragment;

        // The filter icon follows the fragment type. Profit analysis shows the edit icon. The two
        // live-desk unpaid screens reveal the back arrow and keep the current image. Anything else
        // resets to the filter icon.
        if (fragment instanceof ProfitAnalysisFragment){
            mImgFilter.setImageResource(R.mipmap.icon_profit_edit);
        }else if(fragment instanceof LiveDeskUnPayListFragment || fragment instanceof LiveDeskUnPayDetailFragment){
            mIvBack.setVisibility(View.VISIBLE);
        }else{
            mImgFilter.setImageResource(R.mipmap.shaixuan);
        }
    }

    @Override
    protected MainAtyPresenter createPresenter() {
        return new MainAtyPresenter();
    }

    /**
     * Builds a new AlertDialog for the chosen menu on every call and places it just above the
     * tapped tab. The content is measured without constraints first, so its natural width and
     * height size the window, and its bottom edge lands on the tab's top (y = tabTop - height).
     */
    public void showMenuDialog(TextView textView, int sign) {
        View contentView = null;
        if (sign == SIGN_SALES) {
            contentView = getSalesView();
        } else if (sign == SIGN_MEMBER) {
            contentView = getMemberView();
        } else if (sign == SIGN_DELIVERY) {
            contentView = getDelieveryView();
        } else {
            contentView = getMineView();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.menustyle);
        builder.setView(contentView);
        menuDialog = builder.create();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewHeight = contentView.getMeasuredHeight();
        int viewWidth = contentView.getMeasuredWidth();
        Log.w("dialog宽高", "宽:" + viewWidth + " 高:" + viewHeight);

        Window dialogWindow = menuDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        // The panel window type keeps the menu attached to this activity's window rather than as a
        // separate top-level dialog.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        Log.w("控件位置", "x:" + location[0] + " y:" + location[1]);
        Log.w("tv宽", "x:" + textView.getWidth());
        //设置位置
        if (textView.getId() == R.id.tv_sales) {
            // Horizontal anchoring puts the tab's centre 11/50 across the menu for sales, at the
            // middle for member and delivery, and 39/50 across for mine. Example: a sales tab at x
            // 0, width 200, with a menu 500 wide gives x = 0 + 100 - 110 = -10.
            params.x = location[0] + textView.getWidth() / 2 - viewWidth * 11 / 50;
        } else if (textView.getId() == R.id.tv_member || textView.getId() == R.id.tv_delivery) {
            params.x = location[0] + textView.getWidth() / 2 - viewWidth / 2;
        } else {
            params.x = location[0] + textView.getWidth() / 2 - viewWidth * 39 / 50;
        }
        //设置宽高
        params.width = viewWidth;
        params.height = viewHeight;
        params.y = location[1] - viewHeight;
        Log.w("显示位置", "x:" + params.x + " y:" + params.y);

        dialogWindow.setAttributes(params);
        // Not-touch-modal lets touches outside the menu reach the windows behind it.
        // Watch-outside-touch, together with cancel-on-touch-outside, closes the menu on such a
        // tap.
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        menuDialog.setCanceledOnTouchOutside(true);
        menuDialog.show();

        // Gravity is set after show(). With LEFT|TOP, the x and y set above act as offsets from
        // the top-left corner rather than from the centre.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.TOP);
    }

    /**
     * 我的布局
     *
     * @return View
     */
    private View getMineView() {
        // Inflates the mine menu. Every row routes to onClick and mineClick, and the visibility of
        // some rows depends on user fields and the configured server.
        View viewMine = View.inflate(this, R.layout.layout_popup_mine, null);
        viewMine.findViewById(R.id.linear_version).setOnClickListener(this);
        viewMine.findViewById(R.id.linear_record).setOnClickListener(this);
        viewMine.findViewById(R.id.linear_change).setOnClickListener(this);
        viewMine.findViewById(R.id.linear_exit).setOnClickListener(this);
        viewMine.findViewById(R.id.linear_store_order_goods).setOnClickListener(this);
        viewMine.findViewById(R.id.linear_yszc).setOnClickListener(this);
        LinearLayout warehouse_lay = viewMine.findViewById(R.id.linear_warehouse_manager);
        warehouse_lay.setOnClickListener(this);
        LinearLayout catering_lay = viewMine.findViewById(R.id.linear_catering_manager);
        catering_lay.setOnClickListener(this);
        LinearLayout feedback_lay = viewMine.findViewById(R.id.linear_feedback);
        View feedback_view = viewMine.findViewById(R.id.view_feedback);
        LinearLayout store_order_lay = viewMine.findViewById(R.id.linear_store_order_goods);
        View store_order_view = viewMine.findViewById(R.id.view_store_order);
        // The store-ordering row and its divider appear only when the user's by146 flag is '1'.
        // getDepartSuccess tests the same flag in its final fallback.
        if ("1".equals(Config.mUserInfo.getBy146())) {
            store_order_lay.setVisibility(VISIBLE);
            store_order_view.setVisibility(VISIBLE);
        } else {
            store_order_lay.setVisibility(GONE);
            store_order_view.setVisibility(GONE);
        }
        // For one specific server URL combined with database name '0592', the feedback row appears
        // and the warehouse and catering launcher rows are hidden. Every other setup hides
        // feedback and keeps the launchers.
        if (StringUtil.isNotNull(Config.getUrl()) && "saas.example".equals(Config.getUrl()) && "0592".equals(PreferenceUtil.getString(mContext, "dbName", ""))) {
            feedback_lay.setVisibility(VISIBLE);
            feedback_view.setVisibility(VISIBLE);
            feedback_lay.setOnClickListener(this);
            warehouse_lay.setVisibility(GONE);
            catering_lay.setVisibility(GONE);
        } else {
            feedback_lay.setVisibility(GONE);
            feedback_view.setVisibility(GONE);
        }

        return viewMine;
    }

    /**
     * 外卖布局
     *
     * @return View
     */
    private View getDelieveryView() {
        // Rows start out as the layout defines them. With menu-level rights, each row and its
        // divider is hidden when its own right is missing. Without menu rights nothing is hidden
        // here, because the whole tab is gated in switchMenuItem.
        View viewDelivery = View.inflate(this, R.layout.layout_popup_delivery, null);
        View costRatioLayout = viewDelivery.findViewById(R.id.linear_costRatio);
        View productRankLayout = viewDelivery.findViewById(R.id.linear_productRank);
        View costCountLayout = viewDelivery.findViewById(R.id.linear_costCount);
        View evaluateLayout = viewDelivery.findViewById(R.id.linear_evaluate);
        View costRatioLine = viewDelivery.findViewById(R.id.view_cost_ratio_bottom_line);
        View productRankLine = viewDelivery.findViewById(R.id.view_product_rank_bottom_line);
        View costCountLine = viewDelivery.findViewById(R.id.view_cost_count_bottom_line);

        costRatioLayout.setOnClickListener(this);
        productRankLayout.setOnClickListener(this);
        costCountLayout.setOnClickListener(this);
        evaluateLayout.setOnClickListener(this);
        if (UserAuthorityHelper.hasMenuAudit()) {
            if (!UserAuthorityHelper.hasProportionOfConsumptionAudit()) {
                costRatioLayout.setVisibility(View.GONE);
                costRatioLine.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasProductRankingAudit()) {
                productRankLayout.setVisibility(View.GONE);
                productRankLine.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasConsumptionFrequencyAudit()) {
                costCountLayout.setVisibility(View.GONE);
                costCountLine.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasCustomerReviewsAudit()) {
                evaluateLayout.setVisibility(View.GONE);
            }
        }
        return viewDelivery;
    }

    /**
     * 会员布局
     *
     * @return View
     */
    private View getMemberView() {
        View viewMember = View.inflate(this, R.layout.layout_popup_member, null);
        LinearLayout memberMainLayout = viewMember.findViewById(R.id.ll_member_main);
        LinearLayout memberAddLayout = viewMember.findViewById(R.id.ll_member_add);
        LinearLayout memberRechargeLayout = viewMember.findViewById(R.id.ll_member_recharge);
        LinearLayout member_frm = viewMember.findViewById(R.id.ll_member_frm);
        View frm_line = viewMember.findViewById(R.id.frm_line);
        View memberTen = viewMember.findViewById(R.id.ll_member_ten);
        View ten_line = viewMember.findViewById(R.id.ten_line);
        LinearLayout sales_lay_1 = viewMember.findViewById(R.id.ll_member_1);
        View memberMain_view = viewMember.findViewById(R.id.view_member_main_bottom_line);
        View memberAdd_view = viewMember.findViewById(R.id.view_member_add_bottom_line);
        View memberRecharge_view = viewMember.findViewById(R.id.view_member_recharge_bottom_line);
        //外卖待接单数量
        autoDelivery = viewMember.findViewById(R.id.ll_delivery_auto);
        //外卖自营平台显示订单数
        if ("DeliveryAutoFragment".equals(WechatOrderService.curClass)) {
            autoDelivery.update(0);
        } else {
            autoDelivery.update(WechatOrderService.noticeNum);
        }
        autoDelivery.setOnClickListener(this);

        memberMainLayout.setOnClickListener(this);
        memberAddLayout.setOnClickListener(this);
        memberRechargeLayout.setOnClickListener(this);
        member_frm.setOnClickListener(this);
        memberTen.setOnClickListener(this);
        // With menu rights, every row checks its own right. Without them, the whole first group
        // follows hasMemberAudit, the self-operated row follows hasSelfPlatformAudit, and the RFM
        // and top-ten rows share hasFrmAudit.
        if (UserAuthorityHelper.hasMenuAudit()) {
            if (!UserAuthorityHelper.hasMembershipReportAudit()) {
                memberMainLayout.setVisibility(GONE);
                memberMain_view.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasMembershipGrowthAudit()) {
                memberAddLayout.setVisibility(GONE);
                memberAdd_view.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasRechargeAnalysisAudit()) {
                memberRechargeLayout.setVisibility(GONE);
                memberRecharge_view.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasFrmAudit()){
                member_frm.setVisibility(GONE);
                frm_line.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasTopTenMarketingAudit()) {
                memberTen.setVisibility(GONE);
                ten_line.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasSelfPlatformAudit()) {
                autoDelivery.setVisibility(GONE);
            }
        } else {
            if (!UserAuthorityHelper.hasMemberAudit()) {
                sales_lay_1.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasSelfPlatformAudit()) {
                autoDelivery.setVisibility(GONE);
            }
            if (!UserAuthorityHelper.hasFrmAudit()){
                member_frm.setVisibility(GONE);
                frm_line.setVisibility(GONE);
                memberTen.setVisibility(GONE);
                ten_line.setVisibility(GONE);
            }
        }
        return viewMember;
    }

    /**
     * 销售布局
     *
     * @return View
     */
    private View getSalesView() {
        // Inflates the sales menu. Each row routes to saleFragClick, and rows are hidden according
        // to rights, the month-trend flag and the live-desk check.
        View viewSales = View.inflate(this, R.layout.layout_popup_sales, null);
        LinearLayout salesMain = viewSales.findViewById(R.id.linear_sales_main);
        LinearLayout salesSinglerRank = viewSales.findViewById(R.id.linear_sales_singleRank);
        LinearLayout linearTurnOver = viewSales.findViewById(R.id.linear_turnOver);
        LinearLayout sales_lay_1 = viewSales.findViewById(R.id.ll_sale_1);
        LinearLayout linearStream = viewSales.findViewById(R.id.linear_sales_revenue_stream);

        View monthTrendChart = viewSales.findViewById(R.id.linear_monthTrendChart);
        View timeReport = viewSales.findViewById(R.id.linear_timeReport);
        View returnAnalysis = viewSales.findViewById(R.id.linear_returnAnalysis);
        View salesRatio = viewSales.findViewById(R.id.linear_sales_ratio);
        View salesSingleThousand = viewSales.findViewById(R.id.linear_sales_singleThousand);
        View salesDailyStream = viewSales.findViewById(R.id.linear_sales_daily_stream);
        View storeLiRun = viewSales.findViewById(R.id.linear_store_lirun);
        View linear_live_desk = viewSales.findViewById(R.id.linear_live_desk);
        View yymb_lay = viewSales.findViewById(R.id.linear_yymb);
        timeReport.setOnClickListener(this);
        returnAnalysis.setOnClickListener(this);
        salesRatio.setOnClickListener(this);
        salesSingleThousand.setOnClickListener(this);
        salesDailyStream.setOnClickListener(this);
        storeLiRun.setOnClickListener(this);
        yymb_lay.setOnClickListener(this);
        linear_live_desk.setOnClickListener(this);
        View monthTrend_view = viewSales.findViewById(R.id.view_monthTrend);
        View boss = viewSales.findViewById(R.id.view_boss_bottom_line);
        View singlerank = viewSales.findViewById(R.id.view_sales_single_rank_bottom_line);
        View sales_turnOver_view = viewSales.findViewById(R.id.view_linear_turnover_bottom_line);

        View salesTimeReport_view = viewSales.findViewById(R.id.view_time_report_bottom_line);
        View salesReturnAnalysis_view = viewSales.findViewById(R.id.view_return_analysis);
        View salesSalesRatio_view = viewSales.findViewById(R.id.view_sales_ratio_bottom_line);
        View sales_singleThousand_view = viewSales.findViewById(R.id.view_revenue);
        View sales_revenueStream_view = viewSales.findViewById(R.id.view_sales_revenue_stream_bottom_line);
        View store_lirun_line = viewSales.findViewById(R.id.view_store_lirun_bottom_line);
        View live_desk_line = viewSales.findViewById(R.id.view_live_desk_bottom_line);
        View yymb_line = viewSales.findViewById(R.id.view_yymb_bottom_line);
        salesMain.setOnClickListener(this);
        salesSinglerRank.setOnClickListener(this);
        linearTurnOver.setOnClickListener(this);
        linearStream.setOnClickListener(this);
        monthTrendChart.setOnClickListener(this);
        // With menu-level rights, each report row and its divider is hidden when its specific
        // right is missing. The daily-ledger row has no divider to hide.
        if (UserAuthorityHelper.hasMenuAudit()) {
            if (!UserAuthorityHelper.hasBossReportAudit()) {
                salesMain.setVisibility(View.GONE);
                boss.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasProductRankAudit()) {
                singlerank.setVisibility(View.GONE);
                salesSinglerRank.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasOtherStoreTotalAudit()) {
                linearTurnOver.setVisibility(View.GONE);
                sales_turnOver_view.setVisibility(View.GONE);
            }
            // Even with the right, the month-trend row follows the global Constants.showMothTrend
            // flag. Without menu rights, that flag alone decides.
            if (!UserAuthorityHelper.hasMonthTrendAudit()) {
                monthTrendChart.setVisibility(View.GONE);
                monthTrend_view.setVisibility(View.GONE);
            } else {
                if (Constants.showMothTrend){
                    monthTrendChart.setVisibility(View.VISIBLE);
                    monthTrend_view.setVisibility(View.VISIBLE);
                }else{
                    monthTrendChart.setVisibility(View.GONE);
                    monthTrend_view.setVisibility(View.GONE);
                }

            }

            if (!UserAuthorityHelper.hasTimePeriodAudit()) {
                timeReport.setVisibility(View.GONE);
                salesTimeReport_view.setVisibility(View.GONE);
            }

            if (!UserAuthorityHelper.hasRetreatAudit()) {
                returnAnalysis.setVisibility(View.GONE);
                salesReturnAnalysis_view.setVisibility(View.GONE);
            }

            if (!UserAuthorityHelper.hasSaleChainRatioAudit()) {
                salesRatio.setVisibility(View.GONE);
                salesSalesRatio_view.setVisibility(View.GONE);
            }

            if (!UserAuthorityHelper.hasProductThousandTimesAudit()) {
                salesSingleThousand.setVisibility(View.GONE);
                sales_singleThousand_view.setVisibility(View.GONE);
            }

            if (!UserAuthorityHelper.hasRevenueStreamAudit()) {
                linearStream.setVisibility(View.GONE);
                sales_revenueStream_view.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasDailyRecordAudit()) {
                salesDailyStream.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasLiRunFenXi()) {
                storeLiRun.setVisibility(View.GONE);
                store_lirun_line.setVisibility(View.GONE);
            }
            // Live desk needs both the right and isExistLiveDeskProc, which starts false and is
            // set by the isExistLiveDeskProc callback. A menu opened before that reply keeps the
            // row hidden.
            if (!UserAuthorityHelper.hasLiveDesk()) {
                live_desk_line.setVisibility(View.GONE);
                linear_live_desk.setVisibility(View.GONE);
            }else{
                //判断是否存在该存储过程
                if (!isExistLiveDeskProc){
                    live_desk_line.setVisibility(View.GONE);
                    linear_live_desk.setVisibility(View.GONE);
                }

            }
            if (!UserAuthorityHelper.hasYymb()) {
                yymb_line.setVisibility(View.GONE);
                yymb_lay.setVisibility(View.GONE);
            }

        } else {
            // Without menu-level rights, only the sales group, the revenue-stream row and the
            // month-trend row are filtered. Other rows keep the layout's visibility.
            if (!UserAuthorityHelper.hasSaleAudit()) {
                sales_lay_1.setVisibility(View.GONE);
            }
            if (!UserAuthorityHelper.hasRevenueStreamAudit()) {
                linearStream.setVisibility(View.GONE);
                sales_revenueStream_view.setVisibility(View.GONE);
            }
            if (Constants.showMothTrend){
                monthTrendChart.setVisibility(View.VISIBLE);
                monthTrend_view.setVisibility(View.VISIBLE);
            }else{
                monthTrendChart.setVisibility(View.GONE);
                monthTrend_view.setVisibility(View.GONE);
            }
        }

        return viewSales;
    }

    @Override
    public void onClick(View view) {
        //总跳转
        switchMenuItem(view);
        //销售
        saleFragClick(view);
        //会员
        memberClick(view);
        //外卖
        deliveryClick(view);
        //我的
        mineClick(view);
    }

    private void saleFragClick(View view){
        switch (view.getId()) {
            case R.id.linear_sales_main:
                //判断当前选择可以展示的部门,如果没有则提示
                if (StringUtil.isNull(option)) {
                    ToastUtil.showShortToastSafe(this, "没有");
                }
                mTitle.setText("老板报表");
                strTitle = "老板报表";
                mImgFilter.setVisibility(View.VISIBLE);

                // Built anew on each tap, so it carries the latest dates, codes and time label
                // rather than those of an earlier instance.
                mainFragment = MainFragment.newInstanse(startTime, endTime, option, option1, mTimeType);
                addFragmentToStack(mainFragment, "MainFragment", "老板报表");
                dimissDialog();
                break;
            case R.id.linear_sales_ratio:
                //上面展示内容和当前部门选择保持一致
                mTitle.setText("环比同期(" + yearAndMonth + ")");
                strTitle = "环比同期";
                mImgFilter.setVisibility(View.VISIBLE);
                addFragmentToStack(SalesRatioFragment.newInstance(yearAndMonth, option, option1), "SalesRatioFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_sales_revenue_stream:
                //没有可查看的部门时提示
                if(TextUtils.isEmpty(option)){
                    ToastUtil.showShortToastSafe(this,"可查看部门信息获取失败,请下拉刷新重新获取");
                    return;
                }
                mTitle.setText("收入流水");
                strTitle = "收入流水";
                mImgFilter.setVisibility(View.VISIBLE);
                // Created once. Later taps reuse it, even if the payment-id strings or dates have
                // changed since.
                if (revenueStreamFragment == null) {
                    revenueStreamFragment = RevenueStreamFragment.newInstance(startTime, endTime, wxzfIds, zfbzfIds,notBrandBmbhs);
                }
                addFragmentToStack(revenueStreamFragment, "RevenueStreamFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_sales_singleRank:
                //没有可查看的部门时提示
                if(TextUtils.isEmpty(option)){
                    ToastUtil.showShortToastSafe(this,"可查看部门信息获取失败,请下拉刷新重新获取");
                    return;
                }
                mTitle.setText("单品排行"+ StringUtil.returnValue(mTimeType));
                strTitle = "单品排行";
                // The header is set twice here and ends as plain '单品排行'. addFragmentToStack then
                // overwrites it with the name plus mTimeType, e.g. '单品排行(今日)'.
                String startTime1 = startTime;
                String endTime1 = endTime;
                mTitle.setText("单品排行");
                if (singleRankFrm == null) {
                    singleRankFrm = SingleRankFragment.newInstance(startTime1, endTime1, option, option1);
                }
                addFragmentToStack(singleRankFrm, "SingleRankFragment", "单品排行"+ mTimeType);
                dimissDialog();
                break;
            case R.id.linear_turnOver:
                mTitle.setText("分店营业汇总");
                strTitle = "分店营业汇总";
                mImgFilter.setVisibility(View.VISIBLE);
                addFragmentToStack(TurnOverFragment.newInstanse(startTime, endTime, option, option1), "turnOverFrm", strTitle);
                dimissDialog();
                break;
            case R.id.linear_monthTrendChart:
                mTitle.setText("月走势图");
                strTitle = "月走势图";
                mImgFilter.setVisibility(View.VISIBLE);
                // The month range comes from startTime through Joda's dayOfMonth min and max. A
                // start date in mid-February gives the first of February through the 28th or 29th,
                // depending on the year.
                DateTime dateTime = new DateTime(startTime);
                String startDt = dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                String endDt = dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                if (App.isDebug()) {
                    Logger.e(" startDt " + startDt + " enddt " + endDt);
                }
                MonthTrendFragment monthTrendFragment = MonthTrendFragment.newInstanse(startDt, endDt, option, option1);
                addFragmentToStack(monthTrendFragment, "MonthTrendFragment", strTitle);
                dimissDialog();
                break;
            //时段分析
            case R.id.linear_timeReport:
                mTitle.setText("时段分析");
                strTitle = "时段分析";
                mImgFilter.setVisibility(View.VISIBLE);
                // Uses singleTime, a single day, rather than the start-to-end range used by the
                // other reports.
                if (timeReportFragment == null) {
                    timeReportFragment = TimeReportFragment.newInstance(singleTime, option, option1);
                }
                addFragmentToStack(timeReportFragment, "TimeReportFragment", strTitle);
                dimissDialog();
                break;
            //退菜分析
            case R.id.linear_returnAnalysis:
                mTitle.setText("退菜分析");
                strTitle = "退菜分析";
                mImgFilter.setVisibility(View.VISIBLE);
                if (returnProductFragment == null) {
                    returnProductFragment = ReturnProductFragment.newInstance(startTime, endTime, option, option1);
                }
                addFragmentToStack(returnProductFragment, "ReturnProductFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_sales_singleThousand:
                mTitle.setText("单品千次");
                strTitle = "单品千次";
                mImgFilter.setVisibility(View.VISIBLE);
                if (singleThousandFragment == null) {
                    singleThousandFragment = SingleThousandFragment.newInstance(startTime, endTime, option, option1);
                }
                addFragmentToStack(singleThousandFragment, "SingleThousandFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_live_desk:
                mTitle.setText("门店汇总");
                strTitle = "门店汇总";
                mImgFilter.setVisibility(View.VISIBLE);
                // Rebuilt on every tap, unlike most other reports, so it always uses the current
                // option and option1.
                liveDeskFragment = LiveDeskFragment.newInstance(option, option1);
                addFragmentToStack(liveDeskFragment, "LiveDeskFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_sales_daily_stream: {
                mImgFilter.setVisibility(View.VISIBLE);
                // Restores the last chosen department from JSON. A missing entry makes Gson return
                // null, which sends the user to the department picker with request code 24
                // instead.
                departGsonStr = PreferenceUtil.getString(this, "dailyStreamDepartName", "");
                dailyStreamDepartModel = new Gson().fromJson(departGsonStr, DepartModel.class);

                if (dailyStreamDepartModel != null) {
                    strTitle = "日流水账";
                    mTitle.setText("日流水账(" + dailyStreamDepartModel.getBmmc() + ")");
                    // The chosen department's name, code and by15 value are copied into global
                    // Constants, where the ledger screens read them. The profit branch below
                    // writes the same three fields.
                    Constants.dailyStreamDepartName = StringUtil.returnNotNull(dailyStreamDepartModel.getBmmc());
                    Constants.dailyStreamDepartNo = StringUtil.returnNotNull(dailyStreamDepartModel.getBmbh());
                    Constants.dailyStreamDepartYysj = StringUtil.returnNotNull(dailyStreamDepartModel.getBy15());
                }
                Logger.e("startTime  " + startTime + "  endTime  " + endTime);
                if (dailyStreamDepartModel == null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("emptyData", true);
                    bundle1.putString("timeType", mTimeType);
                    bundle1.putString("startTime", startTime);
                    bundle1.putString("endTime", endTime);
                    startActivityForResult(DepartSingleSelectAty.class, 24, bundle1);
                } else {
                    if (dailyStreamBaseFragment == null) {
                        dailyStreamBaseFragment = DailyStreamBaseFragment.newInstance(startTime, endTime, dailyStreamDepartModel);
                    }
                    addFragmentToStack(dailyStreamBaseFragment, "DailyStreamBaseFragment", strTitle);
                }
                dimissDialog();
                break;
            }
            case R.id.linear_store_lirun: {
                // The filter icon, which opens the profit edit screen for this report, is shown
                // only with menu-level rights.
                if (UserAuthorityHelper.hasMenuAudit()){
                    mImgFilter.setVisibility(View.VISIBLE);
                }else{
                    mImgFilter.setVisibility(View.GONE);
                }

                departGsonStr = PreferenceUtil.getString(this, "liRunDepartName", "");
                liRunFenXiDepartModel = new Gson().fromJson(departGsonStr, DepartModel.class);

                if (liRunFenXiDepartModel!= null) {
                    strTitle = "利润分析";
                    mTitle.setText("利润分析(" + liRunFenXiDepartModel.getBmmc() + ")");
                    Constants.dailyStreamDepartName = StringUtil.returnNotNull(liRunFenXiDepartModel.getBmmc());
                    Constants.dailyStreamDepartNo = StringUtil.returnNotNull(liRunFenXiDepartModel.getBmbh());
                    Constants.dailyStreamDepartYysj = StringUtil.returnNotNull(liRunFenXiDepartModel.getBy15());
                }
                Logger.e("startTime  " + startTime + "  endTime  " + endTime);
                if (liRunFenXiDepartModel== null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("timeType", mTimeType);
                    bundle1.putString("startTime", startTime);
                    bundle1.putString("endTime", endTime);
                    //传lirun 过去
                    bundle1.putString("page", "lirun");
                    // Request 26 returns the department and dates, which onActivityResult uses to
                    // create the profit report or refresh the existing one.
                    startActivityForResult(DepartSingleSelectAty.class, 26, bundle1);
                } else {
                    if (profitAnalysisFragment == null) {
                        profitAnalysisFragment = ProfitAnalysisFragment.newInstance(startTime, endTime, liRunFenXiDepartModel);
                    }
                    addFragmentToStack(profitAnalysisFragment, "ProfitAnalysisFragment", strTitle);
                }
                dimissDialog();
                break;
            }
            case R.id.linear_yymb:
                mTitle.setText("营业目标");
                strTitle = "营业目标";
                mImgFilter.setVisibility(View.VISIBLE);
                // Uses the same month derivation as the month-trend report: first to last day of
                // startTime's month.
                DateTime dateTimeYymb = new DateTime(startTime);
                String startDtTime = dateTimeYymb.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                String endDtTime = dateTimeYymb.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                YymbFragment yymbFragment = YymbFragment.newInstanse(startDtTime, endDtTime, option, option1);
                addFragmentToStack(yymbFragment, "YymbFragment", strTitle);
                dimissDialog();
                break;
        }
    }

    private void memberClick(View view) {
        switch (view.getId()) {
            case R.id.ll_delivery_auto: {
                // With no saved shop, the user is sent to pick one. getDepartModel handles the
                // resulting DeliveryShopSelectEvent whose fromFragment is false.
                if (StringUtil.isNull(spSaveOrderShopName)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromFragment", false);
                    startActivity(DeliveryShopSelectActivity.class, bundle);
                    dimissDialog();
                    return;
                }
                // 保存的自营门店需属于当前服务器和用户,否则重新选择门店
                String[] shopNames = spSaveOrderShopName.split("&&");
                // The saved string must start with the current ip followed by yhbh and have
                // exactly two parts. Example: ip 'A' and yhbh 'B' match 'AB&&Shop', giving
                // orderShopName 'Shop'. Anything else re-opens shop selection.
                String ipYhbh = PreferenceUtil.getString(this, "ip", "") + PreferenceUtil.getString(this, "yhbh", "");
                if (!ipYhbh.equals(shopNames[0]) || shopNames.length != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromFragment", false);
                    startActivity(DeliveryShopSelectActivity.class, bundle);
                    dimissDialog();
                    return;
                }
                orderShopName = shopNames[1];
                mTitle.setText("自营平台");
                mImgFilter.setVisibility(View.GONE);
                if (deliveryAutoFragment == null) {
                    deliveryAutoFragment = DeliveryAutoFragment.newInstance(orderYhyfwqdz, orderWeid, orderWxfdbh, orderShopName, orderWxgzh, orderWxysid);
                }
                addFragmentToStack(deliveryAutoFragment, "DeliveryAutoFragment", "自营平台");
                dimissDialog();
                break;
            }
            case R.id.ll_member_add:
                // Member reports need the brand departments loaded, a complete brand (account and
                // original), a non-empty bmbh and at least one BrandBean. Each gap shows its own
                // toast and stops.
                if (ListUtil.isNull(((MainAtyPresenter) mPresenter).getUserMemberDeparts())) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员增长信息,请重新下拉获取品牌数据");
                    return;
                }
                // The nested check separates the causes: a missing account or original is reported
                // first, and only after that a missing bmbh.
                if (StringUtil.isNull(account) || StringUtil.isNull(bmbh) || StringUtil.isNull(original)) {
                    if (StringUtil.isNull(account) || StringUtil.isNull(original)) {
                        ToastUtil.showShortToastSafe(this, "可查看的品牌会员增长信息信息不全(公众号或微信原始id),请检查");
                        return;
                    }
                    if (StringUtil.isNull(bmbh)) {
                        ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员增长信息的门店信息");
                        return;
                    }
                }
                if (Config.brandBeanList.size() == 0) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员增长信息的门店信息或者品牌信息获取失败,请重新获取");
                    return;
                }
                mImgFilter.setVisibility(View.GONE);
                mTitle.setText("会员增长");
                if (memberGrowthFragment == null) {
                    if (App.isDebug()) {
                        Logger.e(" noAttr ：" + Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz));
                    }
                    // Config.userMemberBrandNoAttrMap is looked up with account + original +
                    // yhyfwqdz. A value of 1 opens the growth report with an empty department
                    // string; any other value passes bmbh.
                    if (IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz)) == 1) {
                        memberGrowthFragment = MemberGrowthFragment.newInstance(yhyfwqdz, memberStartTime, memberEndTime, account, original, "", selectBrandPos);
                    } else {
                        memberGrowthFragment = MemberGrowthFragment.newInstance(yhyfwqdz, memberStartTime, memberEndTime, account, original, bmbh, selectBrandPos);
                    }
                }
                addFragmentToStack(memberGrowthFragment, "MemberGrowthFragment", "会员增长");
                dimissDialog();
                break;
            case R.id.ll_member_frm:
                if (ListUtil.isNull(((MainAtyPresenter) mPresenter).getUserMemberDeparts())) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员RFM信息,请重新下拉获取品牌数据");
                    return;
                }
                if (StringUtil.isNull(account) || StringUtil.isNull(bmbh) || StringUtil.isNull(original)) {
                    if (StringUtil.isNull(account) || StringUtil.isNull(original)) {
                        ToastUtil.showShortToastSafe(this, "可查看的品牌会员RFM信息信息不全(公众号或微信原始id),请检查");
                        return;
                    }
                    if (StringUtil.isNull(bmbh)) {
                        ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员RFM信息的门店信息");
                        return;
                    }
                }
                if (Config.brandBeanList.size() == 0) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员RFM信息的门店信息或者品牌信息获取失败,请重新获取");
                    return;
                }
                mImgFilter.setVisibility(View.GONE);
                mTitle.setText("RFM分析");
                if (frmAnalysisFragment == null) {
                    if (App.isDebug()) {
                        Logger.e(" noAttr ：" + Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz));
                    }
                    if (IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz)) == 1) {
                        frmAnalysisFragment = FRMAnalysisFragment.newInstance(yhyfwqdz, account, original, bmbh, selectBrandPos);
                    } else {
                        frmAnalysisFragment = FRMAnalysisFragment.newInstance(yhyfwqdz, account, original, bmbh, selectBrandPos);
                    }
                }
                addFragmentToStack(frmAnalysisFragment, "FRMAnalysisFragment", "RFM分析");
                dimissDialog();
                break;
            case R.id.ll_member_main:
                // initMemeberMain creates or reuses memberMainFragment and sets its brand-suffixed
                // title before the fragment is pushed.
                initMemeberMain();
                addFragmentToStack(memberMainFragment, "MemberMainFragment", memberMainFragment.title);
                // Resets strTitle to the bare name after addFragmentToStack set it to the
                // brand-suffixed title, so a later brand filter result appends the brand only
                // once.
                strTitle = "会员首页";
                dimissDialog();
                break;
            case R.id.ll_member_recharge:
                if (ListUtil.isNull(((MainAtyPresenter) mPresenter).getUserMemberDeparts())) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员充值信息,请重新下拉获取品牌数据");
                    return;
                }
                if (StringUtil.isNull(account) || StringUtil.isNull(bmbh) || StringUtil.isNull(original)) {
                    if (StringUtil.isNull(account) || StringUtil.isNull(original)) {
                        ToastUtil.showShortToastSafe(this, "可查看的品牌会员充值信息信息不全(公众号或微信原始id),请检查");
                        return;
                    }
                    if (StringUtil.isNull(bmbh)) {
                        ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员充值信息的门店信息");
                        return;
                    }
                }
                if (Config.brandBeanList.size() == 0) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员充值信息的门店信息或者品牌信息获取失败,请重新获取");
                    return;
                }
                mImgFilter.setVisibility(View.GONE);
                mTitle.setText("充值分析");
                if (rechargeAnalyFragment == null) {
                    if (App.isDebug()) {
                        Logger.e(" noAttr ：" + Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz));
                    }
                    // Same key and rule as the growth report: a value of 1 sends an empty
                    // department string instead of bmbh.
                    if (IntegerUtil.returnIntorZero(Config.userMemberBrandNoAttrMap.get(account + original + yhyfwqdz)) == 1) {
                        rechargeAnalyFragment = RechargeAnalysisFragment.newInstance(yhyfwqdz, memberStartTime, memberEndTime, account, original, "", selectBrandPos);
                    } else {
                        rechargeAnalyFragment = RechargeAnalysisFragment.newInstance(yhyfwqdz, memberStartTime, memberEndTime, account, original, bmbh, selectBrandPos);
                    }
                }
                addFragmentToStack(rechargeAnalyFragment, "RechargeAnalyFragment", "充值分析");
                dimissDialog();
                break;
            case R.id.ll_member_ten:
                if (ListUtil.isNull(((MainAtyPresenter) mPresenter).getUserMemberDeparts())) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员营销活动信息,请重新下拉获取品牌数据");
                    return;
                }
                // Top-ten marketing needs only the brand's account and original, not a department
                // string.
                if (StringUtil.isNull(account) || StringUtil.isNull(original)) {
                    ToastUtil.showShortToastSafe(this, "可查看的品牌会员营销活动信息信息不全(公众号或微信原始id),请检查");
                    return;
                }
                if (Config.brandBeanList.size() == 0) {
                    ToastUtil.showShortToastSafe(this, "没有可查看的品牌会员营销活动信息的门店信息或者品牌信息获取失败,请重新获取");
                    return;
                }
                mImgFilter.setVisibility(View.VISIBLE);
                BrandBean brandBean = null;
                // Brand name for the title. An index of -1 means the first brand, and an index
                // past the end of the list leaves the plain title.
                if (selectBrandPos == -1) {
                    if (Config.brandBeanList.size() > 0) {
                        brandBean = Config.brandBeanList.get(0);
                    }
                } else if (selectBrandPos < Config.brandBeanList.size()) {
                    brandBean = Config.brandBeanList.get(selectBrandPos);
                }
                if (brandBean != null) {
                    mTitle.setText("十大营销(" + brandBean.getName() + ")");
                } else {
                    mTitle.setText("十大营销");
                }
                // The item listener is attached once when the fragment is created. itemClick then
                // pushes the chosen activity's detail.
                if (marketFragment == null) {
                    marketFragment = MarketFragment.newInstance(yhyfwqdz, account, original);
                    marketFragment.setOnActivitiesItemClickListener(this);
                }
                addFragmentToStack(marketFragment, "MarketFragment", "十大营销");
                dimissDialog();
                break;
            default:
                break;
        }
    }

    private void deliveryClick(View view){
        switch (view.getId()) {
            case R.id.linear_costRatio:
                mTitle.setText("消费占比");
                strTitle = "消费占比";
                mImgFilter.setVisibility(View.VISIBLE);
                if (costRatioFragment == null) {
                    // Cached after the first tap, and replaced by getDepartSuccess when
                    // consumption ratio is the user's opening screen.
                    costRatioFragment = CostRatioFragment.newInstance(startTime, endTime, option, option1, mTimeType);
                }
                addFragmentToStack(costRatioFragment, "CostRatioFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_productRank:
                strTitle = "产品排行";
                mImgFilter.setVisibility(View.VISIBLE);
                String timeType2 = mTimeType;
                String startTime2 = startTime;
                String endTime2 = endTime;
                // When the label contains '今日', the range for this report moves back one day.
                // Example: a start and end both on the 10th become the 9th. Any other label keeps
                // the shared range.
                if (timeType2.contains("今日")) {
                    mTimeType.replace("今日", "昨天");
                    final DateTime dateTimeDelivery = new DateTime(startTime);
                    final DateTime dateTimeDelivery1 = new DateTime(endTime);
                    String startDate = dateTimeDelivery.minusDays(1).toString("yyyy-MM-dd");
                    String endDate = dateTimeDelivery1.minusDays(1).toString("yyyy-MM-dd");
                    startTime2 = startDate;
                    endTime2 = endDate;
                    if (App.isDebug()) {
                        Logger.e(" startdatetime: " + startDate + "  enddatetime :" + endDate);
                    }
                }
                mTitle.setText("产品排行");
                if (productRankFragment == null) {
                    // Created once with the possibly shifted range. Later taps reuse it without
                    // recomputing dates.
                    productRankFragment = ProductRankFragment.newInstance(startTime2, endTime2, option, option1);
                }
                addFragmentToStack(productRankFragment, "ProductRankFragment", "产品排行");
                dimissDialog();
                break;
            case R.id.linear_costCount:
                String timeType3 = mTimeType;
                String startTime3 = startTime;
                String endTime3 = endTime;
                if (timeType3.contains("今日")) {
                    mTimeType.replace("今日", "昨天");
                    final DateTime dateTimeDelivery = new DateTime(startTime);
                    final DateTime dateTimeDelivery1 = new DateTime(endTime);
                    String startDate = dateTimeDelivery.minusDays(1).toString("yyyy-MM-dd");
                    String endDate = dateTimeDelivery1.minusDays(1).toString("yyyy-MM-dd");
                    startTime3 = startDate;
                    endTime3 = endDate;
                    if (App.isDebug()) {
                        Logger.e(" startdatetime: " + startDate + "  enddatetime :" + endDate);
                    }
                }
                strTitle = "消费频次";
                mTitle.setText("消费频次");

                mImgFilter.setVisibility(View.VISIBLE);
                if (consumeFrequencyFragment == null) {
                    // Passes bmbh, the brand's '|'-joined wxfdbh values, together with the
                    // department codes and the possibly shifted range.
                    consumeFrequencyFragment = DeliveryConsumeFrequencyFragment.newInstance(bmbh, option, option1, startTime3, endTime3);
                }
                addFragmentToStack(consumeFrequencyFragment, "DeliveryConsumeFrequencyFragment", strTitle);
                dimissDialog();
                break;
            case R.id.linear_evaluate:
                //逻辑 需要使用startdate 和 end date
                String timeType4 = mTimeType;
                String startTime4 = startTime;
                String endTime4 = endTime;
                if (timeType4.contains("今日")) {
                    mTimeType.replace("今日", "昨天");
                    final DateTime dateTimeDelivery = new DateTime(startTime);
                    final DateTime dateTimeDelivery1 = new DateTime(endTime);
                    String startDate = dateTimeDelivery.minusDays(1).toString("yyyy-MM-dd");
                    String endDate = dateTimeDelivery1.minusDays(1).toString("yyyy-MM-dd");
                    startTime4 = startDate;
                    endTime4 = endDate;
                    if (App.isDebug()) {
                        Logger.e(" startdatetime: " + startDate + "  enddatetime :" + endDate);
                    }
                }
                strTitle = "顾客评价";
                mTitle.setText("顾客评价");

                mImgFilter.setVisibility(View.VISIBLE);
                if (evaluateFragment == null) {
                    // Evaluation receives wmid and notBrandBmbhs, built in getDepartSuccess,
                    // rather than option and option1.
                    evaluateFragment = EvaluateFragment.newInstance(startTime4, endTime4, wmid,notBrandBmbhs);
                }
                addFragmentToStack(evaluateFragment, "EvaluateFragment", strTitle);
                dimissDialog();
                break;
        }
    }

    private void mineClick(View view){
        switch (view.getId()) {
            case R.id.linear_feedback:
                mTitle.setText("意见反馈");
                mImgFilter.setVisibility(View.GONE);
                if (feedbackFrm == null) {
                    feedbackFrm = FeedbackFragment.newInstance();
                }
                // The title is set on the fragment before pushing, although addFragmentToStack
                // sets it again from its title argument.
                feedbackFrm.title = "意见反馈";
                addFragmentToStack(feedbackFrm, "FeedbackFragment", "意见反馈");
                dimissDialog();
                break;
            case R.id.linear_record:
                mTitle.setText("更新日志");
                mImgFilter.setVisibility(View.GONE);
                if (recordFragment == null) {
                    recordFragment = RecordFragment.newInstance();
                }
                addFragmentToStack(recordFragment, "RecordFragment", "更新日志");
                dimissDialog();
                break;
            case R.id.linear_store_order_goods:
                if (App.isDebug()) {
                    Logger.e(" 门店叫货 ");
                }

                // Store ordering runs only when Constants.isSaasOrder is not true. If the
                // template-order flag has not arrived, getTemplateOrderBase is requested again and
                // the method returns with the menu still open. A dlbh of '0000' opens shop
                // selection directly; otherwise the presenter queries first.
                if (Constants.isSaasOrder == null || !Constants.isSaasOrder) {
                    if (Constants.isOnlyTemplateOrder == null) {
                        mPresenter.getTemplateOrderBase();
                        return;
                    }
                    if ("0000".equalsIgnoreCase(Config.dlbh)){
                        startActivity(OrderGoodsShopSelectActivity.class);
                    }else{
                        mPresenter.queryMddhxx();
                    }
                }
                dimissDialog();
                break;
            case R.id.linear_warehouse_manager:
                // Offers to open another app by its package. The sign value 1 or 2 selects the
                // dialog text and the name used to fetch that app's download info.
                showNoticeDialog("com.duowei.warehouse", 1);
                dimissDialog();
                break;
            case R.id.linear_catering_manager:
                showNoticeDialog("com.duowei.headquarters", 2);
                dimissDialog();
                break;
            case R.id.linear_change:
                mTitle.setText("修改密码");
                mImgFilter.setVisibility(View.GONE);
                if (changeFrm == null) {
                    changeFrm = ChangePasswordFragment.newInstance();
                }
                addFragmentToStack(changeFrm, "ChangePasswordFragment", "修改密码");
                dimissDialog();
                break;
            case R.id.linear_version:
                mPresenter.getVersionInfo();
                dimissDialog();
                break;
            case R.id.linear_exit:
                dimissDialog();
                // Finishes this activity directly, without the double-press confirmation used by
                // the back key.
                MainActivity.this.finish();
                break;
            case R.id.linear_yszc:
                // Re-shows the privacy dialog. Its buttons record agreeYszc as set up in onCreate.
                yszcDialog.showDialog("感谢您选择示例餐饮Boss通","不同意","同意",true);
                break;

            default:
                break;
        }
    }

    private TipDialog yszcDialog;

    /**
     * Confirmation dialog before leaving for another app. On confirm, an installed package is
     * opened with the saved server settings. Otherwise a toast appears and the presenter is asked
     * for that app's version info by its apk name.
     */
    private void showNoticeDialog(String packname, int sign) {
        String title = "";
        String content = "";
        String apkName = "";
        if (sign == 1) {
            title = "前往移动仓储App";
            content = "即将离开餐饮boss通，开启示例移动仓储App";
            apkName = "WareHouse";
        } else if (sign == 2) {
            title = "前往餐饮管理App";
            content = "即将离开餐饮boss通，开启示例餐饮管理App";
            apkName = "Headquarters";
        }
        CheckMsgDialogFragment checkMsgDialogFragment = CheckMsgDialogFragment.newInstance(title, content, true);
        // Copied into a final local because apkName is reassigned above, and the anonymous
        // listener can only capture an effectively final variable.
        String finalApkName = apkName;
        checkMsgDialogFragment.setClickListener(new CheckMsgDialogFragment.ClickListener() {
            @Override
            public void checkClick() {
                //判断应用是否安装，未安装，就提醒下载
                try {
                    if (StartOtherAppUtil.checkPackInfo(packname)) {
                        openPackage(MainActivity.this, packname);
                    } else {
                        Toast.makeText(MainActivity.this, "未安装该应用，是否安装", Toast.LENGTH_LONG).show();
                        mPresenter.getOtherVersionInfo(finalApkName);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void cancelClick() {

            }
        });
        checkMsgDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void switchMenuItem(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow pops one back-stack entry. Leaving the unpaid list also hides the
                // arrow and restores the store-summary title, while leaving the unpaid detail
                // keeps the arrow for the list beneath it.
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(R.id.fl_content);
                if (fragment instanceof LiveDeskUnPayListFragment) {
                    mIvBack.setVisibility(INVISIBLE);
                    mTitle.setText("门店汇总");
                    strTitle = "门店汇总";
                }
                getSupportFragmentManager().popBackStack();
                break;
            case R.id.tv_sales:
                setSelect(true, false, false, false);
                if (menuDialog != null && menuDialog.isShowing())
                    menuDialog.dismiss();
                // Without menu-level rights, sales is blocked only when both by287 and by290 are
                // '0'. Any other value, including null, lets the menu open.
                if (!UserAuthorityHelper.hasMenuAudit()) {
                    if ("0".equals(Config.mUserInfo.getBy287())) {
                        if ("0".equals(Config.mUserInfo.getBy290())) {
                            ToastUtil.showLongToastSafe("您还没有查看销售的权限");
                            return;
                        }
                    }
                }
                showMenuDialog(mTvSales, SIGN_SALES);
                break;
            case R.id.tv_member:
                setSelect(false, true, false, false);
                if (menuDialog != null && menuDialog.isShowing())
                    menuDialog.dismiss();
                // Without menu-level rights, the member menu is blocked only when by288, by291 and
                // by292 are all '0'.
                if (!UserAuthorityHelper.hasMenuAudit()) {
                    if ("0".equals(Config.mUserInfo.getBy288())) {
                        if ("0".equals(Config.mUserInfo.getBy291())) {
                            if ("0".equals(Config.mUserInfo.getBy292())){
                                ToastUtil.showLongToastSafe("您还没有查看会员的权限");
                                return;
                            }
                        }
                    }
                }
                showMenuDialog(mTvMember, SIGN_MEMBER);
                break;
            case R.id.tv_delivery:
                setSelect(false, false, true, false);
                if (menuDialog != null && menuDialog.isShowing())
                    menuDialog.dismiss();
                // Without menu-level rights, delivery is blocked when by289 is '0'.
                if (!UserAuthorityHelper.hasMenuAudit()) {
                    if ("0".equals(Config.mUserInfo.getBy289())) {
                        ToastUtil.showLongToastSafe("您还没有查看外卖的权限");
                        return;
                    }
                }
                showMenuDialog(mTvDelivery, SIGN_DELIVERY);
                break;
            case R.id.tv_mine:
                setSelect(false, false, false, true);
                if (menuDialog != null && menuDialog.isShowing())
                    menuDialog.dismiss();
                // The mine menu has no rights check.
                showMenuDialog(mTvMine, SIGN_MINE);
                break;
            case R.id.iv_filter:
                // The filter screen is started first, then any open menu is dismissed.
                setFilterAction();
                if (menuDialog != null)
                    menuDialog.dismiss();
                break;
            default:
                break;
        }

    }

    private void initMemeberMain() {
        // Prepares memberMainFragment before it is pushed. It is created once from the brand
        // fields and member option strings, then given the title bar's bottom edge and a
        // brand-suffixed title on every call.
        int height = mLinearTitle.getHeight();
        int[] location = new int[2];
        mLinearTitle.getLocationOnScreen(location);
        Bundle bundle = new Bundle();
        bundle.putSerializable("memberDeparts", (Serializable) ((MainAtyPresenter) mPresenter).getUserMemberDeparts());
        if (memberMainFragment == null) {
            //会员首页
            memberMainFragment = MemberMainFragment.newInstance(yhyfwqdz, bmbh, startTime, endTime, account, original, memberOption1, memberOption2, mTimeType);
        }
        // Screen y plus height gives the title bar's bottom edge. Example: a bar at y 50 with
        // height 120 gives 170. Before layout has run, getHeight returns 0.
        memberMainFragment.setTitleHeight(location[1] + height);
        BrandBean brandBean = null;
        if (selectBrandPos == -1) {
            if (Config.brandBeanList.size() > 0) {
                brandBean = Config.brandBeanList.get(0);
            }

        }else if(selectBrandPos < Config.brandBeanList.size()){
            brandBean = Config.brandBeanList.get(selectBrandPos);
        }
        if (brandBean != null) {
            mTitle.setText("会员首页" + "(" + brandBean.getName() + ")");
            memberMainFragment.title = "会员首页(" + brandBean.getName() + ")";
        } else {
            mTitle.setText("会员首页");
            memberMainFragment.title = "会员首页";
        }
        strTitle = "会员首页";
        mImgFilter.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before the first menu has been built.
     */
    private void dimissDialog() {
        if (menuDialog != null)
            menuDialog.dismiss();
    }

    /**
     * PopupWindow version of showMenuDialog's placement. It uses the same 11/50, 1/2 and 39/50
     * anchors and puts the popup's bottom at the tab's top.
     */
    private void showPopupWindow1(TextView textView, MenuPopWindow popupWindow) {
        View contentView = popupWindow.getContentView();
        //测量View的宽高
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewHeight = contentView.getMeasuredHeight();
        int viewWidth = contentView.getMeasuredWidth();

        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (textView.getId() == R.id.tv_sales) {
            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x + textView.getWidth() / 2 - viewWidth * 11 / 50, y - viewHeight);
        } else if (textView.getId() == R.id.tv_member || textView.getId() == R.id.tv_delivery) {
            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x + textView.getWidth() / 2 - viewWidth / 2, y - viewHeight);
        } else {
            popupWindow.showAtLocation(textView, Gravity.NO_GRAVITY, x + textView.getWidth() / 2 - viewWidth * 39 / 50, y - viewHeight);
        }
    }

    /**
     * Picks the filter screen and request code from the fragment now in fl_content, passing its
     * department codes and the shared dates. Codes: 9 member home, 2 marketing, 10 month and day
     * filters, 11 revenue stream, 20 consumption frequency, 24 daily ledger, 26 profit edit, 27
     * live desk, 1 for everything else. onActivityResult switches on the same codes.
     */
    private void setFilterAction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fl_content);
        Intent intent = null;
        if (fragment instanceof MemberMainFragment) {
            intent = new Intent(this, BrandFilterAty.class);
            intent.putExtra("TAG", "MemberMainFragment");
            // Prefers the member fragment's own dates and selection under 'selectBmbhs'. Otherwise
            // it falls back to the activity's fields, sending bmbh under 'bmbhs'.
            if(memberMainFragment!=null) {
                intent.putExtra("timeType", memberMainFragment.getTimeType());
                intent.putExtra("startTime", memberMainFragment.getStartTime());
                intent.putExtra("endTime", memberMainFragment.getEndTime());
                intent.putExtra("selectBmbhs", memberMainFragment.getBmbhs());
            }else{
                intent.putExtra("timeType", mTimeType);

                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("bmbhs", bmbh);
            }


            startActivityForResult(intent, 9);
        } else if (fragment instanceof MarketFragment) {
            intent = new Intent(this, BrandFilterAty.class);
            startActivityForResult(intent, 2);
        } else if (fragment instanceof SalesRatioFragment) {
            // Month filters set SHOWDAY false and send a yyyy-MM month. Here it is the stored
            // yearAndMonth; the month-trend and target branches derive it from startTime.
            intent = new Intent(this, MonthAndDepartFilter.class);
            String bmbhs = null;
            intent.putExtra(Constants.SHOWDAY, false);
            bmbhs = ((SalesRatioFragment) fragment).getBmbhs();
            intent.putExtra(Constants.TIME, yearAndMonth);
            intent.putExtra("bmbhs", bmbhs);
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            startActivityForResult(intent, 10);
        } else if (fragment instanceof MonthTrendFragment) {
            intent = new Intent(this, MonthAndDepartFilter.class);
            String bmbhs = null;
            intent.putExtra(Constants.SHOWDAY, false);
            bmbhs = ((MonthTrendFragment) fragment).getBmbhs();
            DateTime dateTime = new DateTime(startTime);
            intent.putExtra(Constants.TIME, dateTime.toString("yyyy-MM"));
            intent.putExtra("bmbhs", bmbhs);
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            startActivityForResult(intent, 10);
        } else if (fragment instanceof YymbFragment) {
            intent = new Intent(this, MonthAndDepartFilter.class);
            String bmbhs = null;
            intent.putExtra(Constants.SHOWDAY, false);
            bmbhs = ((YymbFragment) fragment).getBmbhs();
            DateTime dateTime = new DateTime(startTime);
            intent.putExtra(Constants.TIME, dateTime.toString("yyyy-MM"));
            intent.putExtra("bmbhs", bmbhs);
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            startActivityForResult(intent, 10);
        } else if (fragment instanceof TimeReportFragment) {
            // The time-period report sets SHOWDAY true and sends the single day singleTime. Its
            // result also comes back on request 10.
            intent = new Intent(this, MonthAndDepartFilter.class);
            String bmbhs = null;
            bmbhs = ((TimeReportFragment) fragment).getBmbhs();
            intent.putExtra(Constants.SHOWDAY, true);
            intent.putExtra(Constants.TIME, singleTime);
            intent.putExtra("bmbhs", bmbhs);
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            startActivityForResult(intent, 10);
        } else if (fragment instanceof RevenueStreamFragment) {
            intent = new Intent(this, FilterAty.class);
            String bmbhs = null;
            if (fragment instanceof RevenueStreamFragment) {
                bmbhs = ((RevenueStreamFragment) fragment).getBmbhs();
            }
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            intent.putExtra("bmbhs", bmbhs);
            intent.putExtra("timeType", mTimeType);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            startActivityForResult(intent, 11);
        } else if (fragment instanceof DeliveryConsumeFrequencyFragment) {
            intent = new Intent(this, FilterAty.class);
            String bmbhs = null;
            if (fragment instanceof DeliveryConsumeFrequencyFragment) {
                bmbhs = ((DeliveryConsumeFrequencyFragment) fragment).getBmbhs();
            }
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            intent.putExtra("bmbhs", bmbhs);
            intent.putExtra("timeType", mTimeType);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            startActivityForResult(intent, 20);
        } else if (fragment instanceof DailyStreamBaseFragment) {
            // Passes the current ledger department so the picker can start from it; it returns on
            // request 24.
            intent = new Intent(this, DepartSingleSelectAty.class);
            intent.putExtra("bmbhs", "");
            intent.putExtra("timeType", mTimeType);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("departModel", dailyStreamDepartModel);
            startActivityForResult(intent, 24);
        }else if (fragment instanceof ProfitAnalysisFragment) {
            // Re-reads the saved profit department from preferences, so the edit screen receives
            // the latest stored choice.
            departGsonStr = PreferenceUtil.getString(MainActivity.this, "liRunDepartName", "");
            liRunFenXiDepartModel = new Gson().fromJson(departGsonStr, DepartModel.class);

            intent = new Intent(this, ProfitEditActivity.class);
            intent.putExtra("bmbhs", "");
            intent.putExtra("timeType", mTimeType);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            intent.putExtra("departModel", liRunFenXiDepartModel);
            startActivityForResult(intent, 26);
        }else if (fragment instanceof LiveDeskFragment || fragment instanceof LiveDeskUnPayListFragment || fragment instanceof LiveDeskUnPayDetailFragment) {

            // All three live-desk screens share request 27 and send emptyData true with no
            // department codes.
            intent = new Intent(this, FilterAty.class);
            intent.putExtra("emptyData", true);
            intent.putExtra("timeType", mTimeType);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            startActivityForResult(intent, 27);
        } else {
            // General filter. The current fragment's own department selection is sent so the
            // filter can show it, and the result comes back on request code 1.
            intent = new Intent(this, FilterAty.class);
            String bmbhs = null;
            if (fragment instanceof RevenueStreamFragment) {
                bmbhs = ((RevenueStreamFragment) fragment).getBmbhs();
            } else if (fragment instanceof EvaluateFragment) {
                bmbhs = ((EvaluateFragment) fragment).getBmbhs();
            } else if (fragment instanceof MainFragment) {
                bmbhs = ((MainFragment) fragment).getBmbhs();
            } else if (fragment instanceof TurnOverFragment) {
                bmbhs = ((TurnOverFragment) fragment).getBmbhs();
            } else if (fragment instanceof CostRatioFragment) {
                bmbhs = ((CostRatioFragment) fragment).getBmbhs();
            } else if (fragment instanceof ProductRankFragment) {
                bmbhs = ((ProductRankFragment) fragment).getBmbhs();
            } else if (fragment instanceof TimeReportFragment) {
                bmbhs = ((TimeReportFragment) fragment).getBmbhs();
            } else if (fragment instanceof SingleThousandFragment) {
                bmbhs = ((SingleThousandFragment) fragment).getBmbhs();
            } else if (fragment instanceof ReturnProductFragment) {
                bmbhs = ((ReturnProductFragment) fragment).getBmbhs();
            } else if (fragment instanceof SingleRankFragment) {
                bmbhs = ((SingleRankFragment) fragment).getBmbhs();
            }
            Log.i("bmbhs_start", "当前部门编号为:" + bmbhs);
            intent.putExtra("bmbhs", bmbhs);
            intent.putExtra("timeType", mTimeType);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. In the remaining cases, fragment is whatever fl_content
        // shows at this moment, and most cases forward the same result to it after updating the
        // shared fields.
        if (resultCode == RESULT_OK) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentById(R.id.fl_content);
            switch (requestCode) {
                case 1:
                    // Case 1 replaces the shared range, codes and time label. The listed report
                    // types keep their bare title; others get the label appended, e.g. '消费占比' plus
                    // '(今日)'.
                    mTimeType = data.getStringExtra("timeType");
                    option = data.getStringExtra("option");
                    option1 = data.getStringExtra("option1");
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    if (StringUtil.hasValue(mTimeType)) {
                        if (fragment instanceof TurnOverFragment || fragment instanceof MainFragment || fragment instanceof MonthTrendFragment || fragment instanceof SingleRankFragment || fragment instanceof ProductRankFragment || fragment instanceof ReturnProductFragment || fragment instanceof SingleThousandFragment || fragment instanceof RevenueStreamFragment) {
                            mTitle.setText(strTitle);
                        } else {
                            mTitle.setText(StringUtil.returnNotNull(strTitle) + mTimeType);
                        }
                    }
                    fragment.onActivityResult(requestCode,resultCode,data);
                    break;
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                    // Brand filter results. The returned index becomes selectBrandPos, defaulting
                    // to 0, and the brand's account and original replace the current ones. The
                    // title gains the brand name for marketing and member home, e.g. '会员首页'
                    // becomes '会员首页(name)'.
                    int position = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);
                    selectBrandPos = position;
                    account = data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    original = data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    // An index past the end of brandBeanList leaves the title unchanged, but the
                    // result is still forwarded.
                    if (position < Config.brandBeanList.size()) {
                        BrandBean brandBean = Config.brandBeanList.get(position);
                        if (fragment instanceof MarketFragment) {
                            mTitle.setText("十大营销" + "(" + brandBean.getName() + ")");
                        } else if (fragment instanceof MemberMainFragment) {
                            mTitle.setText(StringUtil.returnNotNull(strTitle) + "(" + brandBean.getName() + ")");
                        }
                    }
                    fragment.onActivityResult(requestCode,resultCode,data);
                    break;
                case 10:
                case 21:
                    //返回标题日期
                    mTimeType = data.getStringExtra("timeType");
                    if (fragment instanceof SalesRatioFragment) {
                        yearAndMonth = data.getStringExtra(Constants.TIME);
                        mTitle.setText("环比同期(" + yearAndMonth + ")");
                    } else if (fragment instanceof MonthTrendFragment) {
                        mTitle.setText("月走势图");
                    } else if (fragment instanceof YymbFragment) {
                        mTitle.setText("营业目标");
                    } else {
                        singleTime = data.getStringExtra(Constants.TIME);
                        mTitle.setText("时段分析");
                    }
                    fragment.onActivityResult(requestCode,resultCode,data);
                    break;
                case 11:
                    // Case 11 (revenue stream) only rebuilds notBrandBmbhs by joining the two
                    // returned strings directly; the shared dates are left as they were.
                    notBrandBmbhs = data.getStringExtra("option") + data.getStringExtra("option1");
                    fragment.onActivityResult(requestCode,resultCode,data);
                    break;
                case 12:
                    //返回标题日期
                    notBrandBmbhs = data.getStringExtra("option") + data.getStringExtra("option1");
                    mTimeType = data.getStringExtra("timeType");
                    if (StringUtil.hasValue(mTimeType)) {
                        mTitle.setText(StringUtil.returnNotNull(strTitle) + mTimeType);
                    }
                    fragment.onActivityResult(requestCode,resultCode,data);
                    break;
                case 20:
                    // Case 20 updates the shared range, codes and label like case 1, but leaves
                    // the title alone.
                    mTimeType = data.getStringExtra("timeType");
                    option = data.getStringExtra("option");
                    option1 = data.getStringExtra("option1");
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    fragment.onActivityResult(requestCode,resultCode,data);
                    break;
                //日流水账
                case 24:
                    // If the ledger fragment did not yet exist, which happens on the first pick
                    // from the menu, it is created and pushed. Otherwise the result goes to the
                    // current fragment. Either way the title then names the department.
                    DepartModel departModel = (DepartModel) data.getSerializableExtra("departModel");
                    dailyStreamDepartModel = departModel;
                    if (dailyStreamBaseFragment == null) {
                        dailyStreamBaseFragment = DailyStreamBaseFragment.newInstance(startTime, endTime, departModel);
                        addFragmentToStack(dailyStreamBaseFragment, "DailyStreamBaseFragment", strTitle);
                    } else {
                        fragment.onActivityResult(requestCode,resultCode,data);
                    }
                    mTitle.setText(String.format("日流水账(%s)", dailyStreamDepartModel.getBmmc()));
                    break;
                case 27:
                    // Case 27 builds a new live-desk report from the returned codes and pushes it.
                    // The back arrow is hidden because this report sits at the top level.
                    option = data.getStringExtra("option");
                    option1 = data.getStringExtra("option1");
                    mTitle.setText("门店汇总");
                    strTitle = "门店汇总";
                    mImgFilter.setVisibility(View.VISIBLE);
                    mIvBack.setVisibility(View.INVISIBLE);
                    liveDeskFragment = LiveDeskFragment.newInstance(option, option1);
                    addFragmentToStack(liveDeskFragment, "LiveDeskFragment", strTitle);
                    break;
                //利润分析
                case 26:
                    // Profit results also overwrite the shared startTime and endTime, which later
                    // sales reports then use.
                    liRunFenXiDepartModel = (DepartModel) data.getSerializableExtra("departModel");
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    if (profitAnalysisFragment == null) {
                        profitAnalysisFragment = ProfitAnalysisFragment.newInstance(startTime, endTime, liRunFenXiDepartModel);
                        addFragmentToStack(profitAnalysisFragment, "ProfitAnalysisFragment", strTitle);
                    }else{
                        fragment.onActivityResult(requestCode,resultCode,data);
                    }
                    mTitle.setText(String.format("门店利润分析报表"));
                    break;

            }
        }
    }

    //获取所有部门信息后,设置门店部门返回回来
    @Override
    public void getDepartSuccess(String option, String option1) {
        // Stores the codes that most sales and delivery reports receive as option and option1.
        this.option = option;
        this.option1 = option1;
        memberDeparts = ((MainAtyPresenter) mPresenter).getUserMemberDeparts();
        memberBrandMap = ((MainAtyPresenter) mPresenter).getMemberBrandMap();

        if (App.isDebug()) {
            Logger.e(" memberDeparts" + memberDeparts);
            Logger.e(" memberBrandMap" + memberBrandMap);
        }

        // The default brand comes from the first member department. All three of wxgzh, wxysid and
        // yhyfwqdz must be present; otherwise the brand fields keep their earlier values.
        if (ListUtil.hasValue(memberDeparts)) {
            DepartModel departModel = memberDeparts.get(0);
            String wxgzh = departModel.getWxgzh();
            String wxysId = departModel.getWxysid();
            String yhyfwqdz = departModel.getYhyfwqdz();

            if (StringUtil.isNotNull(wxgzh) && StringUtil.isNotNull(wxysId) && StringUtil.isNotNull(yhyfwqdz)) {
                List<DepartModel> list = memberBrandMap.get(wxgzh + wxysId + yhyfwqdz);
                account = wxgzh;
                original = wxysId;
                this.yhyfwqdz = yhyfwqdz;
                selectBrandPos = 0;
                // Example with two departments (wxfdbh 11 and 12, bmbh A and B): bmbh becomes
                // '11|12' and memberOption1 becomes '@A@,@B@'. Once memberOptions1 passes 7500
                // characters, later entries go into memberOptions2 in the same format.
                boolean aaa = ListUtil.hasValue(list);


                if (aaa) {
                    StringBuilder wxfdbhS = new StringBuilder();
                    StringBuilder memberOptions1 = new StringBuilder();
                    StringBuilder memberOptions2 = new StringBuilder();
                    for (DepartModel departModel1 : list) {
                        if (StringUtil.hasValue(wxfdbhS.toString()))
                            wxfdbhS.append("|");
                        wxfdbhS.append(departModel1.getWxfdbh());
                        if (memberOptions1.toString().length() > 7500) {
                            if(!TextUtils.isEmpty(memberOptions2.toString())){
                                memberOptions2.append(",");
                            }
                            memberOptions2.append("@");
                            memberOptions2.append(departModel1.getBmbh());
                            memberOptions2.append("@");
                        }else{
                            if(!TextUtils.isEmpty(memberOptions1.toString())){
                                memberOptions1.append(",");
                            }
                            memberOptions1.append("@");
                            memberOptions1.append(departModel1.getBmbh());
                            memberOptions1.append("@");
                        }

                    }
                    bmbh = wxfdbhS.toString();
                    memberOption1 = memberOptions1.toString();
                    memberOption2 = memberOptions2.toString();

                }
            }
        }

        // Builds four strings from the user's departments. notBrandBmbhs is '@b1@,@b2@'. wxzfIds
        // joins wxzfid with '|' where zffwqdz is also present. zfbzfIds holds 'appid|bmbh' pairs
        // joined by commas. wmid joins wmid values with '|'. Example: one department with zfbappid
        // X, bmbh 7 and a zffwqdz gives zfbzfIds 'X|7'.
        List<DepartModel> departModelList = ((MainAtyPresenter) mPresenter).getUserDepartList();

        if (ListUtil.hasValue(departModelList)) {
            StringBuilder wxzfIdsStr = new StringBuilder();
            StringBuilder zfbzfIdsStr = new StringBuilder();
            StringBuilder notBrand = new StringBuilder();
            StringBuilder wmidStr = new StringBuilder();

            for (DepartModel departModel : departModelList) {
                if(!TextUtils.isEmpty(notBrand.toString())){
                    notBrand.append(",");
                }
                notBrand.append("@");
                notBrand.append(departModel.getBmbh());
                notBrand.append("@");
                String bmbh = departModel.getBmbh();
                String zfbAppId = departModel.getZfbappid();
                String wxAppId = departModel.getWxzfid();
                String zfbfwq = departModel.getZffwqdz();
                String wmid = departModel.getWmid();
                if (StringUtil.hasValue(wxAppId) && StringUtil.hasValue(zfbfwq)) {
                    if (StringUtil.hasValue(wxzfIdsStr.toString()))
                        wxzfIdsStr.append("|");
                    wxzfIdsStr.append(wxAppId);
                }
                if (StringUtil.hasValue(bmbh) && StringUtil.hasValue(zfbAppId) && StringUtil.hasValue(zfbfwq)) {
                    if (StringUtil.hasValue(zfbzfIdsStr.toString()))
                        zfbzfIdsStr.append(",");
                    zfbzfIdsStr.append(departModel.getZfbappid());
                    zfbzfIdsStr.append("|");
                    zfbzfIdsStr.append(bmbh);
                }
                if (StringUtil.hasValue(wmid)) {
                    if (StringUtil.hasValue(wmidStr.toString())) {
                        wmidStr.append("|");
                    }
                    wmidStr.append(wmid);
                }
            }

            notBrandBmbhs = notBrand.toString();
            wxzfIds = wxzfIdsStr.toString();
            zfbzfIds = zfbzfIdsStr.toString();
            wmid = wmidStr.toString();
            // Asked only when the department list is non-empty. Otherwise isExistLiveDeskProc
            // stays false and the live-desk row stays hidden.
            mPresenter.isExistLiveDeskProc();
        }
        //页面设置,这里需要判断权限
        if (Config.mUserInfo != null) {
            // The opening screen is the first one allowed, in this order: boss report, member
            // home, consumption ratio, then store ordering (by146 '1') or the update log. With
            // menu rights each step checks its own right; without them it requires by287, by288 or
            // by289 to differ from '0'.
            if ((UserAuthorityHelper.hasMenuAudit() && UserAuthorityHelper.hasBossReportAudit()) || (!UserAuthorityHelper.hasMenuAudit() && !"0".equals(Config.mUserInfo.getBy287()))) {
                mainFragment = MainFragment.newInstanse(startTime, endTime, option, option1, mTimeType);
                addFragmentToStack(mainFragment, "MainFragment", "老板报表");
                // The inherited dialog is handed to MainFragment. The ratio and update-log
                // branches dismiss it here instead.
                mainFragment.putViewToMainFragment(dialog);
            } else if ((UserAuthorityHelper.hasMenuAudit() && UserAuthorityHelper.hasMembershipReportAudit()) || (!UserAuthorityHelper.hasMenuAudit() && !"0".equals(Config.mUserInfo.getBy288()))) {
                //会员首页
                initMemeberMain();
                addFragmentToStack(memberMainFragment, "MemberMainFragment", memberMainFragment.title);
                strTitle = "会员首页";
            } else if ((UserAuthorityHelper.hasMenuAudit() && UserAuthorityHelper.hasProportionOfConsumptionAudit()) || (!UserAuthorityHelper.hasMenuAudit() && !"0".equals(Config.mUserInfo.getBy289()))) {
                costRatioFragment = CostRatioFragment.newInstance(startTime, endTime, this.option, this.option1, mTimeType);
                addFragmentToStack(costRatioFragment, "CostRatioFragment", "消费占比");
                dialog.dismiss();
            } else {
                if ("1".equals(Config.mUserInfo.getBy146())) {

                    // Opens store-ordering shop selection without pushing any fragment, so
                    // fl_content stays as it was.
                    startActivity(OrderGoodsShopSelectActivity.class);

                } else {
                    addFragmentToStack(recordFragment = RecordFragment.newInstance(), "RecordFragment", "更新日志");
                    dialog.dismiss();
                }

            }
        }

    }

    @Override
    public void handlerVersion(VersionInfoModel data) {
        if (data != null) {
            // Integer.parseInt throws NumberFormatException for a non-numeric code. A code above
            // 141 opens the update dialog on the UI thread: '142' prompts, while '141' shows the
            // up-to-date toast.
            int versionCode = Integer.parseInt(data.getVersionCode());
            //与当前版本号比较
            if (versionCode > 141) {
                runOnUiThread(() -> updateDialog(data.getMsg(), data.getUrl(), data.getName()));
            } else {
                ToastUtil.showShortToastSafe(this, "当前已是最新版本");
            }
        }
    }
    @Override
    public void handlerOtherVersion(VersionInfoModel data) {
        // Goes straight to the download dialog with the other app's url and name.
        showDownLoadDialog(data);
    }
    @Override
    public void showUpdateData(List<UpdateRecordModel> data) {
        // Reverses the list in place and compares the id of what was its last entry with the
        // stored id, 0 by default. The popup shows only when the stored id is smaller.
        if(ListUtil.hasValue(data)){
            Collections.reverse(data);
            int id = data.get(0).getId();
            int id_local = PreferenceUtil.getInt(this, PreferenceUtil.REFRESH_RECORD_ID, 0);
            if(id_local < id){
                showRefreshRecordPopup(data.get(0));
            }
        }
    }

    @Override
    public void showPicInfo(List<PicInfo> data) {
        // Shows the first picture when it has a load path, appended to the image host. Otherwise,
        // including an empty or null list, the update record is requested instead.
        if(ListUtil.hasValue(data)){
            PicInfo picInfo = data.get(0);
            String pic_load = picInfo.getPic_load();
            if(StringUtil.isNotNull(pic_load)){
                showPicInfoPopup("http://images.example/"+pic_load);
            }else{
                mPresenter.loadRefreshRecord();
            }
        }else{
            mPresenter.loadRefreshRecord();
        }
    }

    /**
     * Starts false and is set only by the isExistLiveDeskProc callback; getSalesView reads it.
     */
    private boolean isExistLiveDeskProc = false;

    @Override
    public void isExistLiveDeskProc(List<LiveDeskProcBean> list) {
        // 存在该存储过程,且有 sfzxc 为 1 的部门时才可查看门店汇总
        if(!ListUtil.isNull(list) && !StringUtil.isNull(list.get(0).getId())){
            List<DepartModel> userDepartList = ((MainAtyPresenter) mPresenter).getUserDepartList();
            if (ListUtil.hasValue(userDepartList)) {
                for (DepartModel departModel : userDepartList) {
                    String sfzxc = StringUtil.returnNotNull(departModel.getSfzxc());
                    if (sfzxc.equals("1")) {
                        isExistLiveDeskProc = true;
                        break;
                    }
                }
            }
        }else{
            isExistLiveDeskProc = false;
        }
        Log.d("ttt",isExistLiveDeskProc+"");
    }

    @Override
    public void toShopSelectOrCart(List<DepartModelMddhcs> list) {
        // Exactly one orderable shop goes straight to the order screen. Zero or several open the
        // shop picker.
        if (list.size() == 1) {
            startActivity(ShopGoodsOrderActivity.class);
        } else {
            startActivity(OrderGoodsShopSelectActivity.class);
        }
    }


    /**
     * Full-screen, focusable popup over the decor view, with the image loaded through Glide. Save
     * reloads the same URL as a Bitmap, stores it with AppUtil under 'PARTNER_LOCAL', then reveals
     * the saved notice.
     */
    private void showPicInfoPopup(String picUrl){
        View view = View.inflate(this, R.layout.layout_popup_pic, null);
        ImageView img_pic = view.findViewById(R.id.img_pic);
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        Glide.with(this).load(picUrl).into(img_pic);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv_saveNotice = view.findViewById(R.id.tv_saveNotice);
        view.findViewById(R.id.close).setOnClickListener(v -> popupWindow.dismiss());
        view.findViewById(R.id.save).setOnClickListener(v -> {
            Glide.with(this).load(picUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    AppUtil.savePicture(MainActivity.this,resource,"PARTNER_LOCAL");
                    tv_saveNotice.setVisibility(View.VISIBLE);
                }
            });
        });
    }
    private void showRefreshRecordPopup(UpdateRecordModel model){
        // The shown id is stored before display, so showUpdateData skips this record next time.
        // Debug builds store 0 instead, so the record keeps reappearing.
        int id = model.getId();
        if(App.isDebug()){
            id = 0;
        }
        PreferenceUtil.setValue(this,PreferenceUtil.REFRESH_RECORD_ID,id);
        View view = View.inflate(this, R.layout.layout_popup_refresh, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(model.getTitle());
        String content = model.getContent();
        if(content!=null){
            // Strips paragraph tags and tabs, then collapses blank lines. The double replace turns
            // four newlines into one: four become two, then two become one.
            content = content
                    .replace("<p>","")
                    .replace("</p>","")
                    .replace("\t","")
                    .replace("\n\n","\n")
                    .replace("\n\n","\n");
        }
        tv_content.setText(content);
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.close).setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    //非会员公众号信息

    String yhyfwqdzConfig;

    @Override
    protected int getContentViewId() {
        // Layout that supplies the views bound above by @BindView.
        return R.layout.activity_main;
    }

    @Override
    public void getDataFail() {

    }

    private void updateDialog(String content, String versionUrl, String versionName) {
        // android低版本不支持Material Design风格的AlertDialog
        // 使用support-v7兼容包下的AlertDialog,不使用android.app包下的
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setIcon(R.mipmap.logo);
        builder.setTitle("检测到新版本，是否升级？");
        builder.setMessage(content);
        builder.setNegativeButton("暂不升级", null);
        // The positive button starts the download dialog for the given url and name; the negative
        // button just closes.
        builder.setPositiveButton("立即升级", (dialog, which) -> {
            showLoadProgress(versionUrl,versionName);
        });
        builder.show();
    }

    private void showLoadProgress(final String versionUrl,final String versionName) {
        UpdateFragment newInstance = UpdateFragment.newInstance(versionUrl,versionName);
        // Uses the framework getFragmentManager, not the support manager used for the report
        // fragments, so UpdateFragment has to accept that manager type.
        newInstance.show(getFragmentManager(), getString(R.string.update));
    }

    @Override
    protected void onDestroy() {
        // Closes any open menu, unregisters the EventBus handlers and stops the order service
        // started in onCreate.
        super.onDestroy();
        dimissDialog();
        EventBus.getDefault().unregister(this);
        stopService(orderService);
    }

    /**
     * 十大营销活动条目点击,进入活动内容页面
     */
    @Override
    public void itemClick(String yhyfwqdz, String wxfdbh, String original, MarketContentModel marketContentModel) {
        // Pushes the chosen activity's content with its name (hdmc) as the title and hides the
        // filter icon.
        mImgFilter.setVisibility(View.GONE);
        mTitle.setText(marketContentModel.getHdmc());
        addFragmentToStack(MarketContentFragment.newInstance(yhyfwqdz, wxfdbh, original, marketContentModel.getDjbh()), "MarketContentFragment", marketContentModel.getHdmc());
    }

    /**
     * 接受DeliveryShopSelectActivity的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDepartModel(DeliveryShopSelectEvent event) {
        // Only selections made from the member menu (fromFragment false) are handled. The picked
        // department creates DeliveryAutoFragment on first use, with an empty weid; a reused
        // fragment keeps its first department.
        if (!event.fromFragment) {
            DepartModel departModel = event.departModel;
            mTitle.setText("自营平台");
            mImgFilter.setVisibility(View.GONE);
            if (deliveryAutoFragment == null) {
                deliveryAutoFragment = DeliveryAutoFragment.newInstance(departModel.getYhyfwqdz(), "", departModel.getWxfdbh(), departModel.getBmmc(), departModel.getWxgzh(), departModel.getWxysid());
            }
            Fragment fragment = deliveryAutoFragment;
            addFragmentToStack(fragment, "DeliveryAutoFragment", "自营平台");
            dimissDialog();
        }

    }

    /**
     * 会员菜单及自营平台显示下单数
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrderCount(NoticeOrderNumEvent event) {
        // Both badges show the pushed count unless DeliveryAutoFragment is the service's current
        // class, in which case both read 0.
        if (!"DeliveryAutoFragment".equals(WechatOrderService.curClass)) {
            mTvMember.update(event.num);
            if (autoDelivery != null) {
                autoDelivery.update(event.num);
            }
        } else {
            mTvMember.update(0);
            if (autoDelivery != null) {
                autoDelivery.update(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Detail screens pop one level and restore their parent's title and filter icon. Any other
        // fragment, including the menu reports, goes to the double-press exit instead of popping
        // the back stack.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.fl_content);

        // The marketing list only resets its title and icon, then still falls into the exit branch
        // below.
        if (fragment instanceof MarketFragment) {
            mTitle.setText("十大营销");
            mImgFilter.setVisibility(View.VISIBLE);
        }
        if (fragment instanceof DepartReturnProductFragment) {
            super.onBackPressed();
            mTitle.setText("退菜分析");
            mImgFilter.setVisibility(View.VISIBLE);
        }else if(fragment instanceof LiveDeskUnPayListFragment){
            mTitle.setText("门店汇总");
            mImgFilter.setVisibility(View.VISIBLE);
            super.onBackPressed();
        }else if(fragment instanceof LiveDeskUnPayDetailFragment){
            mTitle.setText("未结账单列表");
            mImgFilter.setVisibility(View.VISIBLE);
            super.onBackPressed();
        }else {
            //双次点击退出
            exit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through onBackPressed and consumes it, so the default key
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last warning press; 0 makes the first press always warn.
     */
    private long clickTime = 0;

    //双击退出
    private void exit() {
        // A second press within 2000 ms finishes the activity; otherwise it warns and restarts the
        // window. Presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms only warn twice.
        if (System.currentTimeMillis() - clickTime > 2000) {
            Toast.makeText(this, "再按一次后退键返回登录界面", Toast.LENGTH_SHORT).show();
            clickTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    private void showDownLoadDialog(VersionInfoModel data) {
        // Shows the same framework-managed UpdateFragment as showLoadProgress, here for another
        // app's package.
        UpdateFragment newInstance = UpdateFragment.newInstance( data.getUrl(),data.getName());
        newInstance.show(getFragmentManager(), getString(R.string.update));
    }

    /**
     * Launches another installed app by package and passes the saved server ip, port (default
     * '2233') and dbName as extras. Returns false with a toast when either the package context or
     * its launch intent is missing.
     */
    public boolean openPackage(Context context, String packageName) {
        //后台取得 ip
        String ip = PreferenceUtil.getString(App.getContext(), "ip", "");
        String port = PreferenceUtil.getString(App.getContext(), "port", "2233");
        String businesscode = PreferenceUtil.getString(App.getContext(), "dbName", "");
        Context pkgContext = StartOtherAppUtil.getPackageContext(context, packageName);
        Intent intent = StartOtherAppUtil.getAppOpenIntentByPackageName(context, packageName);

        if (pkgContext != null && intent != null) {
            intent.putExtra("server_address", ip);
            intent.putExtra("server_port", port);
            intent.putExtra("company_sno", businesscode);

            // Started through the target package's context rather than this activity.
            pkgContext.startActivity(intent);
            return true;
        } else {
            ToastUtil.showLongToastSafe("启动失败，无法获取到应用");
        }
        return false;
    }

    /**
     * Returns the fragment last pushed by addFragmentToStack or set through setCurFragment, which
     * may differ from what fl_content shows after a back press.
     */
    public Fragment getCurFragment() {
        return curFragment;
    }

    public void setCurFragment(Fragment curFragment) {
        this.curFragment = curFragment;
    }
}
