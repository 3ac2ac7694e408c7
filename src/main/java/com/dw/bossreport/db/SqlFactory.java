/*
 * Builds SQL text for the app's login, report, ordering, cart and fee screens. Each method is
 * static and only returns a string for a caller to run. Values are spliced in with String.format
 * or concatenation inside single quotes, and some methods read shared static state (Config.yhbh,
 * Constants.shopBmbh, ShopGoodsOrderPresenter.cartInfoMap) instead of taking parameters. Several
 * report calls end with an optional argument: a lone "'" closes the open quote, or a second quoted
 * value is added. Some methods return batches joined by semicolons, so callers read several result
 * sets in order, and sysobjects probes let callers choose between procedure variants.
 */
package com.dw.bossreport.db;

import com.dw.bossreport.app.pojo.CarListBean;
import com.dw.bossreport.app.pojo.GoodsInfo;
import com.dw.bossreport.app.pojo.Mdyycbfy;
import com.dw.bossreport.app.presenter.goodsorder.ShopGoodsOrderPresenter;
import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;
import com.dw.bossreport.util.DateTimeUtil;
import com.dw.bossreport.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

// 注意:此类中方法只负责拼接sql,字符串转义的问题请分清.

/**
 * 用于存放项目中的SQL语句,方便阅读和调整
 */
public class SqlFactory {

    /**
     * 根据login和password查询用户信息
     */
    public static String getAccountLoginSql(String loginAccount, String loginPass) {
        // The stored password is wrapped in isnull(...,'') so a NULL dlmm compares as an empty
        // string, and only rows whose SFTY is NULL or '0' match; sysparamset has no join
        // condition, so each of its rows is paired with every matching user row.
        return String.format("select a.*,b.* from CZRYJBQK a,sysparamset b where a.DLBH='%s' and " +
                "isnull(a.dlmm,'')='%s' and isnull(a.SFTY,'0')='0'  ", loginAccount, StringUtil.returnNotNull(loginPass));
    }

    /**
     * 根据login和password查询用户信息
     */
    public static String getMobileLoginSql(String loginAccount, String loginPass) {
        // lastDT turns the epoch-seconds value in BY299 back into a datetime by adding 8 hours,
        // undoing the subtraction in getUpdateCzryjbqcSql; nowDT comes back in the same row so the
        // caller can compare both against server time, e.g. BY299 = 0 gives lastDT 1970-01-01
        // 08:00:00.
        return String.format(" Select YHBH,SFTY,DLBH," +
                "YHMC,by285,BY262,by287,by288,by289,by290,by291,by292,by311,by313,by314,by315,by316," +
                "by317,by318,by319,by320,by321,by322,by323,by324,by325,by326,by327,by328,by329,by330," +
                "by332,by146,by143,by142,getdate() as nowDT," +
                "DATEADD(S,Cast(BY299 as int) + 8 * 3600,'1970-01-01 00:00:00') as lastDT " +
                "from CZRYJBQK where DLBH ='%s' and BY298 = '%s'", loginAccount, loginPass);
    }

    /**
     * 查询服务数据库时间
     */
    public static String getCheckServerDbSql(){
        // With no arguments, String.format returns the literal unchanged.
        return String.format("select getdate() as dateTime");
    }

    /**
     * 查询用户是否能够登录移动版
     */
    public static String getMobileSql(String userName) {
        // A row comes back only if the account is not disabled (SFTY NULL or '0') and BY262 is
        // '1'.
        return String.format(" select yhbh,dlbh,by285 from CZRYJBQK where DLBH ='%s' and isnull(SFTY,'0')='0' and BY262='1' ", userName);
    }

    /**
     * 根据帐号更新BY298的值,并将BY299设为当前时间5分钟后的时间戳
     */
    public static String getUpdateCzryjbqcSql(String userName, int loginFailCount) {
        // The int count is written through %s into a quoted string column. BY299 becomes the epoch
        // seconds of now plus 5 minutes, minus 8 hours: if getdate() were 1970-01-01 08:00:00,
        // DATEADD gives 08:05, DATEDIFF gives 29100, and subtracting 28800 leaves 300.
        return String.format("update CZRYJBQK Set BY298 = '%s',BY299 = " +
                "DATEDIFF(S,'1970-01-01 00:00:00',DATEADD(MI,5,getdate()))- 8*3600 " +
                "where DLBH = '%s'", loginFailCount, userName);
    }

