/*
 * Attaches FragmentIndexDongtai's gridView field to the GridView with that id under the root view,
 * and unbind later nulls it.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class FragmentIndexDongtai_ViewBinding implements Unbinder {
  private FragmentIndexDongtai target;

  @UiThread
  public FragmentIndexDongtai_ViewBinding(FragmentIndexDongtai target, View source) {
    this.target = target;

    // Fails with IllegalStateException if the id is missing or points to a view that is not a
    // GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIndexDongtai target = this.target;
    // Guards against a second unbind, which throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
