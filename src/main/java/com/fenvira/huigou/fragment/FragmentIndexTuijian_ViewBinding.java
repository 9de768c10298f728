/*
 * Binds FragmentIndexTuijian's refresh layout and list by id from the given root, refresh layout
 * first; unbind nulls both in the same order.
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

public class FragmentIndexTuijian_ViewBinding implements Unbinder {
  private FragmentIndexTuijian target;

  @UiThread
  public FragmentIndexTuijian_ViewBinding(FragmentIndexTuijian target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, when an id is missing or the view type does
    // not match.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIndexTuijian target = this.target;
    // Prevents a double unbind: the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listView = null;
  }
}
