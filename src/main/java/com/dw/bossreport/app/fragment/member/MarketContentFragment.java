/*
 * Shows the overview of one marketing activity: its basic facts, a coupon-usage pie chart and a
 * consumption chart, each drawn by JavaScript inside an EchartView page loaded from the app
 * assets. newInstance stores the arguments and onCreate reads them back. initView validates them
 * and starts a refresh whose listener asks the presenter for data, and the presenter answers
 * through showDetaiData. That method fills the text views and loads both chart pages. Once both
 * pages have finished loading, refreshReportChart injects the data through javascript: URLs and
 * ends the refresh animation one second later.
 */
package com.dw.bossreport.app.fragment.member;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.ReportActivitiesInfoModel;
import com.dw.bossreport.app.pojo.ReportAllDataModel;
import com.dw.bossreport.app.pojo.ReportDataModel;
import com.dw.bossreport.app.presenter.member.MarketContentFrmPresent;
import com.dw.bossreport.app.view.member.MarketContentFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc 营销活动界面中的 概况 对应的fragment
 */
public class MarketContentFragment extends BaseMemberFragment<MarketContentFrmView, MarketContentFrmPresent<MarketContentFrmView>> implements MarketContentFrmView {


    TextView mTvName;
    TextView mTvTime;
    TextView mTvObject;
    TextView mTvAllCouponCount;
    TextView mTvUseCouponCount;
    TextView mTvCouponUseRatio;
    TextView mTvCouponAnalysisInfo;
    EchartView mEchartCoupon;

    EchartView mEchartCost;

    TextView mTvAllCost;
    TextView mTvCouponCost;
    TextView mTvPullCost;
    TextView mTvCostAnalysisInfo;
    SmartRefreshLayout mSrlRefresh;

    /**
     * These four values come from the arguments bundle and are passed unchanged to the presenter
     * on every refresh. yhyfwqdz is the only one that initView does not check.
     */
    private String account;
    private String original;
    private String report_id;
    private String yhyfwqdz;
    TextView mTvLoadCouponFailNotice;
    TextView mTvLoadCostFailNotice;
    LinearLayout mLinearCouponSuccess;
    LinearLayout mLinearCostSuccess;
    /**
     * Counts how many chart pages have finished loading in the current refresh; the charts are
     * filled only when it reaches 2.
     */
    private int mChartPagesLoaded;

