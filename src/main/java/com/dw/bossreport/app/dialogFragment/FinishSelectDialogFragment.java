/*
 * Dialog for choosing a completion-rate range, entered as start and end numbers. The initial
 * values come from float arguments and fill two edit fields. Confirming checks that both parse as
 * floats with start not above end, then hands the trimmed text to the listener and closes.
 * Dismissing for any reason hides the soft keyboard.
 */
package com.dw.bossreport.app.dialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseDialogFragment;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

public class FinishSelectDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    private EditText mTvStart;
    private EditText mTvEnd;
    private String startWcl;
    private String endWcl;

    public static FinishSelectDialogFragment newInstance(Float startWcl,Float endWcl) {
        FinishSelectDialogFragment fragment = new FinishSelectDialogFragment();
        Bundle args = new Bundle();
        args.putFloat("startWcl", startWcl);
        args.putFloat("endWcl", endWcl);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Floats become text with a decimal, so arguments 0 and 100 appear as 0.0 and 100.0. The
        // defaults apply only when a key is absent from the arguments.
        startWcl = "" + getArguments().getFloat("startWcl", 0f);
        endWcl = "" + getArguments().getFloat("endWcl", 100f);

        View view = inflater.inflate(R.layout.fragment_finish_search_dialog, container, false);

        mTvStart = view.findViewById(R.id.tv_startTime);
        mTvEnd = view.findViewById(R.id.tv_endTime);
        mTvStart.setText(startWcl);
        mTvEnd.setText(endWcl);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);


        return view;
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                // Fields are trimmed and passed through StringUtil.returnStringOrZero, then parsed
                // with Float.parseFloat. Text that cannot be parsed shows a toast and keeps the
                // dialog open.
                startWcl = StringUtil.returnStringOrZero(mTvStart.getText().toString().trim());
                endWcl = StringUtil.returnStringOrZero(mTvEnd.getText().toString().trim());
                float start;
                float end;
                try {
                    start = Float.parseFloat(startWcl);
                    end = Float.parseFloat(endWcl);
                } catch (NumberFormatException e) {
                    ToastUtil.showShortToastSafe(getActivity(), "请输入有效的完成率");
                    return;
                }
                // Equal values pass, so a range from 50 to 50 is accepted, while 80 to 60 is
                // rejected.
                if(start>end){
                    ToastUtil.showShortToastSafe(getActivity(), "开始完成率不能大于结束完成率");
                    return;
                }

                // The listener receives the strings as entered, not the parsed floats, so 80 stays
                // 80 rather than becoming 80.0. Without a listener the dialog stays open.
                if(listener!=null){
                    listener.finishSelectListener(startWcl, endWcl);
                    dismiss();
                }

                break;
            case R.id.tv_cancel:
                // Cancel only dismisses; finishSelectCancel is not called from this class.
                dismiss();
                break;
        }
    }


    public OnFinishSelectListener listener;

    public void setOnTimeSelectListener(OnFinishSelectListener listener) {
        this.listener = listener;
    }

    public interface   OnFinishSelectListener {
        void finishSelectListener(String startWcl, String endWcl);
        void finishSelectCancel();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        hideKeyboard(getActivity());
        super.onDismiss(dialog);
    }

    /**
     * Uses the focused view's window token, and falls back to a new View when nothing has focus so
     * there is always a view to ask.
     */
    public static void hideKeyboard(Activity source) {

        InputMethodManager inputMethodManager = (InputMethodManager) source.getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = source.getCurrentFocus();
        if (view == null) {

            view = new View(source);
        }

        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }
}
