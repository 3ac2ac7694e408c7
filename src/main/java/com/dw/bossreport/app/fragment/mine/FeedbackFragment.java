/*
 * Collects free-text feedback and submits it through the presenter when the submit button is
 * tapped. Views are looked up by hand in initView instead of through injected fields. Submission
 * is refused with a toast when the text is empty or no network is available. On success the
 * presenter calls submitSuccess, which clears the box after a delay.
 */
package com.dw.bossreport.app.fragment.mine;

import android.view.View;
import android.widget.EditText;

import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMineFragment;
import com.dw.bossreport.app.presenter.mine.FeedbackFrmPresent;
import com.dw.bossreport.app.view.mine.FeedbackFrmView;
import com.dw.bossreport.util.NetworkUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

public class FeedbackFragment extends BaseMineFragment<FeedbackFrmView, FeedbackFrmPresent> implements View.OnClickListener, FeedbackFrmView {
    private EditText mEdtFeedback;

    public static FeedbackFragment newInstance() {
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
        mEdtFeedback = view.findViewById(R.id.edt_feedback);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // The text is sent as typed, without trimming. Only what StringUtil.isNull rejects
            // blocks submission.
            String trim = mEdtFeedback.getText().toString();
            if (StringUtil.isNull(trim)) {
                ToastUtil.showShortToast(mContext,"请输入要反馈的意见内容");
                return;
            }
            // The network is checked only here, before the call, and no loading indicator is shown
            // by this fragment on the offline path.
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                mPresenter.submitContent(trim);
            } else {
                ToastUtil.showShortToast(mContext, "请检查是否已连接网络");
            }
        }
    }

    /**
     * A failed submit does nothing here, so the typed text stays in the box for another try.
     */
    @Override
    public void getDataFail() {

    }

    @Override
    public void submitSuccess() {
        // Posting through the edit text runs the toast, the clearing and the loading dismissal on
        // the UI thread 1000 ms later.
        mEdtFeedback.postDelayed(()->{
            ToastUtil.showShortToast(mContext, "提交成功");
            mEdtFeedback.setText("");
            dismissLoading();
        },1000);
    }
}
