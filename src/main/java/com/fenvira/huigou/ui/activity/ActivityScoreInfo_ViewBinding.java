/*
 * Binds ActivityScoreInfo's list view and back button, sending back-button clicks to the
 * activity's onClick; unbind clears the list reference and the listener so the views no longer
 * point at the activity, and it may be called only once.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class ActivityScoreInfo_ViewBinding implements Unbinder {
  private ActivityScoreInfo target;

  private View view2131296305;

  @UiThread
  public ActivityScoreInfo_ViewBinding(ActivityScoreInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityScoreInfo_ViewBinding(final ActivityScoreInfo target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Required lookup: a layout without R.id.back makes this constructor throw instead of leaving
    // the click unbound.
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
    ActivityScoreInfo target = this.target;
    // A cleared target marks an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
