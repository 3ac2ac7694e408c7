/*
 * Carries member home-page figures as strings, plus a list of StoresConsumeBean and a list of
 * TurnoverModel, through plain getters and setters with no checks or conversion. The amounts stay
 * as text, so any arithmetic needs parsing by the caller, and an unset field comes back as null.
 * toString prints every field and renders the two lists through their elements' own toString.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class MemberHomePageBean {
    private String all_charge;
    private String all_end_pay;
    private String charge_balance;
    private String member_count;
    private String new_member;
    private String stored_pay;
    /**
     * Both list setters store the given reference itself, so a caller that mutates its list
     * afterwards changes what this bean returns.
     */
    private List<StoresConsumeBean> storesConsume;
    private List<TurnoverModel> turnoverModels;

    public String getAll_charge() {
        return all_charge;
    }

    public void setAll_charge(String all_charge) {
        this.all_charge = all_charge;
    }

    public String getAll_end_pay() {
        return all_end_pay;
    }

    public void setAll_end_pay(String all_end_pay) {
        this.all_end_pay = all_end_pay;
    }

    public String getCharge_balance() {
        return charge_balance;
    }

    public void setCharge_balance(String charge_balance) {
        this.charge_balance = charge_balance;
    }

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    public String getNew_member() {
        return new_member;
    }

    public void setNew_member(String new_member) {
        this.new_member = new_member;
    }

    public String getStored_pay() {
        return stored_pay;
    }

    public void setStored_pay(String stored_pay) {
        this.stored_pay = stored_pay;
    }

    public List<StoresConsumeBean> getStoresConsume() {
        return storesConsume;
    }

    public void setStoresConsume(List<StoresConsumeBean> storesConsume) {
        this.storesConsume = storesConsume;
    }

    public List<TurnoverModel> getTurnoverModels() {
        return turnoverModels;
    }

    public void setTurnoverModels(List<TurnoverModel> turnoverModels) {
        this.turnoverModels = turnoverModels;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while the two lists are not, so a null string
        // prints as 'null' with quotes and a null list as bare null.
        return "MemberHomePageBean{" +
                "all_charge='" + all_charge + '\'' +
                ", all_end_pay='" + all_end_pay + '\'' +
                ", charge_balance='" + charge_balance + '\'' +
                ", member_count='" + member_count + '\'' +
                ", new_member='" + new_member + '\'' +
                ", stored_pay='" + stored_pay + '\'' +
                ", storesConsume=" + storesConsume +
                ", turnoverModels=" + turnoverModels +
                '}';
    }
}
