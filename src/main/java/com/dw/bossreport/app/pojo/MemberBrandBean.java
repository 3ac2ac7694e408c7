/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.dw.bossreport.app.pojo;

public class MemberBrandBean {
}
