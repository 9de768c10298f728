/*
 * Binds ActivitySupplierMain's list and title fields and routes clicks on the go_car and back
 * views to its onClick. Only views in the activity layout are handled here; the activity finds the
 * header image itself. unbind detaches the two listeners and clears the fields once, throwing on
 * any later call.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class ActivitySupplierMain_ViewBinding implements Unbinder {
  private ActivitySupplierMain target;

  private View view2131296425;

  private View view2131296305;

  @UiThread
  public ActivitySupplierMain_ViewBinding(ActivitySupplierMain target) {
    // The window's decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierMain_ViewBinding(final ActivitySupplierMain target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // view2131296425 keeps the go_car view and view2131296305 the back view, so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.go_car, "method 'onClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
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
    ActivitySupplierMain target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.text_title = null;

    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