    /**
     * The values travel in the arguments bundle rather than in constructor parameters, so they
     * come back when the system recreates the fragment.
     */
    public static MarketContentFragment newInstance(String yhyfwqdz,String accountStr, String sourceId,String reportId) {
        MarketContentFragment fragment = new MarketContentFragment();
        Bundle args = new Bundle();
        args.putString(Constants.CONDITIONS_ACCOUNT, accountStr);
        args.putString(Constants.CONDITIONS_ORIGINAL, sourceId);
        args.putString(Constants.CONDITIONS_YHYFWQDZ, yhyfwqdz);
        args.putString(Constants.CONDITIONS_REPORT_ID, reportId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay null, and initView stops at its first check.
        if (getArguments() != null){
            account = getArguments().getString(Constants.CONDITIONS_ACCOUNT);
            original = getArguments().getString(Constants.CONDITIONS_ORIGINAL);
            report_id = getArguments().getString(Constants.CONDITIONS_REPORT_ID);
            yhyfwqdz = getArguments().getString(Constants.CONDITIONS_YHYFWQDZ);
        }
    }

    @Override
    public void initView(View v) {
        super.initView(v);
        // Each failed check shows a toast and returns before the refresh listener is registered,
        // so no data is ever requested for this page.
        if (StringUtil.isNull(report_id)){
            ToastUtil.showShortToastSafe(getContext(), "该活动活动编号为空,无法查看明细,请联系相关人员");
            return;
        }
        if (StringUtil.isNull(account)){
            ToastUtil.showShortToastSafe(getContext(), "品牌公众号信息为空");
            return;
        }
        if (StringUtil.isNull(original)){
            ToastUtil.showShortToastSafe(getContext(), "品牌原始id信息为空");
            return;
        }
        // The listener registered below is the only place in this class that requests data.
        mSrlRefresh.autoRefresh();

        mSrlRefresh.setOnRefreshListener(refreshLayout -> {
            mPresenter.loadCouponAndCostData(yhyfwqdz,account,original,report_id);
        });


    }

    /**
     * The dates are shown as start 至 end exactly as the model returns them, with no reformatting.
     */
    private void setBasicInfo(ReportActivitiesInfoModel basicInfo) {
        mTvName.setText(basicInfo.getHdmc());
        String strKssj = basicInfo.getKssj();
        String strJssj = basicInfo.getJssj();
        mTvTime.setText(strKssj + "至" + strJssj);
        mTvObject.setText(basicInfo.getHdlx());
    }


    @Override
    protected MarketContentFrmPresent createPresenter() {
        return new MarketContentFrmPresent<>();
    }

    @Override
    public void showDetaiData(ReportAllDataModel pojo) {
        // A null result only ends the loading indicator and leaves the views as they were.
        if (pojo != null) {
            ReportActivitiesInfoModel basicInfo = pojo.getBasicInfo();
            // Missing basic info only produces a toast; the figures and charts are still filled
            // from dataModel.
            if (basicInfo != null) {
                setBasicInfo(basicInfo);
            } else {
                showToast("营销活动基本数据获取失败");
            }
            ReportDataModel dataModel = pojo.getDataModel();
            if (dataModel != null){
                mTvAllCouponCount.setText(StringUtil.returnStringOrZero(dataModel.getFqzl())+"张");
                mTvUseCouponCount.setText(StringUtil.returnStringOrZero(dataModel.getYqzl())+"张");
                mTvCouponUseRatio.setText(StringUtil.returnStringOrZero(dataModel.getXyl())+"%");
                mTvCouponAnalysisInfo.setText("分析:\n在本次营销活动中，用券会员响应率到达"+StringUtil.returnStringOrZero(dataModel.getYqzl())+"张占总发券的"+StringUtil.returnStringOrZero(dataModel.getXyl())+"%，带来收入"+StringUtil.returnStringOrZero(dataModel.getLdxfje())+"元");

                mTvAllCost.setText(StringUtil.returnStringOrZero(dataModel.getJezj())+"元");
                mTvCouponCost.setText(StringUtil.returnStringOrZero(dataModel.getQxfje())+"元");
                mTvPullCost.setText(StringUtil.returnStringOrZero(dataModel.getLdxfje())+"元");
                mTvCostAnalysisInfo.setText("分析:\n券消费在总消费中占到"
                        + StringUtil.returnStringOrZero(dataModel.getQxfzb()) +  "%\n拉动的消费金额在总消费中占到"
                        + StringUtil.returnStringOrZero(dataModel.getLdxfzb()) + "%");


                //显示加载的数据内容
                setViewShow(true);
                // Reset before loading so that each refresh waits for its own two page loads and
                // not for loads counted in an earlier refresh.
                mChartPagesLoaded = 0;
                //加载2个web 分别设置数据
                mEchartCoupon.loadUrl("file:///android_asset/couponanalysis.html");
                // Both assets are reloaded on every refresh, so any chart drawn earlier is
                // discarded before the new data arrives.
                mEchartCost.loadUrl("file:///android_asset/costanalysis.html");

                //加个监听，监听web页面加载完毕，之后再去填充数据
                WebViewClient chartClient = new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Pre-increment: the first finish makes the count 1 and returns, and the
                        // second makes it 2 and proceeds. Any later finish gives 3 or more and is
                        // ignored until the next refresh resets the count.
                        if (++mChartPagesLoaded != 2) return;
                        mEchartCost.setVisibility(View.VISIBLE);
                        mEchartCoupon.setVisibility(View.VISIBLE);
                        //数据加载到页面之后，去解析接口数据
                        refreshReportChart(dataModel);
                    }
                };
                mEchartCoupon.setWebViewClient(chartClient);
                mEchartCost.setWebViewClient(chartClient);

            }else {
                //显示无数据的界面
                setViewShow(false);
                // This branch draws no charts, so the indicator is dismissed here instead of in
                // refreshReportChart.
                dismissProgress();
            }
        } else {
            dismissProgress();
        }
    }

    @Override
    public void getDataFail() {
    }

    /**
     * The success content and the failure notices always get opposite visibility, so each section
     * shows exactly one of them.
     */
    private void setViewShow(boolean isShowSuccess){
        mEchartCost.setVisibility(isShowSuccess? View.VISIBLE:View.GONE);
        mEchartCoupon.setVisibility(isShowSuccess? View.VISIBLE:View.GONE);
        mLinearCostSuccess.setVisibility(isShowSuccess? View.VISIBLE:View.GONE);
        mLinearCouponSuccess.setVisibility(isShowSuccess? View.VISIBLE:View.GONE);
        mTvLoadCostFailNotice.setVisibility(isShowSuccess? View.GONE:View.VISIBLE);
        mTvLoadCouponFailNotice.setVisibility(isShowSuccess? View.GONE:View.VISIBLE);
    }



    /**
     * 刷新页面的数据内容，2个chart 成本和优惠券
     * @param dataModel
     */
    private void refreshReportChart(ReportDataModel dataModel) {
        // Both scripts are sent before dismissProgress, whose work is delayed one second, so the
        // indicator stays visible for a second after the update.
        handlerCostData(dataModel);
        handlerCouponData(dataModel);
        dismissProgress();
    }


    /**
     * 刷新优惠券部分的echart
     *
     * @param dataModel
     */
    private void handlerCouponData(ReportDataModel dataModel) {
        // Builds the pie series as a list of maps, which fastjson serialises into object literals
        // like those sketched below. Entry 0 holds unused coupons and entry 1 holds used coupons.
        List<Map<String, Object>> seriesList = new ArrayList<>();


        //{value:120, name:'用券会员', itemStyle:{ color:"#FF5624"}}
        //{value:17, name:'使用优惠券占比', itemStyle:{ color:"#37FFF9"}}
        for (int i = 0; i < 2; i++) {
            String value = "";
            String itemName = "";
            if (i == 0) {
                //未用券总量 = 发券总量 - 用券总量
                BigDecimal subtract = new BigDecimal(StringUtil.returnStringOrZero(dataModel.getFqzl())).subtract(new BigDecimal(StringUtil.returnStringOrZero(dataModel.getYqzl())));
                // Example: fqzl 120 and yqzl 17 give 103. The cast to int truncates toward zero,
                // so 120.5 minus 17 also gives 103. The BigDecimal constructor throws
                // NumberFormatException if either string is not a number.
                int aFloat = (int) subtract.floatValue();
                value = (aFloat + "");
                itemName = "未用券总量";
            } else {
                value = StringUtil.returnStringOrZero(dataModel.getYqzl());
                itemName = "用券总量";
            }
            Map<String, Object> seriesDataMap = new HashMap<>();
            seriesDataMap.put("value", value);
            seriesDataMap.put("name", itemName);

            Map<String, Object> itemStyleMap1 = new HashMap<>();
            //构建color 内部内容
            Map<String, Object> colorMap = new HashMap<>();
            // Describes a radial gradient. Only the unused-coupon slice sets a centre (x 0.2, y
            // 0.56); the used slice sets none.
            colorMap.put("type", "radial");
            colorMap.put("r", 1);
            colorMap.put("global", false);
            if (i == 0) {
                colorMap.put("x", 0.2);
                colorMap.put("y", 0.56);
            }

            List<Map<String, Object>> colorStopsList = new ArrayList<>();
            for (int k = 0; k < 2; k++) {
                Map<String, Object> listMap = new HashMap<>();
                // Offsets 0 and 1 put one stop at each end, so each slice goes from a solid colour
                // to a translucent second colour.
                listMap.put("offset", k);
                if (i == 0) {
                    if (k == 0) {
                        listMap.put("color", "#37FFF9");
                    } else {
                        listMap.put("color", "rgba(0,222,215, 0.2)");
                    }
                } else if (i == 1) {
                    if (k == 0) {
                        listMap.put("color", "#FF5624");
                    } else {
                        listMap.put("color", "rgba(255,86,36, 0.2)");
                    }
                }
                colorStopsList.add(listMap);
            }

            colorMap.put("colorStops", colorStopsList);
            itemStyleMap1.put("color", colorMap);

            seriesDataMap.put("itemStyle", itemStyleMap1);
            seriesList.add(seriesDataMap);
        }
        //中间饼图上显示的数据值,就是响应率
        String xyl = StringUtil.returnStringOrZero(dataModel.getXyl());
        // The percentage xyl is sent twice: as the raw string for display, and as a fraction
        // rounded half-even to four places. For example, "17.5" becomes 0.175 and is wrapped as
        // [0.175].
        float xylfloat = new BigDecimal(StringUtil.returnStringOrZero(dataModel.getXyl())).divide(new BigDecimal("100"), 4, BigDecimal.ROUND_HALF_EVEN).floatValue();
        String xylTStr = "[" + xylfloat + "]" ;
        JSONArray couponDataArray = new JSONArray(new ArrayList<Object>(seriesList));
        // Calls showCouponAnalysisChart(series, "xyl", [fraction]), which the loaded page defines.
        // xyl is placed between double quotes without escaping, so it must not contain a quote
        // character.
        mEchartCoupon.loadUrl("javascript:showCouponAnalysisChart(" + couponDataArray.toString() +","+"\""+xyl + "\"" +","+xylTStr+ ");");
    }

    /**
     * 刷新成本部分的数值
     *
     * @param dataModel
     */
    private void handlerCostData(ReportDataModel dataModel) {

        // The coupon and total amounts go through returnFloatOrZeor, but ldxfje is inserted as its
        // raw string, so it must already read as a JavaScript number. For example, 300, "150" and
        // 1000 produce [300.0,150,1000.0].
        float qxRate = StringUtil.returnFloatOrZeor(dataModel.getQxfje());
        String lqRate = dataModel.getLdxfje();
        float totalRate = StringUtil.returnFloatOrZeor(dataModel.getJezj());
        // Labels and values are matched by position: the nth label names the nth value.
        mEchartCost.loadUrl("javascript:showCostAnalysisChart(" + "[\"券消费总额\",\"拉动消费额\",\"消费总额\"]" +","+ "["+qxRate+","+lqRate+","+totalRate+"]" + ");");
    }

    /**
     * 隐藏loading
     */
    private void dismissProgress() {
        //添加延时
        Handler handler = new Handler(Looper.getMainLooper());
        // The delayed task runs on the main thread. By then unbind may have set mSrlRefresh to
        // null, which is why it is checked first.
        handler.postDelayed(() -> {
            if (mSrlRefresh != null)
                mSrlRefresh.finishRefresh();
            dismissLoading();
        }, 1000);
    }

    @Override
    protected int getContentView() {
        // Layout for this fragment. It must contain every id that
        // MarketContentFragment_ViewBinding requires, or binding throws.
        return R.layout.fragment_market_content;
    }
}
