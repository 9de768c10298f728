/*
 * Wires ActivityGetFee's back view and four coupon views to its onClick, each through its own
 * debounced listener, and keeps each view so unbind can detach it. No view is stored into the
 * activity's fields. unbind may run only once; a second call throws.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class ActivityGetFee_ViewBinding implements Unbinder {
  private ActivityGetFee target;

  /**
   * The five view fields exist only for unbind: each holds one clicked view so that its listener
   * can be removed.
   */
  private View view2131296305;

  private View view2131296403;

  private View view2131296404;

  private View view2131296405;

  private View view2131296406;

  @UiThread
  public ActivityGetFee_ViewBinding(ActivityGetFee target) {
    // Searches the whole window, using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGetFee_ViewBinding(final ActivityGetFee target, View source) {
    this.target = target;

    View view;
    // Fails at once with an IllegalStateException if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_a, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_b, "method 'onClick'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_c, "method 'onClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fee_d, "method 'onClick'");
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGetFee target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above.
    this.target = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
