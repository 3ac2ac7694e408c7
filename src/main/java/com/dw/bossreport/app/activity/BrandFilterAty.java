/*
 * Lets the user pick one brand from a horizontal strip, load that brand's departments through
 * BrandFilterPresenter, show them as a selectable tree, and send the chosen store ids back to the
 * caller through setResult. Department lists flow from showBrandDepart (or the per-brand cache)
 * into baseList, then into the root list allNodes, and are shown through dataNodes, which holds
 * either those roots or flat search matches. Previously chosen ids arrive as a "|"-joined intent
 * extra and decide which nodes start selected. When the TAG extra is "MemberMainFragment", a
 * date-range row is shown as well, and the confirm result also carries the dates, a range label
 * and "@bmbh@" lists built alongside the store ids.
 */
package com.dw.bossreport.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.App;
import com.dw.bossreport.app.adapter.DepartAdapter;
import com.dw.bossreport.app.base.BasePActivity;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.itemDecoration.SpacesItemDecoration;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.member.BrandFilterPresenter;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewAdapter;
import com.dw.bossreport.app.view.BrandFilterView;
import com.dw.bossreport.app.viewbinder.DepartViewBinder;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view, receiving showBrandDepart and getDataFail, and as the listener of
 * the custom time dialog, receiving timeSelectListener and timeSelectCancel.
 */
public class BrandFilterAty extends BasePActivity<BrandFilterView, BrandFilterPresenter<BrandFilterView>> implements BrandFilterView, TimeSelectDialogFragment.OnTimeSelectListener {


    @BindView(R.id.rv_brand)
    RecyclerView mRvBrand;

