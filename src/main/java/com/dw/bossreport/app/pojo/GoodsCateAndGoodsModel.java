/*
 * Pairs a category list with a goods list so both travel as one object; each list is held by
 * reference and is null until set.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

/**
 * Goods categories and the goods of a store, loaded together.
 */
public class GoodsCateAndGoodsModel {
    /**
     * No link between a category and its goods is kept here; matching them is up to the code that
     * reads both lists.
     */
    private List<GoodsCateInfo> goodsCateInfos;
    private List<GoodsInfo> goodsInfos;

    public List<GoodsCateInfo> getGoodsCateInfos() {
        return goodsCateInfos;
    }

    public void setGoodsCateInfos(List<GoodsCateInfo> goodsCateInfos) {
        this.goodsCateInfos = goodsCateInfos;
    }

    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }
}
