/*
 * Wires the five clickable views of ActivitySystemSet to its single onClick method; no fields are
 * bound because the activity declares none. Each view is looked up as required, given a debouncing
 * listener that forwards to onClick, and kept in a field so that unbind can detach it.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class ActivitySystemSet_ViewBinding implements Unbinder {
  private ActivitySystemSet target;

  private View view2131296305;

  private View view2131296751;

  private View view2131296605;

  private View view2131296813;

  private View view2131296814;

  @UiThread
  public ActivitySystemSet_ViewBinding(ActivitySystemSet target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySystemSet_ViewBinding(final ActivitySystemSet target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so every id listed in the activity's
    // @OnClick must exist in activity_system_set.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The view fields are named after numeric ids: view2131296305 holds back, view2131296751
    // text_logout, view2131296605 rel_banben, view2131296813 text_xieyi and view2131296814
    // text_yinsi.
    view2131296305 = view;
    // The debouncing listener drops clicks that arrive before the first is handled, so a double
    // tap on logout builds one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_logout, "method 'onClick'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_banben, "method 'onClick'");
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xieyi, "method 'onClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yinsi, "method 'onClick'");
    view2131296814 = view;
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
    ActivitySystemSet target = this.target;
    // Throws on a repeat call instead of reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
