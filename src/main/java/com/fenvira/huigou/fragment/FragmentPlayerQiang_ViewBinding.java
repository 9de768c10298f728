/*
 * Binds FragmentPlayerQiang's listView to the ListView with that id under the root view; unbind
 * nulls it.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class FragmentPlayerQiang_ViewBinding implements Unbinder {
  private FragmentPlayerQiang target;

  @UiThread
  public FragmentPlayerQiang_ViewBinding(FragmentPlayerQiang target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the view is absent or of the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlayerQiang target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind clears target, so any later call throws IllegalStateException.
    this.target = null;

    target.listView = null;
  }
}
