/*
 * Shows a sales-by-time-period report for one day as a line chart inside a web view, with arrows
 * and a date dialog for picking the day. Changing the day updates startTime and the label, then
 * calls autoRefresh on the pull-to-refresh layout; its listener asks the presenter to load data,
 * and the presenter answers through showTimeReportData or getDataFail. showTimeReportData loads a
 * local HTML page, and once that page finishes loading, refreshLineChart turns the records into
 * five JavaScript array literals and passes them to loadLineChart. Every load path ends in
 * dimissProgress, which stops the refresh spinner and the loading indicator.
 */
package com.dw.bossreport.app.fragment.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.dialogFragment.DateSelectDialogFragment;
import com.dw.bossreport.app.fragment.BaseFragment.BaseSaleFragment;
import com.dw.bossreport.app.pojo.TimeReportModel;
import com.dw.bossreport.app.presenter.sale.TimeReportFrmPresent;
import com.dw.bossreport.app.view.sale.TimeReportFrmView;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class TimeReportFragment extends BaseSaleFragment<TimeReportFrmView, TimeReportFrmPresent<TimeReportFrmView>> implements TimeReportFrmView {

    /**
     * Pull-to-refresh container whose refresh listener starts every data load; the binder sets it
     * to null on unbind, so delayed runnables check it before use.
     */
    SmartRefreshLayout mSrlRefresh;

    EchartView mChartWebView;

    ImageView mImgPre;
    ImageView mImgNext;
    TextView mTvTime;

    /**
     * Both options are passed unchanged to the presenter and are also joined into bmbhs.
     */
    private String op;
    private String op1;
    private String bmbhs;


    /**
     * Packs the day and both options into the arguments bundle so that onCreate can restore them
     * after the fragment is recreated.
     */
    public static TimeReportFragment newInstance(String startTime, String op, String op1) {
        TimeReportFragment fragment = new TimeReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("option", op);
        bundle.putString("option1", op1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // startTime is not declared here, so it comes from the base class; the presenter and
            // the date label both read it.
            startTime = getArguments().getString("startTime");
            op = getArguments().getString("option");
            op1 = getArguments().getString("option1");
            // Plain string concatenation, so a missing option becomes the text "null" inside the
            // joined value.
            bmbhs = op + op1;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // autoRefresh fires the listener set in initView, so the first load starts as soon as the
        // view exists.
        mSrlRefresh.autoRefresh();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // Each refresh, whether pulled by hand or started by autoRefresh, reloads the data for the
        // current startTime and options.
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.loadTimeReportData(startTime, op, op1);
            }
        });
        setViewVisiable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setViewData writes the bare date first, then setViewVisiable appends the weekday to that
        // text.
        setViewData();
        setViewVisiable();
    }

    private void setViewData() {
        // Joda DateTime parses startTime, so it must be a date string that Joda can read, for
        // example "2020-03-05".
        mTvTime.setText(new DateTime(startTime).toString("yyyy-MM-dd"));
    }

    private void setViewVisiable() {

        // The next arrow gets the greyed icon when the shown day is today; onViewClick enforces
        // the same limit with a toast.
        if (DateTimeUtil.isToday(startTime)) {
            mImgNext.setImageResource(R.mipmap.icon_next_unuseable);
        } else {
            mImgNext.setImageResource(R.mipmap.icon_next_useable);
        }
        mImgPre.setVisibility(View.VISIBLE);
        mImgNext.setVisibility(View.VISIBLE);
        String strWeek = DateTimeUtil.getStrWeek(startTime);
        String strTime = mTvTime.getText().toString();
        // Drop a previously appended weekday before adding the current one
        if (strTime.contains("星")) {
            // Cuts from the first weekday character to the end, so calling this repeatedly leaves
            // only one weekday suffix instead of stacking several.
            String substring = strTime.substring(strTime.indexOf("星"));
            strTime = strTime.replace(substring, "");
        }
        mTvTime.setText(strTime + strWeek);
    }

    public String getBmbhs() {
        return bmbhs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            startTime = data.getStringExtra(Constants.TIME);
            op = data.getStringExtra("option");
            op1 = data.getStringExtra("option1");
            bmbhs = op + op1;
            mTvTime.setText(startTime);
            setViewVisiable();
            mSrlRefresh.autoRefresh();
        }
    }

    /**
     * Closes both progress indicators; when the view is already unbound, only the loading
     * indicator is dismissed, right away.
     */
    public void dimissProgress() {
        if (mSrlRefresh == null) {
            dismissLoading();
            return;
        }
        // The spinner is finished 1.5 seconds later, which is after the 1-second delay
        // refreshLineChart uses before showing the chart.
        mSrlRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have been unbound during the delay, because unbind sets this field
                // to null.
                if (mSrlRefresh != null) {
                    mSrlRefresh.finishRefresh();
                }
                dismissLoading();
            }
        }, 1500);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_pre:
                // Moves one day back; the label shows the literal today text when the new day is
                // today, and the date string otherwise.
                startTime = DateTimeUtil.getDateStr(startTime, -1);
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.img_next:
                // The forward step is refused when the current day is already today, so the chosen
                // day can never be in the future.
                if (DateTimeUtil.isToday(startTime, "yyyy-MM-dd")) {
                    ToastUtil.showShortToastSafe(mContext, "当前时间已为今天，下一天无数据");
                    return;
                }

                startTime = DateTimeUtil.getDateStr(startTime, 1);
                if (DateTimeUtil.isToday(startTime)) {
                    mTvTime.setText("今日");
                } else {
                    mTvTime.setText(startTime);
                }
                setViewVisiable();
                mSrlRefresh.autoRefresh();
                break;
            case R.id.tv_time:
                // The dialog opens on today's date formatted as yyyy-MM-dd when startTime is
                // today, and on startTime as it is otherwise.
                String startDateStr = DateTimeUtil.isToday(startTime) ? new DateTime(new Date()).toString("yyyy-MM-dd") : startTime;
                DateSelectDialogFragment dialog = DateSelectDialogFragment.newInstance(startDateStr, true);
                dialog.show(getChildFragmentManager(), null);
                // The listener is attached after show(); onSure then updates the day and reloads.
                dialog.setListener(listener);
                break;
        }
    }

    /**
     * Only onSure acts; a cancelled dialog leaves the day and the chart as they are.
     */
    DateSelectDialogFragment.OnDateSelectListener listener = new DateSelectDialogFragment.OnDateSelectListener() {
        @Override
        public void onSure(String date) {
            // Normalises the chosen date to yyyy-MM-dd for startTime, while the label shows the
            // date text exactly as the dialog returned it.
            startTime = new DateTime(date).toString("yyyy-MM-dd");
            mTvTime.setText(date);
            setViewVisiable();
            mSrlRefresh.autoRefresh();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    protected TimeReportFrmPresent<TimeReportFrmView> createPresenter() {
        return new TimeReportFrmPresent<TimeReportFrmView>();
    }

    @Override
    public void showTimeReportData(final List<TimeReportModel> data) {
        if (ListUtil.hasValue(data)) {
            mChartWebView.setVisibility(View.INVISIBLE);
            // The client is set right after loadUrl; its onPageFinished fills the chart, so
            // loadLineChart is called only after the page has defined it.
            mChartWebView.loadUrl("file:///android_asset/timereport.html");
            mChartWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshLineChart(data);
                }
            });
        } else {
            mChartWebView.setVisibility(View.INVISIBLE);
            ToastUtil.showShortToastSafe(getContext(), "暂无时段报表数据");
            dimissProgress();
        }
    }

    /**
     * Builds five bracketed, comma-separated arrays: labels, ys, lks, kdj and sl. Every value is
     * formatted with two decimals in Locale.US, so the decimal separator is always a dot.
     */
    private void refreshLineChart(List<TimeReportModel> timeReportModels) {
        StringBuilder nrBuilder = new StringBuilder();
        StringBuilder ysBuilder = new StringBuilder();
        StringBuilder lksBuilder = new StringBuilder();
        StringBuilder kdjBuilder = new StringBuilder();
        StringBuilder xsslBuilder = new StringBuilder();

        StringBuilder ysDataNrBuilder = new StringBuilder();
        nrBuilder.append("[");
        ysBuilder.append("[");
        lksBuilder.append("[");
        kdjBuilder.append("[");
        xsslBuilder.append("[");

        // Every handler receives the whole list and the current index, because its decision
        // depends on the neighbouring records.
        for (int i = 0; i < timeReportModels.size(); i++) {
            TimeReportModel timeReportModel = timeReportModels.get(i);
            float ys = timeReportModel.getYs();
            float lks = timeReportModel.getLks();
            float kdj = timeReportModel.getKdj();
            float sl = timeReportModel.getSl();

            // 应收
            ysDataNrBuilder = handleYsData(timeReportModels, ysBuilder, nrBuilder, ysDataNrBuilder, i, timeReportModel, ys);

            // 客单价
            handleKdjData(timeReportModels, kdjBuilder, i, timeReportModel, kdj);

            // 来客数
            handleLksData(timeReportModels, lksBuilder, i, timeReportModel, lks);

            // 销售数量
            handleXsslData(timeReportModels, xsslBuilder, i, timeReportModel, sl);
        }

        // Each builder started as "[", and the handlers compare against that to decide whether a
        // comma is needed.
        nrBuilder.append("]");
        ysBuilder.append("]");
        lksBuilder.append("]");
        kdjBuilder.append("]");
        xsslBuilder.append("]");

        Log.e("ysData", "应收金额结果:" + nrBuilder.toString() + "\n" + ysBuilder.toString());
        Log.e("lksData", "来客数结果:" + lksBuilder.toString());
        Log.e("kdjData", "客单价结果:" + kdjBuilder.toString());
        Log.e("xsslData", "销售数量结果:" + xsslBuilder.toString());

        if (null != mChartWebView) {
            // Runs the chart's JavaScript function with the five array literals as its arguments,
            // for example loadLineChart(["A","B-D"],[5.00,0.00],...).
            mChartWebView.loadUrl("javascript:loadLineChart(" + nrBuilder.toString() + "," + ysBuilder.toString() +
                    "," + lksBuilder.toString() + "," + kdjBuilder.toString() + "," + xsslBuilder.toString() +
                    ");");
            // The chart is made visible one second after drawing starts.
            mChartWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mChartWebView) {
                        mChartWebView.setVisibility(View.VISIBLE);
                    }
                }
            }, 1000);
        }
        dimissProgress();
    }

    /**
     * Compresses each run of zero ys values into a single point. Example: ys = [5,0,0,0,3] with nr
     * labels A to E gives labels ["A","B-D","E"] and values [5.00,0.00,3.00]. B (previous value
     * nonzero, next zero) stores the text "\"B"; C, which lies inside the run, adds nothing; D
     * (previous zero, next nonzero) closes the run as "\"B-D\"" with the value 0.00. The returned
     * builder may be a new instance, so the caller must keep the return value.
     */
    private StringBuilder handleYsData(List<TimeReportModel> timeReportModels, StringBuilder ysBuilder, StringBuilder nrBuilder, StringBuilder ysDataNrBuilder, int i, TimeReportModel timeReportModel, float ys) {
        // A nonzero value is always emitted with its own label; a comma is added whenever the
        // index is past 0.
        if (0 != ys) {
            if (i != 0) {
                nrBuilder.append(",");
                ysBuilder.append(",");
            }
            nrBuilder.append("\"");
            nrBuilder.append(timeReportModel.getNr());
            nrBuilder.append("\"");

            ysBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getYs()));
        } else if (i > 0) {
            TimeReportModel preReportmodel = timeReportModels.get(i - 1);
            float preYs = preReportmodel.getYs();
            TimeReportModel nextReportmodel = null;
            if (i != timeReportModels.size() - 1) {
                nextReportmodel = timeReportModels.get(i + 1);
            }
            // Last record: a zero that follows a zero closes the open run as a combined label, and
            // any other zero gets a plain label.
            if (null == nextReportmodel) {
                if (!"[".equals(nrBuilder.toString())) {
                    nrBuilder.append(",");
                    ysBuilder.append(",");
                }
                if (preYs == 0) {
                    ysDataNrBuilder.append("-");
                    ysDataNrBuilder.append(timeReportModel.getNr());
                    ysDataNrBuilder.append("\"");
                    nrBuilder.append(ysDataNrBuilder.toString());
                } else {
                    nrBuilder.append("\"");
                    nrBuilder.append(timeReportModel.getNr());
                    nrBuilder.append("\"");
                }
                ysBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getYs()));
            } else {
                float nextYs = nextReportmodel.getYs();
                // End of a zero run: emits the stored start label joined by a dash to this
                // record's label, with a value of 0.00.
                if (preYs == 0 && nextYs != 0) {
                    if (!"[".equals(nrBuilder.toString())) {
                        nrBuilder.append(",");
                        ysBuilder.append(",");
                    }
                    ysDataNrBuilder.append("-");
                    ysDataNrBuilder.append(timeReportModel.getNr());
                    ysDataNrBuilder.append("\"");
                    nrBuilder.append(ysDataNrBuilder.toString());

                    ysBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getYs()));
                } else if (preYs != 0 && 0 == nextYs) {
                    // Start of a zero range: remember its first label
                    ysDataNrBuilder = new StringBuilder();
                    ysDataNrBuilder.append("\"");
                    ysDataNrBuilder.append(timeReportModel.getNr());
                } else if (preYs != 0 && nextYs != 0) {
                    // An isolated zero between two nonzero values is kept as a normal point.
                    if (!"[".equals(nrBuilder.toString())) {
                        nrBuilder.append(",");
                        ysBuilder.append(",");
                    }
                    nrBuilder.append("\"");
                    nrBuilder.append(timeReportModel.getNr());
                    nrBuilder.append("\"");

                    ysBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getYs()));
                }
            }
        } else {
            // A zero in the first record opens a run when the next record is also zero; otherwise
            // it is emitted alone.
            if (i != timeReportModels.size() - 1) {
                TimeReportModel nextReportmodel = timeReportModels.get(i + 1);
                float nextYs = nextReportmodel.getYs();
                if (0 == nextYs) {
                    ysDataNrBuilder = new StringBuilder();
                    ysDataNrBuilder.append("\"");
                    ysDataNrBuilder.append(timeReportModel.getNr());
                } else {
                    nrBuilder.append("\"");
                    nrBuilder.append(timeReportModel.getNr());
                    nrBuilder.append("\"");
                    ysBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getYs()));
                }
            } else {
                nrBuilder.append("\"");
                nrBuilder.append(timeReportModel.getNr());
                nrBuilder.append("\"");

                ysBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getYs()));
            }
        }
        // Holds the start label of the open zero run, if there is one.
        return ysDataNrBuilder;
    }

    /**
     * Uses the same rules as handleYsData but on lks and without merging labels: inside a zero run
     * nothing is appended, and at the start of a run the value is dropped, while isolated zeros
     * and run ends are kept.
     */
    private void handleLksData(List<TimeReportModel> timeReportModels, StringBuilder lksBuilder, int i, TimeReportModel timeReportModel, float lks) {
        if (0 != lks) {
            if (i != 0) {
                lksBuilder.append(",");
            }
            lksBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getLks()));
        } else if (i > 0) {
            TimeReportModel preReportModel = timeReportModels.get(i - 1);
            float preLks = preReportModel.getLks();
            TimeReportModel nextReportModel = null;
            if (i != timeReportModels.size() - 1) {
                nextReportModel = timeReportModels.get(i + 1);
            }
            if (null == nextReportModel) {
                if (!"[".equals(lksBuilder.toString())) {
                    lksBuilder.append(",");
                }
                lksBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getLks()));
            } else {
                float nextLks = nextReportModel.getLks();
                // Ends a zero run; the value is emitted as 0.00.
                if (preLks == 0 && nextLks != 0) {
                    if (!"[".equals(lksBuilder.toString())) {
                        lksBuilder.append(",");
                    }
                    lksBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getLks()));

                } else if (preLks != 0 && nextLks != 0) {
                    if (!"[".equals(lksBuilder.toString())) {
                        lksBuilder.append(",");
                    }
                    lksBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getLks()));
                }
            }
        } else {
            // At the first index the decision depends on the next record's ys, not on its lks.
            if (i != timeReportModels.size() - 1) {
                TimeReportModel nextReportModel = timeReportModels.get(i + 1);
                float nextYs = nextReportModel.getYs();
                if (0 != nextYs) {
                    lksBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getLks()));
                }
            } else {
                lksBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getLks()));
            }
        }
    }

    /**
     * Uses the same rules as handleLksData, but on kdj; at the first index it also checks the next
     * record's ys.
     */
    private void handleKdjData(List<TimeReportModel> timeReportModels, StringBuilder kdjBuilder, int i, TimeReportModel timeReportModel, float kdj) {
        if (0 != kdj) {
            if (i != 0) {
                kdjBuilder.append(",");
            }
            kdjBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getKdj()));
        } else if (i > 0) {
            TimeReportModel preReportModel = timeReportModels.get(i - 1);
            float preKdj = preReportModel.getKdj();
            TimeReportModel nextReportModel = null;
            if (i != timeReportModels.size() - 1) {
                nextReportModel = timeReportModels.get(i + 1);
            }
            if (null == nextReportModel) {
                if (!"[".equals(kdjBuilder.toString())) {
                    kdjBuilder.append(",");
                }
                kdjBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getKdj()));
            } else {
                float nextKdj = nextReportModel.getKdj();
                if (preKdj == 0 && nextKdj != 0) {
                    if (!"[".equals(kdjBuilder.toString())) {
                        kdjBuilder.append(",");
                    }
                    kdjBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getKdj()));

                } else if (preKdj != 0 && nextKdj != 0) {
                    if (!"[".equals(kdjBuilder.toString())) {
                        kdjBuilder.append(",");
                    }
                    kdjBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getKdj()));
                }
            }
        } else {
            if (i != timeReportModels.size() - 1) {
                TimeReportModel nextReportModel = timeReportModels.get(i + 1);
                float nextYs = nextReportModel.getYs();
                if (0 != nextYs) {
                    kdjBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getKdj()));
                }
            } else {
                kdjBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getKdj()));
            }
        }
    }

    /**
     * Uses the same rules as handleLksData, but on sl; at the first index it also checks the next
     * record's ys.
     */
    private void handleXsslData(List<TimeReportModel> timeReportModels, StringBuilder xsslBuilder, int i, TimeReportModel timeReportModel, float sl) {
        if (0 != sl) {
            if (i != 0) {
                xsslBuilder.append(",");
            }
            xsslBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getSl()));
        } else if (i > 0) {
            TimeReportModel preReportModel = timeReportModels.get(i - 1);
            float preSl = preReportModel.getSl();
            TimeReportModel nextReportModel = null;
            if (i != timeReportModels.size() - 1) {
                nextReportModel = timeReportModels.get(i + 1);
            }
            if (null == nextReportModel) {
                if (!"[".equals(xsslBuilder.toString())) {
                    xsslBuilder.append(",");
                }
                xsslBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getSl()));
            } else {
                float nextSl = nextReportModel.getSl();
                if (preSl == 0 && nextSl != 0) {
                    if (!"[".equals(xsslBuilder.toString())) {
                        xsslBuilder.append(",");
                    }
                    xsslBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getSl()));

                } else if (preSl != 0 && nextSl != 0) {
                    if (!"[".equals(xsslBuilder.toString())) {
                        xsslBuilder.append(",");
                    }
                    xsslBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getSl()));
                }
            }
        } else {
            if (i != timeReportModels.size() - 1) {
                TimeReportModel nextReportModel = timeReportModels.get(i + 1);
                float nextYs = nextReportModel.getYs();
                if (0 != nextYs) {
                    xsslBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getSl()));
                }
            } else {
                xsslBuilder.append(String.format(Locale.US, "%.2f", timeReportModel.getSl()));
            }
        }

    }

    /**
     * A failed load closes the progress indicators and leaves the chart as it was.
     */
    @Override
    public void getDataFail() {
        dimissProgress();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_time_report;
    }
}
