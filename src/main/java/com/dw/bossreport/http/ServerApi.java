/*
 * Each static method returns an RxJava Observable that posts one request to a reporting backend
 * and parses the reply into a BossBaseResponse of a specific model. Most report methods get SQL
 * text from SqlFactory, wrap it with JsonUtil.strToJson, and send it through
 * ServerUtil.postQueryApi for reads or postExecApi for writes. Member, income and evaluation
 * methods instead post a RequestParameter list to a URL resolved by ServerUtil. A further group
 * forwards caller-built JSON to the post64 query and exec channels, and a few calls go to a
 * separate update server under the database name appupdate. The class keeps no fields, so each
 * method depends only on its arguments and on ServerUtil.
 */
package com.dw.bossreport.http;

import com.dw.bossreport.app.App;
import com.dw.bossreport.app.pojo.BrandBean;
import com.dw.bossreport.app.pojo.CarListBean;
import com.dw.bossreport.app.pojo.CustomModel;
import com.dw.bossreport.app.pojo.DailyStreamSaleBaseData;
import com.dw.bossreport.app.pojo.DailyStreamSalesDetailModel;
import com.dw.bossreport.app.pojo.DeliveryComsumeFrequenceModel;
import com.dw.bossreport.app.pojo.DeliveryCostModel;
import com.dw.bossreport.app.pojo.DepartAllIncomInfoModel;
import com.dw.bossreport.app.pojo.DepartModel;
import com.dw.bossreport.app.pojo.DepartModelMddhcs;
import com.dw.bossreport.app.pojo.DepartReturnProductAllModel;
import com.dw.bossreport.app.pojo.DldhmbjbxxBean;
import com.dw.bossreport.app.pojo.DldhmbmxxxBean;
import com.dw.bossreport.app.pojo.EvaluateModel;
import com.dw.bossreport.app.pojo.EvaluateSumaryModel;
import com.dw.bossreport.app.pojo.GlfInfo;
import com.dw.bossreport.app.pojo.GoodsCateInfo;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.LiveDeskProcBean;
import com.dw.bossreport.app.pojo.LiveDeskStoreBean;
import com.dw.bossreport.app.pojo.LiveDeskUnPayDetailBean;
import com.dw.bossreport.app.pojo.MainfrmModel;
import com.dw.bossreport.app.pojo.MarketContentModel;
import com.dw.bossreport.app.pojo.MarketStyleModel;
import com.dw.bossreport.app.pojo.Mdyycbfy;
import com.dw.bossreport.app.pojo.MemberBrandGrowthModel;
import com.dw.bossreport.app.pojo.MemberDepartBean;
import com.dw.bossreport.app.pojo.MemberFRMAllModel;
import com.dw.bossreport.app.pojo.MemberHomePageBean;
import com.dw.bossreport.app.pojo.MemberRechargeCompareModel;
import com.dw.bossreport.app.pojo.MemberRechargeGrowModes;
import com.dw.bossreport.app.pojo.MemberStoresGrowthModel;
import com.dw.bossreport.app.pojo.MonthTrendModel;
import com.dw.bossreport.app.pojo.OrderDataModel;
import com.dw.bossreport.app.pojo.OrderKeyInfo;
import com.dw.bossreport.app.pojo.PicInfo;
import com.dw.bossreport.app.pojo.Psdjbxx;
import com.dw.bossreport.app.pojo.RankModel;
import com.dw.bossreport.app.pojo.ReportAllDataModel;
import com.dw.bossreport.app.pojo.ReturnProductModel;
import com.dw.bossreport.app.pojo.RevenueStreamDetailModel;
import com.dw.bossreport.app.pojo.SalesRatioModel;
import com.dw.bossreport.app.pojo.ServerTime;
import com.dw.bossreport.app.pojo.ShopInfoBean;
import com.dw.bossreport.app.pojo.TemplateOrderBean;
import com.dw.bossreport.app.pojo.ThousandModel;
import com.dw.bossreport.app.pojo.TimeReportModel;
import com.dw.bossreport.app.pojo.TurnoverModel;
import com.dw.bossreport.app.pojo.UnNameInfo;
import com.dw.bossreport.app.pojo.UpdateRecordModel;
import com.dw.bossreport.app.pojo.UserInfo;
import com.dw.bossreport.app.pojo.WlkbxsInfo;
import com.dw.bossreport.app.pojo.WmlsbjbBean;
import com.dw.bossreport.app.pojo.YhyfwqdzConfig;
import com.dw.bossreport.app.pojo.YymbModel;
import com.dw.bossreport.db.SqlFactory;
import com.dw.bossreport.http.model.BossBaseResponse;
import com.dw.bossreport.http.model.RequestParameter;
import com.dw.bossreport.util.JsonUtil;
import com.google.common.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stateless holder of static request builders. The generic Type handed to each ServerUtil call
 * decides which model the JSON reply is parsed into. Changing a method's return type without
 * changing its TypeToken would leave the two out of step.
 */
