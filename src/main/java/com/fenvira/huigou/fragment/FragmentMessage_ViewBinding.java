/*
 * Connects FragmentMessage's onClick to its two rows and undoes that on unbind. The constructor
 * finds each view, installs a debouncing listener that forwards to target.onClick, and keeps the
 * views so unbind can clear their listeners. target doubles as the bound flag.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class FragmentMessage_ViewBinding implements Unbinder {
  private FragmentMessage target;

  private View rel1View;
  private View rel2View;

  @UiThread
  public FragmentMessage_ViewBinding(final FragmentMessage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if rel_1 is absent, with the given description in its message.
    view = Utils.findRequiredView(source, R.id.rel_1, "method 'onClick'");
    rel1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next queued message
    // runs, so a fast double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_2, "method 'onClick'");
    rel2View = view;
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
    // target is nulled just below, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and fields drops the references to the fragment and its views.
    rel1View.setOnClickListener(null);
    rel1View = null;
    rel2View.setOnClickListener(null);
    rel2View = null;
  }
}
