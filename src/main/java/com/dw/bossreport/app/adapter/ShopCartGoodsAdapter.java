/*
 * Binds each cart goods row and keeps it in step with the static
 * ShopGoodsOrderPresenter.cartInfoMap, keyed by getYclbh. On each bind, quantities held in the map
 * replace the row item's own. When Config.IP equals Constants.URL_HZSJM, the price is hidden and
 * an AmountView is shown instead. Each change in that view is written into the item and the map,
 * removes the row at zero, and posts an AnimEvent. Otherwise the price is shown. curState decides
 * whether checkboxes appear and whether selection is reset.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.eventbean.AnimEvent;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.AmountView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCartGoodsAdapter extends BaseQuickAdapter<GoodsInfo> {

    /**
     * Returns the mode last set by setCurState; it is 0 until the first call.
     */
    public int getCurState() {
        return curState;
    }

    /**
     * Rebinds every row so each one picks up the new checkbox visibility and selection rule.
     */
    public void setCurState(int curState) {
        this.curState = curState;
        notifyDataSetChanged();
    }

    /**
     * 1 shows the checkboxes. 0 hides them and clears the map entry's selection. Any other value
     * hides them but keeps the selection.
     */
    private int curState;

    public ShopCartGoodsAdapter(List<GoodsInfo> datas) {
        super(R.layout.item_goods, datas);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final GoodsInfo item) {

        // 以cartInfoMap中保存的数量为准
        GoodsInfo goodsInfo = ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh());
        // The map's counts win, so a rebind after an edit shows what the cart holds. An item with
        // no map entry keeps its own counts.
        if (goodsInfo != null) {
            item.setDbzsl(goodsInfo.getDbzsl());
            item.setXbzsl(goodsInfo.getXbzsl());
        }
        ImageView ivProductCover = (ImageView) holder.itemView.findViewById(R.id.ivProductCover);
        Glide.with(mContext)
                .load(String.format("%s%s", "http://images.example/", item.getQnurl()))
                .placeholder(R.mipmap.no_imgurl)
                .error(R.mipmap.no_imgurl)
                .into(ivProductCover);
        holder.setText(R.id.tvProductName, item.getYclmc());
        // The price branch and the amount-editor branch never show together.
        if (!Config.IP.equals(Constants.URL_HZSJM)) {
            holder.setVisible(R.id.tvRmb, true);
            holder.setVisible(R.id.tvPrice, true);
            holder.setText(R.id.tvPrice, StringUtil.returnValue(item.getXj()));
        } else {
            holder.setVisible(R.id.tvRmb, false);
            holder.setVisible(R.id.tvPrice, false);
            AmountView amountView = (AmountView) holder.getView(R.id.amount_view);
            // The expression reduces to IS_NEW_ORDER or By143 equal to "1". For example, false
            // with "0" gives GONE.
            amountView.setVisibility(Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1") || Config.mUserInfo.getBy143().equals("1") ? View.VISIBLE : View.GONE);
            amountView.setGoods_storage(Constants.ORDER_LIMIT);
            // The holder is recycled, so the listener left from the previous item is removed
            // before this item's amount is set, and that item cannot be written from here.
            amountView.setOnAmountChangeListener(null);
            amountView.setAmount(item.getPssl());
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, double amount) {
                    item.setPssl(amount);
                    item.setJhsl(amount);
                    // Dbzsl is the amount minus Xbzsl/Dwzhl, floored at 0. For example, amount 5,
                    // Xbzsl 6 and Dwzhl 4 give 5 - 1.5 = 3.5; amount 1 gives -0.5, which becomes
                    // 0.
                    double d = BigDecimalUtil.sub(Double.toString(amount), Double.toString(item.getXbzsl() / item.getDwzhl()));
                    if (d < 0) d = 0;
                    item.setDbzsl(d);
                    // A goods item not yet in the cart is only added once its amount is above
                    // zero. The item object itself is stored, so later map edits also show on the
                    // row's item.
                    if (ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()) == null) {
                        if (amount > 0) {
                            ShopGoodsOrderPresenter.cartInfoMap.put(item.getYclbh(), item);
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setJhsl(amount);
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setPssl(amount);
                            // Division binds before addition, so Xj = Psjg × (Dbzsl +
                            // Xbzsl/Dwzhl). With Psjg 2, Dbzsl 3.5, Xbzsl 6 and Dwzhl 4, that is 2
                            // × 5 = 10, and Jhjexj copies it.
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(item.getPsjg()), String.valueOf(item.getDbzsl()+item.getXbzsl() / item.getDwzhl())));//更新单个goods小计
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setJhjexj(ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).getXj());

                        }
                    } else {
                        // At zero or below, the goods item leaves both the adapter list and the
                        // map, and the whole list refreshes.
                        if (amount <= 0) {
                            getData().remove(item);
                            ShopGoodsOrderPresenter.cartInfoMap.remove(item.getYclbh());
                            ShopCartGoodsAdapter.this.notifyDataSetChanged();
                        } else {

                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setDbzsl(d);
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setJhsl(amount);
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setPssl(amount);
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(item.getPsjg()), String.valueOf(item.getDbzsl()+item.getXbzsl() / item.getDwzhl())));//更新单个goods小计
                            ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).setJhjexj(ShopGoodsOrderPresenter.cartInfoMap.get(item.getYclbh()).getXj());
                        }
                    }
                    // The description joins Dbzsl with Dw and Xbzsl, rounded to 2 places, with
                    // Syzjldw, and each part appears only when above zero. Each bind sets this
                    // view hidden.
                    holder.setText(R.id.tvCartDesc, new StringBuilder().append(item.getDbzsl() > 0 ? String.format("%s%s", item.getDbzsl(), item.getDw()) : "").append(item.getXbzsl() > 0 ? BigDecimalUtil.format(item.getXbzsl(), 2).toPlainString()+item.getSyzjldw() : "").toString());
                    // The event carries null and is posted on every amount change.
                    EventBus.getDefault().post(new AnimEvent(null));
                }
            });
            TextView tvUnit = (TextView) holder.getView(R.id.tvUnit);
            tvUnit.setVisibility(Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1") || Config.mUserInfo.getBy143().equals("1") ? View.VISIBLE : View.GONE);
            tvUnit.setText(StringUtil.returnNotNull(item.getDw()));
        }

        holder.setText(R.id.tvSpecification, mContext.getString(R.string.gg_size_colon) + item.getGg());

        holder.setText(R.id.tvNo, mContext.getString(R.string.No_colon) + item.getTm());
        holder.setVisible(R.id.tvCartDesc, false);
        // Plain concatenation prints doubles as they are. For example, Dbzsl 2 with Xbzsl 0 shows
        // "2.0" followed by Dw.
        holder.setText(R.id.tvStock, new StringBuilder().append(mContext.getString(R.string.sl_num_colon)).append(item.getDbzsl() > 0 ? item.getDbzsl()+item.getDw() : "").append(item.getXbzsl() > 0 ? item.getXbzsl()+item.getSyzjldw() : "").toString());
        // The checkbox shows only in state 1.
        holder.setVisible(R.id.cbCheck, curState == 1);
        goodsInfo.setSelect(curState == 0 ? false : goodsInfo.isSelect());//重0时设置状态仅为FALSE, 即在其他状态保留当前状态
        // The checked state comes from the map entry, not from the row's item.
        holder.setChecked(R.id.cbCheck, goodsInfo.isSelect());
        holder.setVisible(R.id.tvStock, true);
    }

}
