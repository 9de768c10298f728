/*
 * Connects an ActivityFellowCircleInfo to its layout. The constructor looks up nine required
 * views, stores them in the activity's fields, and routes clicks on the back and send views to the
 * activity's onClick. unbind reverses this: it clears those fields and detaches both click
 * listeners, and it may be called only once per binding.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;
import com.fenvira.huigou.widget.NoScrollGridView;
import com.fenvira.huigou.widget.NoScrollListView;

public class ActivityFellowCircleInfo_ViewBinding implements Unbinder {
  private ActivityFellowCircleInfo target;

  /**
   * Kept only so unbind can detach the click listener set on the back view; view2131296794 plays
   * the same role for the send view.
   */
  private View view2131296305;

  private View view2131296794;

  @UiThread
  public ActivityFellowCircleInfo_ViewBinding(ActivityFellowCircleInfo target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFellowCircleInfo_ViewBinding(final ActivityFellowCircleInfo target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type, so a layout missing any of these views fails here rather than later with a
    // null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NoScrollGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.text_discuss = Utils.findRequiredViewAsType(source, R.id.text_discuss, "field 'text_discuss'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
    // DebouncingOnClickListener suppresses a repeat click that arrives before the previous one has
    // been processed, then forwards to the activity's single onClick, which must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_send, "method 'onClick'");
    view2131296794 = view;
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
    ActivityFellowCircleInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw instead of
    // touching the views again.
    this.target = null;

    target.imageView = null;
    target.text_name = null;
    target.text_title = null;
    target.text_content = null;
    target.text_time = null;
    target.gridView = null;
    target.listView = null;
    target.empty_view = null;
    target.text_discuss = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
  }
}
