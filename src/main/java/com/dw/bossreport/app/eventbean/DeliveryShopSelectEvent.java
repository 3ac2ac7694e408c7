/*
 * Bundles a selected DepartModel with a shop name, a boolean source flag and four further strings
 * into one event object. Every field is public and assigned only in the constructor, in the same
 * order as its parameters.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.DepartModel;

public class DeliveryShopSelectEvent {
    public DepartModel departModel; //选择的门店信息
    public boolean fromFragment;
    public String shopName; //店铺名称
    public String yhyfwqdz;
    public String wxfdbh;
    public String account;
    public String original;

    public DeliveryShopSelectEvent(DepartModel departModel, boolean fromFragment, String shopName, String yhyfwqdz, String wxfdbh, String account, String original) {
        this.departModel = departModel;
        this.fromFragment = fromFragment;
        this.shopName = shopName;
        this.yhyfwqdz = yhyfwqdz;
        this.wxfdbh = wxfdbh;
        this.account = account;
        this.original = original;
    }
}