    /**
     * 查询当前操作员所具有权限的部门(默认查询门店权限,故第二个参数使用MD)
     */
    public static String getQueryUserDepart() {
        // Config.yhbh is static, so the current operator number must be set before this is called.
        return String.format("exec DIGITS_TWOBM_001 '%s','md'", Config.yhbh);
    }

    /**
     * 查询当前操作员所具有权限的部门(第二个参数使用xzmd)
     */
    public static String getQueryUserAllDepart() {
        return String.format("exec prc_App_qryBM_001 '%s','xzmd'", Config.yhbh);
    }

    /**
     * 查询当前操作员 门店 信息 并且查询wxgzh wxysid yhyfwqdz
     */
    public static String getMemberDepart() {
        // The second %s receives sql2 itself, so the result is one batch with two result sets: the
        // departments first, then the counts.
        String sql1 = "exec prc_App_qryBM_001 '%s','md';%s ";
        // Only JGSZ rows with SFJM '1' and all four WX/YHYF fields non-empty are counted;
        // shopCount is the number of such shops per WXGZH, WXYSID and YHYFWQDZ combination.
        String sql2 = "select WXGZH,WXYSID,YHYFWQDZ," +
                "count(WXGZH) as shopCount from JGSZ " +
                "where  ISNULL(SFJM,'') = '1' and " +
                "ISNULL(WXGZH,'')<>''  and " +
                "ISNULL(WXYSID,'')<>'' and  " +
                "ISNULL(YHYFWQDZ,'')<>''  and " +
                " ISNULL(WXFDBH,'')<>'' " +
                "group by WXGZH,WXYSID,YHYFWQDZ;";
        return String.format(sql1, Config.yhbh, sql2);
    }

