/*
 * Binds each GoodsInfo row of the goods-ordering list, first copying quantities from a static
 * shared map keyed by getYclbh into the row item: OrderDetailPresenter.orderDetailInfoMap when
 * from is 1, otherwise ShopGoodsOrderPresenter.cartInfoMap. When Config.IP equals
 * Constants.URL_HZSJM, the price is hidden and an AmountView edits the quantity. Each edit writes
 * back into goodsInfo, adds, updates or removes the cartInfoMap entry, refreshes tvCartDesc and
 * posts an AnimEvent on the default EventBus. In the other mode the row shows the price and hides
 * the AmountView. Spec, code and stock text are filled the same way in both modes.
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
import com.dw.bossreport.app.presenter.goodsorder.OrderDetailPresenter;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.app.view.AmountView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.BigDecimalUtil;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsInfoListAdapter extends BaseQuickAdapter<GoodsInfo> {

    //1 从订单详情过来查数量
    private int from;

    public GoodsInfoListAdapter(List<GoodsInfo> data) {
        super(R.layout.item_goods, data);
    }

    public GoodsInfoListAdapter(List<GoodsInfo> data, int from) {
        super(R.layout.item_goods, data);
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsInfo goodsInfo) {
        // With no map entry, goodsInfo keeps whatever quantities it already holds.
        GoodsInfo cartInfo = null;
        if (from == 1) {//从订单详情页进入
            cartInfo = OrderDetailPresenter.orderDetailInfoMap.get(goodsInfo.getYclbh());
        } else {
            cartInfo = ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh());
        }
        if (cartInfo != null) {
            // Copying the stored quantities lets a recycled row show the map's values. pssl
            // becomes dbzsl plus xbzsl divided by dwzhl, rounded to 2 places. For example, dbzsl
            // 2, xbzsl 3 and dwzhl 6 give 2.5.
            goodsInfo.setDbzsl(cartInfo.getDbzsl());
            goodsInfo.setXbzsl(cartInfo.getXbzsl());
            goodsInfo.setPssl(BigDecimalUtil.format(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl(), 2).doubleValue());
        }

        ImageView ivCover = helper.itemView.findViewById(R.id.ivProductCover);
        Glide.with(mContext)
                .load(String.format("%s%s", "http://img.shop.example/", goodsInfo.getQnurl()))
                .override(70, 70)
                .placeholder(R.mipmap.no_imgurl)
                .error(R.mipmap.no_imgurl)
                .into(ivCover);
        String yclmc = goodsInfo.getYclmc();
        helper.setText(R.id.tvProductName, yclmc);
        // Chooses between the price-only row and the editable-amount row.
        if (!Config.IP.equals(Constants.URL_HZSJM)) {
            helper.setVisible(R.id.tvRmb, true);
            helper.setVisible(R.id.tvPrice, true);
            helper.setVisible(R.id.amount_view, false);
            helper.setText(R.id.tvPrice, goodsInfo.getPsjg());
        } else {
            helper.setVisible(R.id.tvRmb, false);
            helper.setVisible(R.id.tvPrice, false);
            AmountView amountView = helper.getView(R.id.amount_view);
            // The condition reduces to IS_NEW_ORDER or getBy143 equal to "1". tvUnit below uses
            // the same test.
            amountView.setVisibility(Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1") || Config.mUserInfo.getBy143().equals("1") ? View.VISIBLE : View.GONE);
            amountView.setGoods_storage(Constants.ORDER_LIMIT);
            // The old listener is removed before setAmount, so any change callback during that
            // call cannot reach the item this recycled view showed before.
            amountView.setOnAmountChangeListener(null);
            amountView.setAmount(goodsInfo.getPssl());
            amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, double amount3) {
                    goodsInfo.setPssl(amount3);
                    goodsInfo.setJhsl(amount3);
                    // dbzsl is the new amount minus the xbzsl share, floored at 0. Amount 2.5 with
                    // xbzsl 3 and dwzhl 6 gives 2.0. Amount 0.3 gives -0.2, which is clamped to 0.
                    double v = BigDecimalUtil.sub(Double.toString(amount3), Double.toString(goodsInfo.getXbzsl() / goodsInfo.getDwzhl()));
                    if (v < 0) {
                        v = 0;
                    }
                    goodsInfo.setDbzsl(v);
                    // For an existing entry, an amount of zero or less clears xbzsl and drops the
                    // entry. Otherwise the stored entry's quantities are updated. xj is psjg (zero
                    // when empty) times dbzsl plus xbzsl/dwzhl, and jhjexj copies xj.
                    if (ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()) != null) {
                        if (amount3 <= 0) {
                            goodsInfo.setXbzsl(0d);
                            ShopGoodsOrderPresenter.cartInfoMap.remove(goodsInfo.getYclbh());
                        } else {
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setDbzsl(v);
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setJhsl(amount3);
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setPssl(amount3);
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()), String.valueOf(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl())));
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setJhjexj(ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).getXj());
                        }
                    } else {
                        // When there is no entry, only a positive amount inserts one. The inserted
                        // object is goodsInfo itself, so the row and the map then share one
                        // instance. With psjg "10" and a total of 2.5, xj is the product of 10 and
                        // 2.5.
                        if (amount3 > 0) {
                            ShopGoodsOrderPresenter.cartInfoMap.put(goodsInfo.getYclbh(), goodsInfo);
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setJhsl(amount3);
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setPssl(amount3);
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setXj(BigDecimalUtil.multiplyReturnStr(StringUtil.returnStringOrZero(goodsInfo.getPsjg()), String.valueOf(goodsInfo.getDbzsl() + goodsInfo.getXbzsl() / goodsInfo.getDwzhl())));
                            ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).setJhjexj(ShopGoodsOrderPresenter.cartInfoMap.get(goodsInfo.getYclbh()).getXj());
                        }
                    }

                    // The text joins dbzsl with dw and xbzsl (rounded to 2 places) with syzjldw,
                    // and each part appears only when it is above zero.
                    String cartDesc = (goodsInfo.getDbzsl() > 0 ? (String.format("%s%s", goodsInfo.getDbzsl(), goodsInfo.getDw())) : "") +
                            (goodsInfo.getXbzsl() > 0 ? BigDecimalUtil.format(goodsInfo.getXbzsl(), 2).toPlainString() + goodsInfo.getSyzjldw() : "");
                    helper.setText(R.id.tvCartDesc, cartDesc);
                    helper.setVisible(R.id.tvCartDesc, goodsInfo.getDbzsl() > 0 || goodsInfo.getXbzsl() > 0);
                    // Posted after every amount change, including one that removes the entry.
                    EventBus.getDefault().post(new AnimEvent(null));
                }
            });

            TextView tv_unit = helper.getView(R.id.tvUnit);
            tv_unit.setVisibility(Constants.IS_NEW_ORDER && !Config.mUserInfo.getBy143().equals("1") || Config.mUserInfo.getBy143().equals("1") ? View.VISIBLE : View.GONE);
            tv_unit.setText(StringUtil.returnNotNull(goodsInfo.getDw()));
        }
        helper.setText(R.id.tvSpecification, mContext.getString(R.string.gg_size_colon) + goodsInfo.getGg());
        helper.setText(R.id.tvNo, mContext.getString(R.string.No_colon) + goodsInfo.getTm());

        // Stock at or below zero shows the no-inventory string. In this adapter ivSaleOut stays
        // hidden in both cases.
        boolean isSaleOut = StringUtil.returnDoubleOrZeor(goodsInfo.getKcsl()) <= 0;
        helper.setVisible(R.id.ivSaleOut, false);
        helper.setText(R.id.tvStock, isSaleOut ? mContext.getString(R.string.wkc_no_inventory) : (mContext.getString(R.string.kc_inventory_colon) + goodsInfo.getKcsl() + goodsInfo.getDw()));
        helper.setVisible(R.id.tvCartDesc, goodsInfo.getDbzsl() > 0 || goodsInfo.getXbzsl() > 0);

        // Rebuilds the same description as the listener, so the text matches the merged quantities
        // at bind time.
        String cartDesc = (goodsInfo.getDbzsl() > 0 ? (String.format("%s%s", goodsInfo.getDbzsl(), goodsInfo.getDw())) : "") +
                (goodsInfo.getXbzsl() > 0 ? BigDecimalUtil.format(goodsInfo.getXbzsl(), 2).toPlainString() + goodsInfo.getSyzjldw() : "");
        helper.setText(R.id.tvCartDesc, cartDesc);
    }

}
