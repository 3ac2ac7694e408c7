/*
 * Lets the user pick one department from a hierarchy, together with a reporting date range, and
 * hands both back to the calling screen as an activity result. Department records arrive flat in
 * showDepart and are linked into a tree of DepartTreeNode objects by parent code. They are shown
 * either as an expandable tree or, while the search box holds text, as a flat list of matching
 * leaves, and both views read the shared dataNodes list. The date range lives in startDate,
 * endDate and the label timeType, which come from intent extras, the preset radio buttons or the
 * custom time dialog. Picking a leaf, a search hit or the confirm button stores the department as
 * JSON in preferences and finishes with RESULT_OK.
 */
package com.dw.bossreport.app.activity.sale;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.adapter.DepartSingleSelectAdapter;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.sale.FilterAtyPresenter;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewAdapter;
import com.dw.bossreport.app.view.FilterView;
import com.dw.bossreport.app.viewbinder.DepartSingleSelectViewBinder;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own FilterView and as the listener of the time dialog, so dialog results land
 * directly in the methods below.
 */
public class DepartSingleSelectAty extends BaseTPActivity<FilterView, FilterAtyPresenter<FilterView>>
        implements TimeSelectDialogFragment.OnTimeSelectListener, FilterView {

    @BindView(R.id.rb_today)
    RadioButton mRbToday;
    @BindView(R.id.rb_yestoday)
    RadioButton mRbYesToday;
    @BindView(R.id.rb_week)
    RadioButton mRbWeek;
    @BindView(R.id.rb_month)
    RadioButton mRbMonth;
    @BindView(R.id.rb_diy)
    RadioButton mRbDiy;
    @BindView(R.id.rb_lastMonth)
    RadioButton mRbLastMonth;
    @BindView(R.id.rg_Time)
    RadioGroup mRgTime;
    @BindView(R.id.rv_brand)
    RecyclerView mRvBrand;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_depart)
    RecyclerView mRvDepart;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;
    @BindView(R.id.ll_dateSelect)
    LinearLayout mLlDateSelect;
    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.container)
    ViewGroup mContainView;
    @BindView(R.id.linear_all)
    LinearLayout mLinearAll;

    @BindView(R.id.rb_all_shop)
    RadioButton rbAllShop;
    @BindView(R.id.rb_use_shop)
    RadioButton rbUseShop;
    @BindView(R.id.rg_shop)
    RadioGroup rgShop;
    /**
     * Codes passed to setTime to choose which preset range to compute; they only matter inside
     * this class.
     */
    private final int TIME_TODAY = 1;
    private final int TIME_YESTODAY = 2;
    private final int TIME_WEEK = 3;
    private final int TIME_MONTH = 4;
    private final int TIME_DIY = 5;
    private final int TIME_LASTMONTH = 6;
    private String startDate;
    private String endDate;
    private ArrayList<DepartModel> baseList = new ArrayList<>();//基本信息列表(用于转成树结构)
    private TimeSelectDialogFragment selectDialogFragment;
    private DepartModel departModel;
    private SimpleDateFormat dateFormat;
    /**
     * Label of the chosen range. The preset labels are matched literally in initData and
     * timeSelectCancel, and a custom range gets a label built from its two dates.
     */
    private String timeType = "(今日)";
    private DepartSingleSelectAdapter departAdapter;
    private List<TreeNode> allNodes = new ArrayList<>();//树状加强列表(包含停用)
    private List<TreeNode> useNodes = new ArrayList<>();//树状加强列表(排除停用)
    private List<TreeNode> showNodes = new ArrayList<>();
    /**
     * The list the adapters display. It is cleared and refilled in place, so the tree adapter
     * built over it sees new contents after notifyDataSetChanged.
     */
    private List<TreeNode> dataNodes = new ArrayList<>();
    private SimpleDateFormat mFormat1;
    private boolean emptyData = false;
    /**
     * Static, so the chosen shop filter outlives this screen and initView restores it into the
     * radio buttons on the next launch. getChildNum and the view binder read it to decide whether
     * stopped departments (by1 equal to "1") are counted and shown.
     */
    public static int curState = Constants.USE_SHOP;
    DepartSingleSelectViewBinder departViewBinder;
    private String page = "";
    private TreeViewAdapter treeAdapter;

    @Override
    protected FilterAtyPresenter<FilterView> createPresenter() {
        return new FilterAtyPresenter<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_depart_single_select;
    }

    @Override
    public void initView() {
        // The emptyData extra hides the whole date section.
        emptyData = getIntent().getBooleanExtra("emptyData", false);
        if (emptyData)
            mLlDateSelect.setVisibility(View.GONE);
        // Restores the shop filter radios from the static state left by an earlier visit.
        if (curState == Constants.ALL_SHOP) {
            rbAllShop.setChecked(true);
            rbUseShop.setChecked(false);
        } else {
            rbAllShop.setChecked(false);
            rbUseShop.setChecked(true);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Any of these extras may be missing. A null timeType falls back to today's label below,
        // while null dates stay null and are returned as null if the user confirms without
        // touching the date controls.
        timeType = getIntent().getStringExtra("timeType");
        startDate = getIntent().getStringExtra("startTime");
        endDate = getIntent().getStringExtra("endTime");
        page = getIntent().getStringExtra("page");
        // dateFormat is the yyyy-MM-dd form used for the range sent back; mFormat1 only shortens
        // dates for the custom label.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mFormat1 = new SimpleDateFormat("yy-MM-dd");
        departModel = (DepartModel) getIntent().getSerializableExtra("departModel");
        // A department passed in is the current choice. Its name becomes the title, and the
        // confirm button appears so the user can return it with new dates.
        if (departModel != null) {
            setTitle(departModel.getBmmc());
            mLlConfirm.setVisibility(View.VISIBLE);
        }

        if (StringUtil.isNull(timeType))
            timeType = "(今日)";
        Log.e("初始日期", "timeType:" + timeType + " startDate:" + startDate + " endDate:" + endDate);
        // Only the radio is checked here and setTime is not run, so the incoming dates are kept
        // until the user clicks a preset.
        if (timeType.equals("(昨天)")) {
            mRbYesToday.setChecked(true);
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
        // Department loading starts only after the date state above is set.
        mPresenter.loadDepartInfo();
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
                // Before departments load, allNodes is empty and typing does nothing.
                if (!ListUtil.isNull(allNodes)) {
                    // Non-empty text deselects everything, rebuilds dataNodes as flat matches and
                    // shows them with a new flat adapter. Empty text puts the root nodes back and
                    // rebuilds the tree view.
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
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rgShop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches differ only in the state value. curState is written before
                // updateChildNum because getChildNum reads it to decide whether stopped leaves
                // count.
                switch (checkedId) {
                    case R.id.rb_all_shop:
                        curState = Constants.ALL_SHOP;
                        clearNodes(allNodes);
                        dataNodes.clear();
                        updateChildNum(allNodes);
                        // With no search text the tree is refreshed in place; with text the search
                        // is rerun so the flat list follows the new filter.
                        if (StringUtil.isNull(mEtSearch.getText().toString())) {
                            dataNodes.addAll(allNodes);
                            // the tree view only exists once departments have been loaded
                            if (departViewBinder != null && treeAdapter != null) {
                                departViewBinder.setCurState(curState);
                                treeAdapter.notifyDataSetChanged();
                            }
                        } else {
                            getAndShowSearch(mEtSearch.getText().toString(), allNodes);
                            setSearchDataViewShow();
                        }
                        break;
                    case R.id.rb_use_shop:
                        curState = Constants.USE_SHOP;
                        clearNodes(allNodes);
                        dataNodes.clear();
                        updateChildNum(allNodes);
                        if (StringUtil.isNull(mEtSearch.getText().toString())) {
                            dataNodes.addAll(allNodes);
                            // the tree view only exists once departments have been loaded
                            if (departViewBinder != null && treeAdapter != null) {
                                departViewBinder.setCurState(curState);
                                treeAdapter.notifyDataSetChanged();
                            }
                        } else {
                            getAndShowSearch(mEtSearch.getText().toString(), allNodes);
                            setSearchDataViewShow();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Walks the tree depth first and stores each node's leaf count under the current curState. For
     * example, a region with two shops, one of them stopped, gets 1 in USE_SHOP state and 2 in
     * ALL_SHOP state.
     */
    private void updateChildNum(List<TreeNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode node = nodes.get(i);
            updateChildNum(node.getChildList());
            node.setChildNum(getChildNum(node.getChildList()));
        }
    }

    /**
     * Replaces whatever adapter is on the list, including the tree adapter; the tree returns only
     * when setTreeViewDataShow runs again.
     */
    private void setSearchDataViewShow() {
        departAdapter = new DepartSingleSelectAdapter(R.layout.layout_depart_node, dataNodes);
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        mRvDepart.setAdapter(departAdapter);
        departAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping a match returns it at once. Unlike a leaf tap in the tree, there is no
                // date-range check here.
                TreeNode<DepartModel> node = (TreeNode<DepartModel>) departAdapter.getData().get(position);
                departModel = node.getContent();
                String departId = departModel.getBmbh();
                setResult();
            }
        });
    }

    /**
     * The preference key depends only on whether a page extra was given, so the two kinds of
     * caller keep separate remembered departments.
     */
    private void setResult() {
        Gson gson = new Gson();
        String strDepart = gson.toJson(departModel);
        Logger.e("strDepart  " + strDepart);
        if (StringUtil.isNull(page))
            PreferenceUtil.setValue(this, "dailyStreamDepartName", strDepart);
        else
            PreferenceUtil.setValue(this, "liRunDepartName", strDepart);

        // Dates and label go back as they stand. They can be null if the caller passed none and
        // the user picked none.
        Intent intent = new Intent();
        intent.putExtra("startTime", startDate);
        intent.putExtra("endTime", endDate);
        intent.putExtra("timeType", timeType);
        intent.putExtra("departModel", departModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Recursion descends through every node with children and tests only leaves, so parent
     * departments never appear as hits and matches come out in tree order. Text containing Chinese
     * is matched against the name directly. Other text is matched case-insensitively against the
     * name's pinyin, so typing part of a name's pinyin finds it. Matches are appended to
     * dataNodes, which the caller must clear first.
     */
    private void getAndShowSearch(String searchStr, List<TreeNode> nodes) {
        for (int i = 0; i < nodes.size(); i++) {
            TreeNode node = nodes.get(i);
            List<TreeNode> childNodes = node.getChildList();
            DepartModel departModel = (DepartModel) node.getContent();
            String departName = departModel.getBmmc();
            if (!ListUtil.isNull(childNodes)) {
                getAndShowSearch(searchStr, childNodes);
            } else {
                if (PinYinUtil.isHaveChina(searchStr)) {
                    if (departName.contains(searchStr)) {
                        dataNodes.add(node);
                    }
                } else {
                    String pingYing = PinYinUtil.getPingYin(departName).toUpperCase();
                    if (pingYing.contains(searchStr.toUpperCase())) {
                        dataNodes.add(node);
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_confirm, R.id.rb_today, R.id.rb_yestoday, R.id.rb_week, R.id.rb_month, R.id.rb_lastMonth, R.id.rb_diy,})
    public void onViewClicked(View view) {
        // Preset radios recompute the range at once; the confirm button returns whatever range is
        // current.
        switch (view.getId()) {
            case R.id.tv_confirm:
                setResult();
                break;
            case R.id.rb_today:
                setTime(TIME_TODAY);
                break;
            case R.id.rb_yestoday:
                setTime(TIME_YESTODAY);
                break;
            case R.id.rb_week:
                setTime(TIME_WEEK);
                break;
            case R.id.rb_month:
                setTime(TIME_MONTH);
                break;
            case R.id.rb_lastMonth:
                setTime(TIME_LASTMONTH);
            case R.id.rb_diy:
                // The dialog opens only when the custom radio ends up checked. Any earlier dialog
                // is dismissed first, so at most one is shown.
                if (mRgTime.getCheckedRadioButtonId() == R.id.rb_diy) {
                    if (selectDialogFragment != null) {
                        selectDialogFragment.dismiss();
                    }
                    showTimeSelectDialog();
                }
                break;
        }
        Log.e("初始日期 ", "timeType:" + timeType + " startDate:" + startDate + " endDate:" + endDate);
    }

    /**
     * Recursively clears the selected flag on every node of the given trees. Each node must be a
     * DepartTreeNode or the cast fails.
     */
    private void clearNodes(List<TreeNode> treeNodes) {
        for (int i = 0; i < treeNodes.size(); i++) {
            DepartTreeNode departTreeNode = (DepartTreeNode) treeNodes.get(i);
            departTreeNode.setSelected(false);
            List<TreeNode> treeNodes1 = departTreeNode.getChildList();
            if (!ListUtil.isNull(treeNodes1)) {
                clearNodes(treeNodes1);
            }
        }
    }

    /**
     * Ranges are computed from the device clock in yyyy-MM-dd and are inclusive at both ends.
     * Every range ends today except yesterday and the previous month.
     */
    private void setTime(int selectTime) {
        Calendar calendar = Calendar.getInstance();
        if (selectTime == TIME_TODAY) {
            timeType = "(今日)";
            startDate = dateFormat.format(calendar.getTime());
            endDate = startDate;
        } else if (selectTime == TIME_YESTODAY) {
            timeType = "(昨天)";
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            startDate = dateFormat.format(calendar.getTime());
            endDate = startDate;
        } else if (selectTime == TIME_WEEK) {
            timeType = "(本周)";
            // Calendar numbers Sunday as 1, so this maps Monday to 1 through Saturday to 6, and
            // Sunday to 7. Going back dayOfWeek minus one days lands on Monday. On a Wednesday (4,
            // so 3) the start is two days earlier; on a Sunday (7) it is six days earlier.
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayOfWeek == 0) {
                dayOfWeek = 7;
            }
            endDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, -dayOfWeek + 1);
            startDate = dateFormat.format(calendar.getTime());
        } else if (selectTime == TIME_MONTH) {
            timeType = "(本月)";
            endDate = dateFormat.format(calendar.getTime());
            // Start is the first of the current month and end is today.
            calendar.set(Calendar.DATE, 1);
            startDate = dateFormat.format(calendar.getTime());
        } else if (selectTime == TIME_LASTMONTH) {
            timeType = "(上月)";
            endDate = dateFormat.format(calendar.getTime());
            // Starting from the 15th of a month, setting day 1 and stepping back one day gives the
            // last day of the previous month as the end. Setting day 1 again gives the start. This
            // handles months of any length and crosses a year boundary correctly.
            calendar.set(Calendar.DATE, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            endDate = dateFormat.format(calendar.getTime());
            calendar.set(Calendar.DATE, 1);
            startDate = dateFormat.format(calendar.getTime());
        }
    }

    /**
     * The last argument tells the dialog whether the page extra was absent. The listener is set
     * right after show, before the user can act.
     */
    private void showTimeSelectDialog() {
        selectDialogFragment = TimeSelectDialogFragment.newInstance(startDate, endDate, StringUtil.isNull(page));
        selectDialogFragment.show(getSupportFragmentManager(), null);
        selectDialogFragment.setOnTimeSelectListener(this);
    }

    /**
     * Stores the chosen dates and builds a label from them, reformatted as yy-MM-dd and joined by
     * a hyphen inside parentheses. If either date fails to parse, the dates are still stored but
     * the label keeps its earlier value.
     */
    @Override
    public void timeSelectListener(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        try {
            Date date = dateFormat.parse(startDate);
            String startDateStr = mFormat1.format(date);
            Date date1 = dateFormat.parse(endDate);
            String endDateStr = mFormat1.format(date1);
            timeType = "(" + startDateStr + "-" + endDateStr + ")";
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the radio back on the preset that matches the current label. If the label is a custom
     * range, none matches and the custom radio stays checked.
     */
    @Override
    public void timeSelectCancel() {
        if ("(今日)".equals(timeType)) {
            mRbToday.setChecked(true);
        } else if ("(昨天)".equals(timeType)) {
            mRbYesToday.setChecked(true);
        } else if ("(本周)".equals(timeType)) {
            mRbWeek.setChecked(true);
        } else if ("(本月)".equals(timeType)) {
            mRbMonth.setChecked(true);
        } else if ("(上月)".equals(timeType)) {
            mRbLastMonth.setChecked(true);
        }
    }

    @Override
    public void showDepart(ArrayList<DepartModel> departModels, int useNum) {
        // Timing log, in whole seconds, around the tree build.
        long timestart = System.currentTimeMillis() / 1000;
        Log.e("timestartOrEnd", timestart + "");
        mLinearAll.setBackgroundResource(R.color.bg_color);
        // The flat list is replaced each time. If the new list is empty the tree is not rebuilt,
        // so allNodes keeps its earlier contents.
        baseList.clear();
        baseList.addAll(departModels);

        if (!ListUtil.isNull(departModels)) {
            initDataAndShowView();
        }

        // The all-shops radio text shows the count passed in with the departments.
        rbAllShop.setText("包含停用(" + useNum + ")");
    }

    /**
     * Roots are departments with no parent code, or whose parent code matches no department in the
     * list, so orphans still appear at top level. Each root then gets its subtree from
     * addChildTreeNode. Both searches scan the whole list for each department, so the work grows
     * with the square of the list size.
     */
    private void initDataAndShowView() {
        allNodes.clear();
        useNodes.clear();
        ArrayList<DepartModel> rootConList = new ArrayList<>();
        for (int i = 0; i < baseList.size(); ++i) {
            DepartModel deparModel = baseList.get(i);
            String fbmbh = deparModel.getFbmbh();
            if (TextUtils.isEmpty(fbmbh)) {
                rootConList.add(deparModel);
            } else {
                boolean noHaveParent = true;
                for (int j = 0; j < baseList.size(); j++) {
                    if (fbmbh.equals(baseList.get(j).getBmbh())) {
                        noHaveParent = false;
                        break;
                    }
                }
                if (noHaveParent) {
                    rootConList.add(deparModel);
                }
            }
        }

        for (int i = 0; i < rootConList.size(); i++) {
            DepartTreeNode treeNode = new DepartTreeNode(rootConList.get(i));
            addChildTreeNode(treeNode);
            allNodes.add(treeNode);
            DepartModel depart = rootConList.get(i);
            // useNodes filters stopped departments only at root level; stopped nodes deeper down
            // stay inside the roots' subtrees.
            if (!"1".equals(depart.getBy1())) {//排除停用门店
                useNodes.add(treeNode);
            }
        }
        dataNodes.clear();
        dataNodes.addAll(allNodes);

        long timeover = System.currentTimeMillis() / 1000;
        Log.e("time_over", timeover + "");
        // Display is posted to the main thread's queue rather than run inline.
        new Handler(Looper.getMainLooper()).post(() -> {
            setTreeViewDataShow();
        });
    }

    /**
     * Creates a new binder and tree adapter over dataNodes on each call and installs them,
     * replacing any flat search adapter.
     */
    private void setTreeViewDataShow() {
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        departViewBinder = new DepartSingleSelectViewBinder(this);
        departViewBinder.setCurState(curState);
        // When a row's check changes, the whole tree is refreshed after the current event, via a
        // post to the list.
        departViewBinder.setOnCheckListener(() -> {
            if (treeAdapter != null)
                mRvDepart.post(() -> {
                    treeAdapter.refresh(dataNodes);
                });
        });

        treeAdapter = new TreeViewAdapter(dataNodes, Arrays.asList(departViewBinder));
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode treeNode, RecyclerView.ViewHolder holder) {
                // A tap on a branch only turns its arrow; only a leaf counts as the selection.
                if (!treeNode.isLeaf()) {
                    onToggle(!treeNode.isExpand(), holder);
                } else {
                    // Without a page extra a date range is needed. The leaf is refused only when
                    // both dates are empty.
                    if (StringUtil.isNull(page) && StringUtil.isNull(startDate) && StringUtil.isNull(endDate)) {
                        ToastUtil.showShortToastSafe(DepartSingleSelectAty.this, "请选择筛选时间");
                        return false;
                    }
                    departModel = (DepartModel) treeNode.getContent();
                    setResult();
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                DepartSingleSelectViewBinder.DepartHolder departHolder = (DepartSingleSelectViewBinder.DepartHolder) holder;
                ImageView ivArrow = departHolder.getIvArrow();
                // The arrow turns half a turn relative to its current angle, so repeated toggles
                // alternate direction.
                int rotateDegree = isExpand ? 180 : -180;
                ivArrow.animate().rotationBy(rotateDegree).start();
            }
        });
        mRvDepart.setAdapter(treeAdapter);
    }

    /**
     * Finds every department whose parent code equals this node's code, links it as a child and
     * recurses, which builds the whole subtree. A node with children is expanded once, so trees
     * start fully open.
     */
    private void addChildTreeNode(TreeNode treeNode) {
        DepartModel departModel = (DepartModel) treeNode.getContent();
        String rootKey = departModel.getBmbh();
        ArrayList<TreeNode> childUserlist = new ArrayList<>();
        for (int i = 0; i < baseList.size(); i++) {
            DepartModel model = baseList.get(i);
            String fbmbh = model.getFbmbh();
            if (!TextUtils.isEmpty(fbmbh)) {
                if (rootKey.equals(fbmbh)) {
                    DepartTreeNode departTreeNode = new DepartTreeNode(model);
                    departTreeNode.setParent(treeNode);
                    addChildTreeNode(departTreeNode);
                    childUserlist.add(departTreeNode);
                }
            }
        }
        if (childUserlist.size() != 0) {
            if (!treeNode.isExpand())
                treeNode.toggle();
        }
        treeNode.setChildList(childUserlist);
        // Stores the count of leaves below this node, computed under the curState at build time.
        treeNode.setChildNum(getChildNum(childUserlist));
    }

    /**
     * Collapses the node when any direct child is a leaf and expands it otherwise; an empty list
     * leaves it unchanged.
     */
    private void collapseLeaf(TreeNode treeNode, ArrayList<TreeNode> treeNodes) {
        if (treeNodes.size() != 0) {
            boolean isHaveLeaf = false;
            for (int i = 0; i < treeNodes.size(); i++) {
                TreeNode childNode = treeNodes.get(i);
                if (childNode.isLeaf()) {
                    isHaveLeaf = true;
                    break;
                }
            }
            if (isHaveLeaf) {
                treeNode.collapse();
            } else {
                treeNode.expand();
            }
        }
    }

    /**
     * Counts leaves beneath the given nodes, descending through every node with children. A
     * stopped leaf (by1 "1") is skipped only in USE_SHOP state, and nodes with children are never
     * counted themselves.
     */
    private int getChildNum(List<TreeNode> children) {
        int childNum = 0;
        for (int i = 0; i < children.size(); i++) {
            if (!ListUtil.isNull(children.get(i).getChildList())) {
                childNum += getChildNum(children.get(i).getChildList());
            } else {
                DepartModel depart = (DepartModel) children.get(i).getContent();
                if (curState != Constants.USE_SHOP || !"1".equals(depart.getBy1())) {
                    childNum++;
                }
            }
        }
        return childNum;
    }

    /**
     * Failure and the single-argument showDepart have no handling here.
     */
    @Override
    public void getDataFail() {

    }

    @Override
    public void showDepart(ArrayList<DepartModel> departModels) {

    }

    /**
     * A flat checkbox list over tree nodes. In USE_SHOP state, rows of stopped departments are
     * hidden and deselected.
     */
    class DepartAdapter extends BaseQuickAdapter<TreeNode> {
        public DepartAdapter(int layoutResId, List<TreeNode> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreeNode treeNode) {
            DepartTreeNode treeNode1 = (DepartTreeNode) treeNode;
            helper.setVisible(R.id.arrow_icon, false);
            DepartModel content = (DepartModel) treeNode1.getContent();
            helper.setText(R.id.tv_node_value, content.getBmmc());
            // Hidden stopped rows are also deselected, so they cannot stay chosen while invisible.
            if (curState == Constants.USE_SHOP) {
                if ("1".equals(content.getBy1())) {
                    treeNode1.setSelected(false);
                    helper.setVisible(R.id.rel_item, false);
                } else {
                    helper.setVisible(R.id.rel_item, true);
                }
            } else {
                helper.setVisible(R.id.rel_item, true);
            }

            ImageView mNodeSelector = (ImageView) helper.getView(R.id.img_selector);
            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.rel_item);
            // Tapping the row flips the node's selected flag and swaps the check image directly,
            // without rebinding the row.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean isSelected = treeNode1.isSelected();
                    if (!isSelected) {
                        mNodeSelector.setImageResource(R.mipmap.cb_checked);
                    } else {
                        mNodeSelector.setImageResource(R.mipmap.cb_normal);
                    }
                    treeNode1.setSelected(!isSelected);
                }
            });
            // Binding sets the image from the node's flag, so recycled rows show each node's own
            // state.
            mNodeSelector.setSelected(treeNode1.isSelected());
            mNodeSelector.setImageResource(treeNode1.isSelected() ? R.mipmap.cb_checked : R.mipmap.cb_normal);
        }
    }
}