public class ServerApi {

    /**
     * 验证服务器版本
     * @return
     */
    public static Observable<BossBaseResponse<List<ServerTime>>> checkServerDb(String baseUrl){
        // This is the only postQueryApi call here that names its server: baseUrl is passed
        // through, while every other query uses the two-argument overload. The empty-bodied
        // anonymous TypeToken subclass is how Guava captures the full generic type despite
        // erasure. A plain List.class could not carry the ServerTime element type.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getCheckServerDbSql()), baseUrl,new TypeToken<BossBaseResponse<List<ServerTime>>>(){}.getType());
    }

    /**
     * 根据账号登录app
     * @param account
     * @param psw
     * @return
     */
    public static Observable<BossBaseResponse<List<UserInfo>>> loginByAccount(String account, String psw){
        // The login SQL is built from the account and password arguments, and strToJson turns it
        // into the request body that postQueryApi expects.
        String sql = JsonUtil.strToJson(SqlFactory.getAccountLoginSql(account,psw));
        // Only debug builds write the generated body to the log; release builds skip the Logger
        // call entirely.
        if (App.isDebug()){
            Logger.e("json sql"+sql);
        }
        // Rows come back as a List of UserInfo. An empty list is delivered as a normal result,
        // because this method does not turn it into an error.
        return ServerUtil.postQueryApi(sql,new TypeToken<BossBaseResponse<List<UserInfo>>>(){}.getType());
    }

    /**
     * A password change is a write, so it goes through postExecApi and types the payload as Object
     * rather than as a list of rows.
     */
    public static Observable<BossBaseResponse<Object>> changePsw(String account, String oldPsw,String newPsw){
        // The SQL is held in a local so that the same string is both logged and posted.
        String sql = JsonUtil.strToJson(SqlFactory.getChangePswSql(account, oldPsw,newPsw));
        if (App.isDebug()){
            Logger.e("json sql"+sql);
        }
        return ServerUtil.postExecApi(sql,new TypeToken<BossBaseResponse<Object>>(){}.getType());
    }

    /**
     * 根据手机号码登录
     * @param mobile
     * @param userId
     * @return
     */
    public static Observable<BossBaseResponse<List<UserInfo>>> loginByMobile(String mobile, String userId){
        // Differs from loginByAccount only in the SQL source. The same UserInfo row shape comes
        // back, and nothing is logged here.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getMobileLoginSql(mobile, userId)),new TypeToken<BossBaseResponse<List<UserInfo>>>(){}.getType());
    }

    /**
     * 判断第一次登录
     * @param userId
     * @param dlbs
     * @return
     */
    public static Observable<BossBaseResponse<Void>> updateCzryjbqk(String userId, int dlbs){
        // dlbs is forwarded as an int into the update SQL. Void as the payload type means only the
        // response envelope is meaningful to callers.
        return ServerUtil.postExecApi(JsonUtil.strToJson(SqlFactory.getUpdateCzryjbqcSql(userId, dlbs)),new TypeToken<BossBaseResponse<Void>>(){}.getType());
    }

    /**
     * 根据手机号验证是否存在
     * @param mobile
     * @return
     */
    public static Observable<BossBaseResponse<List<UserInfo>>> verifyMobile(String mobile){
        // Reuses the UserInfo row type from login, so the caller reads the existence check from
        // whether any rows come back.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getMobileSql(mobile)),new TypeToken<BossBaseResponse<List<UserInfo>>>(){}.getType());
    }

    /**
     * 查询主营业门店
     * @param searchDate
     * @return
     */
    public static Observable<BossBaseResponse<List<DepartModel>>> queryDeaprtInfo(String searchDate){
        // searchDate is sent unchanged as the request body, with no SqlFactory or strToJson step.
        // The caller must therefore pass the complete JSON query text, not a bare date.
        return ServerUtil.postQueryApi(searchDate,new TypeToken<BossBaseResponse<List<DepartModel>>>(){}.getType());
    }


