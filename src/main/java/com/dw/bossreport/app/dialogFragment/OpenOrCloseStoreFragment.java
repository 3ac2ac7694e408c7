/*
 * Confirmation dialog for opening or closing a store, with a third button for setting a schedule.
 * The status argument chooses the confirm label and is passed back unchanged when confirmed. Each
 * button only calls the listener; no button here calls dismiss, so closing the dialog is left to
 * the listener.
 */
package com.dw.bossreport.app.dialogFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.util.EventIntervalUtil;

public class OpenOrCloseStoreFragment extends BaseDialogFragment implements View.OnClickListener {

    private String status;

    public static OpenOrCloseStoreFragment newInstance(String status) {
        OpenOrCloseStoreFragment fragment = new OpenOrCloseStoreFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_openorclose_store_dialog, container, false);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_timeSet).setOnClickListener(this);

        status = getArguments().getString("status");
        // Only the exact string 1 gives the open-store label; any other value, null included,
        // gives the close-store label.
        if ("1".equals(status)) {
            tv_sure.setText("立即开店");
        } else {
            tv_sure.setText("立即闭店");
        }

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View v) {
        // Clicks that EventIntervalUtil.canOperate rejects are dropped silently, before any
        // listener is called.
        if (!EventIntervalUtil.canOperate(800)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.selectListener(status);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.cancel();
                }
                break;
            // This case has no break and falls into default, which only breaks, so the behaviour
            // is the same as with a break.
            case R.id.tv_timeSet:
                if (listener != null) {
                    listener.timeSeting();
                }
            default:
                break;
        }
    }

    /**
     * Public and possibly null, so every branch checks it before calling.
     */
    public OnCloseOrOpenSureListener listener;

    public void setOnCloseOrOpenSureListener(OnCloseOrOpenSureListener listener) {
        this.listener = listener;
    }

    public interface OnCloseOrOpenSureListener {
        void selectListener(String status);

        void timeSeting();

        void cancel();
    }
}
