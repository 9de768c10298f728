/*
 * Binds FragmentType's listView and gridView fields from the given root view, and nulls them on
 * unbind, which works once per binding.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class FragmentType_ViewBinding implements Unbinder {
  private FragmentType target;

  @UiThread
  public FragmentType_ViewBinding(FragmentType target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a GridView, so a
    // layout change shows up at bind time rather than at first use.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.gridView = null;
  }
}
