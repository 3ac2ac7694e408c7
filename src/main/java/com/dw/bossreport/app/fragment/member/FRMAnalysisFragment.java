/*
 * Shows three member analysis panels (loss, spending ability, visit frequency), each with its own
 * chart, legend text, title and failure text. Each panel keeps its own copy of the query
 * conditions, copied from the fragment arguments in onCreate. initView asks the presenter to load
 * all three. Each success callback fills the legend from three thresholds, loads a bundled HTML
 * page into an EchartView and, once the page has finished loading, pushes the series through
 * JavaScript. The filter icons open BrandFilterAty, and each result updates, reloads and retitles
 * only its own panel.
 */
package com.dw.bossreport.app.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dw.bossreport.R;
import com.dw.bossreport.app.activity.BrandFilterAty;
import com.dw.bossreport.app.customerview.EchartView;
import com.dw.bossreport.app.fragment.BaseFragment.BaseMemberFragment;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.MemberFRMAllModel;
import com.dw.bossreport.app.pojo.MemberFRMModel;
import com.dw.bossreport.app.pojo.SetInfoModel;
import com.dw.bossreport.app.presenter.member.FRMAnalysisFrmPresent;
import com.dw.bossreport.app.view.member.FRMAnalysisFrmView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements FRMAnalysisFrmView, so the presenter reports results through the showMember*Data,
 * get*DataFail and getDataFail methods below; each of these touches the views of one panel only.
 */
public class FRMAnalysisFragment extends BaseMemberFragment<FRMAnalysisFrmView, FRMAnalysisFrmPresent> implements FRMAnalysisFrmView {

    @BindView(R.id.mLossMemberWeb)
    EchartView mLossMemberWeb;
    @BindView(R.id.mConsumptionWeb)
    EchartView mConsumptionWeb;
    @BindView(R.id.mFrequencyWeb)
    EchartView mFrequencyWeb;
    @BindView(R.id.mTvCost1)
    TextView mTvCost1;
    @BindView(R.id.mTvCost2)
    TextView mTvCost2;
    @BindView(R.id.mTvCost3)
    TextView mTvCost3;
    @BindView(R.id.mTvCost4)
    TextView mTvCost4;
    @BindView(R.id.mTv_costFail)
    TextView mTvCostFail;


    @BindView(R.id.mTvFrequency1)
    TextView mTvFrequency1;
    @BindView(R.id.mTvFrequency2)
    TextView mTvFrequency2;
    @BindView(R.id.mTvFrequency3)
    TextView mTvFrequency3;
    @BindView(R.id.mTvFrequency4)
    TextView mTvFrequency4;
    @BindView(R.id.mTvLost1)
    TextView mTvLost1;
    @BindView(R.id.mTvLost2)
    TextView mTvLost2;
    @BindView(R.id.mTvLost3)
    TextView mTvLost3;
    @BindView(R.id.mTvLost4)
    TextView mTvLost4;
    //无数据

    @BindView(R.id.mTv_lostFail)
    TextView mTvLostFail;
    @BindView(R.id.mTvFrequencyFail)
    TextView mTvFrequencyFail;

    @BindView(R.id.mTvLossTitle)
    TextView mTvLossTitle;
    @BindView(R.id.mTvCostTitle)
    TextView mTvCostTitle;
    @BindView(R.id.mTvFrequencyTitle)
    TextView mTvFrequencyTitle;

    /**
     * Brand position from the last loss-panel filter result; it is sent back as "selectpos" when
     * that filter is reopened, and it starts at 0 no matter which brand the fragment was opened
     * with.
     */
    private int pos = 0;
    private int costBrandPos=0;
    private int frequencyBrandPos=0;
    /**
     * Brand position passed in the arguments, or -1 when the argument is absent; initData is the
     * only reader, and it uses it to choose the first brand name shown in the titles.
     */
    private int selectBrandPos;

