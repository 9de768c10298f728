/*
 * Binds FragmentPlayerFangui's listView to the ListView with that id under the root view; unbind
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

public class FragmentPlayerFangui_ViewBinding implements Unbinder {
  private FragmentPlayerFangui target;

  @UiThread
  public FragmentPlayerFangui_ViewBinding(FragmentPlayerFangui target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is missing or the view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPlayerFangui target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the field again.
    this.target = null;

    target.listView = null;
  }
}
