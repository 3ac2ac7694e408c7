/*
 * Lets the user pick a month or date and a set of departments from a tree, then returns the choice
 * to the caller as an activity result. onCreate reads the preselected codes and the time from the
 * intent. initData asks the presenter to load departments, and the showDepart callback turns the
 * flat list into a tree of DepartTreeNode roots in allNodes, shown through TreeViewAdapter. Typing
 * in the search box swaps the tree for a flat list of matching leaves built over the same node
 * objects, so selections made in either view live on the shared nodes. Confirm walks allNodes and
 * returns the selected leaf codes, each wrapped in @ and joined with commas, together with the
 * shown time.
 */
package com.dw.bossreport.app.activity.sale;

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
import com.dw.bossreport.app.dialogFragment.DateSelectDialogFragment;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.sale.MonthAndDepartFilterPresent;
import com.dw.bossreport.app.treeview.DepartTreeNode;
import com.dw.bossreport.app.treeview.TreeNode;
import com.dw.bossreport.app.treeview.TreeViewAdapter;
import com.dw.bossreport.app.view.sale.MonthAndDepartFilterView;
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

public class MonthAndDepartFilter extends BasePActivity<MonthAndDepartFilterView, MonthAndDepartFilterPresent> implements MonthAndDepartFilterView {
    @BindView(R.id.tv_month)
    TextView mYearAndMonth;
    @BindView(R.id.rv_depart)
    RecyclerView mRvDepart;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.linear_all)
    LinearLayout mLinearAll;
    @BindView(R.id.containView)
    ViewGroup mContainView;


    /**
     * Tree adapter over dataNodes; it stays null until the first tree is shown, which is why
     * cancel and the check listener test it.
     */
    private TreeViewAdapter treeAdapter;

    /**
     * allNodes holds the roots of the full tree and is what confirm and cancel walk; dataNodes
     * holds what the list currently shows, either the same roots or the search hits.
     */
    private List<TreeNode> allNodes = new ArrayList<>();
    private List<TreeNode> dataNodes = new ArrayList<>();

    /**
     * Flat department list from the last load; tree building scans it to find both roots and
     * children.
     */
    private ArrayList<DepartModel> baseList = new ArrayList<>();
    private DepartAdapter departAdapter;

    private String selectBmbhs;
    /**
     * Filled only during confirm: builder1 takes codes until it passes 7500 characters, and
     * builder2 takes the rest.
     */
    private StringBuilder builder1;
    private StringBuilder builder2;

    private int mDay;
    private int mMonth;
    private int mYear;
    private String time;
    /**
     * Chooses between yyyy-MM-dd and yyyy-MM parsing of time and is passed on to the date dialog.
     */
    private boolean isShowDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectBmbhs = getIntent().getStringExtra("bmbhs");
        time = getIntent().getStringExtra(Constants.TIME);
        SimpleDateFormat dateFormatWithDay = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormatNoDay = new SimpleDateFormat("yyyy-MM");

        isShowDay = getIntent().getBooleanExtra(Constants.SHOWDAY, false);
        mYearAndMonth.setText(time);
        Calendar calendar = Calendar.getInstance();
        // On a ParseException the calendar fields are never read, so mDay, mMonth and mYear keep
        // their previous values (zero on first creation), while the text view still shows the raw
        // time.
        try {
            if (isShowDay) {
                calendar.setTime(dateFormatWithDay.parse(time));
            } else {
                calendar.setTime(dateFormatNoDay.parse(time));
            }
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            //月份从0开始计算
            mMonth = calendar.get(Calendar.MONTH);
            mYear = calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mYearAndMonth.setText(time);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // showDepart and getDataFail are this screen's view callbacks for this load.
        mPresenter.loadDepartInfo();
    }

    @Override
    public void showDepart(ArrayList<DepartModel> departList) {
        Log.e("timestartOrEnd", "" + System.currentTimeMillis() / 1000);
        mLinearAll.setBackgroundResource(R.color.bg_color);
        baseList.clear();
        baseList.addAll(departList);

        // An empty list leaves the previously shown tree in place, although baseList is emptied
        // either way.
        if (!ListUtil.isNull(departList)) {
            initDataAndShowView();
        }
    }

    private void initDataAndShowView() {
        // A department becomes a root when it has no parent code or when its parent code matches
        // no bmbh in the list. For example, A with an empty parent, B with parent A and C with
        // parent X (absent) give roots A and C, and addChildTreeNode hangs B under A. The inner
        // scan makes this quadratic in the list size.
        ArrayList<DepartModel> departListOne = new ArrayList<>();
        for (DepartModel departModel : baseList
        ) {
            if (TextUtils.isEmpty(departModel.getFbmbh())) {
                departListOne.add(departModel);
            } else {
                boolean isExit = true;
                for (DepartModel departModel1 : baseList
                ) {
                    if (departModel.getFbmbh().equals(departModel1.getBmbh())) {
                        isExit = false;
                        break;
                    }
                }
                if (isExit) {
                    departListOne.add(departModel);
                }
            }
        }
        for (DepartModel departModel : departListOne
        ) {
            DepartTreeNode node = new DepartTreeNode(departModel);
            // Wrapping the code in @ avoids partial hits: with selectBmbhs "@101@", code 01 is not
            // matched because "@01@" does not occur in it.
            if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + departModel.getBmbh() + "@")) {
                node.setSelected(true);
            } else {
                node.setSelected(false);
            }
            addChildTreeNode(node);
            allNodes.add(node);
        }
        // dataNodes starts as a copy of the root list, so the tree adapter and later searches
        // share the same node objects.
        dataNodes.clear();
        dataNodes.addAll(allNodes);
        Log.e("time_over", "" + System.currentTimeMillis() / 1000);

        //显示treeView数据
        Handler mHandler = new Handler(Looper.getMainLooper());
        // Posting to the main looper makes the adapter get created and attached on the UI thread,
        // after the current message finishes.
        mHandler.post(() -> {
            setTreeViewDataShow();
        });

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
                // Nothing happens until the tree has been built. Any non-empty text clears every
                // selection first, so each keystroke starts its search with nothing checked.
                // Clearing the text restores the full tree with the selections as they now stand.
                if (!ListUtil.isNull(allNodes)) {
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
    }

    /**
     * 显示搜索结果数据
     */
    private void setSearchDataViewShow() {
        // A new flat adapter over dataNodes is built on every keystroke; it reuses the tree node
        // layout with the arrow hidden.
        departAdapter = new DepartAdapter(R.layout.layout_depart_node, dataNodes);
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        mRvDepart.setAdapter(departAdapter);
    }

    /**
     * Only leaves are tested; a parent whose own name matches is skipped and only its subtree is
     * searched. Text containing Chinese is matched as a substring of the name. Other text is
     * matched case-insensitively against getPingYin of the name, so if that returns ABCD, the
     * search bc matches.
     */
    private void getAndShowSearch(String searchString, List<TreeNode> allNodes) {
        for (TreeNode node : allNodes
        ) {
            //查询该节点的子节点，如若为空，则匹配门店名，如若有子节点，则对子节点进行查询
            List<TreeNode> childList = node.getChildList();
            String bmmc = ((DepartModel) node.getContent()).getBmmc();
            if (ListUtil.isNull(childList)) {
                //获取当前门店名是否包含该字符串
                if (PinYinUtil.isHaveChina(searchString)) {
                    if (bmmc.contains(searchString)) {
                        dataNodes.add(node);
                    }
                } else {
                    if (PinYinUtil.getPingYin(bmmc).toUpperCase().contains(searchString.toUpperCase())) {
                        dataNodes.add(node);
                    }
                }
            } else {
                //遍历子节点
                getAndShowSearch(searchString, childList);
            }
        }
    }

    /**
     * 显示treeView数据
     */
    private void setTreeViewDataShow() {
        // Each call builds a new DepartViewBinder and TreeViewAdapter, replacing the old ones.
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        final DepartViewBinder departViewBinder = new DepartViewBinder(this);
        departViewBinder.setOnCheckListener(new DepartViewBinder.OnCheckListener() {
            @Override
            public void checkData() {
                // The refresh is posted to the RecyclerView so it runs after the current check
                // handling returns. It uses dataNodes, so the tree keeps showing the current
                // roots.
                if (treeAdapter != null) {
                    //重点，在此处进行了刷新动作
                    mRvDepart.post(new Runnable() {
                        @Override
                        public void run() {
                            treeAdapter.refresh(dataNodes);
                        }
                    });
                }
            }
        });
        treeAdapter = new TreeViewAdapter(dataNodes, Arrays.asList(departViewBinder));
        //展开节点的监听
        treeAdapter.setOnTreeNodeListener(new TreeViewAdapter.OnTreeNodeListener() {
            @Override
            public boolean onClick(TreeNode node, RecyclerView.ViewHolder holder) {
                // Leaves have no arrow to turn, so only non-leaf clicks rotate it; the state
                // passed is the opposite of the node's current expand state.
                if (!node.isLeaf()) {
                    //旋转箭头
                    onToggle(!node.isExpand(), holder);
                }
                return false;
            }

            @Override
            public void onToggle(boolean isExpand, RecyclerView.ViewHolder holder) {
                // The cast holds because DepartViewBinder is the only binder given to this
                // adapter.
                DepartViewBinder.DepartHolder DeparthHolder = (DepartViewBinder.DepartHolder) holder;
                ImageView arrowImg = DeparthHolder.getIvArrow();
                // rotationBy is relative, so expanding adds 180 and collapsing subtracts 180,
                // moving the arrow from 0 to 180 and back to 0.
                int rotateDegree = isExpand ? 180 : -180;
                arrowImg.animate().rotationBy(rotateDegree).start();
            }
        });

        mRvDepart.setAdapter(treeAdapter);
    }

    private void addChildTreeNode(TreeNode originNode) {
        String bmbh = ((DepartModel) originNode.getContent()).getBmbh();
        ArrayList<TreeNode> childList = new ArrayList<>();
        for (DepartModel departModel : baseList
        ) {
            String departBmbh = departModel.getFbmbh();
            if (!TextUtils.isEmpty(departBmbh)) {
                if (bmbh.equals(departBmbh)) {
                    DepartTreeNode childNode = new DepartTreeNode(departModel);
                    if (!TextUtils.isEmpty(selectBmbhs) && selectBmbhs.contains("@" + departModel.getBmbh() + "@")) {
                        childNode.setSelected(true);
                    } else {
                        childNode.setSelected(false);
                    }
                    childNode.setParent(originNode);
                    addChildTreeNode(childNode);
                    childList.add(childNode);
                }
            }
        }
        if (childList.size() != 0 && !originNode.isExpand()) {
            originNode.toggle();
        }
        originNode.setChildList(childList);
    }

    @Override
    public void getDataFail() {

    }

    @OnClick({R.id.tv_month, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                // The dialog opens on the currently shown text together with the day flag, and the
                // listener writes the chosen text back to tv_month.
                DateSelectDialogFragment dateSelectDialogFragment = DateSelectDialogFragment.newInstance(mYearAndMonth.getText().toString(), isShowDay);
                dateSelectDialogFragment.show(getSupportFragmentManager(), null);
                dateSelectDialogFragment.setListener(listener);
                break;
            case R.id.tv_cancel:
                // Cancel clears every selection in the full tree and then refreshes whichever list
                // is on screen. When the search box is blank, that is the tree, refreshed from
                // allNodes; otherwise it is the flat list, whose items are the same nodes.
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
            case R.id.tv_confirm:
                // The builders are recreated on each confirm so earlier results don't carry over.
                // If no leaf is selected, a toast asks for a shop and the screen stays open.
                builder1 = new StringBuilder();
                builder2 = new StringBuilder();
                getDepartBmbhs(allNodes);
                if (TextUtils.isEmpty(builder1.toString())) {
                    ToastUtil.showShortToastSafe(this, "请选择要查看的门店");
                    return;
                }
                Intent intent = new Intent();
                // option holds the first batch of codes and option1 any overflow, which is empty
                // when under the limit. The time is read from the text view, so it reflects any
                // date picked in the dialog.
                intent.putExtra("option", builder1.toString());
                intent.putExtra("option1", builder2.toString());
                intent.putExtra(Constants.TIME, mYearAndMonth.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Only onSure changes state, by replacing the shown time; cancelling the dialog keeps the old
     * text.
     */
    DateSelectDialogFragment.OnDateSelectListener listener = new DateSelectDialogFragment.OnDateSelectListener() {
        @Override
        public void onSure(String text) {
            mYearAndMonth.setText(text);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * 遍历查找datepicker控件
     */
    private DatePicker findDatePicker(ViewGroup group) {
        // Depth-first search that returns the first DatePicker in layout order, or null for a null
        // group or when none is found.
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 清空选择节点
     */
    private void clearNodes(List<TreeNode> listData) {
        // Unselects every node at every depth, parents included; the casts require all nodes to be
        // DepartTreeNode.
        for (TreeNode node : listData
        ) {
            DepartTreeNode departTreeNode = (DepartTreeNode) node;
            departTreeNode.setSelected(false);
            List<TreeNode> childList = departTreeNode.getChildList();
            if (!ListUtil.isNull(childList)) {
                clearNodes(childList);
            }
        }
    }

    private void getDepartBmbhs(List<TreeNode> listData) {
        for (TreeNode node : listData
        ) {
            DepartTreeNode departTreeNode = (DepartTreeNode) node;
            List<TreeNode> childList = departTreeNode.getChildList();
            if (ListUtil.isNull(childList)) {
                if (departTreeNode.isSelected()) {
                    if (builder1.toString().length() > 7500) {
                        if (!TextUtils.isEmpty(builder2.toString())) {
                            builder2.append(",");
                        }
                        builder2.append("@").append(departTreeNode.getContent().getBmbh()).append("@");
                    } else {
                        if (!TextUtils.isEmpty(builder1.toString())) {
                            builder1.append(",");
                        }
                        builder1.append("@").append(departTreeNode.getContent().getBmbh()).append("@");
                    }
                }
            } else {
                getDepartBmbhs(childList);
            }
        }
    }

    /**
     * Flat list for search hits. It binds the same node objects as the tree, so a check made here
     * is seen by confirm through allNodes.
     */
    class DepartAdapter extends BaseQuickAdapter<TreeNode> {

        public DepartAdapter(int layoutResId, List<TreeNode> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TreeNode item) {
            DepartTreeNode node = (DepartTreeNode) item;
            helper.setVisible(R.id.arrow_icon, false);
            helper.setText(R.id.tv_node_value, node.getContent().getBmmc());
            ImageView mNodeSelector = helper.getView(R.id.img_selector);
            mNodeSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click changes both the model and the icon directly; on rebind, the icon
                    // and the selected state of the image view are set from the model.
                    boolean selected = node.isSelected();
                    if (!selected) {
                        mNodeSelector.setImageResource(R.mipmap.cb_checked);
                    } else {
                        mNodeSelector.setImageResource(R.mipmap.cb_normal);
                    }
                    node.setSelected(!selected);
                }
            });
            // Binding sets the icon from the model every time, so a recycled row never keeps the
            // previous item's check state.
            mNodeSelector.setSelected(node.isSelected());
            mNodeSelector.setImageResource(node.isSelected() ? R.mipmap.cb_checked : R.mipmap.cb_normal);
        }
    }

    /**
     * 创建presenter
     *
     * @return Present
     */
    @Override
    protected MonthAndDepartFilterPresent createPresenter() {
        // Supplies the presenter whose loadDepartInfo is called from initData.
        return new MonthAndDepartFilterPresent();
    }

    /**
     * 设置内容布局
     *
     * @return layout
     */
    @Override
    protected int getContentViewId() {
        // This layout must contain tv_month, rv_depart, et_search, linear_all and containView for
        // the bound fields, plus tv_cancel and tv_confirm for the click handler.
        return R.layout.aty_month_and_depart_filter;
    }
}
