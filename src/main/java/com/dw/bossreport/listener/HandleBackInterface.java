/*
 * Declares a single back-press callback that returns a boolean.
 */
package com.dw.bossreport.listener;

public interface HandleBackInterface {
	boolean onBackPressed();
}
