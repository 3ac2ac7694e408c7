/*
 * Binds GoodsInfo items to R.layout.item_goods as a read-only list: a Glide-loaded cover from a
 * fixed base URL plus getQnurl, then name, price, spec, code and stock. Unlike
 * GoodsInfoListAdapter, it reads no shared map and has no amount editing. It shows ivSaleOut when
 * stock is zero or below.
 */
package com.dw.bossreport.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.util.StringUtil;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsInfo> {

    public GoodsListAdapter(List<GoodsInfo> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo goodsInfo) {
        ImageView ivCover = helper.itemView.findViewById(R.id.ivProductCover);
        Glide.with(helper.itemView.getContext())
                .load(String.format("%s%s", "http://img.shop.example/", goodsInfo.getQnurl()))
                .into(ivCover);

        helper.setText(R.id.tvProductName, goodsInfo.getYclmc());
        helper.setText(R.id.tvPrice, goodsInfo.getPsjg());
        helper.setText(R.id.tvSpecification, mContext.getString(R.string.gg_size_colon) + goodsInfo.getGg());
        helper.setText(R.id.tvNo, mContext.getString(R.string.No_colon) + goodsInfo.getTm());

        // returnDoubleOrZeor turns getKcsl into a number before the zero-or-below test.
        boolean isSaleOut = StringUtil.returnDoubleOrZeor(goodsInfo.getKcsl()) <= 0;
        helper.setVisible(R.id.ivSaleOut, isSaleOut);
        helper.setText(R.id.tvStock,isSaleOut?mContext.getString(R.string.wkc_no_inventory) : (mContext.getString(R.string.kc_inventory_colon)+goodsInfo.getKcsl()+goodsInfo.getDw()));
        // tvCartDesc is hidden only when both quantities are zero or below.
        helper.setVisible(R.id.tvCartDesc,goodsInfo.getDbzsl()>0 || goodsInfo.getXbzsl()>0);
        // All four values are concatenated without checks, so a zero quantity still prints its
        // number next to its unit.
        helper.setText(R.id.tvCartDesc,goodsInfo.getDbzsl()+goodsInfo.getDw()+goodsInfo.getXbzsl()+goodsInfo.getSyzjldw());

    }
}
