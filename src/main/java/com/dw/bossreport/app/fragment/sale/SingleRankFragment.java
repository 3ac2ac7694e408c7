/*
 * Shows a ranking of sold items for one day or a date range. The presenter loads rows for the
 * current startTime, endTime, option and option1, and showRankData keeps a full copy of them.
 * rankDataNotify then sorts by the chosen key, writes the first three rows into fixed header views
 * and hands the rest to RankAdapter, which draws each as a bar. The sort key sortFlag is restored
 * from and saved to preferences under singleSortFlag, and a radio-group change re-sorts a copy of
 * the kept rows without reloading. The date arrows, the time dialog and an activity result change
 * the date fields and reload through the refresh layout or the presenter.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.comparator.SingleRankComparator;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.presenter.sale.SingleRankPresenter;
import com.dw.bossreport.app.view.sale.SingleRankView;
import com.dw.bossreport.util.DataFormatUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.ResourceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleRankFragment extends BaseSaleFragment<SingleRankView, SingleRankPresenter<SingleRankView>>
  implements SingleRankView, TimeSelectDialogFragment.OnTimeSelectListener{
  
  TextView mTvName1;
  TextView mTvName2;
  TextView mTvName3;
  TextView mTvSaleNum1;
  TextView mTvSaleNum2;
  TextView mTvSaleNum3;
  TextView mTvMoney1;
  TextView mTvMoney2;
  TextView mTvMoney3;
  TextView mTvRatio1;
  TextView mTvRatio2;
  TextView mTvRatio3;
  RecyclerView mRvRank;
  SmartRefreshLayout mSrlRefresh;
  ImageView mImgPre;
  ImageView mImgNext;
  TextView mTvTime;
  RadioGroup mRgRank;
  RadioButton mRbMoney;
  RadioButton mRbNum;
  RadioButton mRbRatio;
  
  /**
   * Filter values passed unchanged to the presenter on every load and replaced by an OK activity
   * result; getBmbhs joins them.
   */
  private String option;
  private String option1;
  private RankAdapter rankAdapter;
  /**
   * Backing list of RankAdapter, holding only the rows from the fourth rank on; rankDataNotify
   * refills this same instance so the adapter sees the change.
   */
  private List<RankModel> rankList = new ArrayList<>();
  /**
   * Sort key for SingleRankComparator: 0, 1 and 2 match the money, count and ratio radio buttons,
   * and the value is persisted under singleSortFlag.
   */
  private int sortFlag = 0;
  /**
   * Pixels of bar width per ratio unit. rankDataNotify recomputes it before notifying the adapter,
   * because convert reads it at bind time.
   */
  private int multiple;//进度条值
  /**
   * Full rows from the last load, kept intact so a sort change can re-sort a copy after
   * rankDataNotify has removed the top three from its own list.
   */
  private List<RankModel> allRankList = new ArrayList<>();
  
  /**
   * This is the creation path the fragment relies on, because onCreate reads these four arguments
   * from the bundle without a null check.
   */
  public static SingleRankFragment newInstance(String startTime, String endTime, String option, String option1){
    SingleRankFragment singleRankFragment = new SingleRankFragment();
    Bundle bundle = new Bundle();
    bundle.putString("startTime", startTime);
    bundle.putString("endTime", endTime);
    bundle.putString("option", option);
    bundle.putString("option1", option1);
    singleRankFragment.setArguments(bundle);
    return singleRankFragment;
  }
  
  @Override
  protected int getContentView(){
    return R.layout.layout_single_rank;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    Bundle bundle =  getArguments();
    startTime = bundle.getString("startTime");
    endTime = bundle.getString("endTime");
    option = bundle.getString("option");
    option1 = bundle.getString("option1");
    // Restores the last chosen sort key, with 0 on first use.
    sortFlag = PreferenceUtil.getInt(getActivity(), "singleSortFlag", 0);
  }
  
  @Override
  protected SingleRankPresenter createPresenter(){
    return new SingleRankPresenter<>();
  }
  
  @Override
  public void onResume(){
    super.onResume();
    // Order matters here: setViewData writes the date label, and setViewVisiable then appends the
    // weekday to that text.
    setViewData();
    setViewVisiable();
  }
  
  @Override
  public void initView(View view){
    super.initView(view);
    // The adapter wraps rankList itself, not a copy.
    rankAdapter = new RankAdapter(R.layout.item_rank, rankList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    mRvRank.setLayoutManager(linearLayoutManager);
    mRvRank.setAdapter(rankAdapter);
    mSrlRefresh.setOnRefreshListener(new OnRefreshListener(){
      @Override
      public void onRefresh(RefreshLayout refreshLayout){
        mPresenter.loadRankData(startTime, endTime, option, option1);
      }
    });
    // Starts the first load by firing the refresh listener above.
    mSrlRefresh.autoRefresh();
  }
  
  @Override
  public void initListener(){
    super.initListener();
    mRgRank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId){
        switch(checkedId){
          case R.id.rb_orderBy_money:
            sortFlag = 0;
            break;
          case R.id.rb_orderBy_num:
            sortFlag = 1;
            break;
          case R.id.rb_orderBy_ratio:
            sortFlag = 2;
            break;
        }
        PreferenceUtil.setValue(getActivity(), "singleSortFlag", sortFlag);
        // The key is saved even before data arrives, but re-sorting only runs when rows exist. It
        // works on a copy because rankDataNotify sorts and shrinks the list it receives.
        if(ListUtil.hasValue(allRankList)){
          showLoading();
          rankDataNotify(new ArrayList<RankModel>(allRankList));
        }
      }
    });
  }
  
  /**
   * Syncs the radio group with sortFlag when data arrives; changing the checked button can fire
   * the group listener, which re-sorts a copy of allRankList.
   */
  private void setRbCheck(){
    switch(sortFlag){
      case 0:
        mRbMoney.setChecked(true);
        break;
      case 1:
        mRbNum.setChecked(true);
        break;
      case 2:
        mRbRatio.setChecked(true);
        break;
    }
  }
  
  @Override
  public void showRankData(List<RankModel> data){
    // Keeps its own copy, because rankDataNotify sorts data in place and removes its first three
    // entries, which changes the caller's list too.
    allRankList.clear();
    allRankList.addAll(data);
    setRbCheck();
    rankDataNotify(data);
  }
  
  private void rankDataNotify(List<RankModel> beanList){
    // Sorts the given list in place; after this, positions 0 to 2 are ranks 1 to 3.
    Collections.sort(beanList, new SingleRankComparator(sortFlag));
    // An empty result still runs the resets below, leaves multiple at 2 and clears the adapter
    // list.
    if(ListUtil.isNull(beanList)){
      ToastUtil.showShortToastSafe(
        getContext(),
        "当前条件没数据"
      );
    }
    // Resets the three header slots to bare labels, so any slot with no row shows nothing stale.
    mTvName1.setText("");
    mTvSaleNum1.setText("销量：");
    mTvMoney1.setText("金额：");
    mTvRatio1.setText("占比：");
    mTvName2.setText("");
    mTvSaleNum2.setText("销量：");
    mTvMoney2.setText("金额：");
    mTvRatio2.setText("占比：");
    mTvName3.setText("");
    mTvSaleNum3.setText("销量：");
    mTvMoney3.setText("金额：");
    mTvRatio3.setText("占比：");
    multiple = 2;//默认倍率为2
    BigDecimal multipleBg = null;
    float maxRatio = 0;//获取不在top3中的最大占比
    // Walks from the end so that removing indices 2, 1 and 0 never shifts an index not yet
    // visited. Rows past the third feed maxRatio, the largest ratio among the bars.
    for(int i = beanList.size() - 1; i >= 0; i--){
      RankModel rankModel = beanList.get(i);
      float ratio = rankModel.getRatio();
      if(i != 0 && i != 1 && i != 2){
        if(maxRatio < ratio){
          maxRatio = ratio;
        }
      }
      if(i == 0){
        mTvName1.setText(rankModel.getXmmc());
        mTvSaleNum1.setText("销量：" + rankModel.getSl());
        mTvMoney1.setText("金额：" + DataFormatUtils.formatData(rankModel.getXsjexj() + ""));
        mTvRatio1.setText("占比：" + rankModel.getRatio());
        
      }else if(i == 1){
        mTvName2.setText(rankModel.getXmmc());
        mTvSaleNum2.setText("销量：" + rankModel.getSl());
        mTvMoney2.setText("金额：" + DataFormatUtils.formatData(rankModel.getXsjexj() + ""));
        mTvRatio2.setText("占比：" + rankModel.getRatio());
      }else if(i == 2){
        mTvName3.setText(rankModel.getXmmc());
        mTvSaleNum3.setText("销量：" + rankModel.getSl());
        mTvMoney3.setText("金额：" + DataFormatUtils.formatData(rankModel.getXsjexj() + ""));
        mTvRatio3.setText("占比：" + rankModel.getRatio());
      }
      // The top three leave beanList, so the adapter gets ranks 4 and up.
      if(i == 0 || i == 1 || i == 2){
        beanList.remove(i);
      }
    }
    if(App.isDebug()){
      Logger.e(" all " + allRankList.size() + " data " + beanList.size());
    }
    // Scales bars so the largest one nearly fills dp200. With no rows past the third, maxRatio
    // stays 0 and this block is skipped.
    if(maxRatio != 0){
      int proLen = (int) getContext().getResources().getDimensionPixelOffset(R.dimen.dp200);        //这里的数值为进度条最大的宽度
      BigDecimal MaxRatio = new BigDecimal(maxRatio + "");        //当前进度条最大所占比率
      multipleBg = new BigDecimal(proLen + "");
      // Example: a 400 px width and a maxRatio of 30 give 13.33.
      BigDecimal betByDivide = multipleBg.divide(MaxRatio, 2, RoundingMode.HALF_DOWN);
      // 13.33 is scaled to 13.3 and the int cast truncates it to 13, so the largest bar is 30 × 13
      // = 390 px; results below 2 keep the default 2.
      int newMultiple = (int) betByDivide.setScale(1, RoundingMode.HALF_DOWN).floatValue();
      if(newMultiple > multiple){
        multiple = newMultiple;
      }
    }
    //隐藏加载圈
    dimissProgress();
    // Refills the list the adapter wraps only after multiple has its final value.
    rankList.clear();
    rankList.addAll(beanList);
    rankAdapter.notifyDataSetChanged();
  }
  
  public String getBmbhs(){
    // Joins the two filter values with no separator; a null value becomes the text null.
    return option + option1;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data){
    super.onActivityResult(requestCode, resultCode, data);
    // Only a confirmed result replaces the filters and dates. It loads through the presenter
    // directly rather than through autoRefresh, so the refresh listener is not fired.
    if(resultCode == Activity.RESULT_OK){
      option = data.getStringExtra("option");
      option1 = data.getStringExtra("option1");
      startTime = data.getStringExtra("startTime");
      endTime = data.getStringExtra("endTime");
      mPresenter.loadRankData(startTime, endTime, option, option1);
      setViewData();
      setViewVisiable();
    }
  }
  
  private void setViewData(){
    // A single day shows today's label or the date as given. A range shows both dates with their
    // dashes removed, joined by one dash.
    if(startTime.equals(endTime)){
      //已选择某日或当日
      if(DateTimeUtil.isToday(startTime, "yyyy-MM-dd")){
        mTvTime.setText("今日");
      }else{
        mTvTime.setText(startTime);
      }
    }else{
      //已选择某段时间
      mTvTime.setText(startTime.replace("-", "") + "-" + endTime.replace("-", ""));
    }
  }
  
  
  private void setViewVisiable(){
    // Swaps the next arrow's icon depending on whether the start day is today; both arrows are
    // shown only for a single day.
    if(DateTimeUtil.isToday(startTime)){
      mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
    }else{
      mImgNext.setImageResource(R.mipmap.icon_next_useable);
    }
    mImgPre.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
    mImgNext.setVisibility(startTime.equals(endTime) ? View.VISIBLE : View.GONE);
    if(startTime.equals(endTime)){
      //已选择某日或当日
      String strWeek = DateTimeUtil.getStrWeek(startTime);
      String srtTime = mTvTime.getText().toString();
      // Cuts any earlier weekday suffix, from its first 星 character onward, so repeated calls
      // don't stack suffixes before the current one is appended.
      if(srtTime.contains("星")){
        srtTime = srtTime.replace(srtTime.substring(srtTime.indexOf("星")), "");
      }
      mTvTime.setText(srtTime + strWeek);
    }
  }
  
  public void onViewClick(View view){
    switch(view.getId()){
      case R.id.img_pre:
        //减去一天
        startTime = DateTimeUtil.getDateStr(startTime, -1);
        endTime = startTime;
        if(DateTimeUtil.isToday(startTime)){
          mTvTime.setText("今日");
        }else{
          mTvTime.setText(startTime);
        }
        // The label is written first so setViewVisiable can append the weekday; autoRefresh then
        // reloads through the refresh listener.
        setViewVisiable();
        mSrlRefresh.autoRefresh();
        break;
      case R.id.img_next:
        // Refuses to move past today and shows a toast; otherwise it advances one day and
        // collapses the range, as img_pre does.
        if(DateTimeUtil.isToday(startTime, "yyyy-MM-dd")){
          ToastUtil.showShortToastSafe(mContext,
            "当前时间已为今天，下一天无数据");
        }else{
          startTime = DateTimeUtil.getDateStr(startTime, 1);
          if(DateTimeUtil.isToday(startTime)){
            mTvTime.setText("今日");
          }else{
            mTvTime.setText(startTime);
          }
          endTime = startTime;
          setViewVisiable();
          mSrlRefresh.autoRefresh();
        }
        break;
      case R.id.tv_time:
        showTimeSelectDialog(this);
        break;
    }
  }
  
  @Override
  public void showLoading(){
    super.showLoading();
  }
  
  @Override
  public void dismissLoading(){
    super.dismissLoading();
  }
  
  @Override
  public void getDataFail(){
    // A failed load only stops the refresh and loading indicators; the rows already shown stay.
    dimissProgress();
  }
  
  
  private void dimissProgress(){
    //加载圈延迟0.5s后关闭
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable(){
      public void run(){
        mSrlRefresh.finishRefresh();
        dismissLoading();
      }
    }, 500);
  }
  
  @Override
  public void timeSelectListener(String startTime, String endTime){
    // Dialog callback: applies the chosen range, refreshes the labels and reloads through the
    // refresh listener.
    this.startTime = startTime;
    this.endTime = endTime;
    setViewData();
    setViewVisiable();
    mSrlRefresh.autoRefresh();
  }
  
  @Override
  public void timeSelectCancel(){
  
  }
  
  /**
   * Binds the rows ranked fourth and below, each with a bar whose width is its ratio times
   * multiple.
   */
  class RankAdapter extends BaseQuickAdapter<RankModel>{
    
    public RankAdapter(int layoutResId, List<RankModel> data){
      super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, RankModel item){
      TextView tvRatio = (TextView) helper.getView(R.id.tv_ratio_view);
      float ratio = item.getRatio();
      int position = helper.getAdapterPosition();
      // Adds 4 because the adapter's first position holds the fourth-ranked row.
      helper.setText(R.id.tv_order, (position + 4) + "");
      helper.setText(R.id.tv_name, item.getXmmc());
      helper.setText(R.id.tv_count,
        String.format("%d%s", (int) item.getSl(), StringUtil.isNull(item.getDw()) ? "份" : item.getDw()));
      helper.setText(R.id.tv_money,
        String.format("%s%s%s", "金额",
          DataFormatUtils.formatData(String.format("%.2f", item.getXsjexj())), "元"));
      helper.setText(R.id.tv_ratio, String.format("占比%s%%", ratio));
      BigDecimal ratioBg = new BigDecimal(ratio + "");
      BigDecimal beiMultiple = new BigDecimal(multiple + "");
      // Example: a ratio of 3.4 with a multiple of 13 gives 44.2, which rounds to 44 px. Any width
      // rounding below 1 px uses a fixed dp2 width so the bar stays visible.
      int widthDistance = (int) ratioBg.multiply(beiMultiple)
        .setScale(0, RoundingMode.HALF_UP).floatValue();
      if(widthDistance < 1){
        tvRatio.setWidth(SingleRankFragment.this.getContext().getResources().getDimensionPixelOffset(R.dimen.dp2));
      }else{
        tvRatio.setWidth(widthDistance);
      }
      // Cycles through six backgrounds by position.
      tvRatio.setBackgroundResource(ResourceUtil.rankProgressBgMap.get(position % 6));
    }
  }
}
