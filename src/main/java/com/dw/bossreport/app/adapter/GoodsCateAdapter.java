/*
 * Binds goods categories to a list that draws the item flagged as selected in bold and checked,
 * with a horizontal line view shown under it.
 */
package com.dw.bossreport.app.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.GoodsCateInfo;

import java.util.List;

public class GoodsCateAdapter extends BaseQuickAdapter<GoodsCateInfo> {


    public GoodsCateAdapter(List<GoodsCateInfo> data) {
        super(R.layout.item_goods_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateInfo item) {
        helper.setText(R.id.tv_goods_cate, item.getLbmc());
        // Both branches set the typeface, check state and line visibility, so a recycled row never
        // keeps another category's highlight; only the item's flag decides, and nothing here
        // changes it.
        if (item.isSelect()) {
            helper.setTypeface(R.id.tv_goods_cate, Typeface.DEFAULT_BOLD).setVisible(R.id.view_hor_line,true);
            helper.setChecked(R.id.tv_goods_cate, true);
        }else{
            helper.setChecked(R.id.tv_goods_cate, false);
            helper.setTypeface(R.id.tv_goods_cate,Typeface.DEFAULT).setVisible(R.id.view_hor_line,false);

        }
    }
}
