/*
 * Holds the payment side of one order: the original price, packing and delivery fees, the paid
 * amount on each channel, a full-reduction object, a coupon object and the amount to pay. All
 * amounts are doubles stored as given; nothing here sums or checks them, so to_pay is whatever the
 * caller sets. The no-argument constructor leaves every amount at 0.0 and both nested objects
 * null, while the two-argument one fills only title and price.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class OrderPaymentBean implements Serializable {

    private String title;
    private double price;//总价(原总价)
    private double packprice;//打包费
    private double wechat_pay;//微信支付
    private double alipay_pay;//支付宝支付
    private double balance_pay;//余额
    private FullSubBean full_sub;//满减优惠
    private CouponBean coupon;//抵扣券
    private double to_pay;//合计(待支付)
    private double psf;//配送费
    private double yhj;//优惠价

    /**
     * The explicit no-argument constructor is needed because declaring the two-argument
     * constructor removes the default one.
     */
    public OrderPaymentBean() {
    }

    public double getPsf() {
        return psf;
    }

    public void setPsf(double psf) {
        this.psf = psf;
    }

    public double getYhj() {
        return yhj;
    }

    public void setYhj(double yhj) {
        this.yhj = yhj;
    }

    public double getTo_pay() {
        return to_pay;
    }

    public void setTo_pay(double to_pay) {
        this.to_pay = to_pay;
    }

    public double getAlipay_pay() {
        return alipay_pay;
    }

    public void setAlipay_pay(double alipay_pay) {
        this.alipay_pay = alipay_pay;
    }

    /**
     * For example, new OrderPaymentBean("x", 20.0) gives getPrice() 20.0 and getTo_pay() 0.0 until
     * to_pay is set.
     */
    public OrderPaymentBean(String title, double price) {
        this.title = title;
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPackprice() {
        return packprice;
    }

    public void setPackprice(double packprice) {
        this.packprice = packprice;
    }

    public double getBalance_pay() {
        return balance_pay;
    }

    public void setBalance_pay(double balance_pay) {
        this.balance_pay = balance_pay;
    }

    public FullSubBean getFull_sub() {
        return full_sub;
    }

    public void setFull_sub(FullSubBean full_sub) {
        this.full_sub = full_sub;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public double getWechat_pay() {
        return wechat_pay;
    }

    public void setWechat_pay(double wechat_pay) {
        this.wechat_pay = wechat_pay;
    }

    @Override
    public String toString() {
        // Prints only full_sub, coupon and wechat_pay; since neither nested class overrides
        // toString, those two show in the default class-name-and-hash form, or as null.
        return "OrderPaymentBean{" +
                "full_sub=" + full_sub +
                ", coupon=" + coupon +
                ", wechat_pay=" + wechat_pay +
                '}';
    }

    /**
     * FullSubBean pairs a display text with a money amount that defaults to 0.0.
     */
    public static class FullSubBean {
        private String full_sub_text;//满减文本hint
        private double full_sub_money;

        public String getFull_sub_text() {
            return full_sub_text;
        }

        public void setFull_sub_text(String full_sub_text) {
            this.full_sub_text = full_sub_text;
        }

        public double getFull_sub_money() {
            return full_sub_money;
        }

        public void setFull_sub_money(double full_sub_money) {
            this.full_sub_money = full_sub_money;
        }
    }

    /**
     * CouponBean fields are independent of the outer amounts; nothing here links couponmoney to
     * to_pay.
     */
    public static class CouponBean {
        private String couponname;//抵扣券名称
        private double couponmoney;//抵扣券金额

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public double getCouponmoney() {
            return couponmoney;
        }

        public void setCouponmoney(double couponmoney) {
            this.couponmoney = couponmoney;
        }
    }
}
