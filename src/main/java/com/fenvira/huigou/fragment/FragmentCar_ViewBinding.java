/*
 * Connects a FragmentCar to its inflated view. The constructor finds each annotated view by id,
 * casts it, stores it in the target's field, and wires the pay button to target.onClick; unbind
 * clears all of these. Every lookup is required, so a layout missing any of the ids fails when
 * binding rather than on later use.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCar_ViewBinding implements Unbinder {
  private FragmentCar target;

  /**
   * Kept so that unbind can remove the click listener installed on the pay button.
   */
  private View view7f09013a;

  @UiThread
  public FragmentCar_ViewBinding(final FragmentCar target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.goods_count = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goods_count'", TextView.class);
    target.goods_total_money = Utils.findRequiredViewAsType(source, R.id.goods_total_money, "field 'goods_total_money'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    view7f09013a = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not call onClick twice.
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
    FragmentCar target = this.target;
    // Because target is nulled by the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.emptyView = null;
    target.goods_count = null;
    target.goods_total_money = null;
    target.smartRefreshLayout = null;

    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
  }
}
