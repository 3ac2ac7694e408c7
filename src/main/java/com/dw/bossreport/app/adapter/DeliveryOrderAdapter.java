/*
 * Renders one order per row: the customer contact block, table, dining mode with a matching
 * expected-time label, totals, order time and number, plus two nested lists for line items and
 * fees. Each bind rebuilds both nested adapters from the order model and wires an expand toggle
 * for the detail section. Accept and refuse taps post an UpdateOrderStatusEvent on the default
 * EventBus with status 1 or 0, the order and the row position. The dial icon opens the system
 * dialer, and the operate buttons show only while the order's sign count is zero.
 */
package com.dw.bossreport.app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.eventbean.UpdateOrderStatusEvent;
import com.dw.bossreport.app.pojo.OrderBasicBean;
import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.OrderDetailBean;
import com.dw.bossreport.app.pojo.OrderPaymentBean;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DeliveryOrderAdapter extends BaseQuickAdapter<OrderDataModel> {

    public DeliveryOrderAdapter( List<OrderDataModel> data) {
        super(R.layout.item_delivery_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDataModel item) {
        OrderBasicBean order_basic = item.getOrder_basic();
        if(StringUtil.isNull(order_basic.getTel())){
            helper.setVisible(R.id.iv_tv_delivery_consumer_tel,false);
        }else{
            helper.setVisible(R.id.iv_tv_delivery_consumer_tel,true);
        }
        RelativeLayout rel_customerInfo = helper.getView(R.id.rel_customerInfo);
        View line = helper.getView(R.id.line);
        // The customer block and its divider are hidden only when address, phone and name are all
        // empty; any one of them keeps both visible.
        if(StringUtil.isNull(order_basic.getAddress()) && StringUtil.isNull(order_basic.getTel()) && StringUtil.isNull(order_basic.getUsername())){
            rel_customerInfo.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }else{
            rel_customerInfo.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_delivery_order_table,StringUtil.returnValue(order_basic.getTables()));
        helper.setText(R.id.tv_delivery_state,StringUtil.returnValue(order_basic.getDining_mode()));
        // Exact comparison with the dining-mode strings picks the label prefix: dine-in gives the
        // expected dining time, pickup gives the expected pickup time, and any other mode,
        // including null, gives the expected delivery time.
        if("堂食".equals(order_basic.getDining_mode())){
            helper.setText(R.id.tv_delivery_reachTime,"预计就餐时间"+StringUtil.returnValue(order_basic.getMeal_time()));
        }else if("自提".equals(order_basic.getDining_mode())){
            helper.setText(R.id.tv_delivery_reachTime,"预计自提时间"+StringUtil.returnValue(order_basic.getMeal_time()));
        }else{
            helper.setText(R.id.tv_delivery_reachTime,"预计送达时间"+StringUtil.returnValue(order_basic.getMeal_time()));
        }
        // The name falls back to a contact-the-guest prompt when only a phone number exists, and
        // to empty text when neither exists.
        helper.setText(R.id.tv_delivery_consumer_name,(StringUtil.isNotNull(order_basic.getUsername()) ? order_basic.getUsername() : (StringUtil.isNotNull(order_basic.getTel()) ? "联系客人" : "")));
        helper.setText(R.id.tv_delivery_consumer_addr,order_basic.getAddress());
        helper.setText(R.id.tv_delivery_detail_counts,order_basic.getTotalnum()+"件商品");
        helper.setText(R.id.tv_delivery_money, String.valueOf(order_basic.getTotalprice()));
        helper.setText(R.id.tv_delivery_order_paymoney, "支付金额："+"￥"+order_basic.getTotalprice());
        helper.setText(R.id.tv_delivery_order_time, "下单时间："+order_basic.getDateline());
        helper.setText(R.id.tv_delivery_order_sn, "订单编号："+order_basic.getOrdersn());
        final CheckBox cb_order_expand = helper.getView(R.id.cb_order_expand);
        // Both nested lists are rebuilt on every bind because rows are recycled; the empty
        // branches detach adapters so a row does not show the previous order's entries.
        initDetailData(helper,item);
        initPaymentData(helper,item);

        // A CheckBox has already flipped its state when the click listener runs, so the new
        // checked state sets both the collapse or expand caption and whether the detail section is
        // visible.
        helper.setOnClickListener(R.id.cb_order_expand, v -> {
            helper.setText(R.id.cb_order_expand,cb_order_expand.isChecked()?"收起":"展开");
            helper.setVisible(R.id.ll_delivery_order_detail,cb_order_expand.isChecked());
        });
        helper.setOnClickListener(R.id.bt_order_accept,v ->{
            // The position is read at tap time, not bind time, so the event carries the row's
            // current place after items are inserted or removed.
            EventBus.getDefault().post(new UpdateOrderStatusEvent(1, item,helper.getAdapterPosition()));
        });
        helper.setOnClickListener(R.id.bt_order_refuse,v->{
            EventBus.getDefault().post(new UpdateOrderStatusEvent(0, item,helper.getAdapterPosition()));
        });
        helper.setOnClickListener(R.id.iv_tv_delivery_consumer_tel,v -> {
            //使用系统拨号软件
            ToastUtil.showLongToast("呼叫中");
            // The toast above shows even when the number is empty; ACTION_DIAL only opens the
            // dialer with the number filled in and does not place the call.
            String telNo = order_basic.getTel() ;
            if(StringUtil.hasValue(telNo)){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+String.valueOf(telNo)));
                mContext.startActivity(intent);
            }
        });

        // The sign object is dereferenced without a check, so every order must carry one.
        if(order_basic.getSign().getSign_num()==0){
            helper.setVisible(R.id.ll_operate,true);
        }else{
            helper.setVisible(R.id.ll_operate,false);
        }
    }

    /**
     * Builds the fee list in a fixed order: packing fee, coupon, spend-and-save discount, WeChat
     * pay, member balance, discounted price, pay on delivery, Alipay, delivery fee. Each entry is
     * added only when its amount is above zero.
     */
    private void initPaymentData(BaseViewHolder helper,OrderDataModel item) {
        RecyclerView rv_delivery_order_other_fee = helper.getView(R.id.rv_delivery_order_other_fee);
        OrderPaymentBean order_payment = item.getOrder_payment();
        // The payment caption is reset first so a recycled row never keeps another order's method;
        // a missing payment object leaves only the bare prefix and clears the fee list.
        helper.setText(R.id.tv_delivery_order_payment, "支付方式：");
        if(order_payment==null){
            rv_delivery_order_other_fee.setAdapter(null);
            return;
        }
        List<OrderPaymentBean> tempList = new ArrayList<>();
        double packprice = order_payment.getPackprice();
        OrderPaymentBean.CouponBean coupon = order_payment.getCoupon();
        OrderPaymentBean.FullSubBean full_sub = order_payment.getFull_sub();
        double wechat_pay = order_payment.getWechat_pay();
        double balance_pay = order_payment.getBalance_pay();
        double alipay_pay = order_payment.getAlipay_pay();
        double yhj = order_payment.getYhj();
        double to_pay = order_payment.getTo_pay();
        double psf = order_payment.getPsf();

        //打包费
        if(packprice>0){
            tempList.add(new OrderPaymentBean("打包费",packprice));
        }
        //优惠劵
        if(coupon!=null &&  coupon.getCouponmoney() >0){
            tempList.add(new OrderPaymentBean(coupon.getCouponname(),coupon.getCouponmoney()));
        }
        //满减
        if(full_sub!=null &&  full_sub.getFull_sub_money() >0){
            tempList.add(new OrderPaymentBean("满减优惠",full_sub.getFull_sub_money()));
        }
        //微信
        if(wechat_pay>0){
            tempList.add(new OrderPaymentBean("微信支付",wechat_pay));
            helper.setText(R.id.tv_delivery_order_payment, "支付方式：微信支付");
        }
        //余额
        if(balance_pay>0){
            tempList.add(new OrderPaymentBean("会员余额支付",balance_pay));
            helper.setText(R.id.tv_delivery_order_payment, "支付方式：会员余额支付");
        }
        //优惠价
        if(yhj>0){
            tempList.add(new OrderPaymentBean("优惠价",yhj));
        }
        //到付
        if(to_pay>0){
            tempList.add(new OrderPaymentBean("到付",to_pay));
            helper.setText(R.id.tv_delivery_order_payment, "支付方式：到付");
        }
        //支付宝
        if(alipay_pay>0){
            tempList.add(new OrderPaymentBean("支付宝支付",alipay_pay));
            helper.setText(R.id.tv_delivery_order_payment, "支付方式：支付宝支付");
        }
        //配送费
        if(psf>0){
            tempList.add(new OrderPaymentBean("配送费",psf));
        }
        if(order_payment!=null){
            rv_delivery_order_other_fee.setLayoutManager(new LinearLayoutManager(mContext));
            DeliveryOrderPaymentAdapter adapter = new DeliveryOrderPaymentAdapter(tempList);
            rv_delivery_order_other_fee.setAdapter(adapter);
        }
    }

    /**
     * Attaches a line-item adapter only when the order has items, and otherwise detaches any
     * adapter left over from the row's previous order.
     */
    private void initDetailData(BaseViewHolder helper,OrderDataModel item) {
        RecyclerView rv_delivery_order_detail = helper.getView(R.id.rv_delivery_order_detail);
        List<OrderDetailBean> order_detail = item.getOrder_detail();
        if(ListUtil.hasValue(order_detail)){
            DeliveryOrderDetailAdapter adapter = new DeliveryOrderDetailAdapter(order_detail);
            rv_delivery_order_detail.setAdapter(adapter);
            rv_delivery_order_detail.setLayoutManager(new LinearLayoutManager(mContext));
        }else{
            rv_delivery_order_detail.setAdapter(null);
        }
    }
}
