/*
 * Plain data row: one string field per column plus five *Value slots, with getters, setters and
 * toString and no other logic. The numbered fields and the slots are not linked in this class, so
 * copying the columns of one class into the slots is the caller's work, and a slot stays null
 * until then. Every value, counts and shares alike, is a string, so sums, sorting or chart values
 * need parsing outside this class.
 */
package com.dw.bossreport.app.pojo;

/**
 * One row of the delivery consume-frequency report: the customer counts (total, elm, mt) and the
 * shares (elmradio, mtradio) for the frequency classes 1..5. The *Value fields are set on the client
 * with the values of the class currently shown.
 */
public class DeliveryComsumeFrequenceModelItem {
    /**
     * bmmc is the only field not tied to a class number, so it stays the same whichever class is
     * shown.
     */
    private String bmmc;
    /**
     * The suffixes 1 to 5 line up across all five numbered groups: total3, elm3, elmradio3, mt3
     * and mtradio3 belong to the same class.
     */
    private String total1;
    private String total2;
    private String total3;
    private String total4;
    private String total5;
    /**
     * The elm and mt columns are kept separately; no combined figure is computed from them here.
     */
    private String elm1;
    private String elm2;
    private String elm3;
    private String elm4;
    private String elm5;
    /**
     * Shares are kept in whatever text form they were set; no percent sign or scaling is added
     * here.
     */
    private String elmradio1;
    private String elmradio2;
    private String elmradio3;
    private String elmradio4;
    private String elmradio5;
    /**
     * mt1 to mt5 pair with mtradio1 to mtradio5 the same way elm pairs with elmradio.
     */
    private String mt1;
    private String mt2;
    private String mt3;
    private String mt4;
    private String mt5;
    private String mtradio1;
    private String mtradio2;
    private String mtradio3;
    private String mtradio4;
    private String mtradio5;
    /**
     * A caller fills these five slots with the values of one class; switching class means calling
     * all five setters again, or the slots end up mixing values of two classes.
     */
    private String totalValue;
    private String elmValue;
    private String elmradioValue;
    private String mtValue;
    private String mtradioValue;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    /**
     * Each getter returns the stored string unchanged, or null if it was never set.
     */
    public String getTotal1() {
        return total1;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public String getTotal2() {
        return total2;
    }

    public void setTotal2(String total2) {
        this.total2 = total2;
    }

    public String getTotal3() {
        return total3;
    }

    public void setTotal3(String total3) {
        this.total3 = total3;
    }

    public String getTotal4() {
        return total4;
    }

    public void setTotal4(String total4) {
        this.total4 = total4;
    }

    public String getTotal5() {
        return total5;
    }

    public void setTotal5(String total5) {
        this.total5 = total5;
    }

    public String getElm1() {
        return elm1;
    }

    public void setElm1(String elm1) {
        this.elm1 = elm1;
    }

    public String getElm2() {
        return elm2;
    }

    public void setElm2(String elm2) {
        this.elm2 = elm2;
    }

    public String getElm3() {
        return elm3;
    }

    public void setElm3(String elm3) {
        this.elm3 = elm3;
    }

    public String getElm4() {
        return elm4;
    }

    public void setElm4(String elm4) {
        this.elm4 = elm4;
    }

    public String getElm5() {
        return elm5;
    }

    public void setElm5(String elm5) {
        this.elm5 = elm5;
    }

    public String getElmradio1() {
        return elmradio1;
    }

    public void setElmradio1(String elmradio1) {
        this.elmradio1 = elmradio1;
    }

    public String getElmradio2() {
        return elmradio2;
    }

    public void setElmradio2(String elmradio2) {
        this.elmradio2 = elmradio2;
    }

    public String getElmradio3() {
        return elmradio3;
    }

    public void setElmradio3(String elmradio3) {
        this.elmradio3 = elmradio3;
    }

    public String getElmradio4() {
        return elmradio4;
    }

    public void setElmradio4(String elmradio4) {
        this.elmradio4 = elmradio4;
    }

    public String getElmradio5() {
        return elmradio5;
    }

    public void setElmradio5(String elmradio5) {
        this.elmradio5 = elmradio5;
    }

    public String getMt1() {
        return mt1;
    }

    public void setMt1(String mt1) {
        this.mt1 = mt1;
    }

    public String getMt2() {
        return mt2;
    }

    public void setMt2(String mt2) {
        this.mt2 = mt2;
    }

    public String getMt3() {
        return mt3;
    }

    public void setMt3(String mt3) {
        this.mt3 = mt3;
    }

    public String getMt4() {
        return mt4;
    }

    public void setMt4(String mt4) {
        this.mt4 = mt4;
    }

    public String getMt5() {
        return mt5;
    }

    public void setMt5(String mt5) {
        this.mt5 = mt5;
    }

    public String getMtradio1() {
        return mtradio1;
    }

    public void setMtradio1(String mtradio1) {
        this.mtradio1 = mtradio1;
    }

    public String getMtradio2() {
        return mtradio2;
    }

    public void setMtradio2(String mtradio2) {
        this.mtradio2 = mtradio2;
    }

    public String getMtradio3() {
        return mtradio3;
    }

    public void setMtradio3(String mtradio3) {
        this.mtradio3 = mtradio3;
    }

    public String getMtradio4() {
        return mtradio4;
    }

    public void setMtradio4(String mtradio4) {
        this.mtradio4 = mtradio4;
    }

    public String getMtradio5() {
        return mtradio5;
    }

    public void setMtradio5(String mtradio5) {
        this.mtradio5 = mtradio5;
    }

    public String getTotalValue() {
        return totalValue;
    }

    /**
     * Plain assignment; nothing checks that the value matches any numbered field.
     */
    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public String getElmValue() {
        return elmValue;
    }

    public void setElmValue(String elmValue) {
        this.elmValue = elmValue;
    }

    public String getElmradioValue() {
        return elmradioValue;
    }

    public void setElmradioValue(String elmradioValue) {
        this.elmradioValue = elmradioValue;
    }

    public String getMtValue() {
        return mtValue;
    }

    public void setMtValue(String mtValue) {
        this.mtValue = mtValue;
    }

    public String getMtradioValue() {
        return mtradioValue;
    }

    public void setMtradioValue(String mtradioValue) {
        this.mtradioValue = mtradioValue;
    }

    @Override
    public String toString() {
        // Prints every field, the slots included; a null field appears as the text null.
        return "DeliveryComsumeFrequenceModelItem{" +
                "bmmc='" + bmmc + '\'' +
                ", total1='" + total1 + '\'' +
                ", total2='" + total2 + '\'' +
                ", total3='" + total3 + '\'' +
                ", total4='" + total4 + '\'' +
                ", total5='" + total5 + '\'' +
                ", elm1='" + elm1 + '\'' +
                ", elm2='" + elm2 + '\'' +
                ", elm3='" + elm3 + '\'' +
                ", elm4='" + elm4 + '\'' +
                ", elm5='" + elm5 + '\'' +
                ", elmradio1='" + elmradio1 + '\'' +
                ", elmradio2='" + elmradio2 + '\'' +
                ", elmradio3='" + elmradio3 + '\'' +
                ", elmradio4='" + elmradio4 + '\'' +
                ", elmradio5='" + elmradio5 + '\'' +
                ", mt1='" + mt1 + '\'' +
                ", mt2='" + mt2 + '\'' +
                ", mt3='" + mt3 + '\'' +
                ", mt4='" + mt4 + '\'' +
                ", mt5='" + mt5 + '\'' +
                ", mtradio1='" + mtradio1 + '\'' +
                ", mtradio2='" + mtradio2 + '\'' +
                ", mtradio3='" + mtradio3 + '\'' +
                ", mtradio4='" + mtradio4 + '\'' +
                ", mtradio5='" + mtradio5 + '\'' +
                ", totalValue='" + totalValue + '\'' +
                ", elmValue='" + elmValue + '\'' +
                ", elmradioValue='" + elmradioValue + '\'' +
                ", mtValue='" + mtValue + '\'' +
                ", mtradioValue='" + mtradioValue + '\'' +
                '}';
    }
}
