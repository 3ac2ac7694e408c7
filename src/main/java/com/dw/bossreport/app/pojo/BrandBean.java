/*
 * Serializable record of a company entry with plain accessors, an isSelect flag and an int marker
 * noAttr that defaults to 0. getKey does not return the stored key field. It builds a key each
 * time it is called by joining account, original and yhyfwqdz, and logs the result in debug
 * builds.
 */
package com.dw.bossreport.app.pojo;

import com.dw.bossreport.app.App;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

/**
 * 员工的公司信息
 */
public class BrandBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances loadable after changes to the
     * class, as long as those changes stay compatible.
     */
    private static final long serialVersionUID = -7672379414760722880L;
    private String name;
    private String wxfdbh;
    private String account;//帐套号
    private String yhyfwqdz;
    private String original;
    private boolean isSelect;
    /**
     * Only setKey writes this field, and getKey never reads it.
     */
    private String key;
    private int noAttr = 0;//是否是非合同店信息过来的数据,是->1  否->0

    public int getNoAttr() {
        return noAttr;
    }

    public void setNoAttr(int noAttr) {
        this.noAttr = noAttr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getWxfdbh() {
        return wxfdbh;
    }

    public void setWxfdbh(String wxfdbh) {
        this.wxfdbh = wxfdbh;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getYhyfwqdz() {
        return yhyfwqdz;
    }

    public void setYhyfwqdz(String yhyfwqdz) {
        this.yhyfwqdz = yhyfwqdz;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    // key 由 account + original + yhyfwqdz 拼接而成
    public String getKey() {
        // The three parts are joined with no separator, and a null part becomes the text "null".
        // For example, account "A1", original null and yhyfwqdz "S" give "A1nullS".
        String key = getAccount() + getOriginal() + getYhyfwqdz();
        if (App.isDebug()) {
            Logger.e("map key" + key);
        }
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only name appears in the string form; the other fields are left out.
     */
    @Override
    public String toString() {
        return "BrandBean{" +
                "name='" + name + '\'' +
                '}';
    }
}
