/*
 * Shows a pull-to-refresh list of update records, in the reverse of the order the presenter
 * delivers them. initListener wires the refresh listener, builds the adapter over recordList and
 * starts an automatic refresh. Each refresh clears the list and asks the presenter to load. The
 * presenter answers with showUpdateData or getDataFail; both notify the adapter, hide loading and
 * end the refresh animation. For each row, the inner adapter strips paragraph tags and tabs from
 * the content and reformats the date.
 */
package com.dw.bossreport.app.fragment.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMineFragment;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.presenter.mine.RecordFrmPresent;
import com.dw.bossreport.app.view.member.RecordFrmView;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RecordFragment extends BaseMineFragment<RecordFrmView, RecordFrmPresent> implements RecordFrmView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_record)
    RecyclerView mRvRecord;
    private RecordAdapter recordAdapter;
    /**
     * The adapter holds this same list instance. It must be changed in place with clear and addAll
     * and never reassigned, or the adapter would stop seeing updates.
     */
    private List<UpdateRecordModel> recordList = new ArrayList<>();
    /**
     * The 'Z' is matched as a literal character, so no time-zone shift is applied while parsing.
     * format1 keeps only year, month and day, with Chinese unit characters.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private SimpleDateFormat format1  = new SimpleDateFormat("yyyy年MM月dd日");

    public static RecordFragment newInstance() {
        return new RecordFragment();
    }

    @Override
    public void initListener() {
        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            // Clearing before loading makes each refresh replace the rows instead of appending to
            // them. If the load fails, the list stays empty.
            recordList.clear();
            mPresenter.loadRefreshRecord();
        });
        initRecyclerView();

        // autoRefresh starts the same refresh path as a pull, which needs the adapter, so
        // initRecyclerView must run before it.
        mSrlRefresh.autoRefresh();
    }

    private void initRecyclerView() {
        recordAdapter = new RecordAdapter(R.layout.item_record, recordList);
        mRvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRecord.setAdapter(recordAdapter);
    }

    @Override
    public void showUpdateData(List<UpdateRecordModel> data) {
        // A null result is treated as empty. Collections.reverse works in place, so a non-null
        // list passed in is reversed for the caller as well.
        List<UpdateRecordModel> list = data != null ? data : new ArrayList<>();
        Collections.reverse(list);
        recordList.addAll(list);
        // Because of the clear at refresh start, the total here equals just this result, so the
        // toast means the server returned nothing.
        if (recordList.size() == 0) {
            ToastUtil.showShortToastSafe(getActivity(), "暂无更新日志信息");
        }
        recordAdapter.notifyDataSetChanged();
        dismissLoading();
        mSrlRefresh.finishRefresh();
    }

    @Override
    public void getDataFail() {
        // Notifying redraws the list that was cleared at refresh start, so old rows disappear even
        // on failure.
        recordAdapter.notifyDataSetChanged();
        dismissLoading();
        mSrlRefresh.finishRefresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_record;
    }

    @Override
    protected RecordFrmPresent createPresenter() {
        return new RecordFrmPresent();
    }


    class RecordAdapter extends BaseQuickAdapter<UpdateRecordModel> {

        public RecordAdapter(int layoutResId, List<UpdateRecordModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpdateRecordModel item) {
            TextView viewById = helper.getView(R.id.tv_content);
            String content = item.getContent();
            // Removes <p> and </p> tags and tabs, then collapses double newlines in two passes.
            // For example, four newlines become two, then one. Three newlines also end as one,
            // while five end as two. Null content stays null.
            content = content != null ? content.replace("<p>", "").replace("</p>",""). replace("\t", "").replace("\n\n","\n").replace("\n\n", "\n"): content;
            viewById.setText(content);
            String requestTime = item.getSet_date();
            // Only non-empty dates are parsed. If parsing fails, the raw string is shown
            // unchanged, because requestTime is replaced only after a successful parse.
            if (StringUtil.hasValue(requestTime)) {
                try {
                    Date parse = format.parse(requestTime);
                    requestTime = format1.format(parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            helper.setText(R.id.tv_time, requestTime);
            helper.setText(R.id.tv_title, item.getTitle());
        }
    }
}
