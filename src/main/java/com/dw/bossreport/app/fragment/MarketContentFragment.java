/*
 * Shows the results of one marketing activity: basic info, coupon totals and usage, consumption
 * totals, and two chart pages drawn in web views. The four strings yhyfwqdz, account, original and
 * report id arrive as fragment arguments, are read in onCreate, and are checked in initView before
 * a pull-to-refresh starts loading through the presenter. The presenter answers with
 * showDetaiData, which fills the text views and loads both chart pages. Once both pages have
 * finished, the chart data is pushed into them as JavaScript calls. The refresh spinner and
 * loading indicator close one second after the charts are filled, or after a missing model is
 * found.
 */
package com.dw.bossreport.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.ReportActivitiesInfoModel;
import com.dw.bossreport.app.pojo.ReportAllDataModel;
import com.dw.bossreport.app.pojo.ReportDataModel;
import com.dw.bossreport.app.presenter.MarketContentFrmPresent;
import com.dw.bossreport.app.view.MarketContentFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class MarketContentFragment extends BaseMemberFragment<MarketContentFrmView,MarketContentFrmPresent<MarketContentFrmView>> implements MarketContentFrmView {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;

    @BindView(R.id.tv_couponAnalysisInfo)
    TextView mTvCouponAnalysisInfo;
    @BindView(R.id.echart_coupon)
    EchartView mEchartCoupon;
    @BindView(R.id.tv_costAnalysisInfo)
    TextView mTvCostAnalysisInfo;
    @BindView(R.id.echart_cost)
    EchartView mEchartCost;
    @BindView(R.id.tv_loadCouponFailNotice)
    TextView mTvLoadCouponFailNotice;
    @BindView(R.id.tv_loadCostFailNotice)
    TextView mTvLoadCostFailNotice;
    @BindView(R.id.linear_couponSuccess)
    LinearLayout mLinearCouponSuccess;
    @BindView(R.id.linear_costSuccess)
    LinearLayout mLinearCostSuccess;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_object)
    TextView mTvObject;
    @BindView(R.id.tv_allCouponCount)
    TextView mTvAllCouponCount;
    @BindView(R.id.tv_useCouponCount)
    TextView mTvUseCouponCount;
    @BindView(R.id.tv_couponUseRatio)
    TextView mTvCouponUseRatio;
    @BindView(R.id.tv_allCost)
    TextView mTvAllCost;
    @BindView(R.id.tv_couponCost)
    TextView mTvCouponCost;
    @BindView(R.id.tv_pullCost)
    TextView mTvPullCost;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * Filled from the arguments in onCreate. Each stays null if no arguments were set or its key
     * is absent.
     */
    private String account;
    private String original;
    private String report_id;
    private String yhyfwqdz;

    /**
     * Stores the four strings in the arguments bundle, so they survive re-creation of the fragment
     * and are read back in onCreate.
     */
    public static MarketContentFragment newInstance(String yhyfwqdz, String account, String original,
            String reportId) {
        MarketContentFragment fragment = new MarketContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.CONDITIONS_ACCOUNT, account);
        bundle.putString(Constants.CONDITIONS_ORIGINAL, original);
        bundle.putString(Constants.CONDITIONS_YHYFWQDZ, yhyfwqdz);
        bundle.putString(Constants.CONDITIONS_REPORT_ID, reportId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            account = getArguments().getString(Constants.CONDITIONS_ACCOUNT);
            original = getArguments().getString(Constants.CONDITIONS_ORIGINAL);
            report_id = getArguments().getString(Constants.CONDITIONS_REPORT_ID);
            yhyfwqdz = getArguments().getString(Constants.CONDITIONS_YHYFWQDZ);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The checks run in the order report id, account, original. The first empty one shows a
        // toast and returns, so no refresh is started and the page stays unfilled. yhyfwqdz is not
        // checked and is passed on as it is.
        if (StringUtil.isNull(report_id)) {
            ToastUtil.showShortToastSafe(getContext(), "该活动活动编号为空,无法查看明细,请联系相关人员");
            return;
        }

        if (StringUtil.isNull(account)) {
            ToastUtil.showShortToastSafe(getContext(), "品牌公众号信息为空");
            return;
        }
        if (StringUtil.isNull(original)) {
            ToastUtil.showShortToastSafe(getContext(), "品牌原始id信息为空");
            return;
        }
        // The listener attached next handles every refresh, automatic or pulled by the user, by
        // asking the presenter to load coupon and cost data for the same four values.
        mSrlRefresh.autoRefresh();
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadCouponAndCostData(yhyfwqdz, account, original, report_id);
            }
        });
    }

    /**
     * The time span is built as start + "至" + end; a null start or end would appear as the text
     * null.
     */
    private void setBasicInfo(ReportActivitiesInfoModel model) {
        mTvName.setText(model.getHdmc());
        String kssj = model.getKssj();
        String jssj = model.getJssj();
        mTvTime.setText(kssj + "至" + jssj);
        mTvObject.setText(model.getHdlx());
    }

    @Override
    protected MarketContentFrmPresent createPresenter() {
        return new MarketContentFrmPresent<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_market_content;
    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void showDetaiData(ReportAllDataModel allDataModel) {
        // The refresh and loading indicators are ended in refreshReportChart, which runs after
        // both chart pages finish loading, or directly when either model is null.
        if (allDataModel != null) {
            ReportActivitiesInfoModel basicInfo = allDataModel.getBasicInfo();
            if (basicInfo != null) {
                setBasicInfo(basicInfo);
            } else {
                showToast("营销活动基本数据获取失败");
            }

            ReportDataModel dataModel = allDataModel.getDataModel();
            if (dataModel != null) {
                String fqzl = StringUtil.returnStringOrZero(dataModel.getFqzl());
                mTvAllCouponCount.setText(fqzl + "张");
                String yqzl = StringUtil.returnStringOrZero(dataModel.getYqzl());
                mTvUseCouponCount.setText(yqzl + "张");
                String xyl = StringUtil.returnStringOrZero(dataModel.getXyl());

                // xyl is shown here as a percentage as it stands. handlerCouponData later divides
                // the same value by 100 for the chart.
                mTvCouponUseRatio.setText(xyl + "%");
                //优惠券分析
                mTvCouponAnalysisInfo.setText(
                        "分析:\n在本次营销活动中，用券会员响应率到达" + yqzl + "张占总发券的" + xyl + "%，带来收入" + StringUtil
                                .returnStringOrZero(dataModel.getLdxfje()) + "元");
                String jezj = StringUtil.returnStringOrZero(dataModel.getJezj());
                mTvAllCost.setText(jezj + "元");
                String qxfje = StringUtil.returnStringOrZero(dataModel.getQxfje());
                mTvCouponCost.setText(qxfje + "元");
                String ldxfje = StringUtil.returnStringOrZero(dataModel.getLdxfje());
                mTvPullCost.setText(ldxfje + "元");
                //消费分析指标
                String size = StringUtil.returnStringOrZero(dataModel.getQxfzb());
                String size1 = StringUtil.returnStringOrZero(dataModel.getLdxfzb());
                mTvCostAnalysisInfo.setText(
                        "分析:\n券消费在总消费中占到" + size + "%\n拉动的消费金额在总消费中占到" + size1 + "%");
                // The chart views are made visible and the failure notices hidden before the pages
                // start loading.
                setViewShow(true);
                // loadUrl only starts an asynchronous load, so the client attached just below
                // still receives the finish events of both pages.
                mEchartCoupon.loadUrl("file:///android_asset/couponanalysis.html");
                mEchartCost.loadUrl("file:///android_asset/costanalysis.html");

                // Both pages' completion is awaited before both charts are filled.
                WebViewClient chartClient = new WebViewClient() {
                    // Counts finished pages for this one client. Each call of showDetaiData makes
                    // a new client, so the count starts again at zero.
                    private int finishedPages;

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The counter reaches 1 after the first page and returns, then reaches 2
                        // after the second and fills the charts. Any later finish gives 3 or more
                        // and is ignored, so the charts are filled once per client.
                        if (++finishedPages != 2) {
                            return;
                        }
                        mEchartCost.setVisibility(View.VISIBLE);
                        mEchartCoupon.setVisibility(View.VISIBLE);
                        refreshReportChart(dataModel);
                    }
                };
                // The same client instance is set on both views so that their finishes add to one
                // counter.
                mEchartCoupon.setWebViewClient(chartClient);
                mEchartCost.setWebViewClient(chartClient);
            } else {
                // Without a data model, both sections show their failure notices instead of
                // charts.
                setViewShow(false);
                dismissProgress();
            }
        } else {
            dismissProgress();
        }
    }

    /**
     * true shows the two charts and the two success layouts and hides both failure notices; false
     * does the reverse.
     */
    private void setViewShow(boolean show) {
        mEchartCost.setVisibility(show ? View.VISIBLE : View.GONE);
        mEchartCoupon.setVisibility(show ? View.VISIBLE : View.GONE);
        mLinearCostSuccess.setVisibility(show ? View.VISIBLE : View.GONE);
        mLinearCouponSuccess.setVisibility(show ? View.VISIBLE : View.GONE);

        mTvLoadCostFailNotice.setVisibility(show ? View.GONE : View.VISIBLE);
        mTvLoadCouponFailNotice.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The cost chart is filled first, then the coupon chart. The indicators close only after both
     * JavaScript calls have been issued.
     */
    private void refreshReportChart(ReportDataModel dataModel) {
        handlerCostData(dataModel);
        handlerCouponData(dataModel);
        dismissProgress();
    }

    /**
     * Builds a two-slice series, unused and used coupons, each with a radial gradient. It passes
     * the series with the response rate to the page's showCouponAnalysisChart function.
     */
    private void handlerCouponData(ReportDataModel dataModel) {
        ArrayList<Object> seriesList = new ArrayList<>();
        int size = 2;
        for (int i = 0; i < size; i++) {
            String name;
            String value;
            if (i == 0) {
                name = "未用券总量";
                // The unused count is fqzl minus yqzl, cut to an int through floatValue. For
                // example, fqzl 100 and yqzl 35 give 65, and a fractional 65.7 would give 65. A
                // string that is not a number makes the BigDecimal constructor throw
                // NumberFormatException.
                BigDecimal total = new BigDecimal(StringUtil.returnStringOrZero(dataModel.getFqzl()));
                BigDecimal subtract = total.subtract(
                        new BigDecimal(StringUtil.returnStringOrZero(dataModel.getYqzl())));
                int va = (int) subtract.floatValue();
                value = va + "";
            } else {
                name = "用券总量";
                // A missing used count is passed as zero, as the unused count is.
                value = StringUtil.returnStringOrZero(dataModel.getYqzl());
            }
            HashMap<String, Object> oneSerieMap = new HashMap<>();
            oneSerieMap.put("value", value);
            oneSerieMap.put("name", name);
            HashMap<String, Object> itemStyleMap = new HashMap<>();
            //准备渐变色对象
            HashMap<String, Object> globalCoord = new HashMap<>();
            //radial 代表径向渐变
            globalCoord.put("type", "radial");
            //渐变的半径，此参数只对径向渐变有效
            globalCoord.put("r", 1);
            //是否使用全局坐标系
            globalCoord.put("global", false);
            // Only the unused slice sets a gradient centre of (0.2, 0.56); the used slice leaves x
            // and y unset.
            if (i == 0) {
                globalCoord.put("x", 0.2);
                globalCoord.put("y", 0.56);
            }
            //准备渐变色的数组
            ArrayList<Object> colorList = new ArrayList<>();
            // Two colour stops at offsets 0 and 1 run from a solid colour to an rgba colour at 0.2
            // alpha, with a different pair for each slice.
            for (int j = 0; j < 2; j++) {
                //表示渐变色中的一个节点
                HashMap<String, Object> colorMap = new HashMap<>();
                // 表示颜色的位置，值为0-1之间的数字
                colorMap.put("offset", j);
                if (i == 0) {
                    if (j == 0) {
                        //颜色的渐变起点颜色
                        colorMap.put("color", "#37FFF9");
                    } else {
                        colorMap.put("color", "rgba(0,222,215, 0.2)");
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        //颜色的渐变起点颜色
                        colorMap.put("color", "#FF5624");
                    } else {
                        colorMap.put("color", "rgba(255,86,36, 0.2)");
                    }
                }
                colorList.add(colorMap);
            }
            globalCoord.put("colorStops", colorList);
            itemStyleMap.put("color", globalCoord);
            oneSerieMap.put("itemStyle", itemStyleMap);
            seriesList.add(oneSerieMap);
        }
        // The rate is passed twice: as raw text for display, and as a fraction divided by 100 to
        // four places with half-even rounding. For example, xyl 35.5 gives 0.3550, which is sent
        // as [0.355].
        String xyl = StringUtil.returnStringOrZero(dataModel.getXyl());
        BigDecimal big = new BigDecimal("100");
        BigDecimal mBigXyl = new BigDecimal(StringUtil.returnStringOrZero(dataModel.getXyl()));
        BigDecimal result = mBigXyl.divide(big, 4, BigDecimal.ROUND_HALF_EVEN);
        float xylFloat = result.floatValue();

        StringBuilder xylArray = new StringBuilder();
        xylArray.append("[").append(xylFloat).append("]");
        JSONArray jsonArray = new JSONArray(seriesList);
        // The call takes the form showCouponAnalysisChart([slice maps], "35.5", [0.355]), and
        // fastjson's JSONArray turns the series list into JSON.
        mEchartCoupon.loadUrl(
                "javascript:showCouponAnalysisChart(" + jsonArray.toString() + "," + "\"" + xyl + "\"" + "," + xylArray
                        .toString() + ");");
    }

    /**
     * Builds a three-name legend and a matching three-value array, in the order coupon spend,
     * pulled spend, total spend. Both go to the page's showCostAnalysisChart.
     */
    private void handlerCostData(ReportDataModel dataModel) {
        StringBuilder legendArray = new StringBuilder();
        legendArray.append("[").append("\"券消费总额\"");
        float qxfje = StringUtil.returnFloatOrZeor(dataModel.getQxfje());

        legendArray.append(",").append("\"拉动消费额\"");
        String ldxfje = dataModel.getLdxfje();

        legendArray.append(",").append("\"消费总额\"");
        float jezj = StringUtil.returnFloatOrZeor(dataModel.getJezj());

        legendArray.append("]");
        // With qxfje 12.5, ldxfje 30 and jezj 100, the call is
        // showCostAnalysisChart(["券消费总额","拉动消费额","消费总额"],[12.5,30,100.0]). ldxfje is inserted as
        // its raw text, while the other two are floats.
        mEchartCost.loadUrl("javascript:showCostAnalysisChart(" + legendArray
                .toString() + "," + "[" + qxfje + "," + ldxfje + "," + jezj + "]" + ");");

    }

    /**
     * Ends the refresh and the loading one second later on the main thread, whichever thread calls
     * it. mSrlRefresh is checked because the field may no longer be set when the delayed task
     * runs.
     */
    private void dismissProgress() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mSrlRefresh != null) {
                mSrlRefresh.finishRefresh();
            }
            dismissLoading();
        }, 1000);
    }
}
