/*
 * Wraps data1, a list of per-store rows, each holding storeName and three amount fields kept as
 * strings: yjje, wjje and zje.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 实时现金明细基础数据
 */
public class LiveDeskBaseData implements Serializable {

    private List<StoreBean> data1;

    /**
     * A static nested class, so an instance can be created and filled without any LiveDeskBaseData
     * instance.
     */
    public static class StoreBean {
        private String storeName;
        private String yjje;
        private String wjje;
        private String zje;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getYjje() {
            return yjje;
        }

        public void setYjje(String yjje) {
            this.yjje = yjje;
        }

        public String getWjje() {
            return wjje;
        }

        public void setWjje(String wjje) {
            this.wjje = wjje;
        }

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }
    }
}