    /**
     * 获取所有分店
     * @return
     */
    public static Observable<BossBaseResponse<List<DepartModel>>> queryDeaprtAllInfo(){
        // Takes no arguments; which departments come back is decided entirely by the SQL from
        // getQueryUserAllDepart.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryUserAllDepart()),new TypeToken<BossBaseResponse<List<DepartModel>>>(){}.getType());
    }

    /**
     * 获取车辆列表
     * @return
     */
    public static Observable<BossBaseResponse<List<CarListBean>>> getCarList(){
        // This no-argument overload builds its own SQL and uses the ordinary query channel.
        // getCarList(String) further down takes prebuilt JSON and uses post64QueryApi, so the two
        // overloads are not interchangeable.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getCarList()),new TypeToken<BossBaseResponse<List<CarListBean>>>(){}.getType());
    }

    /**
     * 获取更新记录
     * @return
     */
    public static Observable<BossBaseResponse<List<UpdateRecordModel>>> loadRecordInfo(){
        // Update records are read from a separate server. postUrlDbNameQueryApi takes an explicit
        // endpoint and the database name appupdate, instead of using the report server that the
        // two-argument query calls reach.
        return ServerUtil.postUrlDbNameQueryApi(JsonUtil.strToJson(SqlFactory.getRecordSql()),new TypeToken<BossBaseResponse<List<UpdateRecordModel>>>(){}.getType()
                , "http://reports.example:8899/RestDB/opensql?","appupdate");
    }

    /**
     *
     查询品牌所有门店
     * @return
     */
    public static Observable<BossBaseResponse<List<DepartModel>>> queryBrandDepartData(String beginDate,String endDate){
        // Both dates travel as strings and are placed into the SQL by SqlFactory; nothing here
        // checks their format.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getWechatBrandDepartData(beginDate, endDate)),new TypeToken<BossBaseResponse<List<DepartModel>>>(){}.getType());
    }

    /**查询主篥面板数据
     * @param beginDate
     * @param endDate
     * @return
     */
    public static Observable<BossBaseResponse<MainfrmModel>> queryMainData(String beginDate, String endDate,String mddh,String diffType){
        // mddh and diffType are forwarded unchanged. The reply is parsed as one MainfrmModel
        // object, not a list, so the query must yield a single summary.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryMainData(beginDate, endDate,mddh,diffType)),new TypeToken<BossBaseResponse<MainfrmModel>>(){}.getType());
    }

    /**
     * 支持0,1,2,3判断
     如果为0是最近一次支付的订单
     如果为1是获取微信支付方式的第一次支付的订单
     如果为2,是判断为支付宝支付，且为第一次支付的
     如果为3是判断为支付宝支付，且为最近一次支付的订单
     * @param beginDate
     * @param endDate
     * @return
     */
    public static Observable<BossBaseResponse<MainfrmModel>> queryMainData2(String beginDate, String endDate,String mddh,String diffType){
        // Takes the same arguments and returns the same result type as queryMainData, but builds
        // its SQL from getQueryMainData2. A caller can switch between the two without changing how
        // it reads the result.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryMainData2(beginDate, endDate,mddh,diffType)),new TypeToken<BossBaseResponse<MainfrmModel>>(){}.getType());
    }

    /**
     * 对应的是“营业明细”的配送费项目,取消勾选的订单不算
     * @param beginDate
     * @param endDate
     * @return
     */
    public static Observable<BossBaseResponse<DeliveryCostModel>> queryDeliveryCostData(String beginDate, String endDate,String mddh,String diffType){
        // Returns a single DeliveryCostModel, built with the same four-argument pattern as the
        // main panel queries.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryDeliveryCostData(beginDate,endDate,mddh,diffType)),new TypeToken<BossBaseResponse<DeliveryCostModel>>(){}.getType());
    }

    /**
     * 查询品牌日均单数
     * @param diffBeginDate
     * @param endDate
     * @param departId
     * @param diffType
     * @return
     */
    public static Observable<BossBaseResponse<ThousandModel>> querySingleThousandData(String diffBeginDate,String endDate,String departId,String diffType){
        // The first argument is diffBeginDate, not beginDate, and it is passed in that first
        // position to getQuerySingleThousandData. The reply is one ThousandModel object.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQuerySingleThousandData(diffBeginDate, endDate,departId, diffType)),new TypeToken<BossBaseResponse<ThousandModel>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<ReturnProductModel>>> queryReturnProductData(String beginDate,String endDate,String mddh,String diffType){
        // Unlike queryDepartReturnProductData below, this takes diffType and returns a list of
        // ReturnProductModel rows rather than one aggregate.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryReturnProductData(beginDate,endDate,mddh,diffType)),new TypeToken<BossBaseResponse<List<ReturnProductModel>>>(){}.getType());
    }

