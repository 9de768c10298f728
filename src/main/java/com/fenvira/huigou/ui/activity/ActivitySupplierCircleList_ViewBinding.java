/*
 * Connects ActivitySupplierCircleList's annotated fields and its onClick method to views in the
 * activity's layout. The constructor looks up each required view, stores the four fields on the
 * target, and keeps the three clickable views in its own fields so that unbind can detach their
 * listeners. unbind clears everything and may run only once.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;
import com.fenvira.huigou.widget.NoScrollListView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivitySupplierCircleList_ViewBinding implements Unbinder {
  private ActivitySupplierCircleList target;

  private View view2131296745;

  private View view2131296305;

  private View view2131296723;

  @UiThread
  public ActivitySupplierCircleList_ViewBinding(ActivitySupplierCircleList target) {
    // With the decor view as root, lookups search the whole window, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySupplierCircleList_ViewBinding(final ActivitySupplierCircleList target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or of
    // another type, rather than leaving the field null.
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    // text_care is both a bound field and a click source, so one lookup serves both and the view
    // is cast afterwards.
    view = Utils.findRequiredView(source, R.id.text_care, "field 'text_care' and method 'onClick'");
    target.text_care = Utils.castView(view, R.id.text_care, "field 'text_care'", TextView.class);
    view2131296723 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_go_supplier, "method 'onClick'");
    view2131296745 = view;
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
    ActivitySupplierCircleList target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that may already
    // be gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_name = null;
    target.text_care = null;
    target.imageView = null;
    target.listView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}
