/*
 * Shows the detail of one unpaid order, identified by the wmdbh string given to newInstance. A
 * pull-to-refresh, or an activity result of RESULT_OK, asks the presenter to load the data for
 * that key, and the presenter answers through showBaseData or getDataFail. showBaseData fills the
 * header text views from the first Data2 entry and groups the Data1 rows by getSyyxm, one card per
 * group. It also sums quantities and amounts over all rows, then hands the cards to a RecyclerView
 * whose items each hold their own nested list.
 */
package com.dw.bossreport.app.fragment.sale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BasePFragment;
import com.dw.bossreport.app.itemDecoration.SpacesItemDecoration;
import com.dw.bossreport.app.pojo.LiveDeskUnPayDetailBean;
import com.dw.bossreport.app.pojo.LiveDeskUnPayDetailItemBean;
import com.dw.bossreport.app.pojo.WmlsbBean;
import com.dw.bossreport.app.presenter.sale.LiveDeskUnPayDetailBasePresenter;
import com.dw.bossreport.app.view.sale.ILiveDeskUnPayDetailBaseView;
import com.dw.bossreport.util.MoneyUtils;
import com.dw.bossreport.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

public class LiveDeskUnPayDetailFragment extends BasePFragment<ILiveDeskUnPayDetailBaseView, LiveDeskUnPayDetailBasePresenter>
        implements ILiveDeskUnPayDetailBaseView {

    private String wmdbh;

    /**
     * Keeps the key in the arguments Bundle rather than in a field, so the framework restores it
     * when it recreates the fragment; onCreate reads it back under the same "wmdbh" key.
     */
    public static LiveDeskUnPayDetailFragment newInstance(String wmdbh) {
        LiveDeskUnPayDetailFragment fragment = new LiveDeskUnPayDetailFragment();
        Bundle args = new Bundle();
        args.putString("wmdbh", wmdbh);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LiveDeskUnPayDetailBasePresenter createPresenter() {
        return new LiveDeskUnPayDetailBasePresenter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_live_desk_unpay_detail;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been given arguments, as newInstance does; without them
        // getArguments returns null.
        Bundle bundle = getArguments();
        wmdbh = bundle.getString("wmdbh");
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initAdapter();
    }

    /**
     * The adapter holds wmlsbjbList itself, so showBaseData changes that list's contents in place
     * and notifies the adapter rather than replacing the list.
     */
    CommonAdapter<LiveDeskUnPayDetailItemBean> wmlsbjbListAdapter;
    private List<LiveDeskUnPayDetailItemBean> wmlsbjbList = new ArrayList();
    private void initAdapter() {
        wmlsbjbListAdapter = new CommonAdapter<LiveDeskUnPayDetailItemBean>(getContext(), R.layout.item_live_desk_store_wmlsb, wmlsbjbList) {
            @Override
            protected void convert(ViewHolder holder, final LiveDeskUnPayDetailItemBean wmlsbjbBean, int position) {
                holder.setText(R.id.tvDcy, wmlsbjbBean.getDcy());
                RecyclerView rvWmlsb = holder.getView(R.id.rvWmlsb);
                // A new child adapter and layout manager are built each time an outer row is
                // bound, so a recycled row view always shows the rows of the group now bound to
                // it.
                CommonAdapter commonAdapter = new CommonAdapter<WmlsbBean>(getContext(), R.layout.item_live_desk_store_wmlsb_child, wmlsbjbBean.getWmlsbList()) {
                    @Override
                    protected void convert(ViewHolder holder, WmlsbBean wmlsbBean, int position) {
                        holder.setText(R.id.tvXmmc, wmlsbBean.getXmmc());
                        holder.setText(R.id.tvSl, wmlsbBean.getSl());
                        // Only the subtotal goes through MoneyUtils.getChineseMoney; Xmmc and Sl
                        // are shown as the raw strings.
                        holder.setText(R.id.tvXj, MoneyUtils.getChineseMoney(wmlsbBean.getXj()));
                    }
                };
                rvWmlsb.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvWmlsb.setAdapter(commonAdapter);
            }
        };
        rvUnPayList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvUnPayList.addItemDecoration(new SpacesItemDecoration(10));
        rvUnPayList.setAdapter(wmlsbjbListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh starts a refresh, which runs the listener set in initListener and so the
        // presenter load; load-more is switched off because this screen only refreshes and has no
        // paging.
        srlRefresh.autoRefresh();
        //不需要加载
        srlRefresh.setEnableLoadMore(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every refresh reloads with the same wmdbh read in onCreate.
                mPresenter.loadBaseData(wmdbh);
            }
        });
    }

    @Override
    public void showBaseData(LiveDeskUnPayDetailBean bean) {
        // Ends the refresh indicator first, so it stops on both the data path and the no-data
        // path.
        srlRefresh.finishRefresh();
        // The header reads index 0 of Data2, so Data2 must hold at least one entry; when any check
        // fails only a toast appears and the views keep what the previous load put there.
        if (bean == null ||bean.getData1() == null ||bean.getData2() == null ||bean.getData2().isEmpty()) {
            ToastUtil.showLongToast("没有数据");
        } else {
            //设置头部数据,默认取第一条数据
            tvZh.setText(bean.getData2().get(0).getZh());
            // Header values come from the first Data2 entry only; Jcrs is joined to an empty
            // string so that a numeric value is shown as text.
            tvJcrs.setText(""+bean.getData2().get(0).getJcrs());
            //按员工分组
            LinkedHashMap<String, List<WmlsbBean>> wmlsbMap = new LinkedHashMap<>();
            // hjsl is a float, so String.valueOf shows a decimal part: Sl values "2" and "1.5"
            // give "3.5", and a single "2" gives "2.0".
            float hjsl = 0;
            // BigDecimal.valueOf goes through Double.toString, so an Xj of "0.1" adds exactly 0.1
            // and not the longer binary expansion of the double.
            BigDecimal hjxj = BigDecimal.ZERO;
            for (WmlsbBean wmlsbBean :bean.getData1()) {
                List<WmlsbBean> wmlsbBeanList = wmlsbMap.get(wmlsbBean.getSyyxm());
                if (wmlsbBeanList == null) {
                    wmlsbBeanList = new ArrayList();
                    wmlsbMap.put(wmlsbBean.getSyyxm(), wmlsbBeanList);
                }
                // Sl and Xj must be numeric strings, because parsing throws
                // NumberFormatException otherwise. These totals span all groups.
                hjsl = hjsl + Float.parseFloat(wmlsbBean.getSl());
                hjxj = hjxj.add(BigDecimal.valueOf(Double.parseDouble(wmlsbBean.getXj())));
                wmlsbBeanList.add(wmlsbBean);
            }
            //重新合并数据
            List<LiveDeskUnPayDetailItemBean> resultList = new ArrayList<>();
            for (Map.Entry<String, List<WmlsbBean>> item : wmlsbMap.entrySet()) {
                LiveDeskUnPayDetailItemBean detailItemBean = new LiveDeskUnPayDetailItemBean();
                // The card title is a fixed label followed by the group key; a null Syyxm forms
                // its own group, because a LinkedHashMap accepts a null key, and shows as "null"
                // after the label.
                detailItemBean.setDcy("点单员：" + item.getKey());
                detailItemBean.setWmlsbList(item.getValue());
                resultList.add(detailItemBean);
            }
            tvHjSl.setText(String.valueOf(hjsl));
            tvHjXj.setText(MoneyUtils.getChineseMoney(hjxj.toPlainString()));
            tvYs.setText(MoneyUtils.getChineseMoney(bean.getData2().get(0).getYs()));
            tvNo.setText(bean.getData2().get(0).getWmdbh());
            // Replaces the "T" separator with a space and drops a ".000Z" suffix, so an ISO-style
            // timestamp reads as date and time; other formats pass through unchanged.
            tvJysj.setText(bean.getData2().get(0).getJysj().replace("T", " ").replace(".000Z", ""));
            // Jcsj is shown with a fixed minutes suffix appended.
            tvJcsj.setText(bean.getData2().get(0).getJcsj() + "分钟");

            //更新UI
            wmlsbjbList.clear();
            // Refills the list the adapter holds and then notifies it, so every card rebinds and
            // builds its nested adapter again.
            wmlsbjbList.addAll(resultList);
            wmlsbjbListAdapter.notifyDataSetChanged();
        }
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.tvZh)
    TextView tvZh;
    @BindView(R.id.tvJcrs)
    TextView tvJcrs;
    @BindView(R.id.tvHjSl)
    TextView tvHjSl;
    @BindView(R.id.tvHjXj)
    TextView tvHjXj;
    @BindView(R.id.tvYs)
    TextView tvYs;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvJysj)
    TextView tvJysj;
    @BindView(R.id.tvJcsj)
    TextView tvJcsj;

    @BindView(R.id.rvUnPayList)
    RecyclerView rvUnPayList;

    /**
     * On failure only the refresh indicator ends; the views keep the last successful data.
     */
    @Override
    public void getDataFail() {
        srlRefresh.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever its requestCode, reloads through autoRefresh and so
        // through the refresh listener.
        if (resultCode == getActivity().RESULT_OK) {
            srlRefresh.autoRefresh();
        }
    }
}
