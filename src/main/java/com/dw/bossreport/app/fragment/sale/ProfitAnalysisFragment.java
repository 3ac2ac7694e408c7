/*
 * Shows a store's profit analysis for a date range: fee and income totals, cost share bars, store
 * rankings, average spend and three ranked item lists. A pull-to-refresh, started automatically
 * once data is initialized, asks the presenter for base data using the parsed DateTime range and
 * the store code. The presenter answers through showBaseData, showNoDataTip or getDataFail, and
 * showBaseData sends a second request whose answer lands in showGkhpData. The store is a
 * DepartModel read as JSON from preferences on each resume, while the date strings come from the
 * fragment arguments and later from a picker activity's result. The refresh listener reads
 * tempStartTime, tempEndTime and departModel, so initQueryDate and setViewVisiable must both have
 * run before a query fires.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.sale.DepartSingleSelectAty;
import com.dw.bossreport.app.activity.sale.ProfitEditActivity;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.pojo.ProfitAnalysisBaseData;
import com.dw.bossreport.app.presenter.sale.ProfitAnalysisBasePresenter;
import com.dw.bossreport.app.view.sale.IProfitAnalysisBaseView;
import com.dw.bossreport.util.BigDecimalUtils;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.DateUtils;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.MoneyUtils;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import butterknife.BindView;
import butterknife.OnClick;

public class ProfitAnalysisFragment extends BasePFragment<IProfitAnalysisBaseView, ProfitAnalysisBasePresenter> implements IProfitAnalysisBaseView {

    @BindView(R.id.rl_time)
    RelativeLayout rlTime;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;

    @BindView(R.id.tvYycbfy)
    TextView tvYycbfy;
    @BindView(R.id.tvQjze)
    TextView tvQjze;
    @BindView(R.id.tvSjsr)
    TextView tvSjsr;
    @BindView(R.id.tvTssr)
    TextView tvTssr;
    @BindView(R.id.tvWmsr)
    TextView tvWmsr;
    @BindView(R.id.tvMdzj)
    TextView tvMdzj;
    @BindView(R.id.tvRggz)
    TextView tvRggz;
    @BindView(R.id.tvDf)
    TextView tvDf;
    @BindView(R.id.tvSf)
    TextView tvSf;

    @BindView(R.id.tvWlf)
    TextView tvWlf;
    @BindView(R.id.tvGlf)
    TextView tvGlf;
    @BindView(R.id.tvGgyxwlf)
    TextView tvGgyxwlf;
    @BindView(R.id.tvYxfy)
    TextView tvYxfy;

    @BindView(R.id.tvYclsh)
    TextView tvYclsh;
    @BindView(R.id.tvQtfy)
    TextView tvQtfy;
    @BindView(R.id.tvDpxscb)
    TextView tvDpxscb;
    @BindView(R.id.tvJlrze)
    TextView tvJlrze;

    @BindView(R.id.tvYxfyzb)
    TextView tvYxfyzb;
    @BindView(R.id.tvWmyxfy)
    TextView tvWmyxfy;
    @BindView(R.id.tvTsyxfy)
    TextView tvTsyxfy;
    @BindView(R.id.pbYxfyzb)
    ProgressBar pbYxfyzb;
    @BindView(R.id.pbWmyxfy)
    ProgressBar pbWmyxfy;
    @BindView(R.id.pbTsyxfy)
    ProgressBar pbTsyxfy;

    @BindView(R.id.tvFzzjzb)
    TextView tvFzzjzb;
    @BindView(R.id.tvRgcbzb)
    TextView tvRgcbzb;
    @BindView(R.id.tvYclshzb)
    TextView tvYclshzb;
    @BindView(R.id.pbFzzjzb)
    ProgressBar pbFzzjzb;
    @BindView(R.id.pbRgcbzb)
    ProgressBar pbRgcbzb;
    @BindView(R.id.pbYclshzb)
    ProgressBar pbYclshzb;

    //门店所获得排名
    @BindView(R.id.tvBqyyspm)
    TextView tvBqyyspm;
    @BindView(R.id.tvTspm)
    TextView tvTspm;
    @BindView(R.id.tvWmpm)
    TextView tvWmpm;
    @BindView(R.id.tvBqysqyspm)
    TextView tvBqysqyspm;
    @BindView(R.id.tvByxpxspm)
    TextView tvByxpxspm;
    @BindView(R.id.tvQypm)
    TextView tvQypm;
    @BindView(R.id.tvQysqpm)
    TextView tvQysqpm;
    @BindView(R.id.tvPppm)
    TextView tvPppm;

    //客单价
    @BindView(R.id.tvKdj)
    TextView tvKdj;
    @BindView(R.id.tvTskdj)
    TextView tvTskdj;
    @BindView(R.id.tvWmkdj)
    TextView tvWmkdj;
    @BindView(R.id.tvLks)
    TextView tvLks;
    @BindView(R.id.tvTslks)
    TextView tvTslks;
    @BindView(R.id.tvWmlks)
    TextView tvWmlks;
    @BindView(R.id.tvHp)
    TextView tvHp;
    @BindView(R.id.tvZp)
    TextView tvZp;
    @BindView(R.id.tvCp)
    TextView tvCp;

    @BindView(R.id.rv_single_sale_sort)
    RecyclerView rvSingleSaleSort;
    @BindView(R.id.rv_single_profit_sort)
    RecyclerView rvSingleProfitSort;
    @BindView(R.id.rv_single_re_buy_sort)
    RecyclerView rvSingleReBuySort;


    @BindView(R.id.srlRefresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Each list is handed to its adapter in initAdapter, so the adapter reads this same object.
     * showBaseData therefore changes it in place with clear and addAll and then notifies;
     * assigning a new list here would leave the adapter drawing the old one.
     */
    private List<ProfitAnalysisBaseData.XspmBean> xspmList = new ArrayList<>();
    private List<ProfitAnalysisBaseData.DpLrsrBean> dpLrsrList = new ArrayList<>();
    private List<ProfitAnalysisBaseData.DpFgBean> dpfgList = new ArrayList<>();

    CommonAdapter<ProfitAnalysisBaseData.XspmBean> xspmAdapter;
    CommonAdapter<ProfitAnalysisBaseData.DpLrsrBean> dpLrsrAdapter;
    CommonAdapter<ProfitAnalysisBaseData.DpFgBean> dpfgAdapter;

    /**
     * Parsed forms of startTime and endTime used only by the base-data query; initQueryDate
     * rebuilds both whenever those strings change.
     */
    DateTime tempStartTime;
    DateTime tempEndTime;
    /**
     * Store used by both queries: its bmbh keys the base data and its wmid keys the evaluation
     * request. setViewVisiable fills it from preferences, so it stays null until onResume or a
     * picker result has run.
     */
    private DepartModel departModel;

    /**
     * Only startTime and endTime are read back, in initData; the "depart" entry is stored, but the
     * store shown and queried is the one held in preferences.
     */
    public static ProfitAnalysisFragment newInstance(String startTime, String endTime, DepartModel departModel) {

        ProfitAnalysisFragment fragment = new ProfitAnalysisFragment();

        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);

        bundle.putSerializable("depart", departModel);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected ProfitAnalysisBasePresenter createPresenter() {
        return new ProfitAnalysisBasePresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        initAdapter();
    }

    /**
     * All three lists share the item_profit_sort row, with tvXh holding a 1-based rank plus name
     * and tvMc holding the figure. For example, position 0 with name "A" shows "1.A".
     */
    private void initAdapter() {

        xspmAdapter = new CommonAdapter<ProfitAnalysisBaseData.XspmBean>(getContext(),
                R.layout.item_profit_sort, xspmList) {
            @Override
            protected void convert(ViewHolder holder, ProfitAnalysisBaseData.XspmBean t, int position) {
                holder.setText(R.id.tvXh, (position + 1) + "." + t.getSslbmc());
                // The sales and repurchase rows show a quantity passed through removeAmtLastZero,
                // while the profit row formats its amount with getChineseMoney.
                holder.setText(R.id.tvMc, BigDecimalUtils.
                        removeAmtLastZero(new BigDecimal(t.getSl())).toString());
            }
        };

        rvSingleSaleSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSingleSaleSort.setAdapter(xspmAdapter);

        dpLrsrAdapter = new CommonAdapter<ProfitAnalysisBaseData.DpLrsrBean>(getContext(),
                R.layout.item_profit_sort, dpLrsrList) {
            @Override
            protected void convert(ViewHolder holder, ProfitAnalysisBaseData.DpLrsrBean t, int position) {

                holder.setText(R.id.tvXh, (position + 1) + "." + t.getXmmc());
                // The profit list shows money rather than a count, so it uses the same money
                // formatting as the fee labels.
                holder.setText(R.id.tvMc, MoneyUtils.getChineseMoney(t.getLr()));
            }
        };

        rvSingleProfitSort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSingleProfitSort.setAdapter(dpLrsrAdapter);

        dpfgAdapter = new CommonAdapter<ProfitAnalysisBaseData.DpFgBean>(getContext(),
                R.layout.item_profit_sort, dpfgList) {
            @Override
            protected void convert(ViewHolder holder, ProfitAnalysisBaseData.DpFgBean t, int position) {
                holder.setText(R.id.tvXh, (position + 1) + "." + t.getXmmc());
                holder.setText(R.id.tvMc, BigDecimalUtils.
                        removeAmtLastZero(new BigDecimal(t.getSl())).toString());
            }
        };

        rvSingleReBuySort.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSingleReBuySort.setAdapter(dpfgAdapter);
    }

    @Override
    public void initData() {
        super.initData();


        // These are the inherited startTime and endTime fields. The labels and the evaluation
        // request use these strings, while the base-data query uses the DateTime copies built
        // next.
        startTime = getArguments().getString("startTime");
        endTime = getArguments().getString("endTime");

        initQueryDate();

        // autoRefresh drives the first load through the listener set in initListener rather than
        // calling the presenter directly. Load-more is switched off, so only pull-to-refresh
        // triggers queries.
        srlRefresh.autoRefresh();
        srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        super.initListener();

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // departModel must be non-null by the time this fires, because its bmbh is read
                // without a check.
                mPresenter.loadBaseData(tempStartTime, tempEndTime, departModel.getBmbh());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the store name and the queried store in step with
        // whatever was last saved under "liRunDepartName".
        setViewVisiable();
    }

    private void initQueryDate() {
        tempStartTime = DateTimeUtil.strToDateTime(startTime, DateTimeUtil.YYYY_MM_DD);
        tempEndTime = DateTimeUtil.strToDateTime(endTime, DateTimeUtil.YYYY_MM_DD);
    }

    private void setViewVisiable() {

        String departModelString = PreferenceUtil.getString(getContext(), "liRunDepartName", "");
        departModel = new Gson().fromJson(departModelString, DepartModel.class);
        tvStoreName.setText(departModel.getBmmc());

        // Only the text before the first space is shown, so a value carrying a time after a space
        // displays as the date alone. A value without a space is shown whole.
        tvStartDate.setText(startTime.indexOf(" ") >= 0 ? startTime.substring(0, startTime.indexOf(" ")) : startTime);
        tvEndDate.setText(endTime.indexOf(" ") >= 0 ? endTime.substring(0, endTime.indexOf(" ")) : endTime);
    }

    @Override
    public void showBaseData(ProfitAnalysisBaseData data) {

        //成本费用
        if (!ListUtil.isNull(data.getData1())) {

            // A non-empty data1 makes the method stop early. The spinner is stopped and nothing
            // below runs, so every label, bar and list keeps its previous content.
            ToastUtil.showLongToast("查询时间段有未输入的费用，请补充完善");

            srlRefresh.finishRefresh();

            return;
        }

        //费用
        if (!ListUtil.isNull(data.getData2())) {
            // Only the first fee record is used. It feeds every money label, share bar and ranking
            // below.
            ProfitAnalysisBaseData.FeeBean feeBean = data.getData2().get(0);

            tvQjze.setText(MoneyUtils.getChineseMoney(feeBean.getJezj()));
            tvSjsr.setText(MoneyUtils.getChineseMoney(feeBean.getDtsjyye()));
            tvTssr.setText(MoneyUtils.getChineseMoney(feeBean.getTssr()));
            tvWmsr.setText(MoneyUtils.getChineseMoney(feeBean.getWmsr()));
            tvYycbfy.setText(MoneyUtils.getChineseMoney(feeBean.getYycbfy()));
            tvMdzj.setText(MoneyUtils.getChineseMoney(feeBean.getMdzj()));
            tvRggz.setText(MoneyUtils.getChineseMoney(feeBean.getRggz()));
            tvDf.setText(MoneyUtils.getChineseMoney(feeBean.getDf()));
            tvSf.setText(MoneyUtils.getChineseMoney(feeBean.getSf()));

            tvWlf.setText(MoneyUtils.getChineseMoney(feeBean.getWlf()));
            tvGlf.setText(MoneyUtils.getChineseMoney(feeBean.getGlf()));
            tvGgyxwlf.setText(MoneyUtils.getChineseMoney(feeBean.getGgxcwlf()));
            tvYxfy.setText(MoneyUtils.getChineseMoney(feeBean.getYxfy()));

            tvYclsh.setText(MoneyUtils.getChineseMoney(feeBean.getYclsh()));
            tvQtfy.setText(MoneyUtils.getChineseMoney(feeBean.getQtfy()));
            tvDpxscb.setText(MoneyUtils.getChineseMoney(feeBean.getDpxscb()));
            tvJlrze.setText(MoneyUtils.getChineseMoney(feeBean.getJlrze()));

            tvYxfyzb.setText(MoneyUtils.getChineseMoney(feeBean.getYxfy()) + "(" + feeBean.getYxfyzb() + "%)");
            // Text and bar take the percentage from different sources here: the label appends
            // yxfyzb as sent, and the bar scales the same value after BigDecimal parsing.
            pbYxfyzb.setMax(10000);
            // Every share bar has a maximum of 10000, so a percentage is scaled by 100. Here
            // the value is scaled before intValue(), so "12.5" gives 1250.
            pbYxfyzb.setProgress(BigDecimalUtils.removeAmtLastZero(new BigDecimal(StringUtil.returnStringOrZero(feeBean.getYxfyzb()))).multiply(new BigDecimal(100)).intValue());
            // per is the takeaway marketing share in percent, computed as wmyxfy × 100 ÷ yxfy
            // through safeDivide. For example, 300 out of 1200 gives 25.0.
            double per=BigDecimalUtils.safeDivide(new BigDecimal(feeBean.getWmyxfy()).multiply(new BigDecimal(100)),new BigDecimal(feeBean.getYxfy())).doubleValue();
            tvWmyxfy.setText(MoneyUtils.getChineseMoney(feeBean.getWmyxfy()) + "(" +per + "%)");
            pbWmyxfy.setMax(10000);
            double tsPer;
            // The remaining share becomes tsPer = 100 − per, so a per of 25.0 leaves 75.0 and a
            // bar of 7500. When yxfyzb reduces to "0", tsPer is forced to 0 rather than computed
            // from per.
            if (BigDecimalUtils.removeAmtLastZero(new BigDecimal(StringUtil.returnStringOrZero(feeBean.getYxfyzb()))).toString().equals("0")) {
                tsPer = 0;
            }else{
                tsPer=BigDecimalUtils.removeAmtLastZero(new BigDecimal("100").subtract(new BigDecimal(String.valueOf(per)))).doubleValue();
            }
            // This scales before casting, so a per of 25.7 draws 2570.
            pbWmyxfy.setProgress((int) (per * 100));
            // The label pairs the zkje amount with tsPer, the share derived above, not with a
            // share sent by the server.
            tvTsyxfy.setText(MoneyUtils.getChineseMoney(feeBean.getZkje()) + "(" + tsPer + "%)");
            pbTsyxfy.setMax(10000);
            pbTsyxfy.setProgress((int) (tsPer * 100));

            tvFzzjzb.setText(MoneyUtils.getChineseMoney(feeBean.getMdzj()) + "(" + feeBean.getMdzjzb() + "%)");
            pbFzzjzb.setMax(10000);
            // These three bars parse the server percentage as a double and scale it before the
            // cast, so "8.5" gives 850 of the 10000 maximum.
            pbFzzjzb.setProgress((int) (Double.parseDouble(StringUtil.returnStringOrZero(feeBean.getMdzjzb())) * 100));
            tvRgcbzb.setText(MoneyUtils.getChineseMoney(feeBean.getRggz()) + "(" + feeBean.getRggzzb() + "%)");
            pbRgcbzb.setMax(10000);
            pbRgcbzb.setProgress((int) (Double.parseDouble(StringUtil.returnStringOrZero(feeBean.getRggzzb())) * 100));
            tvYclshzb.setText(MoneyUtils.getChineseMoney(feeBean.getYclsh()) + "(" +
                     feeBean.getYclshzb() + "%)");
            pbYclshzb.setMax(10000);
            pbYclshzb.setProgress((int) (Double.parseDouble(StringUtil.returnStringOrZero(feeBean.getYclshzb())) * 100));

            //门店排名

            tvBqyyspm.setText(feeBean.getMdqyph());
            // Ranking labels take the strings exactly as sent, without any formatting.
            tvTspm.setText(feeBean.getMdqytsph());
            tvWmpm.setText(feeBean.getMdqywmph());
            tvBqysqyspm.setText(feeBean.getMdsqph());
            tvByxpxspm.setText(feeBean.getMdxpph());
            tvQypm.setText(feeBean.getMdxpqyph());
            tvQysqpm.setText(feeBean.getMdxpsqph());
            tvPppm.setText(feeBean.getMdxpppph());

            //客单价
            tvKdj.setText(MoneyUtils.getChineseMoney(feeBean.getKdj()));
            tvTskdj.setText(MoneyUtils.getChineseMoney(feeBean.getTskdj()));
            tvWmkdj.setText(MoneyUtils.getChineseMoney(feeBean.getWmkdj()));

            tvLks.setText(BigDecimalUtils.
                    removeAmtLastZero(new BigDecimal(feeBean.getLks())).toString());
            tvTslks.setText(BigDecimalUtils.
                    removeAmtLastZero(new BigDecimal(feeBean.getTslks())).toString());
            tvWmlks.setText(BigDecimalUtils.
                    removeAmtLastZero(new BigDecimal(feeBean.getWmlks())).toString());

            // The evaluation request is sent only when fee data arrived. It uses the raw date
            // strings and the store's wmid, and its answer is drawn by showGkhpData.
            mPresenter.getMtEvaluateData(startTime, endTime, departModel.getWmid());

        }

        //销售排名
        if (!ListUtil.isNull(data.getData3())) {
            // Each ranked list is replaced only when its section is non-empty. An empty or missing
            // section leaves the previous rows on screen.
            xspmList.clear();
            xspmList.addAll(data.getData3());
        }

        //利润排名
        if (!ListUtil.isNull(data.getData4())) {
            dpLrsrList.clear();
            dpLrsrList.addAll(data.getData4());
        }

        //复购
        if (!ListUtil.isNull(data.getData5())) {
            dpfgList.clear();
            dpfgList.addAll(data.getData5());
        }

        // All three adapters are notified even when their list was left unchanged; this is
        // harmless because the rows simply redraw the same data.
        srlRefresh.finishRefresh();

        xspmAdapter.notifyDataSetChanged();
        dpLrsrAdapter.notifyDataSetChanged();
        dpfgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showGkhpData(EvaluateSumaryModel evaluateSumaryModel) {
        // The three review counts are set as strings straight from the model.
        tvHp.setText(evaluateSumaryModel.getGood_eva());
        tvZp.setText(evaluateSumaryModel.getCenter_eva());
        tvCp.setText(evaluateSumaryModel.getBad_eva());
    }

    /**
     * 提示尚未登记运营成本的日期，可前往登记
     */
    @Override
    public void showNoDataTip(List<ProfitAnalysisBaseData.RqBean> list) {

        // Each rq1 value becomes one dialog row, converted by utcToString in YYYYMMDD form.
        // Clicking a row does nothing; the rows only list the dates.
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {

            items[i] = DateUtils.utcToString(list.get(i).getRq1(), DateUtils.YYYYMMDD);

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("以下日期尚未登记运营成本，无法查看报表，立即前往登记运营成本吗？");
        builder.setItems(items, (dialog, which) -> {
        });

        builder.setNeutralButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转到运营成本登记界面

                Intent intent = new Intent(getContext(), ProfitEditActivity.class);

                intent.putExtra("bmbhs", "");
                intent.putExtra("timeType", mTimeType);
                // The edit screen opens on the first listed date for both start and end, with an
                // empty bmbhs and the current store. Request code 26 is shared with the date
                // picker, and onActivityResult handles both replies the same way.
                intent.putExtra("startTime", items[0]);
                intent.putExtra("endTime", items[0]);
                intent.putExtra("departModel", departModel);
                ((BaseActivity) getActivity()).startActivityForResult(intent, 26);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void getDataFail() {
        // Only stops the spinner; the views keep whatever they showed before.
        srlRefresh.finishRefresh();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_profit_base;
    }

    @OnClick(R.id.rl_time)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_time:

                Bundle bundle = new Bundle();
                // The picker receives the current time type, the date range and the "lirun" page
                // tag. Its RESULT_OK reply is handled in onActivityResult.
                bundle.putString("timeType", mTimeType);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putString("page", "lirun");
                ((BaseActivity) getActivity()).startActivityForResult(DepartSingleSelectAty.class, 26, bundle);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch branches on resultCode alone, so any RESULT_OK reply, whatever its request
        // code, must carry startTime, endTime and departModel extras. Any other result code is
        // ignored.
        switch (resultCode) {

            case Activity.RESULT_OK:

                startTime = data.getStringExtra("startTime");
                // The time part is trimmed at the first space, as in setViewVisiable, so the
                // stored strings hold the date alone.
                startTime = (startTime.indexOf(" ") >= 0 ? startTime.substring(0, startTime.indexOf(" ")) : startTime);
                endTime = data.getStringExtra("endTime");
                endTime = (endTime.indexOf(" ") >= 0 ? endTime.substring(0, endTime.indexOf(" ")) : endTime);

                // This value does not last: setViewVisiable below reloads departModel from
                // preferences, so the refresh queries with the stored store.
                departModel = (DepartModel) data.getSerializableExtra("departModel");

                Logger.e("onActivityResult  " + startTime + "  " + endTime);

                // initQueryDate must run before autoRefresh so that the listener reads the new
                // DateTime range and not the old one.
                initQueryDate();

                setViewVisiable();
                srlRefresh.autoRefresh();

                break;

        }
    }

}
