/*
 * Represents one goods category: code lbdm, name lbmc, a select flag for display, parent code
 * flbdm, and further text and int fields including pxh and by1 to by10. The three-argument
 * constructor sets only the code, name and flag. The no-argument constructor leaves every field
 * unset for a mapper or for setters to fill. toString prints just those same three fields.
 */
package com.dw.bossreport.app.pojo;

public class GoodsCateInfo {
    private String lbdm;  // 类别代码
    private String lbmc;  // 类别名称
    private boolean select; // 类别选中……选中是黑底白字，不选中的是白底黑字
    private String py;  // 拼音
    /**
     * Holds the parent's code, so categories form a tree by matching one category's flbdm to
     * another's lbdm.
     */
    private String flbdm;  // 父类代码
    private String sfty;  // 是否停用
    private String xgsj; // 修改时间
    private String sybz;  // 适用版本


    /**
     * An int, so an unset sort number reads 0 and sorts before every positive value.
     */
    private int pxh;  // 排序号
    private String by1;  //  MENPAI_FKTYPE1
    private String by2;  //  MATERIAL   材质
    private String by3;  //  SIZE1      尺寸
    private String by4;
    private String by5;
    private String by6;
    private String by7;
    /**
     * by8 to by10 are ints while by1 to by7 are Strings, so an absent by8 reads 0 rather than
     * null.
     */
    private int by8;   //  当前门店
    private int by9;
    private int by10;



    /**
     * Sets only the code, name and selection. pxh and by8 to by10 start at 0, select keeps the
     * given value, and every other String field starts null.
     */
    public GoodsCateInfo(String lbdm, String lbmc, boolean select) {
        this.lbdm = lbdm;
        this.lbmc = lbmc;
        this.select = select;
    }



    /**
     * Needed because declaring any constructor removes Java's implicit no-argument one. Reflective
     * mappers and plain new GoodsCateInfo() rely on this constructor.
     */
    public GoodsCateInfo(){

    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this object's flag and clears nothing on other categories, so the caller must
     * enforce single selection.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setLbdm(String lbdm) {
        this.lbdm = lbdm;
    }

    public String getLbdm() {
        return lbdm;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getPy() {
        return py;
    }

    public void setFlbdm(String flbdm) {
        this.flbdm = flbdm;
    }

    public String getFlbdm() {
        return flbdm;
    }

    public void setSfty(String sfty) {
        this.sfty = sfty;
    }

    public String getSfty() {
        return sfty;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public void setSybz(String sybz) {
        this.sybz = sybz;
    }

    public String getSybz() {
        return sybz;
    }

    public void setPxh(int pxh) {
        this.pxh = pxh;
    }

    public int getPxh() {
        return pxh;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public String getBy1() {
        return by1;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public String getBy2() {
        return by2;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public String getBy3() {
        return by3;
    }

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public String getBy4() {
        return by4;
    }

    public void setBy5(String by5) {
        this.by5 = by5;
    }

    public String getBy5() {
        return by5;
    }

    public void setBy6(String by6) {
        this.by6 = by6;
    }

    public String getBy6() {
        return by6;
    }

    public void setBy7(String by7) {
        this.by7 = by7;
    }

    public String getBy7() {
        return by7;
    }

    public void setBy8(int by8) {
        this.by8 = by8;
    }

    public int getBy8() {
        return by8;
    }

    public void setBy9(int by9) {
        this.by9 = by9;
    }

    public int getBy9() {
        return by9;
    }

    public void setBy10(int by10) {
        this.by10 = by10;
    }

    public int getBy10() {
        return by10;
    }

    /**
     * Leaves out every field except code, name and select, so two categories with different
     * parents can print identically.
     */
    @Override
    public String toString() {
        return "GoodsCateInfo{" +
                "lbdm='" + lbdm + '\'' +
                ", lbmc='" + lbmc + '\'' +
                ", select=" + select +
                '}';
    }
}
