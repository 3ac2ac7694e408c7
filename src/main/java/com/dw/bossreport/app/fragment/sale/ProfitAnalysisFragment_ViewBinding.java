/*
 * Connects a ProfitAnalysisFragment to the views of its inflated layout through ButterKnife. The
 * constructor finds every view by id inside the given root, casts it to the declared type and
 * stores it in the matching fragment field. It also sends clicks on the rl_time container to the
 * fragment's onViewClicked. unbind reverses all of this by clearing each field and detaching the
 * click listener, and the binding cannot be used after that, so the fragment may only touch these
 * fields between construction and unbind.
 */
package com.dw.bossreport.app.fragment.sale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Serves as the Unbinder returned to the fragment; holding it lets the fragment drop its view
 * references when its view is destroyed.
 */
public class ProfitAnalysisFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being populated; unbind sets it to null, which is also how a second unbind call
   * is detected.
   */
  private ProfitAnalysisFragment target;

  /**
   * Kept apart from target.rlTime so unbind can still remove the click listener after the fragment
   * field has been cleared.
   */
  private View rlTimeClickedView;

  /**
   * source is the root searched for every id, so the whole layout must already be inflated; each
   * lookup is required, and a missing id stops binding with an exception naming the field.
   */
  public ProfitAnalysisFragment_ViewBinding(final ProfitAnalysisFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up once as a plain View so the same instance serves both as the field value
    // and as the click target; the description string only appears in the error raised if the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeClickedView = view;
    // A debouncing listener suppresses rapid repeated taps, so a burst of clicks does not call
    // onViewClicked several times; the clicked view is passed on so the fragment can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views carry no handlers, so findRequiredViewAsType does the lookup and the
    // type check in one step; a view whose class does not match the stated type fails the same way
    // a missing one does.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvBqyyspm = Utils.findRequiredViewAsType(source, R.id.tvBqyyspm, "field 'tvBqyyspm'", TextView.class);
    target.tvTspm = Utils.findRequiredViewAsType(source, R.id.tvTspm, "field 'tvTspm'", TextView.class);
    target.tvWmpm = Utils.findRequiredViewAsType(source, R.id.tvWmpm, "field 'tvWmpm'", TextView.class);
    target.tvBqysqyspm = Utils.findRequiredViewAsType(source, R.id.tvBqysqyspm, "field 'tvBqysqyspm'", TextView.class);
    target.tvByxpxspm = Utils.findRequiredViewAsType(source, R.id.tvByxpxspm, "field 'tvByxpxspm'", TextView.class);
    target.tvQypm = Utils.findRequiredViewAsType(source, R.id.tvQypm, "field 'tvQypm'", TextView.class);
    target.tvQysqpm = Utils.findRequiredViewAsType(source, R.id.tvQysqpm, "field 'tvQysqpm'", TextView.class);
    target.tvPppm = Utils.findRequiredViewAsType(source, R.id.tvPppm, "field 'tvPppm'", TextView.class);
    target.tvTskdj = Utils.findRequiredViewAsType(source, R.id.tvTskdj, "field 'tvTskdj'", TextView.class);
    target.tvWmkdj = Utils.findRequiredViewAsType(source, R.id.tvWmkdj, "field 'tvWmkdj'", TextView.class);
    target.tvTslks = Utils.findRequiredViewAsType(source, R.id.tvTslks, "field 'tvTslks'", TextView.class);
    target.tvWmlks = Utils.findRequiredViewAsType(source, R.id.tvWmlks, "field 'tvWmlks'", TextView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tvHp, "field 'tvHp'", TextView.class);
    target.tvZp = Utils.findRequiredViewAsType(source, R.id.tvZp, "field 'tvZp'", TextView.class);
    target.tvCp = Utils.findRequiredViewAsType(source, R.id.tvCp, "field 'tvCp'", TextView.class);
    target.tvQjze = Utils.findRequiredViewAsType(source, R.id.tvQjze, "field 'tvQjze'", TextView.class);
    target.tvSjsr = Utils.findRequiredViewAsType(source, R.id.tvSjsr, "field 'tvSjsr'", TextView.class);
    target.tvTssr = Utils.findRequiredViewAsType(source, R.id.tvTssr, "field 'tvTssr'", TextView.class);
    target.tvWmsr = Utils.findRequiredViewAsType(source, R.id.tvWmsr, "field 'tvWmsr'", TextView.class);
    target.tvYycbfy = Utils.findRequiredViewAsType(source, R.id.tvYycbfy, "field 'tvYycbfy'", TextView.class);
    target.tvMdzj = Utils.findRequiredViewAsType(source, R.id.tvMdzj, "field 'tvMdzj'", TextView.class);
    target.tvRggz = Utils.findRequiredViewAsType(source, R.id.tvRggz, "field 'tvRggz'", TextView.class);
    target.tvDf = Utils.findRequiredViewAsType(source, R.id.tvDf, "field 'tvDf'", TextView.class);
    target.tvSf = Utils.findRequiredViewAsType(source, R.id.tvSf, "field 'tvSf'", TextView.class);
    target.tvWlf = Utils.findRequiredViewAsType(source, R.id.tvWlf, "field 'tvWlf'", TextView.class);
    target.tvGlf = Utils.findRequiredViewAsType(source, R.id.tvGlf, "field 'tvGlf'", TextView.class);
    target.tvGgyxwlf = Utils.findRequiredViewAsType(source, R.id.tvGgyxwlf, "field 'tvGgyxwlf'", TextView.class);
    target.tvYxfy = Utils.findRequiredViewAsType(source, R.id.tvYxfy, "field 'tvYxfy'", TextView.class);
    target.tvJlrze = Utils.findRequiredViewAsType(source, R.id.tvJlrze, "field 'tvJlrze'", TextView.class);
    target.tvYxfyzb = Utils.findRequiredViewAsType(source, R.id.tvYxfyzb, "field 'tvYxfyzb'", TextView.class);
    // Several rows from here bind a TextView and a ProgressBar that share a name suffix, for
    // example tvYxfyzb and pbYxfyzb; both ids must exist in the layout or binding fails.
    target.pbYxfyzb = Utils.findRequiredViewAsType(source, R.id.pbYxfyzb, "field 'pbYxfyzb'", ProgressBar.class);
    target.tvWmyxfy = Utils.findRequiredViewAsType(source, R.id.tvWmyxfy, "field 'tvWmyxfy'", TextView.class);
    target.pbWmyxfy = Utils.findRequiredViewAsType(source, R.id.pbWmyxfy, "field 'pbWmyxfy'", ProgressBar.class);
    target.tvTsyxfy = Utils.findRequiredViewAsType(source, R.id.tvTsyxfy, "field 'tvTsyxfy'", TextView.class);
    target.pbTsyxfy = Utils.findRequiredViewAsType(source, R.id.pbTsyxfy, "field 'pbTsyxfy'", ProgressBar.class);
    target.tvFzzjzb = Utils.findRequiredViewAsType(source, R.id.tvFzzjzb, "field 'tvFzzjzb'", TextView.class);
    target.pbFzzjzb = Utils.findRequiredViewAsType(source, R.id.pbFzzjzb, "field 'pbFzzjzb'", ProgressBar.class);
    target.tvRgcbzb = Utils.findRequiredViewAsType(source, R.id.tvRgcbzb, "field 'tvRgcbzb'", TextView.class);
    target.pbRgcbzb = Utils.findRequiredViewAsType(source, R.id.pbRgcbzb, "field 'pbRgcbzb'", ProgressBar.class);
    target.tvYclshzb = Utils.findRequiredViewAsType(source, R.id.tvYclshzb, "field 'tvYclshzb'", TextView.class);
    target.pbYclshzb = Utils.findRequiredViewAsType(source, R.id.pbYclshzb, "field 'pbYclshzb'", ProgressBar.class);
    target.tvYclsh = Utils.findRequiredViewAsType(source, R.id.tvYclsh, "field 'tvYclsh'", TextView.class);
    target.tvQtfy = Utils.findRequiredViewAsType(source, R.id.tvQtfy, "field 'tvQtfy'", TextView.class);
    target.tvDpxscb = Utils.findRequiredViewAsType(source, R.id.tvDpxscb, "field 'tvDpxscb'", TextView.class);
    target.tvKdj = Utils.findRequiredViewAsType(source, R.id.tvKdj, "field 'tvKdj'", TextView.class);
    target.tvLks = Utils.findRequiredViewAsType(source, R.id.tvLks, "field 'tvLks'", TextView.class);
    // The three RecyclerViews are only located here; their layout managers and adapters are left
    // for the fragment to set up.
    target.rvSingleSaleSort = Utils.findRequiredViewAsType(source, R.id.rvSingleSaleSort, "field 'rvSingleSaleSort'", RecyclerView.class);
    target.rvSingleProfitSort = Utils.findRequiredViewAsType(source, R.id.rvSingleProfitSort, "field 'rvSingleProfitSort'", RecyclerView.class);
    target.rvSingleReBuySort = Utils.findRequiredViewAsType(source, R.id.rvSingleReBuySort, "field 'rvSingleReBuySort'", RecyclerView.class);
  }

  /**
   * Must be called at most once, when the fragment's view goes away, so the fragment no longer
   * holds views of a destroyed layout.
   */
  @Override
  public void unbind() {
    ProfitAnalysisFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind shows up instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding drops its own reference to the fragment, while the
    // local copy is still used to null the fields below.
    this.target = null;

    target.rlTime = null;
    target.srlRefresh = null;
    target.tvStoreName = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvBqyyspm = null;
    target.tvTspm = null;
    target.tvWmpm = null;
    target.tvBqysqyspm = null;
    target.tvByxpxspm = null;
    target.tvQypm = null;
    target.tvQysqpm = null;
    target.tvPppm = null;
    target.tvTskdj = null;
    target.tvWmkdj = null;
    target.tvTslks = null;
    target.tvWmlks = null;
    target.tvHp = null;
    target.tvZp = null;
    target.tvCp = null;
    target.tvQjze = null;
    target.tvSjsr = null;
    target.tvTssr = null;
    target.tvWmsr = null;
    target.tvYycbfy = null;
    target.tvMdzj = null;
    target.tvRggz = null;
    target.tvDf = null;
    target.tvSf = null;
    target.tvWlf = null;
    target.tvGlf = null;
    target.tvGgyxwlf = null;
    target.tvYxfy = null;
    target.tvJlrze = null;
    target.tvYxfyzb = null;
    target.pbYxfyzb = null;
    target.tvWmyxfy = null;
    target.pbWmyxfy = null;
    target.tvTsyxfy = null;
    target.pbTsyxfy = null;
    target.tvFzzjzb = null;
    target.pbFzzjzb = null;
    target.tvRgcbzb = null;
    target.pbRgcbzb = null;
    target.tvYclshzb = null;
    target.pbYclshzb = null;
    target.tvYclsh = null;
    target.tvQtfy = null;
    target.tvDpxscb = null;
    target.tvKdj = null;
    target.tvLks = null;
    target.rvSingleSaleSort = null;
    target.rvSingleProfitSort = null;
    target.rvSingleReBuySort = null;

    // Removing the listener drops the anonymous listener's captured fragment, so the view no
    // longer keeps the fragment reachable through its click handler.
    rlTimeClickedView.setOnClickListener(null);
    rlTimeClickedView = null;
  }
}
