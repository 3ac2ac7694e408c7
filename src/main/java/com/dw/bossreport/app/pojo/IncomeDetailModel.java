package com.dw.bossreport.app.pojo;

/**
 * 收入明细
 */

public class IncomeDetailModel {
}
