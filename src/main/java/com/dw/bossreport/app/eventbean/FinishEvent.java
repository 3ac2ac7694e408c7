/*
 * Empty class with no fields, carrying nothing but its type.
 */
package com.dw.bossreport.app.eventbean;

public class FinishEvent {
}
