/*
 * Dialog with confirm, cancel and time-setting buttons that reports which one was pressed to a
 * registered listener. newInstance stores a status string in the arguments, onCreateView reads it
 * back and picks the confirm button's label from it, and onClick maps each button to one listener
 * method. Until setOnCloseOrOpenSureListener is called, the buttons do nothing.
 */
package com.dw.bossreport.app.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.util.EventIntervalUtil;

public class OpenOrCloseStoreFragment extends BaseDialogFragment implements View.OnClickListener {
    public OnCloseOrOpenSureListener listener;
    /**
     * Filled in onCreateView from the arguments and passed unchanged to selectListener, so the
     * listener learns which action the confirm button offered.
     */
    private String status;
    public static OpenOrCloseStoreFragment newInstance(String mStatus) {
        OpenOrCloseStoreFragment fragment = new OpenOrCloseStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("status",mStatus);
        fragment.setArguments(bundle);
        return fragment;
    }
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_openorclose_store_dialog, container, false);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_timeSet).setOnClickListener(this);

        status=getArguments().getString("status");
        // Only the exact string "1" selects the first label; any other value, including null,
        // selects the second.
        if("1".equals(status)){
            tvSure.setText("立即开店");
        }else {
            tvSure.setText("立即闭店");
        }

        return view;
    }



    @android.support.annotation.RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        // 防止快速点击
        if (!EventIntervalUtil.canOperate(800)) {
            return;
        }
        // Ids other than the three wired in onCreateView fall through the switch, and each
        // listener call is skipped while no listener is set.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (this.listener != null) {
                    this.listener.cancel();
                }
                break;
            case R.id.tv_sure:
                if (this.listener != null) {
                    this.listener.selectListener(status);
                }
                break;
            case R.id.tv_timeSet:
                if (this.listener != null) {
                    this.listener.timeSeting();
                }
                break;
        }
    }

    public void setOnCloseOrOpenSureListener(OnCloseOrOpenSureListener listener) {
        this.listener = listener;
    }

    public interface OnCloseOrOpenSureListener {
        void selectListener(String status);

        void timeSeting();

        void cancel();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
