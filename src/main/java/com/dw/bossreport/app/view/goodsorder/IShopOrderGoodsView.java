/*
 * Adds one callback that receives ordered goods keyed by string, for badge display.
 */
package com.dw.bossreport.app.view.goodsorder;

import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.view.BaseView;

import java.util.Map;

public interface IShopOrderGoodsView extends BaseView {
    //notify goods order
    void notifyBadge(Map<String, GoodsInfo> orderedMap);

    /**
     * Redeclared without the throws clause; NullPointerException is unchecked, so callers are
     * unaffected.
     */
    @Override
    void showLoading();

    @Override
    void dismissLoading();
}
