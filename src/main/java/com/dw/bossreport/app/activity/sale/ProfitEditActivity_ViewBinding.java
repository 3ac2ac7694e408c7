/*
 * Binds ProfitEditActivity's views. The store-name label, date label and save button send
 * debounced clicks to onViewClicked, while the eight fee inputs are only stored in fields. unbind
 * clears every field, detaches the three listeners and may run only once.
 */
package com.dw.bossreport.app.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.bossreport.R;

public class ProfitEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as a sign it was already called.
   */
  private ProfitEditActivity target;

  /**
   * Held so unbind can detach the store-name listener; the next two fields do the same for the
   * date label and the save button.
   */
  private View view2131231467;

  private View view2131231374;

  private View view2131231469;

  public ProfitEditActivity_ViewBinding(ProfitEditActivity target) {
    // The window's decor view is the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitEditActivity_ViewBinding(final ProfitEditActivity target, View source) {
    this.target = target;

    View view;
    // The store name and date views are each found once untyped, then cast for the field, so the
    // field and the click source are the same view instance.
    view = Utils.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    view2131231467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    view2131231374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Required lookups throw an exception naming the field when an id is missing or has the wrong
    // type, so layout ids and activity fields must stay in step.
    target.etMdzj = Utils.findRequiredViewAsType(source, R.id.etMdzj, "field 'etMdzj'", EditText.class);
    target.etRggz = Utils.findRequiredViewAsType(source, R.id.etRggz, "field 'etRggz'", EditText.class);
    target.etDf = Utils.findRequiredViewAsType(source, R.id.etDf, "field 'etDf'", EditText.class);
    target.etSf = Utils.findRequiredViewAsType(source, R.id.etSf, "field 'etSf'", EditText.class);
    target.etWlf = Utils.findRequiredViewAsType(source, R.id.etWlf, "field 'etWlf'", EditText.class);
    target.etGgxcwlf = Utils.findRequiredViewAsType(source, R.id.etGgxcwlf, "field 'etGgxcwlf'", EditText.class);
    target.etYclsh = Utils.findRequiredViewAsType(source, R.id.etYclsh, "field 'etYclsh'", EditText.class);
    target.etQtfy = Utils.findRequiredViewAsType(source, R.id.etQtfy, "field 'etQtfy'", EditText.class);
    // The save button has no field; onViewClicked recognises it by its id.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onViewClicked'");
    view2131231469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitEditActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.tvDate = null;
    target.etMdzj = null;
    target.etRggz = null;
    target.etDf = null;
    target.etSf = null;
    target.etWlf = null;
    target.etGgxcwlf = null;
    target.etYclsh = null;
    target.etQtfy = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view2131231467.setOnClickListener(null);
    view2131231467 = null;
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231469.setOnClickListener(null);
    view2131231469 = null;
  }
}