    /**
     * Takes no diffType and returns a single DepartReturnProductAllModel. The SQL is kept in a
     * local so that the debug log shows exactly what is posted.
     */
    public static Observable<BossBaseResponse<DepartReturnProductAllModel>> queryDepartReturnProductData(String beginDate,String endDate,String mddh){
        String sql = JsonUtil.strToJson(SqlFactory.getDepartReturnProduct(beginDate, endDate, mddh));
        if (App.isDebug()){
            Logger.e("json sql"+sql);
        }
        return ServerUtil.postQueryApi(sql,new TypeToken<BossBaseResponse<DepartReturnProductAllModel>>(){}.getType());
    }

    /**
     * 查询首页销售 退货排行
     * @param beginDate
     * @param endDate
     * @param mddh
     * @param diffType
     * @return
     */
    public static Observable<BossBaseResponse<List<RankModel>>> queryRankData(String beginDate, String endDate,String mddh,String diffType){
        // Sales and return rankings share RankModel with queryDeliveryRankData; only the SQL
        // source differs, so both lists can be read the same way.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryRankData(beginDate,endDate,mddh,diffType)),new TypeToken<BossBaseResponse<List<RankModel>>>(){}.getType());
    }

    /**
     * 查询配送排行
     * @param beginDate
     * @param endDate
     * @param mddh
     * @param diffType
     * @return
     */
    public static Observable<BossBaseResponse<List<RankModel>>> queryDeliveryRankData(String beginDate, String endDate,String mddh,String diffType){
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryDeliveryRankData(beginDate,endDate,mddh,diffType)),new TypeToken<BossBaseResponse<List<RankModel>>>(){}.getType());
    }

    /**
     * 查询销售占比
     * @param beginDate
     * @param endDate
     * @param mdhd
     * @return
     */
    public static Observable<BossBaseResponse<List<SalesRatioModel>>> loadSalesRationData(String beginDate, String endDate, String mdhd){
        // The third parameter is named mdhd here, and it fills the position where the other report
        // queries pass mddh.
        String sql = JsonUtil.strToJson(SqlFactory.getSalesRatio(beginDate, endDate, mdhd));
        if (App.isDebug()){
            Logger.e("json sql"+sql);
        }
        return ServerUtil.postQueryApi(sql,new TypeToken<BossBaseResponse<List<SalesRatioModel>>>(){}.getType());
    }


    /**
     * 查询配送消费频次
     * @param searchData
     * @return
     */
    public static Observable<BossBaseResponse<DeliveryComsumeFrequenceModel>> queryDeliveryConsumeFrequency(String searchData){
        // searchData is posted as the raw body, as in queryDeaprtInfo, so it must already be JSON
        // query text.
        return ServerUtil.postQueryApi(searchData,new TypeToken<BossBaseResponse<DeliveryComsumeFrequenceModel>>(){}.getType());
    }

    /**
     * 获取会员分店信息
     * @param beginDate
     * @return
     */
    public static Observable<BossBaseResponse<MemberDepartBean>> queryMemberDepartInfo(String beginDate){
        // beginDate is posted as the whole request body despite its name. Nothing here formats it,
        // so the caller supplies the complete query.
        return ServerUtil.postQueryApi(beginDate,new TypeToken<BossBaseResponse<MemberDepartBean>>(){}.getType());
    }

    /**
     *
     * 营业查询
     * 如果为0是最近一次支付，是主营业 如果为1 是第一次支付的 如果为2，是微信支付方式的第一次支付的订单
     * @param beginDate
     * @param endDate
     * @return
     */
    public static Observable<BossBaseResponse<List<TurnoverModel>>> queryTurnOverData(String beginDate, String endDate, String mddh, String diffType){
        // Returns TurnoverModel rows. The diffType cases are handled by the SQL from
        // getQueryTurnOverData; this method does not check the value.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryTurnOverData(beginDate, endDate, mddh, diffType)),new TypeToken<BossBaseResponse<List<TurnoverModel>>>(){}.getType());
    }

    /**
     * 时间段的营业查询
     * @param beginDate
     * @param endDate
     * @return
     */
    public static Observable<BossBaseResponse<List<TimeReportModel>>> loadTimeReportData(String beginDate,String endDate,String mddh){
        // Has no diffType: the time-slot report depends only on the date range and mddh.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryTimeReportData(beginDate,endDate,mddh)),new TypeToken<BossBaseResponse<List<TimeReportModel>>>(){}.getType());
    }


    //===========================会员================================

    /**
     * 获取会员品牌信息
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<BrandBean>> queryMemberBrandInfo(String url, List<RequestParameter> list){
        // Member-service calls post key-value RequestParameter pairs instead of SQL. getMemberUrl
        // turns the caller's url into the endpoint before postMemberApi sends it, and each member
        // method below follows this same two-step path.
        Type type = new TypeToken<BossBaseResponse<BrandBean>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 获取首页信息
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<MemberHomePageBean>> queryMemberMainData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<MemberHomePageBean>> (){}.getType();
        // Parsed as a single MemberHomePageBean, unlike the growth and ranking calls, which return
        // lists.
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 会员成长分析
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<MemberBrandGrowthModel>>> queryMemberGrowthData(String url,List<RequestParameter> list){
        // One MemberBrandGrowthModel is produced per row the service returns.
        Type type = new TypeToken<BossBaseResponse<List<MemberBrandGrowthModel>>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }
    /**
     * 会员储值成长
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<MemberRechargeGrowModes>>> queryRechargeGrowthData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<List<MemberRechargeGrowModes>>> (){}.getType();
        // The recharge growth rows use their own model, MemberRechargeGrowModes, rather than the
        // brand growth type above.
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 查询会员门店成长
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<MemberStoresGrowthModel>>> queryMemberStoresGrowthData(String url,List<RequestParameter> list){
        // Which stores or periods are covered is decided entirely by the parameter list the caller
        // builds; this method adds nothing to it.
        Type type = new TypeToken<BossBaseResponse<List<MemberStoresGrowthModel>>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 查询会员储值排行
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<MemberRechargeCompareModel>>> queryRechargeStoresData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<List<MemberRechargeCompareModel>>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 查询流失会员情况
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<MemberFRMAllModel>> queryLostMemberData(String url,List<RequestParameter> list){
        // queryLostMemberData, queryMemberCostData and queryMemberFrequencyData all parse into
        // MemberFRMAllModel. They differ only in the url and parameters the caller supplies, so a
        // wrong url would still parse without error.
        Type type = new TypeToken<BossBaseResponse<MemberFRMAllModel>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 查询会员消费情况
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<MemberFRMAllModel>> queryMemberCostData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<MemberFRMAllModel>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 会员消费频次
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<MemberFRMAllModel>> queryMemberFrequencyData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<MemberFRMAllModel>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /***
     * 获取营销风格列表，Title等信息
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<MarketStyleModel>>> queryMarketData(String url,List<RequestParameter> list){
        // Returns a list of MarketStyleModel entries. Nothing here links this list to
        // queryMarketContentData, so any identifiers needed for follow-up requests must be carried
        // by the caller.
        Type type = new TypeToken<BossBaseResponse<List<MarketStyleModel>>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 获取营销内容的列表[发券数量,兑券数量,署名]
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<MarketContentModel>>> queryMarketContentData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<List<MarketContentModel>>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    /**
     * 获取营销单个的数据
     * @param url
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<ReportAllDataModel>> queryMarketContentDetailData(String url,List<RequestParameter> list){
        // Unlike the two market list calls above, this returns a single ReportAllDataModel.
        Type type = new TypeToken<BossBaseResponse<ReportAllDataModel>> (){}.getType();
        return ServerUtil.postMemberApi(ServerUtil.getMemberUrl(url),list,type);
    }

    public static Observable<BossBaseResponse<DepartAllIncomInfoModel>> queryDepartWehcatIncomeData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<DepartAllIncomInfoModel>> (){}.getType();
        // The endpoint comes from getIncomUrl with an empty string and selector 1.
        // queryWxOrderDetailData uses the same pair, so both methods reach the same address and
        // are told apart by their parameters and result type.
        return ServerUtil.postMemberApi(ServerUtil.getIncomUrl("", 1),list,type);
    }

    public static Observable<BossBaseResponse<DepartAllIncomInfoModel>> queryDepartAlipayIncomeData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<DepartAllIncomInfoModel>> (){}.getType();
        // Passing selector 2 instead of 1 is the only difference from queryDepartWehcatIncomeData.
        // queryZfbOrderDetailData uses the same selector.
        return ServerUtil.postMemberApi(ServerUtil.getIncomUrl("", 2),list,type);
    }

    /**
     * 获取评价列表的信息
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<List<EvaluateModel>>> queryEvaluateData(List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<List<EvaluateModel>>> (){}.getType();
        // Both evaluation calls resolve getEvaluateUrl("") to the same endpoint, so the parameter
        // list alone decides whether rows or the summary come back. The Type passed here must
        // match that choice, or parsing will not fit the reply.
        return ServerUtil.postMemberApi(ServerUtil.getEvaluateUrl(""),list,type);
    }

    /**
     * 获取评价配置文件
     * @param list
     * @return
     */
    public static Observable<BossBaseResponse<EvaluateSumaryModel>> queryEvaluateSumData(List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<EvaluateSumaryModel>> (){}.getType();
        // Parses into one EvaluateSumaryModel from the same endpoint as queryEvaluateData.
        return ServerUtil.postMemberApi(ServerUtil.getEvaluateUrl(""),list,type);
    }

    public static Observable<BossBaseResponse<RevenueStreamDetailModel>> queryWxOrderDetailData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<RevenueStreamDetailModel>> (){}.getType();
        // Reaches the same getIncomUrl("", 1) endpoint as queryDepartWehcatIncomeData, but parses
        // into RevenueStreamDetailModel instead of the income summary.
        return ServerUtil.postMemberApi(ServerUtil.getIncomUrl("", 1),list,type);
    }

    public static Observable<BossBaseResponse<RevenueStreamDetailModel>> queryZfbOrderDetailData(String url,List<RequestParameter> list){
        Type type = new TypeToken<BossBaseResponse<RevenueStreamDetailModel>> (){}.getType();
        // Selector 2 pairs this with queryDepartAlipayIncomeData, in the same way that selector 1
        // pairs the WeChat-named methods.
        return ServerUtil.postMemberApi(ServerUtil.getIncomUrl("", 2),list,type);
    }


    //=================获取图片信息进行 更新
    public static Observable<BossBaseResponse<List<PicInfo>>> getPicInfo(){
        // getPicSql receives the current Unix time in whole seconds, because integer division
        // drops the milliseconds; for example, 12345678 ms becomes 12345 s. The request goes to
        // the update server under the database name appupdate.
        return ServerUtil.postUrlDbNameQueryApi(JsonUtil.strToJson(SqlFactory.getPicSql(System.currentTimeMillis() / 1000)),new TypeToken<BossBaseResponse<List<PicInfo>>>(){}.getType()
                , "http://reports.example:8899/RestDB/opensql?","appupdate");
    }

    /**
     * 判断存储过程是否存在
     * @return
     */
    public static Observable<BossBaseResponse<List<LiveDeskProcBean>>> isExistLiveDeskProc(){
        // The probe returns LiveDeskProcBean rows. An empty list arrives as a normal result, so
        // the caller decides what absence means.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.isExistLiveDeskProcSql()),new TypeToken<BossBaseResponse<List<LiveDeskProcBean>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<LiveDeskProcBean>>> isExistMainData2Proc(){
        // Uses the same probe shape and row type as isExistLiveDeskProc, with SQL from
        // isExistMainData2ProcSql.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.isExistMainData2ProcSql()),new TypeToken<BossBaseResponse<List<LiveDeskProcBean>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<LiveDeskProcBean>>> isExistSjmjhProc(){
        // Also reuses LiveDeskProcBean for its rows; only the SqlFactory source differs.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.isExistSjmjhProc()),new TypeToken<BossBaseResponse<List<LiveDeskProcBean>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<TemplateOrderBean>>> getTemplateOrderBase(){
        // Template order base data uses the standard query channel, not the post64 channel used by
        // most of the order methods below.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getTemplateOrderBaseSql()),new TypeToken<BossBaseResponse<List<TemplateOrderBean>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<OrderDataModel>>> queryOrderData(String url, List<RequestParameter> list){
        // This call and the two after it pass url to postMemberApi as is, without getMemberUrl, so
        // the caller must supply the full endpoint.
        return ServerUtil.postMemberApi(url,list,new TypeToken<BossBaseResponse<List<OrderDataModel>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<String>> updateOrderStates(String url, List<RequestParameter> list){
        // The payload is typed as String, so the reply's data field is parsed as plain text rather
        // than as a model.
        return ServerUtil.postMemberApi(url,list,new TypeToken<BossBaseResponse<String>>(){}.getType());
    }

    public static Observable<BossBaseResponse<ShopInfoBean>> getShopInfo(String url,List<RequestParameter> list){
        // Parses into one ShopInfoBean from the caller-supplied url.
        return ServerUtil.postMemberApi(url,list,new TypeToken<BossBaseResponse<ShopInfoBean>>(){}.getType());
    }

    /**
     * 查询月份趋势
     * @param beginDate
     * @param endDate
     * @param mddh
     * @param diffType
     * @return
     */
    public static Observable<BossBaseResponse<List<MonthTrendModel>>> queryMonthTrendData(String beginDate,String endDate,String mddh,String diffType){
        // Returns one MonthTrendModel per row. The four arguments follow the same order as in
        // queryMainData.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getQueryMonthTrendData(beginDate,endDate,mddh,diffType)),new TypeToken<BossBaseResponse<List<MonthTrendModel>>>(){}.getType());
    }

    /**
     * 获取云www服务器配置
     * @return
     */
    public static Observable<BossBaseResponse<List<YhyfwqdzConfig>>> queryYhyfwqdzConfig(){
        // The cloud server configuration is read from the update server (database appupdate), not
        // from the report server, and the body is logged in debug builds before it is sent.
        String sql = JsonUtil.strToJson(SqlFactory.getYhyfwqConfigList());
        if (App.isDebug()){
            Logger.e("json sql"+sql);
        }
        return ServerUtil.postUrlDbNameQueryApi(sql,new TypeToken<BossBaseResponse<List<YhyfwqdzConfig>>>(){}.getType(),"http://reports.example:8899/RestDB/opensql?","appupdate");
    }

    /**
     * 判断是否存在月份趋势的存储过程
     * @return
     */
    public static Observable<BossBaseResponse<List<CustomModel>>> checkMonthTrendEnable(){
        // The result is parsed into generic CustomModel rows; interpreting an empty list is left
        // to the caller.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.checkMonthTrend()),new TypeToken<BossBaseResponse<List<CustomModel>>>(){}.getType());
    }

    /**
     * [查询]分店信息
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<DepartModelMddhcs>>> queryMddhxx(String json){
        // post64 methods send the caller's JSON as is, with no SqlFactory or strToJson step, so
        // building the body is the caller's job.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<DepartModelMddhcs>>>(){}.getType());
    }

    /**
     * [查询]配送商品类别信息
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<GoodsCateInfo>>>  getAllGoodsType(String json){
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<GoodsCateInfo>>>(){}.getType());
    }

    /**
     * [查询]商品信息
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<GoodsInfo>>>  getGoodsList(String json){
        // Product rows come back as GoodsInfo. getPsdmxxx below parses into the same type.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<GoodsInfo>>>(){}.getType());
    }

    /**
     * [查询]订单表和订单明细表的前缀
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<OrderKeyInfo>> getPsdjbAndPsdmxKey(String json){
        // The reply is one OrderKeyInfo object rather than a list.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<OrderKeyInfo>>(){}.getType());
    }

    /**
     * [插入或新增]订单表
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<Object>> insertOrUpdatePdsjb(String json){
        // Debug builds log the exact body before it is executed.
        if (App.isDebug()){
            Logger.e("json sql"+json);
        }
        // Writes through post64ExecApi. insertOrUpdateMdyycbfy below uses postExecApi instead, so
        // the two inserts go out on different channels.
        return ServerUtil.post64ExecApi(json,new TypeToken<BossBaseResponse<Object>>(){}.getType());
    }

    /**
     * [查询] 配送单据表
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<Psdjbxx>>> getPsdjbxx(String json){
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<Psdjbxx>>>(){}.getType());
    }

    /**
     * [查询] 配送车辆列表
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<CarListBean>>> getCarList(String json){
        // This overload of getCarList() posts caller JSON on the post64 channel instead of
        // building SQL itself.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<CarListBean>>>(){}.getType());
    }

    /**
     * [查询] 获取导入 导入模板的数据
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<DldhmbjbxxBean>>> loadDldhmbjbxx(String json){
        // Template header rows are read as DldhmbjbxxBean; their detail lines come from
        // loadDldhmbmxxx as a separate type.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<DldhmbjbxxBean>>>(){}.getType());
    }

    /**
     * [查询] 获取导入的商品列表
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<DldhmbmxxxBean>>> loadDldhmbmxxx(String json){
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<DldhmbmxxxBean>>>(){}.getType());
    }

    /**
     * [查询] 获取订单对应的商品列表
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<GoodsInfo>>> getPsdmxxx(String json){
        // Order detail lines reuse GoodsInfo, the same type that getGoodsList returns.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<GoodsInfo>>>(){}.getType());
    }


    /**
     * 新建BimQuery表
     * @return
     */
    public static Observable<BossBaseResponse<Object>> createTable(String json){
        // Table creation is sent through postExecApi with the caller's JSON, not through the
        // post64 channel.
        return ServerUtil.postExecApi(json,new TypeToken<BossBaseResponse<Object>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<DailyStreamSaleBaseData>>> loadSaleDataByPage(String json){
        // No paging is added here, so the page to load must be expressed inside the caller's JSON.
        return ServerUtil.postQueryApi(json,new TypeToken<BossBaseResponse<List<DailyStreamSaleBaseData>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<DailyStreamSalesDetailModel>> getSaleDetailData(String json){
        // Returns one DailyStreamSalesDetailModel, the detail counterpart to the paged list above.
        return ServerUtil.postQueryApi(json,new TypeToken<BossBaseResponse<DailyStreamSalesDetailModel>>(){}.getType());
    }

    /**
     *  [查询] 获取商品可用库存
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<WlkbxsInfo>>> getKbxs(String json){
        // Stock figures come back as WlkbxsInfo rows on the post64 query channel.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<WlkbxsInfo>>>(){}.getType());
    }

    /**
     * 获取盈利数据
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<Object>> loadProfitData(String json){
        // The payload is typed only as Object, so the caller must inspect whatever runtime form
        // the parser produces for it.
        return ServerUtil.postQueryApi(json,new TypeToken<BossBaseResponse<Object>>(){}.getType());
    }

    /**
     * 获取实时桌态
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<LiveDeskStoreBean>>> loadLiveDeskData(String json){
        // The live desk calls use the standard query channel with caller JSON: a store list here,
        // unpaid records next as WmlsbjbBean rows, and then one unpaid detail object.
        return ServerUtil.postQueryApi(json,new TypeToken<BossBaseResponse<List<LiveDeskStoreBean>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<List<WmlsbjbBean>>> loadLiveDeskUnPayData(String json){
        return ServerUtil.postQueryApi(json,new TypeToken<BossBaseResponse<List<WmlsbjbBean>>>(){}.getType());
    }

    public static Observable<BossBaseResponse<LiveDeskUnPayDetailBean>> loadLiveDeskUnPayDetailData(String json){
        // Parses into a single LiveDeskUnPayDetailBean rather than a list.
        return ServerUtil.postQueryApi(json,new TypeToken<BossBaseResponse<LiveDeskUnPayDetailBean>>(){}.getType());
    }

    /**
     * [查询] 获取门店医药
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<UnNameInfo>>> getMdyycbfyKey(String json){
        // Reads on the post64 query channel, while the matching write, insertOrUpdateMdyycbfy,
        // goes through postExecApi. A change to either method needs to account for that split.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<UnNameInfo>>>(){}.getType());
    }

    /**
     *[插入或新增] 门店医药
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<Object>> insertOrUpdateMdyycbfy(String json){
        if (App.isDebug()){
            Logger.e("json sql"+json);
        }
        // Uses the plain exec channel after the debug log, unlike insertOrUpdatePdsjb and
        // insertOrUpdate, which use post64ExecApi.
        return ServerUtil.postExecApi(json,new TypeToken<BossBaseResponse<Object>>(){}.getType());
    }

    /**
     * [查询]加工费
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<GlfInfo>> getGlf(String json){
        // Returns a single GlfInfo object.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<GlfInfo>>(){}.getType());
    }

    /**
     * [查询] 医药费
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<List<Mdyycbfy>>> getFeeByDate(String json){
        // Returns Mdyycbfy rows for whatever date range the caller's JSON specifies.
        return ServerUtil.post64QueryApi(json,new TypeToken<BossBaseResponse<List<Mdyycbfy>>>(){}.getType());
    }

    /**
     * [插入或更新] 加工费用的
     * @param json
     * @return
     */
    public static Observable<BossBaseResponse<Object>> insertOrUpdate(String json){
        if (App.isDebug()){
            Logger.e("json sql"+json);
        }
        // A generic insert-or-update on the post64 exec channel; which table it changes depends
        // entirely on the JSON.
        return ServerUtil.post64ExecApi(json,new TypeToken<BossBaseResponse<Object>>(){}.getType());
    }

    /**
     * 查询营养模板数据
     * @param diffBeginDate
     * @param endDate
     * @param departId
     * @return
     */
    public static Observable<BossBaseResponse<YymbModel>> queryYymbData(String diffBeginDate, String endDate, String departId){
        // Follows the same SqlFactory and strToJson path as the other report queries, with three
        // arguments and a single YymbModel result.
        return ServerUtil.postQueryApi(JsonUtil.strToJson(SqlFactory.getYymbData(diffBeginDate, endDate, departId)),
                new TypeToken< BossBaseResponse<YymbModel>>(){}.getType());
    }


}