    /**
     * Three parallel condition sets: the unprefixed fields serve the loss panel, and the cost* and
     * frequency* fields serve the other two. Keeping them separate lets one panel be re-filtered
     * without changing the queries of the others.
     */
    private String frequencyOriginal;
    private String original;
    private String frequencyAccount;
    private String account;
    private String frequencyBmbhs;
    private String bmbhs;
    private String yhyfwqdz;
    private String costYhyfwqdz;
    private String frequencyYhyfwqdz;
    private String frequencyBrandName;
    private String costBrandName;
    private String lossBrandName;

    private int SIGN_MEMBERLOSS=1;
    private int SIGN_MEMBERCOST=2;
    private int SIGN_MEMBERFRE=3;

    private String costAccount;
    private String costOriginal;
    private String costBmbhs;

    /**
     * Packs the conditions into the fragment arguments under the Constants keys, and onCreate
     * reads them back with the same keys.
     */
    public static FRMAnalysisFragment newInstance(String yhyfwqdz, String account,
                                                  String original, String bmbhs,int selectPos) {
        FRMAnalysisFragment fragment = new FRMAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.CONDITIONS_ACCOUNT,account);
        bundle.putString(Constants.CONDITIONS_ORIGINAL,original);
        bundle.putString(Constants.CONDITIONS_WXFDBHS,bmbhs);
        bundle.putString(Constants.CONDITIONS_YHYFWQDZ,yhyfwqdz);
        bundle.putInt(Constants.CONDITIONS_BRANDPOS,selectPos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments (the fragment was not built through newInstance), every condition
        // stays null and selectBrandPos stays 0, not -1.
        if(bundle!=null){
            account=bundle.getString(Constants.CONDITIONS_ACCOUNT);
            // The same starting value is copied into all three condition sets, so all panels begin
            // with the same query.
            frequencyAccount=account;
            costAccount=account;

            original=bundle.getString(Constants.CONDITIONS_ORIGINAL);
            frequencyOriginal=original;
            costOriginal=original;

            bmbhs=bundle.getString(Constants.CONDITIONS_WXFDBHS);
            frequencyBmbhs=bmbhs;
            costBmbhs=bmbhs;

            yhyfwqdz=bundle.getString(Constants.CONDITIONS_YHYFWQDZ);
            costYhyfwqdz=yhyfwqdz;
            frequencyYhyfwqdz=yhyfwqdz;
            selectBrandPos=bundle.getInt(Constants.CONDITIONS_BRANDPOS,-1);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_frmanalysis;
    }

    @Override
    public void initData() {
        // A brand name is added to the titles only when there is more than one brand. Example:
        // three brands with selectBrandPos -1 picks the first brand. selectBrandPos 5 picks none,
        // and all three titles stay without parentheses.
        if (Config.brandBeanList.size() > 1) {
            List<BrandBean> brandBeans = Config.brandBeanList;
            BrandBean brandBean = null;
            if (-1==selectBrandPos){
                if (brandBeans.size()>0){
                    brandBean = brandBeans.get(0);
                }
            }else {
                if (selectBrandPos<brandBeans.size()){
                    brandBean = brandBeans.get(selectBrandPos);
                }
            }
            if (brandBean != null) {
                String brandName = brandBean.getName();
                frequencyBrandName = brandName;
                costBrandName = brandName;
                lossBrandName = brandName;

            }
        }
        // The brand name is appended in parentheses only when StringUtil.isNotNull accepts it;
        // onActivityResult builds the titles the same way.
        mTvLossTitle.setText("会员流失分析" + (StringUtil.isNotNull(lossBrandName) ? "(" + lossBrandName + ")" : ""));
        mTvCostTitle.setText("会员消费能力分析" + (StringUtil.isNotNull(costBrandName) ? "(" + costBrandName + ")" : ""));
        mTvFrequencyTitle.setText("会员消费频次分析" + (StringUtil.isNotNull(frequencyBrandName) ? "(" + frequencyBrandName + ")" : ""));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Starts all three loads together, each with its own condition set; nothing in this class
        // orders their callbacks.
        mPresenter.loadLostMemberInfo(yhyfwqdz, account, original, bmbhs);
        mPresenter.loadCostInfo(costYhyfwqdz, costAccount, costOriginal, costBmbhs);
        mPresenter.loadFrequencyInfo(frequencyYhyfwqdz, frequencyAccount, frequencyOriginal, frequencyBmbhs);
    }

    @Override
    protected FRMAnalysisFrmPresent createPresenter() {
        return new FRMAnalysisFrmPresent();
    }


    /**
     * The data list is read before the page loads and kept in a final local, so the WebViewClient
     * can draw it later, once onPageFinished runs.
     */
    @Override
    public void showMemberCostData(MemberFRMAllModel memberFRMModel) {
        final ArrayList<MemberFRMModel> data = memberFRMModel.getDataList();
        setFrmData(memberFRMModel, 1);
        mConsumptionWeb.loadUrl("file:///android_asset/frmmembercost.html");

        // The chart is drawn only in onPageFinished, after the bundled page has loaded, so the
        // page's script is present when showMemberFrmChart is called. Making the chart visible
        // happens here as well, so a successful reload hides the failure text again.
        mConsumptionWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setMemberCostViewVisiable(true);

                // Image loading is turned on if it was off, before the chart data is pushed.
                if (!mConsumptionWeb.getSettings().getLoadsImagesAutomatically()) {
                    mConsumptionWeb.getSettings().setLoadsImagesAutomatically(true);
                }
                refreshFrmPieChart(data, mConsumptionWeb);
            }
        });


    }

    /**
     * whichView 1 fills the spending legend and 2 the frequency legend; any other value fills the
     * loss legend. The three thresholds split the values into four bands. Example: one=0, two=50
     * and three=100 give a low band shown as "0元/次<低消费≤50元/次". A null model leaves the texts
     * unchanged.
     */
    private void setFrmData(MemberFRMAllModel memberFRMModel, int whichView) {
        if (null != memberFRMModel) {
            SetInfoModel setInfoModel = memberFRMModel.getModel();

            if (1==whichView) {
                mTvCost1.setText(String.format("无消费：无消费≤%s元/次", setInfoModel.getOne()));
                mTvCost2.setText(String.format("低消费：%s元/次<低消费≤%s元/次", setInfoModel.getOne(), setInfoModel.getTwo()));
                mTvCost3.setText(String.format("中消费：%s元/次<中消费≤%s元/次", setInfoModel.getTwo(), setInfoModel.getThree()));
                mTvCost4.setText(String.format("高消费：高消费>%s元/次", setInfoModel.getThree()));
            } else if (2==whichView) {
                mTvFrequency1.setText(String.format("无消费：无消费≤%s次/季度", setInfoModel.getOne()));
                mTvFrequency2.setText(String.format("过客：%s次/季度<过客≤%s次/季度", setInfoModel.getOne(), setInfoModel.getTwo()));
                mTvFrequency3.setText(String.format("歇客：：%s次/季度<歇客≤%s次/季度", setInfoModel.getTwo(), setInfoModel.getThree()));
                mTvFrequency4.setText(String.format("常客：常客>%s次/季度", setInfoModel.getThree()));
            } else {

                mTvLost1.setText(String.format("未流失：未流失≤%s天", setInfoModel.getOne()));
                mTvLost2.setText(String.format("轻度流失：%s天<轻度流失≤%s天", setInfoModel.getOne(), setInfoModel.getTwo()));
                mTvLost3.setText(String.format("中度流失：%s天<中度流失≤%s天", setInfoModel.getTwo(), setInfoModel.getThree()));
                mTvLost4.setText(String.format("严重流失：严重流失>%s天", setInfoModel.getThree()));
            }
        }
    }

    @Override
    public void showMemberFrequencyData(MemberFRMAllModel memberFRMModel) {
        // As in the spending panel, the list is captured before the page load so that
        // onPageFinished can pass it to refreshFrmPieChart.
        final ArrayList<MemberFRMModel> data = memberFRMModel.getDataList();

        setFrmData(memberFRMModel, 2);
        mFrequencyWeb.loadUrl("file:///android_asset/frmmemberfrequency.html");

        mFrequencyWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setMemberFrequencyViewVisiable(true);
                if (!mFrequencyWeb.getSettings().getLoadsImagesAutomatically()) {
                    mFrequencyWeb.getSettings().setLoadsImagesAutomatically(true);
                }
                refreshFrmPieChart(data, mFrequencyWeb);
            }
        });

    }

    @Override
    public void showMemberLostData(MemberFRMAllModel memberFRMModel) {
        // Any exception while filling or loading the loss panel is caught and ignored, which
        // leaves the panel as it was.
        try {
            setFrmData(memberFRMModel, 3);
            final ArrayList<MemberFRMModel> data = memberFRMModel.getDataList();

            mLossMemberWeb.loadUrl("file:///android_asset/frmmemberlost.html");

            mLossMemberWeb.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    setMemberLostViewVisiable(true);
                    if (!mLossMemberWeb.getSettings().getLoadsImagesAutomatically()) {
                        mLossMemberWeb.getSettings().setLoadsImagesAutomatically(true);
                    }
                    refreshFrmPieChart(data, mLossMemberWeb);

                }
            });

        }catch (Exception e){

        }
    }

    @Override
    public void getMemberLostDataFail(BossBaseResponse bossBaseResponse) {

        // Returns without changes when the loss failure view is not bound. This is the only
        // failure handler with that check.
        if (mTvLostFail==null){
            return;
        }
        mTvLostFail.setText(bossBaseResponse.getMessage());
        setMemberLostViewVisiable(false);
    }

    @Override
    public void getMemberCostDataFail(BossBaseResponse bossBaseResponse) {
        // The server message is shown in place of the chart; setMemberCostViewVisiable(false)
        // hides the WebView and shows this text.
        mTvCostFail.setText(bossBaseResponse.getMessage());
        setMemberCostViewVisiable(false);
    }

    @Override
    public void getMemberFrequencyDataFail(BossBaseResponse bossBaseResponse) {
        mTvFrequencyFail.setText(bossBaseResponse.getMessage());
        setMemberFrequencyViewVisiable(false);
    }


    /**
     * Builds the chart series as a list of maps (value, name, itemStyle with a radial gradient)
     * and passes it to the page's showMemberFrmChart. The page also receives a percent label and a
     * one-element ratio array, after which the loading indicator is dismissed.
     */
    private void refreshFrmPieChart(List<MemberFRMModel> data, EchartView lossMemberWeb) {

        ArrayList<HashMap> aj = new ArrayList();
        int totalNumber = 0;
        int notTotalNumber = 0;
        for (int i = 0; i < data.size(); i++) {
            MemberFRMModel wifiModel = data.get(i);

            // Entries with zero members are skipped, but i still counts them, so colours and the
            // special handling of the first entry follow each entry's position in the original
            // list, not its position among the drawn slices.
            int member_num = wifiModel.getMember_num();
            if (member_num == 0)
                continue;

            HashMap map = new HashMap();
            map.put("value", wifiModel.getMember_num());
            map.put("name", wifiModel.getTitle());

            HashMap itemStyle = new HashMap();
            HashMap gradient = new HashMap();
            gradient.put("type", "radial");
            gradient.put("r", 1);
            gradient.put("global", false);

            // totalNumber adds up every non-zero entry, and notTotalNumber adds up all of them
            // except index 0. The ratio is therefore the share of members outside the first
            // category.
            totalNumber += member_num;


            // Only the entry at index 0 gets an explicit gradient centre (x=0.2, y=0.56); the
            // other gradients carry no x or y.
            if (i == 0) {
                gradient.put("x", 0.2);
                gradient.put("y", 0.56);
            } else {
                notTotalNumber += member_num;
            }
            ArrayList colorStops = new ArrayList();
            // Each gradient has two stops, offset 0 with a solid colour and offset 1 with the same
            // colour at 0.2 alpha. Indexes 0, 1 and 2 each have their own colour, and every index
            // from 3 up shares the last colour.
            for (int j = 0; j < 2; j++) {
                HashMap colorStopsMap = new HashMap();
                if (j == 0) {
                    colorStopsMap.put("offset", 0);
                } else {
                    colorStopsMap.put("offset", 1);
                }
                if (i == 0) {
                    if (j == 0) {
                        colorStopsMap.put("color", "#37FFF9");
                    } else {
                        colorStopsMap.put("color", "rgba(0,222,215, 0.2)");
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        colorStopsMap.put("color", "#5EA6FE");
                    } else {
                        colorStopsMap.put("color", "rgba(94,166,254, 0.2)");
                    }
                } else if (i == 2) {
                    if (j == 0) {
                        colorStopsMap.put("color", "#EBE806");
                    } else {
                        colorStopsMap.put("color", "rgba(235,232,6, 0.2)");
                    }
                } else {
                    if (j == 0) {
                        colorStopsMap.put("color", "#FF5624");
                    } else {
                        colorStopsMap.put("color", "rgba(255,86,36, 0.2)");
                    }

                }

                colorStops.add(colorStopsMap);
            }

            gradient.put("colorStops", colorStops);
            itemStyle.put("color", gradient);
            map.put("itemStyle", itemStyle);
            aj.add(map);
        }

        // With no members at all (an empty list or all zeros), the ratio stays 0 and the label
        // stays "0%", which avoids dividing by zero.
        float lilv = 0;
        String name = "0%";
        if (totalNumber != 0) {
            // The quotient has four decimals with half-even rounding. Example: counts 30, 10, 0
            // and 10 give total 50 and others 20, so the ratio is 0.4000, the label is "40.00%"
            // and the proportion is "[0.4]".
            BigDecimal bigDecimal = new BigDecimal(notTotalNumber + "").divide(new BigDecimal(totalNumber + ""), 4, BigDecimal.ROUND_HALF_EVEN);
            lilv = bigDecimal.floatValue();
            name = String.format("%.2f%s", bigDecimal.multiply(new BigDecimal("100")).floatValue(), "%");
        }

        // Wrapped in brackets so the page receives a JavaScript array literal.
        String proportion = "[" + lilv + "]";

        // fastjson serialises the maps into the array literal that forms the first argument of the
        // JavaScript call below. The label is passed quoted, as a string.
        JSONArray array = new JSONArray((List) aj);

        // 外面包有一层中括号 []
        lossMemberWeb.loadUrl("javascript:showMemberFrmChart(" + array.toString() + "," + "\"" + name + "\"" + "," + proportion + ");");
        // Called after each chart is drawn, so the three panels can each schedule their own
        // dismissal.
        dismissProgress();
    }

    /**
     * true shows the chart and hides the failure text, and false does the opposite. GONE rather
     * than INVISIBLE lets the hidden view take no space.
     */
    private void setMemberLostViewVisiable(boolean isVisiable) {

        mLossMemberWeb.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mTvLostFail.setVisibility(isVisiable ? View.GONE : View.VISIBLE);

    }
    private void setMemberCostViewVisiable(boolean isVisiable) {

        mConsumptionWeb.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mTvCostFail.setVisibility(isVisiable ? View.GONE : View.VISIBLE);

    }
    private void setMemberFrequencyViewVisiable(boolean isVisiable) {

        mFrequencyWeb.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mTvFrequencyFail.setVisibility(isVisiable ? View.GONE : View.VISIBLE);

    }


    /**
     * Each icon opens BrandFilterAty with its panel's current brand position and bmbhs. Request
     * code 6 is spending, 7 is loss and 8 is frequency; onActivityResult maps these same codes
     * back to the panels.
     */
    @OnClick({R.id.iv_lossMemberFilter, R.id.iv_consumptionFilter, R.id.iv_frequencyFilter})
    public void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_consumptionFilter:
                intent = new Intent(getActivity(), BrandFilterAty.class);
                intent.putExtra("selectpos", costBrandPos);
                intent.putExtra("selectBmbhs",costBmbhs);
                startActivityForResult(intent, 6);
                break;
            case R.id.iv_frequencyFilter:
                intent = new Intent(getActivity(), BrandFilterAty.class);
                intent.putExtra("selectpos", frequencyBrandPos);
                intent.putExtra("selectBmbhs",frequencyBmbhs);
                startActivityForResult(intent, 8);
                break;
            case R.id.iv_lossMemberFilter:
                intent = new Intent(getActivity(), BrandFilterAty.class);
                intent.putExtra("selectpos", pos);
                intent.putExtra("selectBmbhs",bmbhs);
                startActivityForResult(intent, 7);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled filter leaves the panel's conditions and title
        // untouched. The handled branches read extras from data without a null check.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 6:
                    costYhyfwqdz=data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    costAccount=data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    costOriginal=data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    costBmbhs=data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    // A missing position extra defaults to 0, the first brand.
                    costBrandPos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);

                    // The reload starts before the title changes, and the title is updated right
                    // away, whether or not the reload succeeds.
                    mPresenter.loadCostInfo(costYhyfwqdz,costAccount, costOriginal, costBmbhs);
                    // Position -1 or a position past the end of the brand list clears the name.
                    // Example: with three brands, position 3 gives "" and a title without
                    // parentheses.
                    if (costBrandPos < Config.brandBeanList.size() && costBrandPos != -1) {
                        costBrandName = Config.brandBeanList.get(costBrandPos).getName();
                    }else {
                        costBrandName = "";
                    }
                    mTvCostTitle.setText("会员消费能力分析"+(StringUtil.isNotNull(costBrandName)?"("+costBrandName+")":""));
                    break;
                case 7:
                    yhyfwqdz=data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    account=data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    original=data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    bmbhs=data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    // Stored so the loss filter reopens at this brand through "selectpos".
                    pos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);

                    mPresenter.loadLostMemberInfo(yhyfwqdz,account, original, bmbhs);
                    if (pos< Config.brandBeanList.size() && pos != -1) {
                        lossBrandName = Config.brandBeanList.get(pos).getName();
                    }else {
                        lossBrandName = "";
                    }
                    mTvLossTitle.setText("会员流失分析"+(StringUtil.isNotNull(lossBrandName)?"("+lossBrandName+")":""));
                    break;
                case 8:
                    frequencyYhyfwqdz=data.getStringExtra(Constants.CONDITIONS_YHYFWQDZ);
                    frequencyAccount=data.getStringExtra(Constants.CONDITIONS_ACCOUNT);
                    frequencyOriginal=data.getStringExtra(Constants.CONDITIONS_ORIGINAL);
                    frequencyBmbhs=data.getStringExtra(Constants.CONDITIONS_WXFDBHS);
                    // Stored so the frequency filter reopens at this brand through "selectpos".
                    frequencyBrandPos = data.getIntExtra(Constants.CONDITIONS_BRANDPOS, 0);

                    mPresenter.loadFrequencyInfo(frequencyYhyfwqdz,frequencyAccount, frequencyOriginal, frequencyBmbhs);

                    if (frequencyBrandPos < Config.brandBeanList.size() && frequencyBrandPos != -1) {
                        frequencyBrandName = Config.brandBeanList.get(frequencyBrandPos).getName();
                    }else {
                        frequencyBrandName = "";
                    }
                    mTvFrequencyTitle.setText("会员消费频次分析"+(StringUtil.isNotNull(frequencyBrandName)?"("+frequencyBrandName+")":""));
                    break;
            }
        }
    }

    @Override
    public void getDataFail() {
        dismissProgress();
    }

    private void dismissProgress() {
        // Posts to the main looper with a 1500 ms delay, so it may be called from any thread, and
        // the indicator stays up for a moment after the chart call. Each call posts its own
        // Runnable, so dismissLoading runs once per call.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        },1500);
    }
}
