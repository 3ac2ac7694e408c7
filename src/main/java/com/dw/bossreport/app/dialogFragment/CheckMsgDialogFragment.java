/*
 * Shows a title and a message with a confirm button and an optional cancel button, built from the
 * arguments given to newInstance. In onCreateView the layout is inflated and bound through
 * CheckMsgDialogFragment_ViewBinding. That binding fills the TextView fields and routes both
 * button clicks to onViewClicked, and onDestroyView releases it. Each button first calls the
 * combined ClickListener if one is set, otherwise its own single-purpose listener, and then
 * dismisses the dialog.
 */
package com.dw.bossreport.app.dialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.util.StringUtil;

public class CheckMsgDialogFragment extends BaseDialogFragment{

    Unbinder unbinder;
    /**
     * Package-private so the binding class in the same package can assign them. They are null
     * until bind runs and null again after unbind.
     */
    TextView tvMsg;
    TextView tvTitle;

    TextView tvCancel;
    TextView tvConfirm;
    private String msg;
    private String title;
    /**
     * Stays true when the argument is absent, as with the two-argument newInstance.
     */
    private boolean showCancel=true;//是否显示取消按钮
    private CheckListener checkListener;
    private CancelListener cancelListener;
    private ClickListener clickListener;
    public CheckMsgDialogFragment(){

    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setCancelListener(CancelListener cancelListener){
        this.cancelListener = cancelListener;
    }

    public void setClickListener(ClickListener listener){
        this.clickListener = listener;
    }

    public static CheckMsgDialogFragment newInstance(String title, String msg) {
        CheckMsgDialogFragment fragment = new CheckMsgDialogFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read back with getString in onCreate, which works
        // because the stored values are Strings.
        args.putSerializable("title", title);
        args.putSerializable("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }
    public static CheckMsgDialogFragment newInstance(String title, String msg,boolean showCancel) {
        CheckMsgDialogFragment fragment = new CheckMsgDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("title", title);
        args.putSerializable("msg", msg);
        args.putBoolean("showCancel",showCancel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here, so create the fragment through newInstance. With no
        // arguments, getArguments returns null and this line throws.
        msg = getArguments().getString("msg");
        title = getArguments().getString("title");
        showCancel = getArguments().getBoolean("showCancel",true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_check_msg, container, false);
        // Binding has to come before initView, because initView writes into the TextViews that
        // bind assigns.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWidth(0.8);
    }

    private void initView(){
        tvTitle.setText(StringUtil.returnValue(title));
        tvMsg.setText(StringUtil.returnValue(msg));
        // GONE removes the cancel button from the layout instead of leaving an empty gap.
        if(showCancel){
            tvCancel.setVisibility(View.VISIBLE);
        }else{
            tvCancel.setVisibility(View.GONE);
        }
    }
    /**
     * 点击事件：优先回调ClickListener，否则回调对应的CancelListener或CheckListener，然后关闭对话框
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if(clickListener!=null){
                    clickListener.cancelClick();
                }else {
                    if (cancelListener != null) {cancelListener.cancelClick();}
                }
                // Dismissal follows the callback whichever listener ran, and it also happens when
                // no listener is set.
                dismiss();
                break;
            case R.id.tv_confirm:
                if(clickListener!=null){
                    clickListener.checkClick();
                }else {
                    if (checkListener != null) {
                        checkListener.checkClick();
                    }
                }
                dismiss();
                break;
            default:
                break;

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and the click listeners. A second unbind on the same
        // binding throws.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    public interface CheckListener {
        public void checkClick();
    }
    public interface CancelListener{
        public void cancelClick();
    }
    /**
     * When set, this takes over both buttons, and the separate CheckListener and CancelListener
     * are not called.
     */
    public interface ClickListener{
        public void checkClick();
        public void cancelClick();
    }

}
