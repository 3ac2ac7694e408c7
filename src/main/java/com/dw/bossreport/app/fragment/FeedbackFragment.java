/*
 * Shows a feedback text box and a submit button, and hands non-empty text to a presenter when the
 * network is available. On success the presenter calls back submitSuccess, which clears the box
 * and hides the loading indicator one second later.
 */
package com.dw.bossreport.app.fragment;

import android.view.View;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMineFragment;
import com.dw.bossreport.app.presenter.FeedbackFrmPresent;
import com.dw.bossreport.app.view.FeedbackFrmView;
import com.dw.bossreport.util.NetworkUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

public class FeedbackFragment extends BaseMineFragment<FeedbackFrmView,FeedbackFrmPresent> implements View.OnClickListener,FeedbackFrmView{
    private EditText mEdtFeedback;
    public static FeedbackFragment newInstance(){
        return new FeedbackFragment();
    }
    @Override
    protected int getContentView() {
        return R.layout.layout_feedback;
    }

    @Override
    protected FeedbackFrmPresent createPresenter() {
        return new FeedbackFrmPresent();
    }

    @Override
    public void initView(View view) {
        // Only the submit button gets this fragment as its click listener, so onClick handles that
        // single id.
        mEdtFeedback = (EditText) view.findViewById(R.id.edt_feedback);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId==R.id.tv_submit){
            String strFeedback = mEdtFeedback.getText().toString();
            // Empty input stops here with a prompt, and nothing is sent.
            if (StringUtil.isNull(strFeedback)){
                ToastUtil.showShortToast(mContext,"请输入要反馈的意见内容");
                return;
            }
            // Without a network the presenter is not called; only a toast is shown.
            if(NetworkUtil.isNetworkAvailable(mContext)){
                mPresenter.submitContent(strFeedback);
            }else {
                ToastUtil.showShortToast(mContext,"请检查是否已连接网络");
            }
        }
    }

    @Override
    public void submitSuccess() {
        // The toast, the clearing of the text and the dismissal of loading all wait one second.
        // They are posted through the edit box, so they run on the UI thread.
        mEdtFeedback.postDelayed(()->{
            ToastUtil.showShortToast(mContext,"提交成功");
            mEdtFeedback.setText("");
            dismissLoading();
        },1000);
    }
}
