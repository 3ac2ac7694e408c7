/*
 * Shows a searchable, pull-to-refresh list of templates and, when a row is tapped, loads that
 * template's goods and posts them on EventBus. initData starts an automatic refresh, and the
 * refresh listener asks the presenter for the list. The presenter answers through notifyData, or
 * through getDataFail if the load fails. The full result is kept in one list, while a filtered
 * copy backs the adapter. Both a reload and each edit of the search box rebuild that copy through
 * filterShowList.
 */
package com.dw.bossreport.app.fragment.goodsorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseTPFragment;
import com.dw.bossreport.app.eventbean.MbddEvent;
import com.dw.bossreport.app.pojo.DldhmbjbxxBean;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.presenter.goodsorder.TemplatePresenter;
import com.dw.bossreport.app.view.goodsorder.ITemplateView;
import com.dw.bossreport.util.StringUtil;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TemplateFragment extends BaseTPFragment<ITemplateView, TemplatePresenter> implements ITemplateView {
    RecyclerView rvTemplate;
    SmartRefreshLayout srlRefresh;
    CommonAdapter<DldhmbjbxxBean> adapter;
    EmptyWrapper mEmptyWrapper;
    REditText etSearch;

    /**
     * The adapter is built on this same showList instance, so it must be cleared and refilled in
     * place and never reassigned, or the list on screen would stop following it.
     */
    List<DldhmbjbxxBean>            allDldhmbjbxxBeanList = new ArrayList<>();
    List<DldhmbjbxxBean>            showList              = new ArrayList<>();

    @Override
    protected TemplatePresenter createPresenter() {
        return new TemplatePresenter();
    }

    @Override
    public void initView(View mContentView) {
        super.initView(mContentView);
        initTitle();
        // Kept ahead of initAdapter, which passes emptyView to the EmptyWrapper.
        getEmptyView();
        initAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_template;
    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh runs the same onRefresh listener as a pull, so the first load takes the
        // normal path and ends in notifyData or getDataFail.
        srlRefresh.autoRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The search text is not sent here. notifyData then applies the search box filter
                // to the full result.
                mPresenter.loadDldhmbjbxx("", "");
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the list already loaded on every keystroke, without a new request.
                filterShowList(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * When the text is empty, everything is shown. Otherwise a template is kept if any of its four
     * fields contains the text as a case-sensitive substring; for example, "A01" keeps a template
     * numbered "MB-A01-3". The wrapper is notified rather than the inner adapter, so its empty
     * view appears when nothing matches.
     */
    private void filterShowList(CharSequence s) {
        showList.clear();
        if (StringUtil.isNull(s.toString())) {
            showList.addAll(allDldhmbjbxxBeanList);
        } else {
            for (DldhmbjbxxBean dldhmbjbxxBean : allDldhmbjbxxBeanList) {
                if (dldhmbjbxxBean.getBmmc()
                        .contains(s) ||
                        dldhmbjbxxBean.getDjbh()
                                .contains(s) ||
                        dldhmbjbxxBean.getDjzjm()
                                .contains(s) ||
                        dldhmbjbxxBean.getMbmc()
                                .contains(s)) {
                    showList.add(dldhmbjbxxBean);
                }
            }
        }

        mEmptyWrapper.notifyDataSetChanged();
    }

    private void initTitle() {
        setTitleBack(true);
        setTitleLeftIcon1(R.mipmap.back_top);
        setTitle(R.string.mb_list);
    }

    private void initAdapter() {
        // The inner adapter is created only once, but the wrapper and layout manager are rebuilt
        // on every call and attached to the current RecyclerView.
        if (adapter == null) {
            adapter = new CommonAdapter<DldhmbjbxxBean>(getContext(), R.layout.item_dldh_template, showList) {
                @Override
                protected void convert(ViewHolder holder, DldhmbjbxxBean dldhmbjbxxBean, int position) {
                    holder.setText(R.id.tvMbName, dldhmbjbxxBean.getMbmc());
                    holder.setText(R.id.tvNoValue, dldhmbjbxxBean.getDjbh());
                    holder.setText(R.id.tvZybmValue, dldhmbjbxxBean.getBmmc());


                    holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number, department code and department name of the tapped
                            // template go to the presenter, which answers through notifyMxData.
                            mPresenter.loadDldhmbmxxx(dldhmbjbxxBean.getDjbh(), dldhmbjbxxBean.getBmbh(), dldhmbjbxxBean.getBmmc());
                        }
                    });
                }
            };
        }
        mEmptyWrapper = new EmptyWrapper(adapter);
        mEmptyWrapper.setEmptyView(emptyView);
        rvTemplate.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTemplate.setAdapter(mEmptyWrapper);
    }

    @Override
    public void getDataFail() {
        // Only stops the refresh spinner; both lists stay as they were, so the earlier items
        // remain on screen.
        srlRefresh.finishRefresh();
    }

    @Override
    public void notifyData(List<DldhmbjbxxBean> list) {
        srlRefresh.finishRefresh();
        allDldhmbjbxxBeanList.clear();
        allDldhmbjbxxBeanList.addAll(list);
        // Applies the current search text again, so a reload keeps the user's filter.
        filterShowList(etSearch.getText());
    }

    @Override
    public void notifyMxData(List<GoodsInfo> list) {
        // The detail goods are only passed on as an MbddEvent; this fragment does not keep or show
        // them.
        EventBus.getDefault()
                .post(new MbddEvent(list));
    }
}
