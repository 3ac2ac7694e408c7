/*
 * Lets the user pick a date range and a set of departments, then returns both to the calling
 * screen as an activity result. The presenter's showDepart callback supplies a flat department
 * list, which is turned into a tree of DepartTreeNode objects linked by parent code and shown with
 * TreeViewAdapter. Typing a search term swaps in a flat list of matching leaves shown with
 * DepartAdapter. Both views read the same node objects, so a selection made in one is seen by the
 * other. On confirm the tree is walked and the selected leaves are encoded into delimited strings.
 * The static curState decides whether disabled stores are counted, shown and selectable.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.dialogFragment.TimeSelectDialogFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.sale.FilterAtyPresenter;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewAdapter;
import com.dw.bossreport.app.view.FilterView;
import com.dw.bossreport.app.viewbinder.DepartViewBinder;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as its own FilterView, so the presenter calls back into showDepart. It also acts as the
 * listener for the custom time dialog.
 */
public class FilterAty extends BaseTPActivity<FilterView, FilterAtyPresenter<FilterView>>
        implements TimeSelectDialogFragment.OnTimeSelectListener, FilterView {

    @BindView(R.id.rb_yestoday)
    RadioButton mRbYesToday;
    @BindView(R.id.rb_today)
    RadioButton mRbToday;
    @BindView(R.id.rb_week)
    RadioButton mRbWeek;
    @BindView(R.id.rb_month)
    RadioButton mRbMonth;
    @BindView(R.id.rb_lastMonth)
    RadioButton mRbLastMonth;
    @BindView(R.id.rb_diy)
    RadioButton mRbDiy;
    @BindView(R.id.rg_time)
    RadioGroup mRgTime;
    @BindView(R.id.rv_depart)
    RecyclerView mRvDepart;
    @BindView(R.id.rv_brand)
    RecyclerView mRvBrand;
    @BindView(R.id.ll_brand)
    LinearLayout mLlBrand;
    @BindView(R.id.ll_date)
    View ll_date;
    @BindView(R.id.linearAll)
    LinearLayout mLinearAll;
    ViewGroup mContainView;

    @BindView(R.id.rg_shop)
    RadioGroup rgShop;
    @BindView(R.id.rb_all_shop)
    RadioButton rbAllShop;
    @BindView(R.id.rb_use_shop)
    RadioButton rbUseShop;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Codes passed to setTime, one for each quick-range radio button. TIME_DIY is never passed to
     * setTime, because the custom range comes from the dialog callback instead.
     */
    private final int TIME_TODAY = 1;
    private final int TIME_YESTODAY = 2;
    private final int TIME_WEEK = 3;
    private final int TIME_MONTH = 4;
    private final int TIME_DIY = 5;
    private final int TIME_LASTMONTH = 6;


    /**
     * dateFormat produces the yyyy-MM-dd strings returned as startTime and endTime. mFormat1 only
     * builds the short MMdd label for a custom range.
     */
    private SimpleDateFormat dateFormat, mFormat1;
    /**
     * timeType is the label returned to the caller and read back by initData and timeSelectCancel
     * to decide which radio button to check. The fixed labels must match exactly in setTime,
     * initData and timeSelectCancel.
     */
    private String timeType = "(今日)", startDate, endDate;

    /**
     * baseList is the flat department list from the presenter and the source that every tree
     * rebuild scans. allNodes holds only the root nodes, and their children hang off them.
     */
    private ArrayList<DepartModel> baseList = new ArrayList<>();
    private List<TreeNode> allNodes = new ArrayList<>();
    private List<TreeNode> useNodes = new ArrayList<>();//使用的门店

    private List<TreeNode> showNodes = new ArrayList<>();
    /**
     * dataNodes is the list the current adapter shows. It holds the roots in tree mode and
     * matching leaves in search mode, and is cleared and refilled in place so the adapters keep
     * the same list reference.
     */
    private List<TreeNode> dataNodes = new ArrayList<>();
    private TimeSelectDialogFragment selectDialogFragment;
    /**
     * Filled only on confirm: builder1 and builder2 hold department codes, and builder3 to
     * builder5 hold the payment and takeaway ids described at their creation.
     */
    private StringBuilder builder1, builder2, builder3, builder4, builder5;
    private TreeViewAdapter treeAdapter;
    private DepartAdapter departAdapter;

    /**
     * Static, so the all/in-use choice carries over to the next time this screen is opened in the
     * same process. initView reads it back to check the matching radio button.
     */
    public static int curState = Constants.USE_SHOP;
    private String selectBmbhs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mFormat1 = new SimpleDateFormat("MMdd");

        // page and singleClick are read from the intent here but are not used anywhere else in
        // this class.
        selectBmbhs = getIntent().getStringExtra("bmbhs");
        page = getIntent().getIntExtra("page", 0);
        singleClick = getIntent().getBooleanExtra("singleClick", false);
    }

    @Override
    public void initView() {
        // With the emptyData extra the date section is hidden, and confirm no longer requires a
        // date range.
        if (getIntent().getBooleanExtra("emptyData", false)) {

            ll_date.setVisibility(View.GONE);
        }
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
        // If the caller passes no timeType, the label defaults to today. Any label other than the
        // five fixed ones, such as a custom MMdd range, checks the custom button.
        timeType = getIntent().getStringExtra("timeType");
        startDate = getIntent().getStringExtra("startTime");
        endDate = getIntent().getStringExtra("endTime");
        if (StringUtil.isNull(timeType)) {
            timeType = "(今日)";
        }
        Log.i("初始日期", "timeType:" + timeType + " startDate:" + startDate + " endDate:" + endDate);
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
        // Department loading is asynchronous, and the tree is only built when showDepart is called
        // back.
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
                // Nothing happens until departments have loaded. A non-empty term clears all
                // selections first, so ticks made before a search do not carry into the search
                // results.
                if (!ListUtil.isNull(allNodes)) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        clearNodes(allNodes);
                        dataNodes.clear();
                        getAndShowSearch(s.toString(), allNodes);
                        setSearchDataViewShow();
                    } else {
                        dataNodes.clear();
                        // Clearing the search text restores the root list and rebuilds the tree
                        // adapter, which replaces the flat search adapter.
                        dataNodes.addAll(allNodes);
                        setTreeViewDataShow();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both branches do the same thing apart from the state they set. Switching the state
        // resets every selection and recomputes the leaf counts under the new rule, then refreshes
        // whichever view the search text selects.
        rgShop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_all_shop:
                        curState = Constants.ALL_SHOP;
                        clearNodes(allNodes);
                        dataNodes.clear();
                        updateChildNum(allNodes);
                        if (StringUtil.isNull(mEtSearch.getText().toString())) {
                            dataNodes.addAll(allNodes);
                            // In tree mode the existing binder and adapter are reused. The binder
                            // needs the new state because it decides how disabled stores are
                            // drawn.
                            if (departViewBinder != null) departViewBinder.setCurState(curState);
                            if (treeAdapter != null) treeAdapter.notifyDataSetChanged();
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
                            if (departViewBinder != null) departViewBinder.setCurState(curState);
                            if (treeAdapter != null) treeAdapter.notifyDataSetChanged();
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
     * Works post-order, so each node's children have their counts set before the node itself. Each
     * count is the number of leaves below it, and disabled leaves are skipped in in-use mode.
     */
    private void updateChildNum(List<TreeNode> allNodes) {
        for (TreeNode td : allNodes
                ) {
            updateChildNum(td.getChildList());
            td.setChildNum(getChildNum(td.getChildList()));
        }
    }

    //显示查询条件的列表
    private void setSearchDataViewShow() {
        // A new flat adapter is built each time over dataNodes, and it replaces the tree adapter
        // on the same RecyclerView.
        departAdapter = new DepartAdapter(R.layout.layout_depart_node, dataNodes);
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        mRvDepart.setAdapter(departAdapter);
    }

    private int page;
    private boolean singleClick = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_filter;
    }

    //查询条件
    private void getAndShowSearch(String key, List<TreeNode> allNodes) {
        for (TreeNode td : allNodes) {
            List<TreeNode> childList = td.getChildList();
            String name = ((DepartModel) td.getContent()).getBmmc();
            if (ListUtil.isNull(childList)) {
                // A key containing Chinese characters is matched as a plain substring of the name.
                // Any other key is compared, ignoring case, against the pinyin of the name, so
                // typing "bj" matches a name whose pinyin contains "BJ".
                if(PinYinUtil.isHaveChina(key)) {
                    if(name.contains(key)) {
                        dataNodes.add(td);
                    }
                } else {
                    if(PinYinUtil.getPingYin(name).toUpperCase().contains(key.toUpperCase())) {
                        dataNodes.add(td);
                    }
                }
            } else {
                getAndShowSearch(key, childList);
            }
        }
    }

    @Override
    protected FilterAtyPresenter<FilterView> createPresenter() {
        return new FilterAtyPresenter<>();
    }

    @OnClick({R.id.rb_today, R.id.rb_yestoday, R.id.rb_week, R.id.rb_month, R.id.rb_lastMonth, R.id.rb_diy,
            R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_today://今日
                setTime(TIME_TODAY);
                break;
            case R.id.rb_yestoday://昨日
                setTime(TIME_YESTODAY);
                break;
            case R.id.rb_week://本周
                setTime(TIME_WEEK);
                break;
            case R.id.rb_month://本月
                setTime(TIME_MONTH);
                break;
            case R.id.rb_lastMonth://上月
                setTime(TIME_LASTMONTH);
            case R.id.rb_diy://自定义
                // Opens the dialog only when the custom option is the checked one. Any earlier
                // dialog is dismissed first, so only one is showing at a time.
                if (mRgTime.getCheckedRadioButtonId() == R.id.rb_diy) {
                    if (selectDialogFragment != null) {
                        selectDialogFragment.dismiss();
                    }
                    showTimeSelectDialog();
                }
                break;
            case R.id.tv_confirm:
                // The builders are recreated on each confirm, so codes from an earlier attempt
                // that was refused never build up across attempts.
                builder1 = new StringBuilder();
                builder2 = new StringBuilder();
                builder3 = new StringBuilder();//wxzfIds
                builder4 = new StringBuilder(); //zfbIds
                builder5 = new StringBuilder(); //wmids
                getDepartBmbhsAndWxzfIdsAndZfbIds(allNodes);
                // An empty builder1 means no selected leaf was found, because every selected leaf
                // adds at least @code@ to it.
                if (StringUtil.isNull(builder1.toString())) {
                    ToastUtil.showShortToastSafe(FilterAty.this, "请选择要查看的门店");
                    return;
                }
                if (StringUtil.isNull(startDate) && StringUtil.isNull(endDate) && !getIntent().getBooleanExtra("emptyData", false)) {
                    ToastUtil.showShortToastSafe(FilterAty.this, "请选择筛选时间");
                    return;
                }
                Intent intent = new Intent();
                // option and option1 together hold the full code list. option1 is only non-empty
                // once option has grown past 7500 characters.
                intent.putExtra("option", builder1.toString());
                intent.putExtra("option1", builder2.toString());
                Log.i("bmbhs_end", "返回部门编号为:" + builder1.toString() + builder2.toString());
                intent.putExtra("startTime", startDate);
                intent.putExtra("endTime", endDate);
                intent.putExtra("timeType", timeType);
                intent.putExtra(Constants.WXZFIDS, builder3.toString());
                intent.putExtra(Constants.ZFBZFIDS, builder4.toString());
                intent.putExtra(Constants.WMID, builder5.toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_cancel:
                // Cancel clears every tick but keeps the screen open. It refreshes the tree or the
                // flat search list, depending on which one is showing.
                clearNodes(allNodes);
                if(TextUtils.isEmpty(mEtSearch.getText().toString().trim())){
                    if (treeAdapter != null) {
                        treeAdapter.refresh(allNodes);
                    }
                } else {
                    if(departAdapter != null) {
                        departAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Recursively clears the selection on every node in the subtree. This works through the shared
     * node objects, so the tree and the search list both see the change.
     */
    private void clearNodes(List<TreeNode> allNodes) {
        for (TreeNode node : allNodes
                ) {
            DepartTreeNode treenode = (DepartTreeNode) node;
            //清除上一次搜索所勾选的内容
            treenode.setSelected(false);
            List<TreeNode> childList = treenode.getChildList();
            if (!ListUtil.isNull(childList)) {
                clearNodes(childList);
            }
        }
    }

    /**
     * 获取勾选的叶子节点的部门编号、微信支付ID、支付宝ID和外卖ID
     * <p>
     * 判断节点是否是叶子节点(即无子节点)
     * 判断节点是否被勾选
     * 获取该节点部门编号，将其添加到StringBuilder中，超过长度后添加到第二个StringBuilder中
     */
    private void getDepartBmbhsAndWxzfIdsAndZfbIds(List<TreeNode> allnodes) {
        // Only leaves contribute ids, and a selected parent adds nothing itself. Its children are
        // visited through the recursive call.
        for (TreeNode treenode : allnodes) {
            DepartTreeNode node = (DepartTreeNode) treenode;
            List<TreeNode> childList = node.getChildList();
            if (ListUtil.isNull(childList)) {
                if (node.isSelected()) {
                    String wxfdbh = node.getContent().getWxfdbh();
                    String wxzfid = node.getContent().getWxzfid();//微信ID
                    String zfbappid = node.getContent().getZfbappid();
                    String zffwqdz = node.getContent().getZffwqdz();
                    String bmbh = node.getContent().getBmbh();
                    // A WeChat id is added only when the server address field zffwqdz is also set.
                    // The ids are joined by |.
                    if (StringUtil.hasValue(wxzfid) && StringUtil.hasValue(zffwqdz)) {
                        if (StringUtil.hasValue(builder3.toString())) {
                            builder3.append("|");
                        }
                        builder3.append(wxzfid);
                    }
                    // Each Alipay entry is appid|code, and the entries are joined by commas. It
                    // needs the code, the appid and the server address all to be set.
                    if (StringUtil.hasValue(bmbh)  && StringUtil.hasValue(zfbappid) && StringUtil.hasValue(zffwqdz)) {
                        if (StringUtil.hasValue(builder4.toString())) {
                            builder4.append(",");
                        }
                        builder4.append(zfbappid).append("|").append(bmbh);
                    }
                    // The length is checked before the code is added, so builder1 can go slightly
                    // past 7500. Example: at 7498 characters builder1 takes ",@code@" and reaches
                    // 7505, and every later code then goes to builder2.
                    if (builder1.toString().length() > 7500) {
                        if (StringUtil.hasValue(builder2.toString()))
                            builder2.append(",");
                        builder2.append("@").append(node.getContent().getBmbh()).append("@");
                    } else {
                        if (StringUtil.hasValue(builder1.toString()))
                            builder1.append(",");
                        builder1.append("@").append(node.getContent().getBmbh()).append("@");
                    }
                    if (StringUtil.hasValue(node.getContent().getWmid())) {
                        if (StringUtil.hasValue(builder5.toString()))
                            builder5.append("|");
                        builder5.append(node.getContent().getWmid());
                    }
                }
            } else {
                getDepartBmbhsAndWxzfIdsAndZfbIds(childList);
            }
        }
    }

    /**
     * 设置时间
     */
    private void setTime(int time) {
        // Every range is computed from the device clock at the moment the button is clicked.
        Calendar calendar = Calendar.getInstance();
        if (time == TIME_TODAY) {//今天
            timeType = "(今日)";
            startDate = dateFormat.format(calendar.getTime());
            endDate = dateFormat.format(calendar.getTime());
        } else if (time == TIME_YESTODAY) {//昨天
            timeType = "(昨天)";
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            startDate = dateFormat.format(calendar.getTime());
            endDate = dateFormat.format(calendar.getTime());
        } else if (time == TIME_WEEK) {//本周
            timeType = "(本周)";
            // Calendar numbers Sunday as 1 through Saturday as 7, so i becomes a Monday-first day
            // number from 1 to 7. Example: on a Wednesday DAY_OF_WEEK is 4, so i is 3 and the
            // calendar moves back 2 days to Monday. On a Sunday i is 7 and the calendar moves back
            // 6 days.
            int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (i == 0) {
                i = 7;
            }
            endDate = dateFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, -i + 1);
            startDate = dateFormat.format(calendar.getTime());
        } else if (time == TIME_MONTH) {//本月
            timeType = "(本月)";
            endDate = dateFormat.format(calendar.getTime());
            // The range runs from the first of the current month up to today.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startDate = dateFormat.format(calendar.getTime());
        } else if (time == TIME_LASTMONTH) {//上个月
            timeType = "(上月)";
            dateFormat.format(calendar.getTime());
            // Setting the day to the 1st and then stepping back one day lands on the last day of
            // the previous month. Setting the day to the 1st again then gives that month's first
            // day, so the order of these calls matters.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            endDate = dateFormat.format(calendar.getTime());
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            startDate = dateFormat.format(calendar.getTime());
        }
    }

    /**
     * 显示时间选择的dialog
     */
    private void showTimeSelectDialog() {
        // The current range is passed in so the dialog can start from it. The listener is attached
        // after show().
        selectDialogFragment = TimeSelectDialogFragment.newInstance(startDate, endDate);
        selectDialogFragment.show(getSupportFragmentManager(), null);
        selectDialogFragment.setOnTimeSelectListener(this);
    }

    /**
     * 自定义时间选择回调
     */
    @Override
    public void timeSelectListener(String startTime, String endTime) {
        // The dates are stored before parsing, so they are kept even if building the label fails.
        // In that case timeType keeps its previous value.
        startDate = startTime;
        endDate = endTime;
        try {
            Date date = dateFormat.parse(startTime);
            String start = mFormat1.format(date);
            Date date1 = dateFormat.parse(endTime);
            String end = mFormat1.format(date1);
            // The label is built as (MMdd-MMdd) from the two dates. Because it matches none of the
            // fixed labels, initData checks the custom button when this label comes back.
            timeType = "(" + start + "-" + end + ")";
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void timeSelectCancel() {
        // Restores the radio button that matches the last quick range. A custom label matches none
        // of these, so the custom button stays checked.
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
    public void showDepart(ArrayList<DepartModel> data) {
    }

    @Override
    public void showDepart(ArrayList<DepartModel> data, int count) {
        Log.e("timestartOrEnd", System.currentTimeMillis() / 1000L + "");
        // The background is set and the in-memory list replaced on every callback. An empty list
        // leaves the previous tree in place, while the count label is still updated.
        mLinearAll.setBackgroundResource(R.color.bg_color);
        baseList.clear();
        baseList.addAll(data);
        if (!ListUtil.isNull(data)) {
            initDataAndShowView();
        }
        // The count comes from the presenter and is shown only on the option that includes
        // disabled stores.
        rbAllShop.setText("包含停用(" + count + ")");
    }

    private void initDataAndShowView() {
        // The tree is rebuilt from scratch, so any selections not recorded in selectBmbhs are
        // lost.
        allNodes.clear();
        useNodes.clear();
        //根节点的部门
        ArrayList<DepartModel> strat = new ArrayList<>();

        //没有父部门编号，或源数据集baseList中没有父部门编号所对应的部门时，作为根节点
        for (DepartModel atop : baseList) {
            // A department is a root when it has no parent code, or when its parent code matches
            // no department in the list. That way orphans whose parent was not returned still
            // appear. The scan is quadratic in the list size.
            if (TextUtils.isEmpty(atop.getFbmbh())) {
                strat.add(atop);
            } else {
                // isForward代表在源数据中是否有该父部门编号所对应的部门
                boolean isForward = false;
                for (DepartModel second : baseList) {
                    if (atop.getFbmbh().equals(second.getBmbh())) {
                        isForward = true;
                        break;
                    }
                }
                if (!isForward) {
                    strat.add(atop);
                }
            }
        }

        // 创建根节点
        for (DepartModel model : strat) {
            DepartTreeNode node = new DepartTreeNode(model);
            // A root is preselected only if its code was passed in. In in-use mode a disabled
            // root, where By1 is "1", is never preselected. addChildTreeNode may later override
            // this from the state of its children.
            if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + model.getBmbh() + "@")) {
                if (curState == Constants.USE_SHOP) {//只显示启用
                    if ("1".equals(node.getContent().getBy1())) {//预备字段，等于1,代表停用,默认0
                        node.setSelected(false);
                    } else {
                        node.setSelected(true);
                    }
                } else {
                    node.setSelected(true);
                }
            } else {
                node.setSelected(false);
            }
            addChildTreeNode(node);
            allNodes.add(node);
            // useNodes collects the roots that are not disabled. It is not read anywhere else in
            // this class.
            if (!"1".equals(model.getBy1())) {
                useNodes.add(node);
            }
        }
        dataNodes.clear();
        dataNodes.addAll(allNodes);
        Log.e("time_over", System.currentTimeMillis() / 1000L + "");

        // Posting to the main looper ensures the adapter is set up on the UI thread, whichever
        // thread delivered showDepart.
        new Handler(Looper.getMainLooper()).post(() -> setTreeViewDataShow());
    }

    DepartViewBinder departViewBinder;

    /**
     * 设置树形结构
     */
    private void setTreeViewDataShow() {
        // A new binder and adapter are created each time, and the binder is given the current
        // state before the adapter uses it.
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        departViewBinder = new DepartViewBinder(FilterAty.this);
        departViewBinder.setCurState(curState);
        departViewBinder.setOnCheckListener(() -> {
            if (treeAdapter != null) {
                // Ticking a row refreshes the whole list from dataNodes on the next frame of the
                // RecyclerView, so changes to parents and children are redrawn.
                mRvDepart.post(() -> {
                    treeAdapter.refresh(dataNodes);
                });
            }
        });

        treeAdapter = new TreeViewAdapter(dataNodes, Arrays.asList(departViewBinder));
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {

            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                if (!node.isLeaf()) {
                    // Clicking a parent only rotates its arrow here. Returning false leaves the
                    // adapter's own handling of the click in place.
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                // The arrow rotates 180 degrees when expanding and back by 180 when collapsing,
                // relative to its current angle.
                int rotation = isExpand ? 180 : -180;
                ((DepartViewBinder.DepartHolder) holder).getIvArrow().animate().rotationBy(rotation).start();
            }
        });
        mRvDepart.setAdapter(treeAdapter);
    }

    /**
     * 增加子节点（递归）
     */
    private void addChildTreeNode(TreeNode treeNode) {
        // Each call scans the whole baseList for children, so building the tree costs the list
        // size times the node count. Children are built depth-first before the parent's count and
        // selection are set.
        String parentBmbh = ((DepartModel) treeNode.getContent()).getBmbh();
        ArrayList<TreeNode> list = new ArrayList<>();
        for (DepartModel child : baseList) {
            String childFbmbh = child.getFbmbh();
            if (!TextUtils.isEmpty(childFbmbh) && parentBmbh.equals(childFbmbh)) {
                DepartTreeNode node = new DepartTreeNode(child);
                if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + child.getBmbh() + "@")) {
                    if (curState == Constants.USE_SHOP) {//只显示启用
                        if ("1".equals(node.getContent().getBy1())) {//预备字段，等于1,代表停用,默认0
                            node.setSelected(false);
                        } else {
                            node.setSelected(true);
                        }
                    } else {
                        node.setSelected(true);
                    }
                } else {
                    node.setSelected(false);
                }
                node.setParent(treeNode);
                addChildTreeNode(node);
                list.add(node);
            }
        }
        // The order matters here. The child list and leaf count are set before the parent's
        // selection is derived from its children.
        collapseLeaf(treeNode, list);
        treeNode.setChildList(list);
        treeNode.setChildNum(getChildNum(list));
        getChildSelectState(treeNode, list);
    }

    private void collapseLeaf(TreeNode treeNode, ArrayList<TreeNode> list) {
        // A node that has at least one direct leaf child starts collapsed. A node whose children
        // are all parents starts expanded, so nested levels open down to the first level that has
        // leaves.
        if (list.size() != 0) { //当存在子数据时，判断所有子代中是否存在叶子，当存在叶子时，该节点被折叠
            boolean haveChild = false;
            for (TreeNode node : list) {
                if (node.isLeaf()) {
                    haveChild = true;
                    break;
                }
            }
            if (haveChild) {
                treeNode.collapse();
            } else {
                treeNode.expand();
            }
        }
    }

    /**
     * Counts leaves in the whole subtree, skipping disabled leaves in in-use mode. Example: a
     * parent with two enabled leaves and one disabled leaf counts 2 in in-use mode and 3 in
     * all-shops mode.
     */
    private int getChildNum(List<TreeNode> list) {
        int childNum = 0;
        for (TreeNode childNode : list) {
            if (!ListUtil.isNull(childNode.getChildList())) {
                childNum += getChildNum(childNode.getChildList());
            } else {
                DepartModel content = (DepartModel) childNode.getContent();
                if (curState == Constants.USE_SHOP && "1".equals(content.getBy1())) {
                    continue;
                }
                childNum++;
            }
        }
        return childNum;
    }

    /**
     * A parent is selected only if every child counted under the current state is selected, and
     * descendants are recomputed first. Disabled children are ignored in in-use mode, so a parent
     * whose children are all disabled becomes selected. An empty list leaves the parent as it is.
     */
    private void getChildSelectState(TreeNode treeNode, List<TreeNode> list) {
        if (ListUtil.hasValue(list)) {
            boolean isSelect = true;
            for (TreeNode childNode : list) {
                if (ListUtil.hasValue(childNode.getChildList())) {
                    getChildSelectState(childNode, childNode.getChildList());
                }
                if (curState == Constants.USE_SHOP) {
                    DepartModel content = (DepartModel) childNode.getContent();
                    if ("1".equals(content.getBy1())) {
                        continue;
                    }
                }
                if (!childNode.isSelected()) {
                    isSelect = false;
                    break;
                }
            }
            treeNode.setSelected(isSelect);
        }
    }

    @Override
    public void getDataFail() {

    }

    class DepartAdapter extends BaseQuickAdapter<TreeNode> {
        public DepartAdapter(int layoutId, List<TreeNode> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreeNode item) {
            // Rows are recycled, so visibility and the checkbox image are set from the node each
            // time the row is bound.
            final DepartTreeNode node = (DepartTreeNode) item;
            helper.setVisible(R.id.arrow_icon, false);
            final DepartModel content = node.getContent();
            helper.setText(R.id.tv_node_value, content.getBmmc());
            if (curState == Constants.USE_SHOP) {
                // In in-use mode a disabled store's row is hidden and also deselected, so confirm
                // cannot collect a store the user could not see.
                if ("1".equals(content.getBy1())) {//预备字段，等于1,代表停用
                    node.setSelected(false);
                    helper.setVisible(R.id.rel_item, false);
                } else {
                    helper.setVisible(R.id.rel_item, true);
                }
            } else {
                helper.setVisible(R.id.rel_item, true);
            }
            final LinearLayout relItem = helper.getView(R.id.rel_item);
            final ImageView mNodeSelector = helper.getView(R.id.img_selector);
            relItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click toggles the node and its icon directly, without a rebind or any
                    // change to parent selection states.
                    boolean selected = node.isSelected();
                    if (!selected) {
                        mNodeSelector.setImageResource(R.mipmap.cb_checked);
                    } else {
                        mNodeSelector.setImageResource(R.mipmap.cb_normal);
                    }
                    node.setSelected(!selected);
                }
            });
            // The click handler above changes the image resource and the node, while these lines
            // set the image and the view's selected state from the node when the row is bound.
            mNodeSelector.setImageResource(node.isSelected() ? R.mipmap.cb_checked : R.mipmap.cb_normal);
            mNodeSelector.setSelected(node.isSelected());
        }
    }
}
