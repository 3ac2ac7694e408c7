/*
 * Answers permission questions for the current login by reading the static Config.mUserInfo, so
 * that record must be set before any method here is called. Most checks follow one pattern: true
 * if the dlbh code is "0000", otherwise true only if that feature's byNNN flag is exactly "1",
 * with a null flag counting as false. Only hasTakeoutAudit, hasYymb and hasAddShopCart depart from
 * that pattern. A null mUserInfo, or a null dlbh in the pattern methods, throws
 * NullPointerException because equals is called on it.
 */
package com.dw.bossreport.util;

import com.dw.bossreport.constant.Config;
import com.dw.bossreport.constant.Constants;

/**
 * Holds no state of its own. Every method is static and re-reads Config.mUserInfo on each call, so
 * a changed login takes effect at the next check.
 */
public class UserAuthorityHelper {

    //数据同步
    public static boolean hasMenuAudit() {
        // Example: dlbh "0000" returns true whatever by313 holds. With dlbh "1234", by313 "1"
        // gives true, and "0" or null gives false. The null test runs first, so equals is never
        // called on a null flag.
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy313() != null && Config.mUserInfo.getBy313().equals("1"));
    }

    //销售模块
    public static boolean hasSaleAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy287() != null && Config.mUserInfo.getBy287().equals("1"));
    }

    //会员模块
    public static boolean hasMemberAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy288() != null && Config.mUserInfo.getBy288().equals("1"));
    }

    //外卖点餐
    public static boolean hasTakeoutAudit() {
        // This check does not look at dlbh, so a "0000" login whose by289 is null or not "1" gets
        // false.
        return Config.mUserInfo.getBy289() != null && Config.mUserInfo.getBy289().equals("1");
    }

    //收益流水
    public static boolean hasRevenueStreamAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy290() != null && Config.mUserInfo.getBy290().equals("1"));
    }

    //再次购买率
    public static boolean hasFrmAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy291() != null && Config.mUserInfo.getBy291().equals("1"));
    }

    //自有平台
    public static boolean hasSelfPlatformAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy292() != null && Config.mUserInfo.getBy292().equals("1"));
    }

    //经营指标
    public static boolean hasBossReportAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy314() != null && Config.mUserInfo.getBy314().equals("1"));
    }

    //产品销售排名
    public static boolean hasProductRankAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy315() != null && Config.mUserInfo.getBy315().equals("1"));
    }

    //其他门店汇总
    public static boolean hasOtherStoreTotalAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy316() != null && Config.mUserInfo.getBy316().equals("1"));
    }

    //月度趋势
    public static boolean hasMonthTrendAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy317() != null && Config.mUserInfo.getBy317().equals("1"));
    }

    //时段分析
    public static boolean hasTimePeriodAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy318() != null && Config.mUserInfo.getBy318().equals("1"));
    }

    //退菜分析
    public static boolean hasRetreatAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy319() != null && Config.mUserInfo.getBy319().equals("1"));
    }

    //销售环比
    public static boolean hasSaleChainRatioAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy320() != null && Config.mUserInfo.getBy320().equals("1"));
    }

    //产品千次
    public static boolean hasProductThousandTimesAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy321() != null && Config.mUserInfo.getBy321().equals("1"));
    }

    //经营日报
    public static boolean hasDailyRecordAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy322() != null && Config.mUserInfo.getBy322().equals("1"));
    }

    //会员报表
    public static boolean hasMembershipReportAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy323() != null && Config.mUserInfo.getBy323().equals("1"));
    }

    //会员增长
    public static boolean hasMembershipGrowthAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy324() != null && Config.mUserInfo.getBy324().equals("1"));
    }

    //充值分析
    public static boolean hasRechargeAnalysisAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy325() != null && Config.mUserInfo.getBy325().equals("1"));
    }

    //营销TOP10
    public static boolean hasTopTenMarketingAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy326() != null && Config.mUserInfo.getBy326().equals("1"));
    }

    //会员消费占比
    public static boolean hasProportionOfConsumptionAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy327() != null && Config.mUserInfo.getBy327().equals("1"));
    }

    //商品点赞排名
    public static boolean hasProductRankingAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy328() != null && Config.mUserInfo.getBy328().equals("1"));
    }

    //消费频次
    public static boolean hasConsumptionFrequencyAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy329() != null && Config.mUserInfo.getBy329().equals("1"));
    }

    //服务评价
    public static boolean hasCustomerReviewsAudit() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy330() != null && Config.mUserInfo.getBy330().equals("1"));
    }

    //利润分析
    public static boolean hasLiRunFenXi() {
        // The result depends only on dlbh being "0000" or by332 being "1"; the dlbh test is
        // written twice with the same effect.
        return Config.mUserInfo.getDlbh().equals("0000") || Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy332() != null && Config.mUserInfo.getBy332().equals("1"));
    }

    //live
    public static boolean hasLiveDesk() {
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy341() != null && Config.mUserInfo.getBy341().equals("1"));
    }

    //仅 URL_XDW 服务器有营业目标
    public static boolean hasYymb() {
        // Needs no user record at all. A null Config.IP throws NullPointerException because equals
        // is called on it.
        return Config.IP.equals(Constants.URL_XDW);
    }

    //隐藏购物车图标
    public static boolean hasAddShopCart() {
        // The by311 test is negated: "1" gives false and any other non-null value gives true. A
        // null by311 gives false unless dlbh is "0000".
        return Config.mUserInfo.getDlbh().equals("0000") || (Config.mUserInfo.getBy311() != null && !Config.mUserInfo.getBy311().equals("1"));
    }



}
