/*
 * Shows an update log in a refreshable list. A pull to refresh, or the automatic one at startup,
 * clears recordList and asks the presenter for records. The presenter answers through
 * showUpdateData or getDataFail, and both stop the refresh and loading indicators. The adapter
 * shares recordList and renders each record with paragraph tags stripped and its timestamp
 * rewritten as a Chinese-style date.
 */
package com.dw.bossreport.app.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMineFragment;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.presenter.RecordFrmPresent;
import com.dw.bossreport.app.view.RecordFrmView;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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

    /**
     * The adapter is given this same list instance, so clearing or adding here followed by
     * notifyDataSetChanged is how the screen is updated.
     */
    private List<UpdateRecordModel> recordList=new ArrayList<>();
    private RecordAdapter recordAdapter;
    /**
     * The T and Z are quoted, so they are matched literally and the time is read in the device's
     * default time zone, with no UTC conversion.
     */
    private SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Output pattern: year, month and day, each followed by its Chinese unit character.
     */
    private SimpleDateFormat format1=new SimpleDateFormat("yyyy年MM月dd日");
    public static RecordFragment newInstance() {
        RecordFragment fragment = new RecordFragment();
        return fragment;
    }

    @Override
    protected RecordFrmPresent createPresenter() {
        return new RecordFrmPresent();
    }



    @Override
    protected int getContentView() {
        return R.layout.fragment_record;
    }

    @Override
    public void initListener() {
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Must be cleared first, because showUpdateData appends instead of replacing.
                recordList.clear();
                mPresenter.loadRefreshRecord();
            }
        });

        // initRecyclerView must run before autoRefresh so that recordAdapter exists when results
        // arrive.
        initRecyclerView();
        mSrlRefresh.autoRefresh();


    }

    private void initRecyclerView() {

        recordAdapter=new RecordAdapter(R.layout.item_record,recordList);
        mRvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvRecord.setAdapter(recordAdapter);

    }

    @Override
    public void showUpdateData(List<UpdateRecordModel> list) {

        // A null result is treated as an empty list, which leads to the empty-log toast below.
        if(list==null)
            list=new ArrayList<>();

        // Reverses the caller's list in place, so its last element is shown first.
        Collections.reverse(list);

        recordList.addAll(list);


        // Checked after appending, so the toast appears only when nothing at all is displayed.
        if(recordList.size()==0)
            ToastUtil.showShortToastSafe(getActivity(),"暂无更新日志信息");

        recordAdapter.notifyDataSetChanged();

        dismissLoading();
        mSrlRefresh.finishRefresh();

    }

    @Override
    public void getDataFail() {
        // The list was already cleared in onRefresh, so a failure leaves an empty list on screen.
        recordAdapter.notifyDataSetChanged();
        dismissLoading();
        mSrlRefresh.finishRefresh();
    }

    class RecordAdapter extends BaseQuickAdapter<UpdateRecordModel>{

        public RecordAdapter(int layoutResId, List<UpdateRecordModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpdateRecordModel item) {

            TextView tvContent = helper.getView(R.id.tv_content);

            String content = item.getContent();

            // The replace chain removes tags and tabs and halves runs of newlines twice; for
            // example, a paragraph followed by four newlines and then a line becomes two lines
            // split by one newline, while five newlines still leave two.
            if(content!=null)
                content=content.replace("<p>","").replace("</p>","").replace("\t","").replace("\n\n","\n").replace("\n\n","\n");


            tvContent.setText(content);
            String time = item.getSet_date();
            // If parsing throws, time keeps its raw value and the unformatted string is shown.
            if(StringUtil.hasValue(time)){
                try {
                    Date parse = format.parse(time);
                    time=format1.format(parse);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            helper.setText(R.id.tv_time,time);

            helper.setText(R.id.tv_title,item.getTitle());


        }
    }
}