    /**
     * Flat department list of the brand currently shown; the tree, root detection and the
     * valid-store count are all derived from it, and it is refilled from the cache or the
     * presenter each time the brand changes.
     */
    private ArrayList<DepartModel> baseList = new ArrayList<>();
    @BindView(R.id.rv_brand_depart)
    RecyclerView mRvBrandDepart;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rg_date)
    RadioGroup mRgDate;
    @BindView(R.id.rb_diy)
    RadioButton mRbDiy;
    @BindView(R.id.rb_lastMonth)
    RadioButton mRbLastMonth;
    @BindView(R.id.rb_month)
    RadioButton mRbMonth;
    @BindView(R.id.rb_today)
    RadioButton mRbToday;
    @BindView(R.id.rb_week)
    RadioButton mRbWeek;
    @BindView(R.id.rb_yestoday)
    RadioButton mRbYestoday;
    private DepartAdapter departAdapter;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    /**
     * Index into Config.brandBeanList of the shown brand; BrandAdapter.convert reads it for
     * highlighting, showBrandDepart uses it to key the cache, and confirm returns it as
     * CONDITIONS_BRANDPOS.
     */
    private int selectPos = 0;
    /**
     * Cache of department lists keyed by account concatenated with original; an empty list is
     * stored too, so a brand with no departments is not requested again on a later click.
     */
    private HashMap<String, ArrayList<DepartModel>> hashMap = new HashMap<>();
    /**
     * Cleared at each confirm and refilled by getDepartBmbhs with "|"-joined store ids.
     */
    private StringBuilder builder = new StringBuilder(); // 选中的部门编号
    /**
     * Number of distinct valid store ids of the current brand, set by
     * getSelectAllWxfdbhValuesSize; confirm compares it with the number of selected ids to tell
     * whether every store was chosen.
     */
    private int allValuesSize = 0;
    @Override
    protected int getContentViewId() {
        return R.layout.aty_brand_filter;
    }


    TreeViewAdapter treeAdapter;
    /**
     * Root nodes of the full tree; search, cancel and confirm all walk these rather than
     * dataNodes.
     */
    private List<TreeNode> allNodes = new ArrayList<>();
    /**
     * Backing list of whichever adapter is on screen: the same roots as allNodes while not
     * searching, or only the matching leaves while a query is typed.
     */
    List<TreeNode> dataNodes = new ArrayList<>();
    /**
     * Caller tag from the TAG extra; only "MemberMainFragment" enables the date row, the
     * builder1/builder2 lists and the date extras in the result.
     */
    private String tag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brand index chosen by the caller, 0 when absent.
        selectPos = getIntent().getIntExtra("selectpos", 0);
        // Previously chosen store ids joined by "|"; split into selectBmbhList so each node can be
        // checked against it, and when null or empty every node starts selected instead.
        selectBmbhs = getIntent().getStringExtra("selectBmbhs");

        if (StringUtil.isNotNull(selectBmbhs)) {
            String[] split = selectBmbhs.split("\\|");
            selectBmbhList.addAll(Arrays.asList(split));
        }
    }

    @Override
    public void initView() {
        super.initView();


        initRecyclerView();
        // Guards the index: with an empty brand list, for example, the default index 0 fails this
        // test, a toast is shown and nothing is loaded.
        if (selectPos < Config.brandBeanList.size()) {
            mPresenter.loadBrandDepartInfo(Config.brandBeanList.get(selectPos));
        } else {

            ToastUtil.showShortToastSafe(this, "所查询的品牌超出范围");
        }

    }

    @Override
    public void getDataFail() {

    }

    @Override
    public void initData() {
        super.initData();

        // yyyy-MM-dd is the format of startDate/endDate everywhere; MMdd is only used to build the
        // custom range label.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mFormat1 = new SimpleDateFormat("MMdd");
        tag = getIntent().getStringExtra("TAG");
        if ("MemberMainFragment".equals(tag)) {
            mLlDate.setVisibility(View.VISIBLE);
            timeType = getIntent().getStringExtra("timeType");
            startDate = getIntent().getStringExtra("startTime");
            endDate = getIntent().getStringExtra("endTime");
            // Incoming times may carry a time of day after a space; only the date part is kept,
            // because confirm appends " 00:00:00" and " 23:59:59" again.
            if (StringUtil.isNotNull(startDate)) {
                if (startDate.contains(" ")) {
                    startDate = startDate.split(" ")[0];
                }
            }
            if (StringUtil.isNotNull(endDate)) {
                if (endDate.contains(" ")) {
                    endDate = endDate.split(" ")[0];
                }
            }

            // A missing label falls back to today so one radio button is always checked.
            if (StringUtil.isNull(timeType)) {
                timeType = "(今日)";
            }
            Log.i("初始日期", "timeType:" + timeType + " startDate:" + startDate + " endDate:" + endDate);
            // Any label that is not one of the five presets, such as a custom "(MMdd-MMdd)" range,
            // checks the custom button.
            if (timeType.equals("(昨天)")) {
                mRbYestoday.setChecked(true);
            } else if (timeType.equals("(今日)")) {
                mRbToday.setChecked(true);
            } else if (timeType.equals("(本周)")) {
                mRbWeek.setChecked(true);
            } else if (timeType.equals("(本月)")) {
                mRbMonth.setChecked(true);
            } else if (timeType.equals("(上月)")) {
                mRbLastMonth.setChecked(true);
            } else {
                mRbDiy.setChecked(true);
            }
            // Created only on this path; every later use of builder1/builder2 is behind the same
            // tag check.
            builder1 = new StringBuilder();
            builder2 = new StringBuilder();
        }


    }

    @Override
    public void initListener() {
        super.initListener();
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any tree exists does nothing.
                if (ListUtil.isNull(allNodes))
                    return;
                // Every non-empty change first unselects every node in the tree, then refills
                // dataNodes with the matching leaves and swaps in the flat DepartAdapter; clearing
                // the text puts the roots back and rebuilds the tree adapter.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearNodes(allNodes);
                    dataNodes.clear();
                    getAndShowSearch(s.toString(), allNodes);
                    setSearchDataViewShow();
                } else {
                    dataNodes.clear();
                    dataNodes.addAll(allNodes);
                    setTreeViewDataShow();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {


        // Shares Config.brandBeanList directly, so positions here line up with selectPos.
        BrandAdapter brandAdapter = new BrandAdapter(R.layout.item_brand, Config.brandBeanList);
        mRvBrand.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvBrand.setAdapter(brandAdapter);
        mRvBrand.addItemDecoration(new SpacesItemDecoration(10));

        brandAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                                            @Override
                                                            public void onItemClick(View view, int position) {
                                                                // Updating selectPos before notifyDataSetChanged
                                                                // lets convert move the highlight to the clicked
                                                                // brand.
                                                                selectPos = position;
                                                                brandAdapter.notifyDataSetChanged();
                                                                BrandBean brandBean = Config.brandBeanList.get(position);

                                                                // Uncached brands get an emptied tree on screen
                                                                // while the presenter loads, and showBrandDepart
                                                                // fills it later; cached brands are rebuilt at once,
                                                                // with selection recomputed from selectBmbhs rather
                                                                // than kept from the last visit.
                                                                ArrayList<DepartModel> departModels = hashMap.get(brandBean.getAccount() + brandBean.getOriginal());
                                                                if (departModels == null) {
                                                                    allNodes.clear();
                                                                    dataNodes.clear();
                                                                    setTreeViewDataShow();
                                                                    mPresenter.loadBrandDepartInfo(Config.brandBeanList.get(position));
                                                                } else {
                                                                    baseList.clear();
                                                                    baseList.addAll(departModels);
                                                                    getSelectAllWxfdbhValuesSize();
                                                                    initDataAndShowView();
                                                                }


                                                            }
                                                        }

        );
    }

    @Override
    protected BrandFilterPresenter<BrandFilterView> createPresenter() {
        return new BrandFilterPresenter<BrandFilterView>();
    }

    /**
     * Handles the presenter result: null becomes an empty list, the list is cached under the brand
     * at selectPos when the result arrives, and the valid-store count is refreshed. The tree is
     * rebuilt only for a non-empty list, so an empty result leaves whatever dataNodes already
     * held.
     */
    @Override
    public void showBrandDepart(ArrayList<DepartModel> departModels) {


        baseList.clear();

        BrandBean brandBean = Config.brandBeanList.get(selectPos);
        if (departModels == null) {
            departModels = new ArrayList<DepartModel>();
        }
        hashMap.put(brandBean.getAccount() + brandBean.getOriginal(), departModels);
        baseList.addAll(departModels);
        // 查询品牌的有效门店编号
        getSelectAllWxfdbhValuesSize();
        if (!ListUtil.isNull(departModels)) {

            initDataAndShowView();
        }


        dismissLoading();


    }

    /**
     * 获取品牌下所有的有效门店
     */
    private void getSelectAllWxfdbhValuesSize() {
        // Reset first, since this runs again on every brand switch.
        allValuesSize = 0;

        StringBuilder sb = new StringBuilder();
        for (DepartModel departModel : baseList) {
            String wxfdbh = departModel.getWxfdbh();
            // Only departments with a non-empty wxfdbh whose sfjm reads "1" count. Repeats are
            // skipped by an exact match against the ids already joined, so wxfdbh values A1, A1, B2 give
            // allValuesSize 2 and sb "A1,B2".
            if (StringUtil.isNotNull(departModel.getWxfdbh()) && "1".equals(StringUtil.returnStringOrZero(departModel.getSfjm()))) {
                if (!Arrays.asList(sb.toString().split(",")).contains(wxfdbh)) {
                    allValuesSize++;
                    if (StringUtil.isNotNull(sb.toString())) {
                        sb.append(",");
                    }
                    sb.append(wxfdbh);
                }
            }
        }

        // sb serves only for duplicate detection and this log line; the count is the actual
        // output.
        Log.e("member", sb.toString());

    }

    /**
     * 初始化数据和展示
     */
    private void initDataAndShowView() {
        // A department becomes a root when its fbmbh is empty or names no bmbh present in
        // baseList. With A (no parent), B (parent A) and C (parent X, X absent), the roots are A
        // and C, and B is attached under A by addChildTreeNode.
        allNodes.clear();
        List<DepartModel> partList = new ArrayList<>();
        for (DepartModel data : baseList) {
            String fbmbh = data.getFbmbh();
            if (TextUtils.isEmpty(fbmbh)) {
                partList.add(data);
            } else {
                // 父部门不在列表中时作为根节点
                boolean hasParent = false;
                for (DepartModel deptInfo : baseList) {
                    String bmbh = deptInfo.getBmbh();
                    if (fbmbh.equals(bmbh)) {
                        hasParent = true;
                        break;
                    }
                }
                if (!hasParent) {
                    partList.add(data);
                }
            }
        }
        // Root selection: with no prior choice every root is selected; otherwise a root is
        // selected only if it has a wxfdbh found in selectBmbhList.
        for (DepartModel departModel : partList) {
            DepartTreeNode rootTreeNode = new DepartTreeNode(departModel);
            if (StringUtil.isNull(selectBmbhs)) { // 选择全部
                rootTreeNode.setSelected(true);
            } else {
                if (StringUtil.isNotNull(departModel.getWxfdbh())) {
                    if (selectBmbhList.contains(departModel.getWxfdbh())) {
                        rootTreeNode.setSelected(true);
                    } else {
                        rootTreeNode.setSelected(false);
                    }
                } else {
                    rootTreeNode.setSelected(false);
                }

            }

            // Builds the whole subtree below this root before it joins allNodes.
            addChildTreeNode(rootTreeNode);

            allNodes.add(rootTreeNode);
        }
        dataNodes.clear();
        dataNodes.addAll(allNodes);
        for (TreeNode node : dataNodes) {
            List<TreeNode> childList = node.getChildList();
            if (ListUtil.hasValue(childList)) {
                setIsSelect(node, childList);
            }
        }
        Log.e("time_over", (System.currentTimeMillis() / 1000) + "");
        // Posts the adapter rebuild to the main looper, so the RecyclerView is touched on the UI
        // thread after the current message finishes.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> setTreeViewDataShow());


    }



    /**
     * 展示树形控件
     */
    private void setTreeViewDataShow() {
        // Each call builds a fresh layout manager, binder and adapter over the shared dataNodes
        // list, so it doubles as the way to switch back from the search adapter.
        mRvBrandDepart.setLayoutManager(new LinearLayoutManager(this));
        DepartViewBinder departViewBinder = new DepartViewBinder(this);
        // A checkbox change refreshes the whole tree from dataNodes on a later pass of the
        // RecyclerView's queue, not inside the check callback itself.
        departViewBinder.setOnCheckListener(() -> {
            if (treeAdapter != null) {
                mRvBrandDepart.post(new Runnable() {
                    @Override
                    public void run() {
                        treeAdapter.refresh(dataNodes);
                    }
                });
            }
        });
        treeAdapter = new TreeViewAdapter(dataNodes, Arrays.asList(departViewBinder));
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Only non-leaf rows animate their arrow; leaf clicks pass straight through.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                DepartViewBinder.DepartHolder departHolder = (DepartViewBinder.DepartHolder) holder;
                ImageView ivArrow = departHolder.getIvArrow();
                // Expanding turns the arrow 180 degrees one way and collapsing turns it back the
                // other way, so it ends where it started after two toggles.
                int rotateDegree = isExpand ? 180 : -180;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });
        mRvBrandDepart.setAdapter(treeAdapter);

    }




    /**
     * Recursively attaches every department whose fbmbh equals this node's bmbh, applying the same
     * selection rule as roots, then sets the parent's leaf count.
     */
    private void addChildTreeNode(TreeNode parentNode) {
        String bmbh = ((DepartModel) parentNode.getContent()).getBmbh();
        // 有子分组
        ArrayList<TreeNode> childList = new ArrayList<>();

        for (DepartModel data : baseList) {
            String fbmbh = data.getFbmbh();
            if (!TextUtils.isEmpty(fbmbh) && bmbh.equals(fbmbh)) {
                DepartTreeNode treeNode = new DepartTreeNode(data);
                if (StringUtil.isNull(selectBmbhs)) {
                    treeNode.setSelected(true);
                } else {
                    if (StringUtil.isNotNull(data.getWxfdbh())) {
                        if (selectBmbhList.contains(data.getWxfdbh())) {
                            treeNode.setSelected(true);
                        } else {
                            treeNode.setSelected(false);
                        }
                    } else {
                        treeNode.setSelected(false);
                    }
                }
                treeNode.setParent(parentNode);
                addChildTreeNode(treeNode);
                childList.add(treeNode);

            }
        }
        // toggle flips the state, so the check keeps a node that already has children from
        // collapsing; nodes with children start expanded.
        if (childList.size() != 0 && !parentNode.isExpand()) {
            parentNode.toggle();
        }
        parentNode.setChildList(childList);
        parentNode.setChildNum(getChildNum(childList));

    }

    /**
     * Counts leaves, not direct children: children [X with children Y and Z, W] give 2 + 1 = 3.
     */
    private int getChildNum(List<TreeNode> childList) {
        int total = 0;
        for (TreeNode node : childList) {
            if (!ListUtil.isNull(node.getChildList())) {
                total += getChildNum(node.getChildList());
            } else {
                total++;
            }
        }
        return total;
    }



    private void setIsSelect(TreeNode parentNode, List<TreeNode> childList) {
    }

    /**
     * Label of the chosen range, returned as the timeType extra; setTime writes one of the
     * bracketed preset labels and timeSelectListener a custom one.
     */
    private String timeType = "今日";
    private SimpleDateFormat mFormat1;
    private SimpleDateFormat dateFormat;
    // 时间
    private String startDate;
    private String endDate;
    Calendar calendar = Calendar.getInstance();
    /**
     * Codes passed from onclick to setTime to pick which preset range to compute.
     */
    private final int TIME_TODAY = 1;
    private final int TIME_YESTODAY = 2;
    private final int TIME_WEEK = 3;
    private final int TIME_MONTH = 4;
    private final int TIME_DIY = 5;
    private final int TIME_LASTMONTH = 6;


    /**
     * Stores the dialog's yyyy-MM-dd dates and builds the label "(MMdd-MMdd)" from them; if either
     * date fails to parse, the dates are still kept but the previous label stays.
     */
    @Override
    public void timeSelectListener(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        try {
            Date date1 = dateFormat.parse(startDate);
            String s1 = mFormat1.format(date1);

            Date date2 = dateFormat.parse(endDate);
            String s2 = mFormat1.format(date2);

            timeType = "(" + s1 + "-" + s2 + ")";
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-checks the radio matching the label in force before the dialog opened; a custom label
     * matches none, so the custom button stays checked.
     */
    @Override
    public void timeSelectCancel() {
        if ("(今日)".equals(timeType)) {
            mRbToday.setChecked(true);
        } else if ("(昨天)".equals(timeType)) {
            mRbYestoday.setChecked(true);
        } else if ("(本周)".equals(timeType)) {
            mRbWeek.setChecked(true);
        } else if ("(本月)".equals(timeType)) {
            mRbMonth.setChecked(true);
        } else if ("(上月)".equals(timeType)) {
            mRbLastMonth.setChecked(true);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.rb_yestoday, R.id.rb_today, R.id.rb_lastMonth, R.id.rb_month, R.id.rb_diy, R.id.rb_week, R.id.tv_confirm})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rb_yestoday:
                setTime(TIME_YESTODAY);
                break;
            case R.id.rb_today:
                setTime(TIME_TODAY);
                break;
            case R.id.rb_lastMonth:
                setTime(TIME_LASTMONTH);
                break;
            case R.id.rb_month:
                setTime(TIME_MONTH);
                break;
            case R.id.rb_week:
                setTime(TIME_WEEK);
                break;
            case R.id.rb_diy:
                // The custom dialog opens only while the custom button is checked; an earlier
                // dialog is dismissed first so only one is open.
                if (mRgDate.getCheckedRadioButtonId() == R.id.rb_diy) {
                    if (selectDialogFragment != null) {
                        selectDialogFragment.dismiss();
                        showTimeSelectDialog();
                    } else {
                        showTimeSelectDialog();
                    }

                }
                break;


            case R.id.tv_confirm:

                // Builders are emptied before collecting, so pressing confirm again after a failed
                // check does not accumulate ids.
                builder.setLength(0);
                if ("MemberMainFragment".equals(tag)) {
                    builder1.setLength(0);
                    builder2.setLength(0);
                }
                // Walks allNodes rather than dataNodes, so selections anywhere in the tree count
                // even while a search list is shown.
                getDepartBmbhs(allNodes);
                if (StringUtil.isNull(builder.toString())) {
                    ToastUtil.showShortToastSafe(this, "请选择要查看的门店");
                    return;
                } else {
                    BrandBean brandBean = Config.brandBeanList.get(selectPos);
                    String[] split = builder.toString().split("\\|");
                    Intent intent = new Intent();


                    // 判断是否是品牌下的所有门店  需要判断这个品牌是无属性的品牌
                    if (allValuesSize == split.length) {
                        Integer integer = Config.userMemberBrandNoAttrMap.get(brandBean.getAccount() + brandBean.getOriginal() + brandBean.getYhyfwqdz());
                        if (App.isDebug()) {
                            Logger.e(" noAttr ：" + integer);
                        }
                        if (integer == null)
                            integer = 0;

                        if (integer != 1) { //1 表示是无属性的
                            intent.putExtra(Constants.CONDITIONS_WXFDBHS, builder.toString());
                        }
                    } else {
                        intent.putExtra(Constants.CONDITIONS_WXFDBHS, builder.toString());
                    }


                    if ("MemberMainFragment".equals(tag)) {

                        // Confirm is refused only when both dates are empty; otherwise whole-day
                        // bounds are appended to each.
                        if (StringUtil.isNull(startDate) && StringUtil.isNull(endDate)) {
                            ToastUtil.showShortToastSafe(this, "请选择筛选时间");
                            return;
                        }
                        startDate = startDate + " 00:00:00";
                        endDate = endDate + " 23:59:59";
                        intent.putExtra("startTime", startDate);
                        intent.putExtra("endTime", endDate);
                        intent.putExtra("timeType", timeType);
                        // option and option1 carry the "@bmbh@" lists from builder1 and builder2.
                        intent.putExtra("option", builder1.toString());
                        intent.putExtra("option1", builder2.toString());
                    }
                    intent.putExtra(Constants.CONDITIONS_ACCOUNT, brandBean.getAccount());
                    intent.putExtra(Constants.CONDITIONS_ORIGINAL, brandBean.getOriginal());
                    intent.putExtra(Constants.CONDITIONS_YHYFWQDZ, brandBean.getYhyfwqdz());
                    intent.putExtra(Constants.CONDITIONS_BRANDPOS, selectPos);
                    Log.i("返回日期", "timeType:" + timeType + " startDate:" + startDate + " endDate:" + endDate);
                    // Both early returns above skip setResult and finish, so the screen stays
                    // open.
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_cancel:

                // Cancel unselects every node and refreshes whichever adapter is on screen; it
                // does not close the screen.
                clearNodes(allNodes);
                if (StringUtil.isNull(mEtSearch.getText().toString().trim())) {
                    if (treeAdapter != null) {
                        treeAdapter.refresh(allNodes);
                    }
                } else {
                    if (departAdapter != null) {
                        departAdapter.notifyDataSetChanged();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Unselects every node at every depth of the given list.
     */
    private void clearNodes(List<TreeNode> allNodes) {
        for (TreeNode node : allNodes) {
            DepartTreeNode dataNode = (DepartTreeNode) node;
            dataNode.setSelected(false);
            List<TreeNode> childList = dataNode.getChildList();
            if (!ListUtil.isNull(childList)) {
                clearNodes(childList);
            }
        }
    }

    /**
     * 选择时选择日期
     *
     * @param dateType
     */
    private void setTime(int dateType) {

        // Each preset starts from the current moment and writes both yyyy-MM-dd bounds together
        // with its label.
        Calendar instance = Calendar.getInstance();
        if (dateType == TIME_TODAY) {
            timeType = "(今日)";
            startDate = dateFormat.format(instance.getTime());
            endDate = dateFormat.format(instance.getTime());
        } else if (dateType == TIME_YESTODAY) { // 选中时间类型为昨天

            timeType = "(昨天)";
            // Subtracting a day lets Calendar roll back across month and year boundaries.
            instance.add(Calendar.DAY_OF_MONTH, -1);
            startDate = dateFormat.format(instance.getTime());
            endDate = dateFormat.format(instance.getTime());
        } else if (dateType == TIME_WEEK) { // 选中时间类型为本周

            // Calendar numbers Sunday 1 through Saturday 7, so (day + 5) % 7 is the number of days
            // since Monday: Wednesday (4) gives 2 and Sunday (1) gives 6.
            timeType = "(本周)";
            // The start moves back to the Monday of the current week. i is then
            // 1, so the end moves 6 days forward to Sunday.
            instance.add(Calendar.DAY_OF_MONTH, -((instance.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            startDate = dateFormat.format(instance.getTime());
            int i = instance.get(Calendar.DAY_OF_WEEK) - 1;
            instance.add(Calendar.DAY_OF_MONTH, -(i == 0 ? 7 : i) + 7);
            endDate = dateFormat.format(instance.getTime());
        } else if (dateType == TIME_MONTH) { // 选中时间类型为本月

            timeType = "(本月)";
            // Day 1, then one month forward and one day back, gives the last day of the current
            // month, such as the 30th in a 30-day month.
            instance.set(Calendar.DAY_OF_MONTH, 1);
            startDate = dateFormat.format(instance.getTime());
            instance.add(Calendar.MONTH, 1);
            instance.add(Calendar.DAY_OF_MONTH, -1);
            endDate = dateFormat.format(instance.getTime());
        } else if (dateType == TIME_LASTMONTH) { // 选中时间类型为上月

            timeType = "(上月)";
            // Going back one day from the 1st lands on the last day of the previous month; setting
            // day 1 again then gives that month's first day.
            instance.set(Calendar.DAY_OF_MONTH, 1);
            instance.add(Calendar.DAY_OF_MONTH, -1);
            endDate = dateFormat.format(instance.getTime());
            instance.set(Calendar.DAY_OF_MONTH, 1);
            startDate = dateFormat.format(instance.getTime());
            Log.e("startAndEnd", startDate + " " + endDate);
        }
    }

    private TimeSelectDialogFragment selectDialogFragment;

    /**
     * 选中时间类型为diy时    显示时间选择弹框
     */
    private void showTimeSelectDialog() {

        // The dialog opens on the current range, and this activity receives the pick or cancel
        // callbacks.
        selectDialogFragment = TimeSelectDialogFragment.newInstance(startDate, endDate);
        selectDialogFragment.show(getSupportFragmentManager(), null);
        selectDialogFragment.setOnTimeSelectListener(this);

    }

    /**
     * Search results are shown flat, without tree structure; departAdapter is kept so cancel can
     * refresh this list.
     */
    private void setSearchDataViewShow() {
        departAdapter = new DepartAdapter(R.layout.layout_depart_node, dataNodes);
        mRvBrandDepart.setLayoutManager(new LinearLayoutManager(this));
        mRvBrandDepart.setAdapter(departAdapter);
    }

    /**
     * Only leaves are matched; parents are never added, their subtrees are searched instead. If
     * PinYinUtil.isHaveChina is true for the query, the name must contain it literally; otherwise
     * the query is compared case-insensitively against PinYinUtil.getPingYin of the name.
     */
    private void getAndShowSearch(String searchContent, List<TreeNode> allNodes) {

        for (TreeNode treeNode : allNodes) {
            List<TreeNode> childList = treeNode.getChildList();
            String bmmc = ((DepartModel) treeNode.getContent()).getBmmc();
            if (ListUtil.isNull(childList)) {
                if (PinYinUtil.isHaveChina(searchContent)) {
                    if (bmmc.contains(searchContent)) {
                        dataNodes.add(treeNode);
                    }
                } else {
                    String pingYin = PinYinUtil.getPingYin(bmmc);
                    if (pingYin.toUpperCase().contains(searchContent.toUpperCase())) {
                        dataNodes.add(treeNode);
                    }
                }
            } else {
                getAndShowSearch(searchContent, childList);
            }
        }
    }

    private StringBuilder builder1;
    private StringBuilder builder2;
    private String option;
    /**
     * The length is checked before each append, so builder1 can pass the limit by one entry; once
     * it is longer than 7500 characters, every further id goes to builder2.
     */
    private final int BMBH_MAX_SIZE = 7500; // option 参数长度上限
    /**
     * Ids parsed from selectBmbhs in onCreate; node selection tests membership here.
     */
    private ArrayList<String> selectBmbhList = new ArrayList<>();
    private String selectBmbhs;
    private String option1;

    /**
     * 获取选中的所有门店编号字符串
     *
     * @param allNodes
     */
    private void getDepartBmbhs(List<TreeNode> allNodes) {

        for (TreeNode node : allNodes) {
            DepartTreeNode data = (DepartTreeNode) node;

            List<TreeNode> childList = data.getChildList();
            if (ListUtil.isNull(childList)) { // 没子分组 判断是否是选中状态
                // Only selected leaves that have a wxfdbh contribute. Parent nodes add nothing
                // themselves. Ids are joined by "|", the same format onCreate splits selectBmbhs
                // with, and an id already present as a whole entry in builder is not appended again.
                if (data.isSelected() && StringUtil.hasValue(data.getContent().getWxfdbh())) { // 有效叶子节点
                    if (StringUtil.hasValue(builder.toString())) {
                        if (!Arrays.asList(builder.toString().split("\\|")).contains(data.getContent().getWxfdbh())) {
                            builder.append("|");
                            builder.append(data.getContent().getWxfdbh());
                        }
                    } else {
                        builder.append(data.getContent().getWxfdbh());
                    }

                    // The "@bmbh@" entries are comma-joined and not de-duplicated, and they are
                    // added even when the leaf's wxfdbh was already in builder and skipped there.
                    if ("MemberMainFragment".equals(tag)) {
                        // 客单门店部门编号
                        if (builder1.toString().length() > BMBH_MAX_SIZE) {
                            if (!TextUtils.isEmpty(builder2.toString())) {
                                builder2.append(",");
                            }
                            builder2.append("@").append(data.getContent().getBmbh()).append("@");

                        } else {

                            if (!TextUtils.isEmpty(builder1.toString())) {
                                builder1.append(",");
                            }
                            builder1.append("@").append(data.getContent().getBmbh()).append("@");
                        }
                    }
                }
            } else { // 有子分组

                getDepartBmbhs(childList);

            }
        }
    }


    /**
     * 品牌列表适配器
     */
    class BrandAdapter extends BaseQuickAdapter<BrandBean> {


        public BrandAdapter(int layoutResId, List<BrandBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            textView.setText(item.getName());
            // Compares the holder's adapter position with selectPos, so exactly the selected brand
            // gets the checked background and white text.
            if (selectPos == helper.getAdapterPosition()) {
                textView.setBackgroundResource(R.drawable.turnover_checked);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else {
                textView.setBackgroundResource(R.drawable.turnover_normal);
                textView.setTextColor(getResources().getColor(R.color.black_3));
            }
        }
    }
}
