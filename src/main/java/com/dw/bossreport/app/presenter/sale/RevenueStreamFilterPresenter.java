/*
 * Empty presenter class with no fields or methods to call.
 */
package com.dw.bossreport.app.presenter.sale;

public class RevenueStreamFilterPresenter {
}
