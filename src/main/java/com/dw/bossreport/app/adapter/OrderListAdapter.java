/*
 * Lists Psdjbxx orders in R.layout.item_shop_order. getJhclzt is parsed as an int, and two switch
 * methods use it to set the status strip's background and the status label's background and text.
 * Store name, order number and the two dates come straight from the item.
 */
package com.dw.bossreport.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.pojo.Psdjbxx;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<Psdjbxx> {
    public OrderListAdapter(List<Psdjbxx> data) {
        super(R.layout.item_shop_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Psdjbxx psdjbxx) {
        View statusView = helper.itemView.findViewById(R.id.statusView);
        TextView tvStatus = helper.itemView.findViewById(R.id.tvStatus);

        // getJhclzt must hold an integer string; a null or non-numeric value makes
        // Integer.parseInt throw and the bind fails.
        setStatusViewBg(statusView, Integer.parseInt(psdjbxx.getJhclzt()));
        helper.setText(R.id.tvStoreName, psdjbxx.getPcbmmc());
        setStatusTextBg(tvStatus, Integer.parseInt(psdjbxx.getJhclzt()));

        helper.setText(R.id.tvNoValue, psdjbxx.getPsdbh());
        helper.setText(R.id.tvDeliveryDateValue, psdjbxx.getSdrq());
        helper.setText(R.id.tvOrderDateValue, psdjbxx.getJhrq());

    }


    /**
     * Codes 1, 2 and 3 pick the unreviewed, audited and checked backgrounds. Any other code sets
     * nothing, leaving the view's existing background.
     */
    private void setStatusViewBg(View statusView, int status) {
        switch (status) {
            case 1:
                statusView.setBackgroundResource(R.drawable.bg_unreviewed_status);
                break;
            case 2:
                statusView.setBackgroundResource(R.drawable.bg_audited_status);
                break;
            case 3:
                statusView.setBackgroundResource(R.drawable.bg_checked_status);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same three codes as setStatusViewBg, setting both a matching text background and
     * the label string. Other codes leave the view's existing text and background.
     */
    private void setStatusTextBg(TextView tvStatus, int status) {
        switch (status) {
            case 1:
                tvStatus.setBackgroundResource(R.drawable.bg_unreviewed_status_text);
                tvStatus.setText(mContext.getString(R.string.unreviewed));
                break;
            case 2:
                tvStatus.setBackgroundResource(R.drawable.bg_audited_status_text);
                tvStatus.setText(mContext.getString(R.string.audited));
                break;
            case 3:
                tvStatus.setBackgroundResource(R.drawable.bg_checked_status_text);
                tvStatus.setText(mContext.getString(R.string.checked));
                break;
            default:
                break;
        }
    }
}
