/*
 * Empty class with no fields or methods, carrying nothing but its type.
 */
package com.dw.bossreport.app.eventbean;

public class RefundResultEvent {
}
