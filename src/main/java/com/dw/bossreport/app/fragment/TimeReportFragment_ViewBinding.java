/*
 * Assigns the fragment's view fields from the inflated layout and sends clicks on both arrow
 * images to onViewClick. The constructor fills the fields. unbind nulls them and removes the
 * listeners from the two arrow views it keeps, which is why the fragment checks its views again
 * inside delayed runnables.
 */
package com.dw.bossreport.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.dw.bossreport.app.customerview.EchartView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeReportFragment_ViewBinding implements Unbinder {
	private TimeReportFragment target;

	private View preView;
	private View nextView;

	@UiThread
	public TimeReportFragment_ViewBinding(final TimeReportFragment target, View source) {
		this.target = target;

		View view;
		// Required lookups throw an exception naming the field when the id is missing or the view
		// has another type.
		target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
		target.mChartWebView = Utils.findRequiredViewAsType(source, R.id.eChartView, "field 'mChartWebView'", EchartView.class);
		view = Utils.findRequiredView(source, R.id.img_pre, "field 'mImgPre' and method 'onViewClick'");
		target.mImgPre = Utils.castView(view, R.id.img_pre, "field 'mImgPre'", ImageView.class);
		preView = view;
		// The debouncing listener ignores further clicks until the current one has been handled,
		// so a quick double tap shifts the day only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_next, "field 'mImgNext' and method 'onViewClick'");
		target.mImgNext = Utils.castView(view, R.id.img_next, "field 'mImgNext'", ImageView.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClick(v);
			}
		});
		target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TimeReportFragment target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSrlRefresh = null;
		target.mChartWebView = null;
		target.mImgPre = null;
		target.mImgNext = null;
		target.mTvTime = null;

		// The arrow views are kept only so their listeners can be removed here.
		preView.setOnClickListener(null);
		preView = null;
		nextView.setOnClickListener(null);
		nextView = null;
	}
}
