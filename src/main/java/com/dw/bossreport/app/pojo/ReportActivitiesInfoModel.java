package com.dw.bossreport.app.pojo;

import java.io.Serializable;

/**
 * Basic data of one marketing activity: name, type, start and end time.
 */
public class ReportActivitiesInfoModel implements Serializable {
    private String hdmc;
    private String hdlx;
    private String kssj;
    private String jssj;

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public String getHdlx() {
        return hdlx;
    }

    public void setHdlx(String hdlx) {
        this.hdlx = hdlx;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }
}
