/*
 * Connects FragmentHome to its inflated layout. The constructor looks up every bound view in
 * source, stores it in the fragment's fields, and gives each clickable view a listener that
 * forwards the tap to FragmentHome.onClick. The eight clickable views are also kept here so that
 * unbind can remove their listeners. unbind then nulls the fragment's view fields, so the fragment
 * holds no references to the old layout.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daidingkang.SnapUpCountDownTimerView;
import com.fenvira.huigou.R;
import com.fenvira.huigou.widget.CustomRecyclerView;
import com.fenvira.huigou.widget.NoScrollGridView;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private FragmentHome target;

  /**
   * Each of these fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view2131296792;

  private View view2131296801;

  private View view2131296465;

  private View view2131296463;

  private View view2131296454;

  private View view2131296456;

  private View view2131296458;

  private View view2131296455;

  /**
   * Must run on the UI thread. findRequiredView throws if the layout lacks the id, and its message
   * names the field or method that needed it, so a layout that drops a bound view fails here
   * rather than at first use.
   */
  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // text_search is both a field and a click target, so its view is found once and used for both.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    view2131296792 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only, with no click handler. findRequiredViewAsType looks each one up
    // and checks its type in one step.
    target.gridView_type = Utils.findRequiredViewAsType(source, R.id.gridView_type, "field 'gridView_type'", NoScrollGridView.class);
    target.rel_title = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'rel_title'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rushBuyCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.RushBuyCountDownTimerView, "field 'rushBuyCountDownTimerView'", SnapUpCountDownTimerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
    target.recyclerView_remai = Utils.findRequiredViewAsType(source, R.id.recyclerView_remai, "field 'recyclerView_remai'", CustomRecyclerView.class);
    target.recyclerView_cai = Utils.findRequiredViewAsType(source, R.id.recyclerView_cai, "field 'recyclerView_cai'", CustomRecyclerView.class);
    // The remaining seven clickable views have no field in FragmentHome. They are looked up only
    // to route their taps to onClick.
    view = Utils.findRequiredView(source, R.id.text_teacher_all, "method 'onClick'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_scan, "method 'onClick'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_msg, "method 'onClick'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_a, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_b, "method 'onClick'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_c, "method 'onClick'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_ad_fee, "method 'onClick'");
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to be called once. CallSuper asks any override to call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the guard above trips on any repeated call.
    this.target = null;

    target.text_search = null;
    target.gridView_type = null;
    target.rel_title = null;
    target.scrollView = null;
    target.rushBuyCountDownTimerView = null;
    target.recyclerView = null;
    target.recyclerView_remai = null;
    target.recyclerView_cai = null;

    // Listeners are removed from the kept views so those views no longer reference the fragment.
    view2131296792.setOnClickListener(null);
    view2131296792 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
