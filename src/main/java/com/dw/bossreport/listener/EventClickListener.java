/*
 * Forwards a click to myClick only if at least 500 ms have passed since the last forwarded click;
 * the first click always passes.
 */
package com.dw.bossreport.listener;

import android.view.View;

public abstract class EventClickListener implements View.OnClickListener {
	private static final int MIN_CLICK_DELAY_TIME = 500;
	private long lastClickTime;
	@Override
	public void onClick(View v) {
		long currentTime = System.currentTimeMillis();
		if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			myClick(v);
		}
	}

	public abstract void myClick(View v);
}
