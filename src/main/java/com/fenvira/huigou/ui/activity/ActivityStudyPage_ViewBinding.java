/*
 * Binds ActivityStudyPage's annotated fields and its onClick method to views found under a source
 * view, and undoes the binding in unbind. The one-argument constructor uses the screen's decor
 * view as that source. Each clickable view is kept in a field so unbind can remove its listener;
 * all five click listeners call the same target.onClick, which tells them apart by view id.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;
import com.fenvira.huigou.widget.SquareImageView;

public class ActivityStudyPage_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private ActivityStudyPage target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296330;

  private View view2131296305;

  private View view2131296328;

  private View view2131296506;

  private View view2131296611;

  @UiThread
  public ActivityStudyPage_ViewBinding(ActivityStudyPage target) {
    // Searches the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityStudyPage_ViewBinding(final ActivityStudyPage target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent or the view is not of the stated type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SquareImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_short_info = Utils.findRequiredViewAsType(source, R.id.text_short_info, "field 'text_short_info'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    target.text_long_info = Utils.findRequiredViewAsType(source, R.id.text_long_info, "field 'text_long_info'", TextView.class);
    target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    // btn_collect is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    view2131296330 = view;
    // The debouncing listener guards against rapid repeat clicks before passing the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, buy-now and the two row views bind only a click, with no field on the target.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "method 'onClick'");
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_teacher, "method 'onClick'");
    view2131296611 = view;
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
    ActivityStudyPage target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later unbind hits the check above.
    this.target = null;

    target.imageView = null;
    target.text_name = null;
    target.text_short_info = null;
    target.text_price = null;
    target.text_address = null;
    target.text_long_info = null;
    target.text_num = null;
    target.btn_collect = null;

    // Removing the listeners stops them holding the screen after unbinding.
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