    /**
     * 查询主页面数据
     */
    public static String getQueryMainData(String shopDateFrom, String shopDateTo,
                                          String shopBmbh, String subBmbh) {
        try {
            // The dates are URL-encoded before splicing, so a space reaches the procedure as '+'
            // and ':' as '%3A'.
            shopDateFrom = URLEncoder.encode(shopDateFrom,"UTF-8");
            shopDateTo = URLEncoder.encode(shopDateTo, "UTF-8");
            // The last %s finishes the argument list: with shopBmbh "A" and no subBmbh it ends
            // ,'A'; with subBmbh "B" it ends ,'A' , 'B'.
            return String.format("EXEC prc_App_ShopSell_001 '%s' , '%s' ,'%s%s",
                    shopDateFrom, shopDateTo, shopBmbh,
                    StringUtil.isNull(subBmbh) ? "'" : "' , '" + subBmbh + "'");
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime must support UTF-8, so this branch is not expected to run; the
            // method then returns an empty string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 查询数据库中是否存在prc_App_ShopSell_002 这个存储过程
     */
    public static String isExistMainData2ProcSql() {
        // Returns an id row only when prc_App_ShopSell_002 exists as a procedure; an empty result
        // tells the caller to use getQueryMainData instead of getQueryMainData2.
        return String.format("select id from dbo.sysobjects where id = object_id(N'[dbo].[prc_App_ShopSell_002]') and OBJECTPROPERTY(id,N'IsProcedure') = 1");
    }

    /**
     * 查询主页面数据
     */
    public static String getQueryMainData2(String shopDateFrom, String shopDateTo,
                                           String shopBmbh, String subBmbh) {
        try {
            shopDateFrom = URLEncoder.encode(shopDateFrom,"UTF-8");
            shopDateTo = URLEncoder.encode(shopDateTo, "UTF-8");
            // Same encoding and optional last argument as getQueryMainData, but calls the _002
            // procedure.
            return String.format("EXEC prc_App_ShopSell_002 '%s' , '%s' ,'%s%s",
                    shopDateFrom, shopDateTo, shopBmbh,
                    StringUtil.isNull(subBmbh) ? "'" : "' , '" + subBmbh + "'");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 查询排行榜数据
     */
    public static String getQueryRankData(String shopDateFrom, String shopDateTo,
                                          String shopBmbh, String subBmbh) {

        try {
            shopDateFrom = URLEncoder.encode(shopDateFrom, "UTF-8");
            shopDateTo = URLEncoder.encode(shopDateTo, "UTF-8");
            return String.format("EXEC prc_App_WareTop_001 '%s' , '%s' ,'%s%s",
                    shopDateFrom, shopDateTo, shopBmbh,
                    StringUtil.isNull(subBmbh) ? "'" : "' , '" + subBmbh + "'");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Unlike the main-data methods, a failed encoding still yields a statement, built with the
        // dates as they stand at that point.
        return String.format("EXEC prc_App_WareTop_001 '%s' , '%s' ,'%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "' , '" + subBmbh + "'");


    }


    /**
     * 查询配送排行榜数据
     */
    public static String getQueryDeliveryRankData(String shopDateFrom, String shopDateTo,
                                                  String shopBmbh, String subBmbh) {

        // There is no EXEC keyword; T-SQL runs a bare procedure name only when it is the first
        // statement in the batch.
        return String.format("prc_App_WareWMTop_001 '%s' , '%s' ,'%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "' , '" + subBmbh + "'");
    }

    /**
     * 查询营业数据报表
     */
    public static String getQueryTurnOverData(String shopDateFrom, String shopDateTo,
                                              String shopBmbh, String subBmbh) {

        // These dates are spliced in as given, without the URL encoding used by the main-data and
        // rank queries.
        return String.format("EXEC prc_App_ShopSum_001 '%s' , '%s' ,'%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "' , '" + subBmbh + "'");
    }

    /**
     * 查询微信品牌 门店报表
     */
    public static String getWechatBrandDepartData(String brandDateFrom, String brandDateTo) {
        // The operator number goes first, then the two dates, with the scope fixed to 'xzmd'.
        return String.format("EXEC prc_App_WechatMD '%s' , '%s' ,'%s','xzmd'",
                Config.yhbh, brandDateFrom, brandDateTo);
    }


    /**
     * 查询配送成本数据
     */
    public static String getQueryDeliveryCostData(String shopDateFrom, String shopDateTo,
                                                  String shopBmbh, String subBmbh) {


        // Same optional-argument pattern as the other reports, with no spaces around the commas.
        return String.format("EXEC prc_App_WMSell_001 '%s','%s','%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "','" + subBmbh + "'");
    }

    /**
     * 查询销售同比
     */
    public static String getSalesRatio(String mGT, String mLte, String bmbh) {
        // When bmbh is null-like, the procedure gets only the two bounds; otherwise bmbh becomes a
        // third quoted argument.
        return String.format("EXEC prc_App_TBHB_001 '%s','%s%s",
                mGT, mLte, StringUtil.isNull(bmbh) ? "'" : "','" + bmbh + "'");
    }

    /**
     * 查询配送消耗次数
     */
    public static String getQueryDeliveryConsumeFrequency(String shopDateFrom, String shopDateTo,
                                                          String shopBmbh, String subBmbh) {


        // shopBmbh is always the third argument; subBmbh adds a fourth only when present.
        return String.format("EXEC prc_App_WMPC_001 '%s','%s','%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "','" + subBmbh + "'");
    }

    /**
     * 查询时段报表
     */
    public static String getQueryTimeReportData(String shopDateFrom, String shopDateTo,
                                                String shopBmbh) {
        // Here the department itself is optional, so the call may carry just the two dates.
        return String.format("exec prc_App_ShopSdbb_001 '%s','%s%s",
                shopDateFrom, shopDateTo,
                StringUtil.isNull(shopBmbh) ? "'" : "','" + shopBmbh + "'");
    }

    /**
     * 查询千品数据
     */
    public static String getQuerySingleThousandData(String shopDateFrom, String shopDateTo,
                                                    String shopBmbh, String subBmbh) {

        return String.format("EXEC prc_App_DPQC_001 '%s','%s','%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "','" + subBmbh + "'");
    }


    /**
     * 查询退菜分析数据
     */
    public static String getQueryReturnProductData(String shopDateFrom, String shopDateTo,
                                                   String shopBmbh, String subBmbh) {


        // Same argument layout as getQuerySingleThousandData, against the return-item procedure.
        return String.format("exec prc_App_ShopTcfx_001 '%s','%s','%s%s",
                shopDateFrom, shopDateTo, shopBmbh,
                StringUtil.isNull(subBmbh) ? "'" : "','" + subBmbh + "'");
    }

    /**
     * 查询月度趋势数据
     */
    public static String getQueryMonthTrendData(String dateFrom, String dateTo, String departCode, String under) {
        // under plays the same role as subBmbh in the other reports: present means a fourth quoted
        // argument.
        return String.format("EXEC prc_App_MonthTrend_001 '%s' , '%s' ,'%s%s",
                dateFrom, dateTo, departCode,
                StringUtil.isNull(under) ? "'" : "' , '" + under + "'");
    }

    /**
     * 查询单个部门的退菜分析数据
     */
    public static String getDepartReturnProduct(String shopDateFrom, String shopDateTo, String shopBmbh) {
        // The closing quote is glued onto shopBmbh, so this call always passes exactly three
        // arguments.
        return String.format("exec prc_App_ShopTcfx_One_001 '%s','%s','%s",
                shopDateFrom, shopDateTo, shopBmbh + "'");
    }

    /**
     * 更新密码
     */
    public static String getChangePswSql(String userName, String oldPsw, String newPsw) {
        // The old password is part of the WHERE clause, so a wrong old password updates zero rows
        // and the caller can detect this from the affected-row count.
        return String.format("update CZRYJBQK set dlmm='%s' where dlbh='%s' and dlmm='%s'", newPsw, userName, oldPsw);
    }

    /**
     * 查询指定时间有效的图片
     */
    public static String getPicSql(long lastTime) {
        // lastTime is spliced in unquoted as a number, and the newest id whose starttime..endtime
        // window contains it wins. The LIMIT 0,1 syntax targets a database that accepts LIMIT,
        // unlike the T-SQL used elsewhere in this class.
        return "Select pic_load from ims_pic_info where " + lastTime +
                " BETWEEN starttime and endtime order by id desc LIMIT 0,1";
    }

    /**
     * 根据用户编号查询其权限部门的MDDHCSSZ配置信息
     */
    public static String getQueryMddhcsszSqlByYhbh(String yhbh) {
        // The left join keeps departments the user may access even without an MDDHCSSZ row; those
        // rows return NULL for the b columns.
        return String.format("select a.yhbh,a.bmmc,b.BMBH,b.BY2,b.BY3,b.jzsj,b.xzytyd from " +
                "YHBMQXSZ a left join MDDHCSSZ b on a.BMBH=b.BMBH where a.YHBH = '%s'", yhbh);
    }

    /**
     * 根据部门编号查询当前部门的MDDHCSSZ配置信息
     */
    public static String getQueryMddhcsszSqlByBmbh(String bmbh) {
        // Departments with NULL or empty BY2 are filtered out, so an unconfigured department gives
        // an empty result.
        return String.format("select BMBH,BMMC,BY2,BY3,BY7,jzsj,XZYTYD from MDDHCSSZ  where isnull(by2,'')!='' and  bmbh = '%s'", bmbh);
    }

    /**
     * 调单集中配送原材料信息查询
     */
    public static String getYcljbxx(String shopId, String dateFrom, String dateTo, String pageSize, String currentPage, String searchText) {
        // All six values are passed as quoted strings in this order, including the page size and
        // page number.
        return String.format("exec [prc_APP_PSJG_002] '%s','%s','%s','%s','%s','%s'"
                , shopId, dateFrom, dateTo, pageSize, currentPage, searchText);
    }

    /**
     * 调单集中配送全部原材料信息查询
     */
    public static String getSjmYcljbxx(String shopId, String dateFrom, String dateTo, String pageSize, String currentPage, String searchText){
        return String.format("exec [prc_APP_PSJG_002_AllYL] '%s','%s','%s','%s','%s','%s'"
                , shopId, dateFrom, dateTo, pageSize, currentPage, searchText);
    }

    /**
     * 获取PSDJBXX和PSDMXXX的编号
     */
    public static String getPsdjbAndPsdmxKey(String psdbh) {
        // A three-statement batch: allocate a PSDJBXX key, declare @RS, then fill @RS for PSDMXXX.
        // psdbh goes in unquoted, so it must be a numeric literal or valid T-SQL expression, and
        // the final select returns @RS as its own result set.
        return String.format("exec prc_AADBPRK_001 'PSDJBXX',1;" +
                        "Declare @RS varchar(20);" +
                        "exec prc_AADBPRK_001_Android 'PSDMXXX',%s,@RS output;select @RS"
                , psdbh);
    }

    /**
     * 获取PSDMXXX的编号
     */
    public static String getPsdmxKey(String psdbh) {
        // @RS is used but not declared here, so this text only runs appended to a batch that
        // already declares @RS, as getPsdjbAndPsdmxKey does.
        return String.format("exec prc_AADBPRK_001_Android 'PSDMXXX',%s,@RS output;select @RS"
                , psdbh);
    }

    /**
     * 查询部门需求明细单
     */
    public static String getPsdmxxxSql(String psdbh) {
        // The left join adds the material's name, number and qnurl to each detail line; lines with
        // no matching YCLJBXX row get NULLs there.
        return String.format("select a.*,b.qnurl,b.yclmc,b.yclbh from PSDMXXX a left join " +
                "YCLJBXX b on a.XMBH = b.YCLBH where a.PSDBH ='%s';", psdbh);
    }

    /**
     * 创建相对应的销售单基本信息表
     */
    public static String createXsjbxxSql(String tableName) {
        // The table is created only if no user table has that name; SELECT INTO copies the columns
        // and rows of XSJBXX_BMBH, then adds a primary key on XSDH and an index on JYSJ. tableName
        // is used both as an identifier and inside the constraint name PK_<tableName>.
        return "if not exists (select * from dbo.sysobjects where xtype='U' and Name = '"
                + tableName + "') " +
                "begin " +
                " select * into " + tableName + " from XSJBXX_BMBH" +
                " alter table " + tableName + " add constraint PK_" + tableName +
                " primary key clustered (XSDH)" +
                " create index index_1 on " + tableName + " (JYSJ)" +
                " end ;";
    }

    /**
     * 创建相对应的销售单明细信息表
     */
    public static String createXsmxxxSql(String tableName) {
        // Same create-if-missing template, copied from XSMXXX_BMBH, keyed on XH and indexed by
        // XSDH.
        return "if not exists (select * from dbo.sysobjects where xtype='U' and Name = '"
                + tableName + "') " +
                "begin " +
                "select * into " + tableName + " from XSMXXX_BMBH " +
                " alter table " + tableName + " add constraint PK_" + tableName +
                " primary key clustered (XH)" +
                " create index index_1 on " + tableName + " (XSDH)" +
                " end ;";
    }

    /**
     * 创建相对应的销售单方式金额表
     */
    public static String createXsfkfsSql(String tableName) {
        // Same template again, copied from XSFKFS_BMBH with the XH key and XSDH index.
        return "if not exists (select * from dbo.sysobjects where xtype='U' and Name = '"
                + tableName + "') " +
                "begin " +
                "select * into " + tableName + " from XSFKFS_BMBH " +
                " alter table " + tableName + " add constraint PK_" + tableName +
                " primary key clustered (XH)" +
                " create index index_1 on " + tableName + " (XSDH)" +
                " end ;";
    }

    /**
     * 查询销售单明细和方式金额表
     * @param Suffix 表名后缀
     */
    public static String loadSaleDetail(String bmbh, String Suffix, String xsdh) {
        // Table names are assembled as prefix_bmbh_Suffix (bmbh "01", Suffix "X" gives
        // xsmxxx_01_X); the batch returns the detail rows first, then the payment rows.
        return "select * from xsmxxx_" + bmbh + "_" + Suffix + " where xsdh='"
                + xsdh + "' ; " +
                "select * from xsfkfs_" + bmbh + "_" + Suffix
                + " where xsdh='" + xsdh + "\';";
    }

    /**
     * 获取该原材料的可配数量
     */
    public static String getKbxs(String yclbh) {
        return "select * from WLKBXSB where YCLBH = '" + yclbh + "'";
    }

    /**
     * 获取当天已调单据
     */
    public static String getYtyd(String bmbh) {
        // The day range uses the device's current date from DateTimeUtil, not the server's, and
        // spans 00:00:00 to 23:59:59 of that day.
        return "select * from PSDJBXX where PRBMBH = '" + bmbh + "' and JHRQ between '"
                + DateTimeUtil.getCurStrDate() + " 00:00:00' and '" + DateTimeUtil.getCurStrDate() + " 23:59:59'";
    }

    /**
     * Deleting by bmbh and rq before inserting turns the insert into a replace, leaving at most
     * one row per department and date from this call. Each value, numeric ones too, is sent as a
     * quoted string.
     */
    public static String addFee(Mdyycbfy mdyycbfy) {
        return "delete from mdyycbfy where bmbh = '" + mdyycbfy.getBmbh() + "'" +
                " and rq = '" + mdyycbfy.getRq() + "';" +
                "insert into mdyycbfy(xh,bmbh,rq,mdzj,rggz,df,sf,wlf,glf,ggxcwlf,yclsh,qtfy)" +
                " values('" + mdyycbfy.getXh() + "'," +
                "'" + mdyycbfy.getBmbh() + "'," +
                "'" + mdyycbfy.getRq() + "'," +
                "'" + mdyycbfy.getMdzj() + "'," +
                "'" + mdyycbfy.getRggz() + "'," +
                "'" + mdyycbfy.getDf() + "'," +
                "'" + mdyycbfy.getSf() + "'," +
                "'" + mdyycbfy.getWlf() + "'," +
                "'" + mdyycbfy.getGlf() + "'," +
                "'" + mdyycbfy.getGgxcwlf() + "'," +
                "'" + mdyycbfy.getYclsh() + "'," +
                "'" + mdyycbfy.getQtfy() + "');";
    }

    /**
     * Two result sets: the GLF total over the date range (0 when no rows match or all are NULL),
     * then the JGSZ row for the department.
     */
    public static String getGlf(String bmbh, String stratDate, String endDate) {
        return "select  IsNull(Sum(IsNull(GLF,0)),0) from mdyycbfy where BMBH = '" + bmbh + "' and RQ between '" + stratDate + "' and  '" + endDate + "';" +
                "select  * from JGSZ where BMBH ='" + bmbh + "';";
    }

    public static String getFeeByDate(String bmbh, String Date) {
        return "select  * from mdyycbfy where BMBH = '" + bmbh + "' and RQ = '" + Date + "';";
    }

    public static String getCarListByBmbh(String bmbh) {
        return String.format("select  * from CatLst where BMBH = '" + bmbh + "'");
    }

    public static String getCarList() {
        // Lists each department number that has saved cart rows, once each.
        return String.format("select DISTINCT bmbh from CatLst;" );
    }

    public static String delCarListByBmbh(String bmbh) {
        return String.format("delete from CatLst where BMBH = '" + bmbh+"'");
    }

    /**
     * Builds one delete-then-insert batch that replaces a department's saved cart.
     */
    public static String getCarListInsertSql(String bmbh,LinkedHashMap<String, GoodsInfo> goodsMaps) {
        StringBuilder sb = new StringBuilder();
        int px = 1;
        // Rows come from the static ShopGoodsOrderPresenter.cartInfoMap in its iteration order,
        // and px numbers them from 1 into WLPX.
        for (GoodsInfo goodsInfo : ShopGoodsOrderPresenter.cartInfoMap.values()) {
            CarListBean info = new CarListBean();
            info.setYclbh(goodsInfo.getYclbh());
            info.setYclmc(goodsInfo.getYclmc());
            info.setDw(goodsInfo.getDw());
            info.setSyzjldw(goodsInfo.getSyzjldw());
            info.setTm(goodsInfo.getTm());
            info.setGg(goodsInfo.getGg());
            info.setWlpx(px);
            info.setLbbh(goodsInfo.getLbdm());
            info.setKcNum(goodsInfo.getDbzsl());
            info.setSyzjlNum(goodsInfo.getXbzsl());
            // parseDouble throws NumberFormatException when psjg or jhjexj is null or not numeric,
            // and then no SQL is returned.
            info.setPsjg(Double.parseDouble(goodsInfo.getPsjg()));
            // Each row's department comes from Constants.shopBmbh, not from the bmbh argument.
            info.setBmbh(Constants.shopBmbh);
            info.setDwzhl(goodsInfo.getDwzhl());
            info.setJexj(Double.parseDouble(goodsInfo.getJhjexj()));
            sb.append(info.getInsertSql());
            px ++;
        }
        // The delete comes before the inserts, so an empty cart yields only the delete and clears
        // that department's rows.
        return "delete from catlst where bmbh = '" + bmbh+"'"+";"+sb.toString();
    }

    public static String getYymbData(String dateFrom, String dateTo, String departCode){
        // departCode carries its own closing quote, so a missing code still yields a valid
        // two-argument call.
        return String.format("EXEC prc_APP_MBYYE_001 '%s' , '%s' ,'%s",
               dateFrom, dateTo, StringUtil.isNull(departCode) ? "'" : departCode + "'");
    }

    public static String checkMonthTrend() {
        // Existence probe for prc_App_MonthTrend_001; an empty result means
        // getQueryMonthTrendData's procedure is absent.
        return "select id from dbo.sysobjects where id = object_id(N'[dbo].[prc_App_MonthTrend_001]') and OBJECTPROPERTY(id,N'IsProcedure') = 1";
    }

    public static String getDmyclsslb() {
        // Every category is returned except the one with code 'RICH'.
        return "select LBDM,LBMC from DMYCLSSLB where LBDM <> 'RICH'";
    }

    public static String getMdyycbfyKey() {
        // Allocates a key for mdyycbfy, as the first statement of getPsdjbAndPsdmxKey does for
        // PSDJBXX.
        return "exec prc_AADBPRK_001 'mdyycbfy',1;";
    }

    public static String getPsdjbxxSql() {
        return "select * from PSDJBXX  ";
    }

    public static String getRecordSql() {
        return "SELECT * from ims_update_info";
    }


    /**
     * 查询流水订货单下单所需的基础信息
     */
    public static String getTemplateOrderBaseSql() {
        return "select * from ZBJBCSSZ;";
    }

    /**
     * 查询服务器配置列表
     */
    public static String getYhyfwqConfigList() {
        return "select * from ims_bosstong_serverlst";
    }

    /**
     * 查询数据库中是否存在prc_App_SSZT_001 这个存储过程
     */
    public static String isExistLiveDeskProcSql() {
        // Existence probe for prc_App_SSZT_001, in the same form as the other sysobjects checks.
        return "select id from dbo.sysobjects where id = object_id(N'[dbo].[prc_App_SSZT_001]') and OBJECTPROPERTY(id,N'IsProcedure') = 1";
    }

    /**
     * 查询数据库中是否存在prc_APP_PSJG_002_AllYL 这个存储过程
     */
    public static String isExistSjmjhProc() {
        // Existence probe for the procedure that getSjmYcljbxx calls; an empty result means only
        // getYcljbxx's procedure can be used.
        return "select id from dbo.sysobjects where id = object_id(N'[dbo].[prc_APP_PSJG_002_AllYL]') and OBJECTPROPERTY(id,N'IsProcedure') = 1";
    }
}
