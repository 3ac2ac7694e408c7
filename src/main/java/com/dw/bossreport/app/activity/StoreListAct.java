/*
 * Shows a searchable list of stores received as JSON in the "store_list" intent extra. The full
 * parsed list is kept apart from the list the adapter displays. Each text change rebuilds the
 * displayed list from the full one by substring match on the store's bmmc, then refreshes the
 * adapter.
 */
package com.dw.bossreport.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.dw.bossreport.R;
import com.dw.bossreport.app.base.BaseTPActivity;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.presenter.sale.StoreListAtyPresenter;
import com.dw.bossreport.app.view.FilterView;
import com.dw.bossreport.app.view.StoreListView;
import com.dw.bossreport.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 未营业门店列表
 */
public class StoreListAct extends BaseTPActivity<StoreListView, StoreListAtyPresenter<FilterView>> {

    @BindView(R.id.rv_depart)
    RecyclerView mRvDepart;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Full parsed list, filled once in initView and afterwards only read as the source for every
     * search.
     */
    List<DepartModel> mAllDepartList;
    /**
     * Displayed subset; the adapter keeps this very instance, so search must clear and refill it
     * rather than assign a new list.
     */
    List<DepartModel> mDepartList = new ArrayList<>();
    CommonAdapter<DepartModel> mCommonAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected StoreListAtyPresenter<FilterView> createPresenter() {
        return new StoreListAtyPresenter<>();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("未营业门店列表");
        // TypeToken carries the generic List<DepartModel> type to Gson, which a plain class
        // literal cannot express.
        mAllDepartList = new Gson().fromJson(getIntent().getStringExtra("store_list"), new TypeToken<List<DepartModel>>() {
        }.getType());
        mDepartList.addAll(mAllDepartList);
        mCommonAdapter = new CommonAdapter<DepartModel>(this, R.layout.item_depart_info, mDepartList) {
            @Override
            protected void convert(ViewHolder holder, DepartModel departModel, int position) {
                // The row layout also has an income field; it is hidden here so each row shows
                // only the name.
                holder.setVisible(R.id.tv_departIncomeMoney, false);
                holder.setText(R.id.tv_departName, departModel.getBmmc());
            }
        };
        mRvDepart.setLayoutManager(new LinearLayoutManager(this));
        mRvDepart.setAdapter(mCommonAdapter);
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs after every edit on the whole current text, so typing, deleting
                // and pasting are all handled alike.
                search(s.toString());
            }
        });
    }

    /**
     * 搜索
     */
    private void search(String key) {
        mDepartList.clear();
        // An empty key restores the full list. Otherwise matching is a case-sensitive substring
        // test: with key "North", a store named "North Gate" is kept and "north gate" is not.
        if (StringUtil.isNull(key)) {
            mDepartList.addAll(mAllDepartList);
        } else {
            for (DepartModel store : mAllDepartList) {
                if (store.getBmmc().contains(key)) {
                    mDepartList.add(store);
                }
            }
        }
        mCommonAdapter.notifyDataSetChanged();
    }
}
