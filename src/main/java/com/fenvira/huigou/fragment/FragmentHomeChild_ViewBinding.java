/*
 * Looks up FragmentHomeChild's list and refresh layout by id under the root view and stores them
 * in its fields; unbind nulls both, so the fragment holds no view references afterward.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeChild_ViewBinding implements Unbinder {
  private FragmentHomeChild target;

  @UiThread
  public FragmentHomeChild_ViewBinding(FragmentHomeChild target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, if its id is absent or the view
    // has another type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws rather than running twice.
    this.target = null;

    target.listView = null;
    target.smartRefreshLayout = null;
  }
}
