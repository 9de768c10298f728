/*
 * Binds ActivityTeacherList's list field and routes back clicks to its onClick; unbind clears
 * both.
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

public class ActivityTeacherList_ViewBinding implements Unbinder {
  private ActivityTeacherList target;

  /**
   * Holds the back view so that unbind can remove its listener.
   */
  private View view2131296305;

  @UiThread
  public ActivityTeacherList_ViewBinding(ActivityTeacherList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityTeacherList_ViewBinding(final ActivityTeacherList target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ListView under this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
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
    ActivityTeacherList target = this.target;
    // Guards against a second unbind, which would otherwise reach the nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
