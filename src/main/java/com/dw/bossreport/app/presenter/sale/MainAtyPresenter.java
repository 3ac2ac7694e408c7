/*
 * Drives the main activity's startup requests and holds the member-department and brand state that
 * the view reads back. getUserMemberDepart loads the user's departments and replaces the local
 * department table with them. It groups them by account, original ID and server address, and
 * builds comma-separated department-number filters for the view. It then starts
 * getUserMemberBrand, which walks one representative department per group, one request at a time,
 * and appends each returned brand to Config.brandBeanList. The other public methods each send one
 * request and either hand the result to the view or set flags in Constants.
 */
package com.dw.bossreport.app.presenter.sale;

import android.text.TextUtils;
import android.util.Log;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.base.BaseActivity;
import com.dw.bossreport.app.base.BasePresenter;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.CustomModel;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.pojo.MemberDepartBean;
import com.dw.bossreport.app.pojo.PicInfo;
import com.dw.bossreport.app.pojo.TemplateOrderBean;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.pojo.VersionInfoModel;
import com.dw.bossreport.app.view.MainAtyView;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.db.AppDataBase;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.ServerApi;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.http.rxjavahelper.RxObserver;
import com.dw.bossreport.util.JsonUtil;
import com.dw.bossreport.util.ListUtil;
import com.dw.bossreport.util.NetUtils;
import com.dw.bossreport.util.PreferenceUtil;
import com.dw.bossreport.util.StringUtil;
import com.dw.bossreport.util.ToastUtil;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainAtyPresenter extends BasePresenter<MainAtyView> {
    /**
     * Number of distinct groups found in the last department load; getUserMemberBrand stops once
     * pos reaches it. A new group adds exactly one entry to userMemberDeparts, so this equals that
     * list's size.
     */
    private int memberBrandSize = 0;
    public List<BrandBean> brandBeanList = new ArrayList<>();
    /**
     * First department seen for each group, in input order; getUserMemberBrand indexes into it
     * with pos.
     */
    public List<DepartModel> userMemberDeparts = new ArrayList<>();
    /**
     * Groups keyed by the concatenation of wxgzh, wxysid and yhyfwqdz. Each value lists every
     * department with that key, and only departments with wxgzh, wxysid, yhyfwqdz and wxfdbh all
     * non-empty are included.
     */
    public Map<String, List<DepartModel>> userMemberBrandMap = new HashMap<>();
    /**
     * Every department from the last load, whether or not it was grouped.
     */
    public List<DepartModel> userDepartList = new ArrayList<>();

    /**
     * Requests the user's member departments and rebuilds all grouping state from the reply.
     * throttleFirst drops repeat emissions within two seconds, and the lifecycle binding ends the
     * stream with the activity.
     */
    public void getUserMemberDepart() {
        getView().showLoading();
        ServerApi
                .queryMemberDepartInfo(JsonUtil.strToJson(SqlFactory.getMemberDepart()))
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<MemberDepartBean>>() {
                    @Override
                    public void _onNext(BossBaseResponse<MemberDepartBean> t) {
                        getView().dismissLoading();
                        // All five collections are cleared before refilling, so a repeated call
                        // never mixes old and new departments.
                        userMemberBrandMap.clear();
                        userMemberDeparts.clear();
                        userDepartList.clear();
                        Config.brandBeanList.clear();
                        Config.userMemberBrandNoAttrMap.clear();
                        MemberDepartBean data = t.getData();
                        List<DepartModel> data1 = data.getData1();
                        // The stored department table is replaced wholesale by the new list, and
                        // this happens before the emptiness check below.
                        AppDataBase.getInstance().getDepartModelDao().deleteAllDepartModel();
                        AppDataBase.getInstance().getDepartModelDao().insertDepartModelList(data1);
                        if (App.isDebug()) {
                            List<DepartModel> alldepartmodel = AppDataBase.getInstance().getDepartModelDao().loadAllDepartModel();
                            Logger.e("alldepartmodel:" + alldepartmodel.size() + "   " + alldepartmodel.toString() + "    " + data1.size());
                        }

                        userDepartList.addAll(data1);
                        List<DepartModel> data2 = data.getData2();
                        // Everything below, including the brand walk, runs only when data1 has
                        // entries; with an empty list the view gets no getDepartSuccess call.
                        if (!ListUtil.isNull(data1)) {
                            StringBuilder sb = new StringBuilder();
                            StringBuilder sb2 = new StringBuilder();
                            for (DepartModel bean : data1) {
                                //按 公众号+原始ID+服务器地址 分组
                                if (StringUtil.hasValue(bean.getWxgzh()) &&
                                        StringUtil.hasValue(bean.getWxysid()) &&
                                        StringUtil.hasValue(bean.getYhyfwqdz()) &&
                                        StringUtil.hasValue(bean.getWxfdbh())) {
                                    String key = StringUtil.returnNotNull(bean.getWxgzh())
                                            + StringUtil.returnNotNull(bean.getWxysid())
                                            + StringUtil.returnNotNull(bean.getYhyfwqdz());
                                    if (userMemberBrandMap.containsKey(key)) {
                                        userMemberBrandMap.get(key).add(bean);
                                    } else {
                                        List<DepartModel> list_brand = new ArrayList<>();
                                        list_brand.add(bean);
                                        userMemberBrandMap.put(key, list_brand);
                                        userMemberDeparts.add(bean);
                                    }
                                }

                                String bmbh = bean.getBmbh();
                                if (StringUtil.isNull(bmbh)) continue;
                                // Department numbers are written as @bmbh@ joined by commas, and
                                // once the first builder passes 7500 characters the rest go to the
                                // second. The length is checked before appending, so sb can end
                                // slightly above 7500: at 7498, ",@A12@" takes it to 7504, and
                                // only the next number goes to sb2.
                                if (sb.toString().length() > 7500) {
                                    //大于7500了
                                    if (!TextUtils.isEmpty(sb2.toString())) {
                                        sb2.append(",");
                                    }
                                    sb2.append("@").append(bmbh).append("@");
                                } else {
                                    if (!TextUtils.isEmpty(sb.toString())) {
                                        sb.append(",");
                                    }
                                    sb.append("@").append(bmbh).append("@");
                                }
                            }

                            // Taken after the loop so it counts groups, not departments.
                            memberBrandSize = userMemberBrandMap.size();
                            // data2 carries a per-group shopCount. A group is marked 1 in
                            // userMemberBrandNoAttrMap when the number of departments gathered
                            // locally matches that count, and 0 otherwise: three local departments
                            // against shopCount 3 gives 1, against 5 gives 0. Groups with no local
                            // departments get no entry.
                            if (ListUtil.hasValue(data2)) {
                                for (DepartModel departModel : data2) {
                                    String key = new StringBuilder(departModel.getWxgzh())
                                            .append(departModel.getWxysid())
                                            .append(departModel.getYhyfwqdz()).toString();
                                    int shopCount = departModel.getShopCount();
                                    List<DepartModel> departModels = userMemberBrandMap.get(key);
                                    if (ListUtil.hasValue(departModels)) {
                                        if (departModels.size() == shopCount) {
                                            Config.userMemberBrandNoAttrMap.put(key, 1);
                                        } else {
                                            Config.userMemberBrandNoAttrMap.put(key, 0);
                                        }
                                    }
                                }
                            }

                            getView().dismissLoading();
                            getView().getDepartSuccess(sb.toString(), sb2.toString());
                            // pos and Config.brandBeanList are reset before the walk starts,
                            // because the walk resumes from pos and only appends.
                            pos = 0;
                            Config.brandBeanList.clear();
                            getUserMemberBrand(userMemberDeparts, sb.toString(), sb2.toString());
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        getView().dismissLoading();
                        Log.e("errorMessage", t.getMessage());
                        ToastUtil.showShortToastSafe(getContext(), t.getMessage());
                    }
                });
    }

    /**
     * Index into userMemberDeparts of the next group to query; shared across the chained callbacks
     * of getUserMemberBrand.
     */
    int pos = 0;

    /**
     * Fetches brand info for one group and, from that request's callback, calls itself for the
     * next, so requests run one after another rather than in parallel. pos is advanced before any
     * request. Every outcome (success with or without data, a status other than 1, or an error)
     * recurses, so one failing group does not stop the walk. The chain ends when pos reaches
     * memberBrandSize; dpment_in and dpment_not_in are only passed along.
     */
    private void getUserMemberBrand(List<DepartModel> userMemberDeparts, String dpment_in, String dpment_not_in) {
        if (pos >= memberBrandSize) return;
        DepartModel model = userMemberDeparts.get(pos);
        pos++;
        String wxgzh = model.getWxgzh();
        String wxysid = model.getWxysid();
        String bmmc = model.getBmmc();//品牌部门名称
        String wxfdbh = model.getWxfdbh();
        String yhyfwqdz = model.getYhyfwqdz();

        // A department without wxfdbh is skipped with no request and the walk moves to the next
        // index.
        if (StringUtil.isNull(wxfdbh)) {
            getUserMemberBrand(userMemberDeparts, dpment_in, dpment_not_in);
        } else {
            List<RequestParameter> params = new ArrayList<>();
            params.add(new RequestParameter("act", "getWechateName"));
            params.add(new RequestParameter("account", wxgzh));
            params.add(new RequestParameter("original", wxysid));
            // The request goes to the group's own yhyfwqdz server address.
            ServerApi
                    .queryMemberBrandInfo(yhyfwqdz, params)
                    .subscribe(new RxObserver<BossBaseResponse<BrandBean>>() {
                        @Override
                        public void _onNext(BossBaseResponse<BrandBean> response) {
                            if (response.getStatus() == 1) {
                                BrandBean brandBean = response.getData();
                                if (brandBean != null) {
                                    String key = new StringBuilder(wxgzh)
                                            .append(wxysid)
                                            .append(yhyfwqdz)
                                            .toString();
                                    // Groups missing from the map count as 0, the same as a count
                                    // mismatch.
                                    Integer noAttr = Config.userMemberBrandNoAttrMap.get(key);
                                    if (noAttr == null) {
                                        noAttr = 0;
                                    }
                                    // The brand is tagged with its group's identifiers so later
                                    // code can rebuild the same key.
                                    brandBean.setAccount(wxgzh);
                                    brandBean.setOriginal(wxysid);
                                    brandBean.setYhyfwqdz(yhyfwqdz);
                                    brandBean.setNoAttr(noAttr);

                                    Config.brandBeanList.add(brandBean);
                                }
                                getUserMemberBrand(userMemberDeparts, dpment_in, dpment_not_in);
                            } else {
                                getUserMemberBrand(userMemberDeparts, dpment_in, dpment_not_in);
                            }
                        }

                        @Override
                        public void _onError(BossBaseResponse t) {
                            getUserMemberBrand(userMemberDeparts, dpment_in, dpment_not_in);
                        }
                    });
        }
    }

    /**
     * Downloads the version descriptor and passes it to handlerVersion; on failure the callback is
     * empty, so the view hears nothing.
     */
    public void getVersionInfo() {
        NetUtils.doGet("http://updates.example:2233/androidauth/app/bossreport.txt", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    // Only a body that starts with { and ends with } is parsed, which skips empty
                    // or non-JSON pages. Malformed JSON inside braces still reaches Gson.
                    if (StringUtil.hasValue(result) && result.startsWith("{") && result.endsWith("}")) {
                        VersionInfoModel versionInfoModel = new Gson().fromJson(result, VersionInfoModel.class);
                        getView().handlerVersion(versionInfoModel);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Works like getVersionInfo, but the descriptor file name comes from version and the result
     * goes to handlerOtherVersion.
     */
    public void getOtherVersionInfo(String version) {
        NetUtils.doGet("http://updates.example:2233/androidauth/app/" + version + ".txt", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    if (StringUtil.hasValue(result) && result.startsWith("{") && result.endsWith("}")) {
                        VersionInfoModel versionInfoModel = new Gson().fromJson(result, VersionInfoModel.class);
                        getView().handlerOtherVersion(versionInfoModel);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the update records and passes the data straight to the view without checking it for
     * null or emptiness.
     */
    public void loadRefreshRecord() {
        ServerApi
                .loadRecordInfo()
                .subscribe(new RxObserver<BossBaseResponse<List<UpdateRecordModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<UpdateRecordModel>> t) {
                        List<UpdateRecordModel> data = t.getData();
                        getView().showUpdateData(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        getView().getDataFail();
                    }
                });
    }

    /**
     * If loading the pictures fails, this falls back to loading the update records instead.
     */
    public void getPicInfo() {
        ServerApi
                .getPicInfo()
                .subscribe(new RxObserver<BossBaseResponse<List<PicInfo>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<PicInfo>> t) {
                        List<PicInfo> data = t.getData();
                        getView().showPicInfo(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        loadRefreshRecord();
                    }
                });
    }

    /**
     * The view gets the list on success and null on error, so it must handle both.
     */
    public void isExistLiveDeskProc() {
        ServerApi
                .isExistLiveDeskProc()
                .subscribe(new RxObserver<BossBaseResponse<List<LiveDeskProcBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<LiveDeskProcBean>> t) {
                        List<LiveDeskProcBean> data = t.getData();
                        getView().isExistLiveDeskProc(data);
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        getView().isExistLiveDeskProc(null);
                    }
                });
    }

    /**
     * Sets Constants.isOnlyTemplateOrder three ways. It is true when the first record's by20 is
     * "1", false when the list is empty or by20 is anything else, and null on error, so readers
     * must treat null as unknown.
     */
    public void getTemplateOrderBase() {
        ServerApi
                .getTemplateOrderBase()
                .subscribe(new RxObserver<BossBaseResponse<List<TemplateOrderBean>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<TemplateOrderBean>> t) {
                        List<TemplateOrderBean> data = t.getData();
                        Constants.isOnlyTemplateOrder = ListUtil.isNull(data) ? false : "1".equals(data.get(0).getBy20());
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        Constants.isOnlyTemplateOrder = null;
                    }
                });
    }

    /**
     * Month trend is hidden only when the server answers with an empty list; an error leaves it
     * shown.
     */
    public void checkMonthTrendMenu() {
        ServerApi
                .checkMonthTrendEnable()
                .subscribe(new RxObserver<BossBaseResponse<List<CustomModel>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<CustomModel>> t) {
                        if (ListUtil.isNull(t.getData())) {
                            Constants.showMothTrend = false;
                        } else {
                            Constants.showMothTrend = true;
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        Constants.showMothTrend = true;
                    }
                });
    }

    /**
     * Finds the shops available to the current user and either fixes the single shop directly or
     * hands the list to the view for selection.
     */
    public void queryMddhxx() {

        // The user number falls back to the stored preference when the in-memory value is empty.
        // If both are empty, the call stops with a toast and sends no request.
        if (StringUtil.isNull(Config.yhbh)) {
            Config.yhbh = PreferenceUtil.getString(App.getContext(), "yhbh", "");
        }
        if (StringUtil.isNull(Config.yhbh)) {
            ToastUtil.showLongToastSafe("部门信息丢失，请重新登录后，再尝试");
            return;
        }
        String base64Json = JsonUtil.strToBase64Json(SqlFactory.getQueryMddhcsszSqlByYhbh(Config.yhbh));
        if (App.isDebug()) {
            Logger.e(" base64Json " + base64Json);
        }

        getView().showLoading();
        ServerApi.queryMddhxx(base64Json)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(((BaseActivity) getView()).bindToLifecycle())
                .subscribe(new RxObserver<BossBaseResponse<List<DepartModelMddhcs>>>() {
                    @Override
                    public void _onNext(BossBaseResponse<List<DepartModelMddhcs>> t) {
                        getView().dismissLoading();
                        List<DepartModelMddhcs> shopList = t.getData();
                        if (ListUtil.isNull(shopList)) {
                            ToastUtil.showLongToastSafe("当前账号没有对应门店，请联系管理员添加");
                        } else {
                        	// SHOPSIZE is set before the single-shop check, so it is updated even
                        	// when that check stops the flow.
                        	Constants.SHOPSIZE = shopList.size();
                            // With one shop, both by2 and bmbh must be present, otherwise the user
                            // is told and the view is not navigated. The shop and its store are
                            // then written to Constants and to preferences; JZSJ is stored under
                            // the key "jszj".
                            if (shopList.size() == 1) {
                                DepartModelMddhcs departModelMddhcs = shopList.get(0);
                                if (StringUtil.isNull(departModelMddhcs.getBy2()) ||
                                    StringUtil.isNull(departModelMddhcs.getBmbh())) {
                                    ToastUtil.showLongToastSafe("当前账号没有作用仓库或者门店，请联系管理员添加");
                                    return;
                                }

                                Constants.storeBmmc_orderGoods = departModelMddhcs.getBy3();
                                Constants.storeBmbh = departModelMddhcs.getBy2();
                                Constants.shopBmmc_orderGoods = departModelMddhcs.getBmmc();
                                Constants.shopBmbh = departModelMddhcs.getBmbh();
                                Constants.JZSJ = departModelMddhcs.getJzsj();
                                Constants.XZYTYD = departModelMddhcs.getXzytyd();
                                PreferenceUtil.setValue(getContext(), "storeNo", Constants.storeBmbh);
                                PreferenceUtil.setValue(getContext(), "storeName", Constants.storeBmmc_orderGoods);

                                PreferenceUtil.setValue(getContext(), "shopNo", Constants.shopBmbh);
                                PreferenceUtil.setValue(getContext(), "shopName", Constants.shopBmmc_orderGoods);
                                PreferenceUtil.setValue(getContext(), "jszj", Constants.JZSJ);

                                getView().toShopSelectOrCart(shopList);
                            } else {
                                // With several shops nothing is fixed here; the view receives the
                                // full list to choose from.
                                getView().toShopSelectOrCart(shopList);
                            }
                        }
                    }

                    @Override
                    public void _onError(BossBaseResponse t) {
                        getView().dismissLoading();
                        ToastUtil.showLongToastSafe(t.getMessage());
                    }
                });
    }

    /**
     * This getter and the others below hand out the live collections, not copies. Caller changes
     * alter the presenter's state and are cleared by the next getUserMemberDepart.
     */
    public List<BrandBean> getBrandBeanList() {
        return brandBeanList;
    }

    public void setBrandBeanList(List<BrandBean> brandBeanList) {
        this.brandBeanList = brandBeanList;
    }

    public List<DepartModel> getUserMemberDeparts() {
        return userMemberDeparts;
    }

    /**
     * A list set here is the one getUserMemberDepart clears and refills, and the one the brand
     * walk indexes into.
     */
    public void setUserMemberDeparts(List<DepartModel> userMemberDeparts) {
        this.userMemberDeparts = userMemberDeparts;
    }

    public Map<String, List<DepartModel>> getMemberBrandMap() {
        return userMemberBrandMap;
    }

    public void setMemberBrandMap(Map<String, List<DepartModel>> userMemberBrandMap) {
        this.userMemberBrandMap = userMemberBrandMap;
    }

    public List<DepartModel> getUserDepartList() {
        return userDepartList;
    }
}
