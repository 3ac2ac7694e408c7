/*
 * Shows one month's store revenue targets against actual revenue: totals and an overall completion
 * ring at the top, and a per-store list below that can be sorted by completion rate or limited to
 * a rate range. The month and store options come from newInstanse's arguments, the previous and
 * next arrows, the date dialog, or an activity result. Each of these paths rewrites startTime,
 * updates the month text and calls autoRefresh, whose listener asks YymbPresenter to load that
 * month. The presenter answers with showYymb or getDataFail. showYymb copies the store list into
 * allData, and every sort or filter rebuilds filterData, the list the adapter displays, from
 * allData.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.dialogFragment.DateSelectDialogFragment;
import com.dw.bossreport.app.dialogFragment.FinishSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.YymbModel;
import com.dw.bossreport.app.presenter.sale.YymbPresenter;
import com.dw.bossreport.app.view.sale.YymbView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.interfaces.impl.PickListenImpl;
import com.dw.bossreport.util.PickViewUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.dw.bossreport.widget.MyCircleProgress;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

public class YymbFragment extends BaseSaleFragment<YymbView,YymbPresenter<YymbView>> implements YymbView, FinishSelectDialogFragment.OnFinishSelectListener {

    TextView mTvShowTitle;
    TextView mTvShowValue;
    ImageView mImgPre;
    TextView mTvTime;
    ImageView mImgNext;
    MyCircleProgress progressView;

    RecyclerView mRvList;
    LinearLayout mLinearEmpty;
    SmartRefreshLayout mSrlRefresh;
    TextView tvFilter;
    ImageView ivFilterState;
    TextView tvAllMbyye;
    TextView tvAllStoreNum;

    /**
     * Full store list from the last successful load; sorting and filtering read it but never
     * change it.
     */
    private List<YymbModel.YymbStoreBean> allData=new ArrayList<>();
    /**
     * List the adapter was built over, so clearing and refilling it and then calling
     * notifyDataSetChanged changes what the list shows.
     */
    private List<YymbModel.YymbStoreBean> filterData=new ArrayList<>();

    /**
     * Completion-rate bounds handed over by the presenter in showYymb; they stay null until the
     * first load and are passed to the custom-range dialog.
     */
    private Float highestWcl;
    private Float lowestWcl;

    private CommonAdapter<YymbModel.YymbStoreBean> adapter;
    private String option;
    private String option1;
    /**
     * Concatenation of option and option1, recomputed whenever either changes and exposed through
     * getBmbhs.
     */
    private String bmbhs;
    /**
     * 2 sorts by ascending completion rate, 3 marks a custom range filter, and any other value (1
     * by default) sorts descending; only setSortTypeText changes it.
     */
    private int sortType=1;

    /**
     * Picker positions 0, 1 and 2 of these labels map to descending sort, ascending sort and the
     * custom range dialog in onClick.
     */
    private ArrayList<String> filterList=new ArrayList<>(Arrays.asList("完成率从高到低","完成率从低到高","自定义筛选"));
    @Override
    protected YymbPresenter<YymbView> createPresenter() {
        return new YymbPresenter<>();
    }

    /**
     * Stores the period and options as arguments; onCreate reads them back, so the fragment must
     * be created here for getArguments to be non-null.
     */
    public static YymbFragment newInstanse(String startTime,String endTime,String option,String option1){
        YymbFragment fragment=new YymbFragment();
        Bundle bundle=new Bundle();
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        bundle.putString("option",option);
        bundle.putString("option1",option1);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        startTime = arguments.getString("startTime");
        endTime = arguments.getString("endTime");
        option = arguments.getString("option");
        option1 = arguments.getString("option1");

        bmbhs=option+option1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request uses the month text in mTvTime, not startTime, so every path that
                // moves startTime updates that text before triggering a refresh.
                mPresenter.loadData(mTvTime.getText().toString(),option,option1);
            }
        });
        //进入页面自动刷新
        mSrlRefresh.autoRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new CommonAdapter<YymbModel.YymbStoreBean>(getContext(),R.layout.item_mbyye,filterData) {
            @Override
            protected void convert(ViewHolder holder, YymbModel.YymbStoreBean s, int position) {
                holder.setText(R.id.tvStoreName,s.getBmmc());
                holder.setText(R.id.tvMbyye, StringUtil.returnStringOrZero(s.getMrmbyye().floatValue()));
                holder.setText(R.id.tvSjyye, StringUtil.returnStringOrZero(s.getSjyye().floatValue()));
                // A positive target difference gets an explicit plus sign and green; zero or
                // negative values keep their own sign and turn red, e.g. 12.5 shows as +12.5 in
                // green and -3.0 as -3.0 in red.
                if(s.getYyecy()>0f){
                    holder.setText(R.id.tvMbce,"+"+s.getYyecy());
                    holder.setTextColor(R.id.tvMbce,getResources().getColor(R.color.limegreen));
                }else{
                    holder.setText(R.id.tvMbce,""+s.getYyecy());
                    holder.setTextColor(R.id.tvMbce,getResources().getColor(R.color.red));
                }

                // Same sign and colour rule for the year-on-year change.
                if(s.getTbsnsjyye()>0f){
                    holder.setText(R.id.tvTbqn,"+"+s.getTbsnsjyye());
                    holder.setTextColor(R.id.tvTbqn,getResources().getColor(R.color.limegreen));
                }else{
                    holder.setText(R.id.tvTbqn,""+s.getTbsnsjyye());
                    holder.setTextColor(R.id.tvTbqn,getResources().getColor(R.color.red));
                }
                MyCircleProgress circleProgress =holder.getView(R.id.progressView);
                circleProgress.setCurrent(s.getWcl());
            }
        };
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(adapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_yymb;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewrites the month text from startTime and the arrow states every time the fragment
        // resumes.
        setViewData();
        setViewVisiable();
    }

    public void onClick(View view) {
        DateTime dateTime;
        switch (view.getId()) {
            case R.id.img_pre:
                // Steps back one month from startTime and sets startTime and endTime to that
                // month's first and last day, so the range covers the whole previous month.
                dateTime=new DateTime(startTime).minusMonths(1);
                startTime =dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime =dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                mTvTime.setText(dateTime.toString("yyyy-MM"));
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // The string comparison only matches because every path stores startTime as the
                // first day of a month in yyyy-MM-dd form; reaching the current month blocks
                // further steps forward.
                if(startTime.equals(DateTime.now().dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"))){
                    ToastUtil.showShortToastSafe(mContext,"当前已为本月，无下一月数据");
                    return;
                }
                dateTime=new DateTime(startTime).plusMonths(1);
                startTime =dateTime.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
                endTime =dateTime.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
                mTvTime.setText(dateTime.toString("yyyy-MM"));
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;

            case R.id.tvFilter:
                PickViewUtil.showStatePicker(tvFilter, filterList, new PickListenImpl() {
                    @Override
                    public void onStateSure(int firstPos, int secondPos, int thirdPos) {
                        super.onStateSure(firstPos, secondPos, thirdPos);
                        tvFilter.setText(filterList.get(firstPos));
                        // Each case first sets sortType through setSortTypeText, because the
                        // comparator in sortFinishData reads it; case 2 defers to
                        // finishSelectListener once the user confirms a range.
                        switch (firstPos){
                            case 0:
                                setSortTypeText(1,"","");
                                sortFinishData();
                                break;
                            case 1:
                                setSortTypeText(2,"","");
                                sortFinishData();
                                break;
                            case 2:
                                FinishSelectDialogFragment dialogFragment = FinishSelectDialogFragment.newInstance(lowestWcl,highestWcl);
                                dialogFragment.show(getFragmentManager(), null);
                                dialogFragment.setOnTimeSelectListener(YymbFragment.this);
                                break;
                        }
                    }
                });
                break;

            case R.id.tv_time:
                DateSelectDialogFragment fragment=DateSelectDialogFragment.newInstance(mTvTime.getText().toString(), false);
                fragment.show(getChildFragmentManager(),null);
                fragment.setListener(listener);
                break;
        }
    }

    DateSelectDialogFragment.OnDateSelectListener listener = new DateSelectDialogFragment.OnDateSelectListener() {
        @Override
        public void onSure(String second) {
            // Normalises the chosen date to the first day of its month so the current-month checks
            // on startTime keep working.
            startTime=endTime=new DateTime(second).dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
            setViewVisiable();
            setViewData();
            mSrlRefresh.autoRefresh();
        }

        @Override
        public void onCancel() {

        }
    };

    private void setViewVisiable() {
        // Shows the disabled next icon for the current month; the tap itself is refused in
        // onClick, not by this icon.
        if (startTime.equals(DateTime.now().dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"))) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_white_next);
        }
        mImgPre.setVisibility(View.VISIBLE);
        mImgNext.setVisibility(View.VISIBLE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // On success, takes the new options and date from the result, rebuilds bmbhs and widens
        // the date to its whole month before reloading.
        if (resultCode == Activity.RESULT_OK) {
            option = data.getStringExtra("option");
            option1 = data.getStringExtra("option1");
            bmbhs=option+option1;
            startTime = data.getStringExtra(Constants.TIME);
            startTime=new DateTime(startTime).dayOfMonth().withMinimumValue().toString("yyyy-MM-dd");
            endTime=new DateTime(startTime).dayOfMonth().withMaximumValue().toString("yyyy-MM-dd");
            if (App.isDebug()) {
                Logger.e("op " + option + "  bmbhs" + bmbhs);
            }
            setViewVisiable();
            setViewData();
            Log.e("selectdata","option:"+option+" bmbhs:"+bmbhs+" startTime:"+startTime+" endTime:"+endTime);
            mSrlRefresh.autoRefresh();
        }
    }

    private void setViewData() {
        mTvTime.setText(new DateTime(startTime).toString("yyyy-MM"));
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void finishSelectListener(String min, String max) {
        setSortTypeText(3,min,max);
        sortFinishData(Float.parseFloat(min),Float.parseFloat(max));
    }

    @Override
    public void finishSelectCancel() {

    }

    @Override
    public void showYymb(YymbModel model,float lowestWcl,float highestWcl) {
        // Every successful load resets the list to the default descending sort, dropping any
        // earlier ascending order or range filter.
        setSortTypeText(1,"","");
        // Only the first element of data1 is used for the totals; an empty data1 throws
        // IndexOutOfBoundsException.
        YymbModel.YymbAllBean yymbAllBean = model.getData1().get(0);
        List<YymbModel.YymbStoreBean> data2 = model.getData2();
        mTvShowValue.setText(yymbAllBean.getSjyye());
        tvAllMbyye.setText(yymbAllBean.getMrmbyye());
        tvAllStoreNum.setText(""+yymbAllBean.getMds());
        progressView.setCurrent(Float.parseFloat(yymbAllBean.getWcl()));

        this.lowestWcl=lowestWcl;
        this.highestWcl=highestWcl;
        allData.clear();
        allData.addAll(data2);
        // allData is replaced before sorting, because the sort rebuilds filterData from it.
        sortFinishData();

        mSrlRefresh.finishRefresh();
    }

    @Override
    public void getDataFail() {
        // Stops the refresh animation half a second later on the main thread, whatever thread
        // reported the failure.
        new Handler(Looper.getMainLooper()).postDelayed(()->mSrlRefresh.finishRefresh(),500);
    }



    //排序
    private void sortFinishData() {
        showLoading();
        filterData.clear();
        // Copies the full list first, so a sort after a range filter shows all stores again.
        filterData.addAll(allData);
        // List.sort exists only from API 24; older devices use Collections.sort with the same
        // comparator. For completion rates 80, 95 and 60 the default order is 95, 80, 60.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            filterData.sort(new Comparator<YymbModel.YymbStoreBean>() {
                @Override
                public int compare(YymbModel.YymbStoreBean yymbStoreBean, YymbModel.YymbStoreBean yymbStoreBean1) {
                    if(sortType==2){
                        // Both sorts are stable and keep stores with equal wcl in allData order.
                        return Float.compare(yymbStoreBean.getWcl(),yymbStoreBean1.getWcl());
                    }else{
                        return Float.compare(yymbStoreBean1.getWcl(),yymbStoreBean.getWcl());
                    }
                }
            });
        }else{
            Collections.sort(filterData, new Comparator<YymbModel.YymbStoreBean>() {
                @Override
                public int compare(YymbModel.YymbStoreBean o1, YymbModel.YymbStoreBean o2) {
                    if(sortType==2){
                        return Float.compare(o1.getWcl(),o2.getWcl());
                    }else{
                        return Float.compare(o2.getWcl(),o1.getWcl());
                    }
                }
            });
        }
        adapter.notifyDataSetChanged();
        dismissLoading();
    }

    //筛选某个区间的完成率
    private void sortFinishData(float min,float max) {
        showLoading();
        filterData.clear();
        for (YymbModel.YymbStoreBean yymbStoreBean : allData) {
            // Both bounds are inclusive and the allData order is kept without sorting, e.g. min 50
            // and max 90 over rates 80, 95, 60 keeps 80 and 60 in that order.
            if(yymbStoreBean.getWcl()>=min&&yymbStoreBean.getWcl()<=max){
                filterData.add(yymbStoreBean);
            }
        }
        adapter.notifyDataSetChanged();
        // Jumps back to the top because the filtered list can be much shorter than the scroll
        // position.
        mRvList.scrollToPosition(0);
        dismissLoading();
    }



    /**
     * Stores the mode first so the next sortFinishData call uses it, then sets the label and a
     * coloured dot (green, red or yellow) for the mode.
     */
    private void setSortTypeText(int sortType,String min,String max){
        this.sortType=sortType;
        switch (sortType){
            case 1:
                tvFilter.setText("完成率从高到低");
                ivFilterState.setImageResource(R.drawable.shape_dot_green);
                break;
            case 2:
                tvFilter.setText("完成率从低到高");
                ivFilterState.setImageResource(R.drawable.shape_dot_red);
                break;
            case 3:
                tvFilter.setText("完成率从"+min+"到"+max);
                ivFilterState.setImageResource(R.drawable.shape_dot_yellow);
                break;
        }
    }
}
