/*
 * Binds revenue-stream payment records: order id, amount after "￥", start time, a payment-state
 * label taken from getType and a payment-method icon chosen for the whole adapter by payMethod.
 * The refund button posts a RefundEvent with the item and its adapter position on the default
 * EventBus. Whether that button shows depends on the type and on the refund flag given to the
 * constructor.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.eventbean.RefundEvent;
import com.dw.bossreport.app.pojo.RevenueStreamDetailInfo;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 营收流水的流水信息
 */
public class RevenueStreamDetailAdapter extends BaseQuickAdapter<RevenueStreamDetailInfo> {

    /**
     * Consulted only for type "1"; types "0" and "2" and an empty type always hide the refund
     * button.
     */
    private boolean refund;
    /**
     * The value 1 selects icon_zfb1; every other value selects icon_wx1.
     */
    private int payMethod;

    public RevenueStreamDetailAdapter(int layoutResId, List<RevenueStreamDetailInfo> data, int payMethod, boolean refund) {
        super(layoutResId, data);
        this.payMethod = payMethod;
        this.refund = refund;
    }

    @Override
    protected void convert(BaseViewHolder vh, final RevenueStreamDetailInfo item) {
        vh.setText(R.id.tv_trade_no, StringUtil.returnNotNull(item.getOrderid()));
        vh.setText(R.id.tv_money, "￥" + StringUtil.returnNotNull(item.getTotal_fee()));
        vh.setText(R.id.tv_pay_datetime, StringUtil.returnNotNullData(item.getTime_start()));

        //退款按钮
        vh.setOnClickListener(R.id.tv_refund, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the event carries the row's current
                // position even if items have shifted since the bind.
                EventBus.getDefault().post(new RefundEvent(item, vh.getAdapterPosition()));
            }
        });
        String paystate = item.getType();
        // An empty type shows 未支付 and hides tv_refund. An unknown
        // non-empty type changes neither the label nor the button.
        if (StringUtil.hasValue(paystate)) {
        if (paystate.equals("0")) {
            vh.setText(R.id.tv_payState, "未支付");
                vh.setVisible(R.id.tv_refund, false);
        } else if (paystate.equals("1")) {
            vh.setText(R.id.tv_payState, "已支付");
                vh.setVisible(R.id.tv_refund, refund);//必须放在估计退费的基础上
        }else if (paystate.equals("2")) {
            vh.setText(R.id.tv_payState, "已退款");
                vh.setVisible(R.id.tv_refund, false);
            }

        } else {
            vh.setText(R.id.tv_payState, "未支付");
            vh.setVisible(R.id.tv_refund, false);
        }

        if (payMethod == 1) {//支付宝
            vh.setImageResource(R.id.iv_paymethod, R.mipmap.icon_zfb1);
        } else {//默认微信
            vh.setImageResource(R.id.iv_paymethod, R.mipmap.icon_wx1);
        }
    }
}
