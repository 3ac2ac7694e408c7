/*
 * Lets the user pick a period and a set of departments, then hands both back to the calling screen
 * as an activity result. The caller's intent supplies the preselected codes, the starting period
 * text and whether days are shown. initData asks the presenter to load departments, and the list
 * arrives in showDepart, which builds a tree by linking each entry to the one whose code equals
 * its getFbmbh value. allNodes holds the tree roots, while dataNodes holds what is on screen:
 * either the tree, or the flat matching leaves while the search box has text. Both views share the
 * same node objects, so a tick made in either is seen when confirm walks allNodes to build the
 * result strings.
 */
package com.dw.bossreport.app.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePActivity;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.MonthAndDepartFilterPresent;
import com.dw.bossreport.app.treenode.DepartTreeNode;
import com.dw.bossreport.app.view.MonthAndDepartFilterView;
import com.dw.bossreport.app.viewbinder.DepartViewBinder;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.PinYinUtil;
import com.dw.bossreport.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

/**
 * 时间和门店选择
 *
 */
public class MonthAndDepartFilter extends BasePActivity<MonthAndDepartFilterView, MonthAndDepartFilterPresent> implements MonthAndDepartFilterView {
    @BindView(R.id.containView)
    ViewGroup mContainView;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_depart)
    RecyclerView mRvDepart;
    @BindView(R.id.linear_all)
    LinearLayout mLinearAll;
    @BindView(R.id.tv_month)
    TextView mYearAndMonth;

    /**
     * Null until setTreeViewDataShow first runs, so the check callback and cancel test it before
     * refreshing. A new one replaces it each time the tree view is rebuilt.
     */
    private TreeViewAdapter treeAdapter;
    /**
     * Root nodes of the full department tree. Confirm and cancel both walk this list, never the
     * filtered one.
     */
    private List<TreeNode> allNodes = new ArrayList<>();
    /**
     * The list given to whichever adapter is on screen. It is cleared and refilled in place, so an
     * adapter holding it sees the new contents after a refresh.
     */
    private List<TreeNode> dataNodes = new ArrayList<>();
    /**
     * Flat copy of the last list passed to showDepart. It is scanned to find roots and, for each
     * node, its children.
     */
    private ArrayList<DepartModel> baseList = new ArrayList<>();

    /**
     * Codes from the caller's bmbhs extra. A node starts ticked when this string contains its code
     * wrapped in @ signs.
     */
    private String selectBmbhs;
    /**
     * Output buffers rebuilt on every confirm. builder1 takes codes until it passes 7500
     * characters, and builder2 takes the rest.
     */
    private StringBuilder builder1;
    private StringBuilder builder2;
    private DepartAdapter departAdapter;

    /**
     * Date the picker opens on, with mMonth zero-based as in Calendar. If the starting text fails
     * to parse, the three fields keep their default 0.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    private String time;
    /**
     * Read from the SHOWDAY extra. It chooses yyyy-MM-dd or yyyy-MM for parsing and display, and
     * whether the picker's day column is hidden.
     */
    private boolean isShowDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectBmbhs = getIntent().getStringExtra("bmbhs");
        time = getIntent().getStringExtra(Constants.TIME);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM");
        isShowDay = getIntent().getBooleanExtra(Constants.SHOWDAY, false);
        mYearAndMonth.setText(time);
        Calendar calendar = Calendar.getInstance();
        // The text must match the pattern chosen by isShowDay. In month mode the parsed date falls
        // on the first of the month, so mDay starts at 1.
        try {
            if (isShowDay) {
                calendar.setTime(simpleDateFormat.parse(time));
            } else {
                calendar.setTime(simpleDateFormat1.parse(time));
            }
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mMonth = calendar.get(Calendar.MONTH);
            mYear = calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            // On a parse error the raw text is still shown, but the picker fields are not set from
            // it.
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The department list is expected back through showDepart.
        mPresenter.loadDepartInfo();
    }

    @Override
    public void showDepart(ArrayList<DepartModel> mList) {
        Log.e("timestartOrEnd", System.currentTimeMillis() / 1000 + "");
        mLinearAll.setBackgroundResource(R.color.bg_color);
        baseList.clear();
        baseList.addAll(mList);
        // With an empty list the tree is not built, and the screen keeps whatever it showed
        // before.
        if (!ListUtil.isNull(mList)) {
            initDataAndShowView();
        }
    }

    /**
     * Entries with an empty getFbmbh become roots. addChildTreeNode fills each root's subtree, and
     * the roots are appended to allNodes and copied into dataNodes as the first view.
     */
    private void initDataAndShowView() {
        ArrayList<DepartModel> child = new ArrayList<>();
        for (DepartModel departModel : baseList) {
            String bmbh = departModel.getFbmbh();
            if (TextUtils.isEmpty(bmbh)) {
                child.add(departModel);
            }
        }
        for (DepartModel departModel : child) {
            DepartTreeNode node = new DepartTreeNode(departModel);
            // Matching uses the @-wrapped code, so code 12 does not match a selection string that
            // only holds @123@.
            if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + departModel.getBmbh() + "@")) {
                node.setSelected(true);
            } else {
                node.setSelected(false);
            }
            addChildTreeNode(node);
            allNodes.add(node);
        }
        dataNodes.clear();
        dataNodes.addAll(allNodes);
        Log.e("time_over", System.currentTimeMillis() / 1000 + "");
        // Posting to the main looper runs the adapter setup on the UI thread, whichever thread
        // delivered the list.
        new Handler(Looper.getMainLooper()).post(() -> setTreeViewDataShow());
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
                // Typing before the tree has been built changes nothing.
                if (!ListUtil.isNull(allNodes)) {
                    // Non-empty text replaces dataNodes with matching leaves and swaps in a fresh
                    // DepartAdapter. Cleared text restores the root list and rebuilds the tree
                    // adapter.
                    if (!TextUtils.isEmpty(s.toString())) {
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

    }

    /**
     * 搜索结果适配器展示
     */
    private void setSearchDataViewShow() {
        // A new adapter and layout manager are created on every text change, both over the shared
        // dataNodes.
        departAdapter = new DepartAdapter(R.layout.layout_depart_node, dataNodes);
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        mRvDepart.setAdapter(departAdapter);
    }

    /**
     * 查找筛选
     *
     * @param s
     * @param list
     */
    private void getAndShowSearch(String s, List<TreeNode> list) {

        // Only leaves are tested: a node with children is never added itself, only searched
        // through. When PinYinUtil.isHaveChina accepts the text, it is matched against getBmmc as
        // typed. Otherwise it is matched against PinYinUtil.getPingYin of getBmmc, with both sides
        // upper-cased, so typing ab matches when that value contains AB.
        for (TreeNode treeNode : list) {
            List<TreeNode> childList = treeNode.getChildList();
            DepartModel content = (DepartModel) treeNode.getContent();
            String bmmc = content.getBmmc();
            if (!ListUtil.isNull(childList)) {
                getAndShowSearch(s, childList);
            } else {
                if (PinYinUtil.isHaveChina(s)) {
                    if (bmmc.contains(s)) {
                        dataNodes.add(treeNode);
                    }
                } else {
                    String pinYin = PinYinUtil.getPingYin(bmmc).toUpperCase();
                    if (pinYin.contains(s.toUpperCase())) {
                        dataNodes.add(treeNode);
                    }
                }
            }
        }
    }

    /**
     * Builds a new tree adapter over dataNodes. It runs for the first display and again whenever
     * the search box is cleared.
     */
    private void setTreeViewDataShow() {
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        DepartViewBinder binder = new DepartViewBinder(this);
        binder.setOnCheckListener(new DepartViewBinder.OnCheckListener() {
            @Override
            public void checkData() {
                // The refresh is posted to the RecyclerView rather than run inside the binder's
                // callback, so the adapter updates after the current event is done.
                if (treeAdapter != null) {
                    mRvDepart.post(new Runnable() {
                        @Override
                        public void run() {
                            treeAdapter.refresh(dataNodes);
                        }
                    });

                }
            }
        });
        treeAdapter = new TreeViewAdapter(dataNodes, Arrays.asList(binder));
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Leaf clicks do nothing here. For parent rows the arrow is turned using the
                // opposite of the node's current expand flag.
                if (!node.isLeaf()) {
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                ImageView ivArrow = ((DepartViewBinder.DepartHolder) holder).getIvArrow();
                // The arrow turns half a turn each way, so repeated toggles alternate between two
                // positions.
                int rotateDegree = isExpand ? 180 : -180;
                ivArrow.animate().rotationBy(rotateDegree)
                        .start();
            }
        });
        mRvDepart.setAdapter(treeAdapter);
    }

    /**
     * Recursively attaches, as children, every baseList entry whose getFbmbh equals this node's
     * code, marking preselection the same way as for roots. Each call scans the whole of baseList.
     * Any node that gets a child is toggled open, so the tree starts fully expanded.
     */
    private void addChildTreeNode(TreeNode treeNode) {
        DepartModel content = (DepartModel) treeNode.getContent();
        String bmbh = content.getBmbh();
        ArrayList<TreeNode> childNodes = new ArrayList<>();
        for (DepartModel departModel : baseList) {
            String bmbh1 = departModel.getFbmbh();
            if (!TextUtils.isEmpty(bmbh1) && bmbh.equals(bmbh1)) {
                DepartTreeNode node1 = new DepartTreeNode(departModel);
                if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + departModel.getBmbh() + "@")) {
                    node1.setSelected(true);
                } else {
                    node1.setSelected(false);
                }
                node1.setParent(treeNode);
                addChildTreeNode(node1);
                childNodes.add(node1);
            }
        }
        if (childNodes.size() != 0 && !treeNode.isExpand()) {
            treeNode.toggle();
        }
        // The child list is set even when empty, so a leaf carries an empty list rather than none.
        treeNode.setChildList(childNodes);
    }

    @OnClick({R.id.tv_confim, R.id.tv_cancel, R.id.tv_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confim:
                builder1 = new StringBuilder();
                builder2 = new StringBuilder();
                // Only leaf selections are collected, because getDepartBmbhs descends into any
                // node with children without reading its tick.
                getDepartBmbhs(allNodes);
                // If no leaf is ticked, the screen stays open and shows a prompt.
                if (TextUtils.isEmpty(builder1.toString())) {
                    ToastUtil.showShortToastSafe(this, "请选择要查看的门店");
                    return;
                } else {
                    Intent intent = new Intent();
                    // option holds the first block of codes, option1 holds the overflow (empty
                    // unless builder1 passed 7500 characters), and TIME holds the period text as
                    // displayed.
                    intent.putExtra("option", builder1.toString());
                    intent.putExtra("option1", builder2.toString());
                    intent.putExtra(Constants.TIME, mYearAndMonth.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.tv_cancel:
                // Unticks every node at every depth. It then refreshes whichever adapter is on
                // screen, judged by whether the search box has text.
                clearNodes(allNodes);
                if (TextUtils.isEmpty(mEtSearch.getText().toString().trim())) {
                    if (treeAdapter != null) {
                        treeAdapter.refresh(allNodes);
                    }
                } else {
                    if (departAdapter != null) {
                        departAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.tv_month:
                /**
                 * Callback used to indicate the user is done filling in the date.
                 */
                DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mDay = dayOfMonth;
                        mMonth = monthOfYear;
                        mYear = year;
                        // The picker reports a zero-based month, so monthOfYear 2 is shown as 03.
                        if (isShowDay) {
                            mYearAndMonth.setText(String.format("%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                        } else {
                            mYearAndMonth.setText(String.format("%d-%02d", year, monthOfYear + 1));
                        }
                    }
                };

                // Opens on the last picked date, or on the date parsed from the starting text.
                DatePickerDialog mDatePicker = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                        mDateSetListener, mYear, mMonth, mDay);

                mDatePicker.setTitle("日期对话框");
                mDatePicker.show();
                // In month mode, the platform's day spinner is looked up by its android resource
                // id and hidden. If either the picker or that view is not found, the full date
                // picker stays visible.
                if (!isShowDay) {
                    DatePicker picker = findDatePicker((ViewGroup) (mDatePicker.getWindow().getDecorView()));
                    if (picker != null) {
                        //只选年月时隐藏日的选择
                        View dayView = picker.findViewById(getResources().getIdentifier("day", "id", "android"));
                        if (dayView != null) {
                            dayView.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 找到日期选择控件
     *
     * @param group
     * @return
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            // Depth-first search of the view tree that returns the first DatePicker found, or
            // null.
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    /**
     * 对所有node进行操作
     */
    private void clearNodes(List<TreeNode> nodes) {
        // Parents are unticked too, not only leaves.
        for (TreeNode treeNode : nodes) {
            DepartTreeNode departTreeNode = ((DepartTreeNode) treeNode);
            departTreeNode.setSelected(false);
            List<TreeNode> childList = departTreeNode.getChildList();
            if (!ListUtil.isNull(childList)) {
                clearNodes(childList);
            }
        }
    }

    private void getDepartBmbhs(List<TreeNode> treeNodes) {

        for (TreeNode treeNode : treeNodes) {
            DepartTreeNode departTreeNode = (DepartTreeNode) treeNode;
            List<TreeNode> childList = departTreeNode.getChildList();
            if (!ListUtil.isNull(childList)) {
                getDepartBmbhs(childList);
            } else {
                if (departTreeNode.isSelected()) {
                    // The length check comes before appending, so builder1 can end a little past
                    // 7500. At length 7499 one more code still goes into builder1, and every later
                    // code goes to builder2.
                    if (builder1.toString().length() > 7500) {
                        if (!TextUtils.isEmpty(builder2.toString())) {
                            builder2.append(",");
                        }
                        //部门编号以@包裹
                        builder2.append("@")
                                .append(((DepartTreeNode) treeNode).getContent().getBmbh())
                                .append("@");
                    } else {
                        // A comma separates codes, so two codes A and B give @A@,@B@.
                        if (!TextUtils.isEmpty(builder1.toString())) {
                            builder1.append(",");
                        }
                        //部门编号以@包裹
                        builder1.append("@")
                                .append(((DepartTreeNode) treeNode).getContent().getBmbh())
                                .append("@");
                    }
                }
            }
        }
    }

    @Override
    public void getDataFail() {

    }

    @Override
    protected MonthAndDepartFilterPresent createPresenter() {
        return new MonthAndDepartFilterPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.aty_month_and_depart_filter;
    }


    /**
     * 搜索结果适配器
     */
    class DepartAdapter extends BaseQuickAdapter<TreeNode> {


        /**
         * Keeps the shared dataNodes list itself rather than a copy, so the list's contents decide
         * what rows are shown.
         */
        public DepartAdapter(int layoutResId, List<TreeNode> dataNodes) {
            super(layoutResId, dataNodes);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreeNode item) {
            DepartTreeNode node = ((DepartTreeNode) item);
            helper.setVisible(R.id.arrow_icon, false);
            helper.setText(R.id.tv_node_value, node.getContent().getBmmc());
            ImageView mNodeSelector = (ImageView) helper.getView(R.id.img_selector);
            mNodeSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = node.isSelected();
                    if (!selected) {
                        mNodeSelector.setImageResource(R.mipmap.cb_checked);
                    } else {
                        mNodeSelector.setImageResource(R.mipmap.cb_normal);
                    }
                    node.setSelected(!selected);
                }
            });
            // Rows are reused, so the tick image is reset from the node's state on every bind.
            mNodeSelector.setSelected(node.isSelected());
            mNodeSelector.setImageResource(node.isSelected() ? R.mipmap.cb_checked : R.mipmap.cb_normal);
        }
    }
}
