/*
 * Connects an ActivityFellowInfo to its layout by finding the required list and title views and
 * storing them in the activity's fields, and by sending clicks on the back view to the activity's
 * onClick. unbind undoes both and throws if it is called a second time.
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

public class ActivityFellowInfo_ViewBinding implements Unbinder {
  private ActivityFellowInfo target;

  /**
   * Held only so unbind can remove the back view's click listener.
   */
  private View view2131296305;

  @UiThread
  public ActivityFellowInfo_ViewBinding(ActivityFellowInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFellowInfo_ViewBinding(final ActivityFellowInfo target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks either view or if the view found has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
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
    ActivityFellowInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.text_title = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
  }
}
