/*
 * Binds FragmentPushChild's listView and empty_view fields to the views with those ids under a
 * root view, and nulls both on unbind. A second unbind throws, because the first one drops the
 * target reference.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class FragmentPushChild_ViewBinding implements Unbinder {
  private FragmentPushChild target;

  @UiThread
  public FragmentPushChild_ViewBinding(FragmentPushChild target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Like the list, the empty view must exist and must be a LinearLayout, or binding throws.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPushChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.empty_view = null;
  }
}
