/*
 * Binds ActivityGoodsDetail's fields from a root view and routes taps on seven views to the
 * activity's onClick. The one-argument constructor binds against the activity's window decor view.
 * The two-argument one looks up each view and casts those the activity keeps as fields. It also
 * attaches a debouncing listener to each clickable view and stores that view in a private View
 * field. unbind nulls every activity field, then removes and drops each stored listener view, and
 * works only once.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;
import com.fenvira.huigou.widget.CarNumberView;
import com.fenvira.huigou.widget.SquareImageView;

public class ActivityGoodsDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the binding as cleared.
   */
  private ActivityGoodsDetail target;

  /**
   * Each of these View fields holds one view that got a listener, in binding order: btn_add_car,
   * btn_collect, btn_buy_now, lin_pop_info, lin_goto_car, back, lin_kefu.
   */
  private View view2131296327;

  private View view2131296330;

  private View view2131296328;

  private View view2131296509;

  private View view2131296503;

  private View view2131296305;

  private View view2131296506;

  @UiThread
  public ActivityGoodsDetail_ViewBinding(ActivityGoodsDetail target) {
    // The decor view lets lookups reach any view in the activity's window, so this constructor
    // suits binding a whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGoodsDetail_ViewBinding(final ActivityGoodsDetail target, View source) {
    this.target = target;

    View view;
    // The three rule boxes are CheckBoxes; a view of another type under these ids makes binding
    // throw.
    target.text_ruler_a = Utils.findRequiredViewAsType(source, R.id.text_ruler_a, "field 'text_ruler_a'", CheckBox.class);
    target.text_ruler_b = Utils.findRequiredViewAsType(source, R.id.text_ruler_b, "field 'text_ruler_b'", CheckBox.class);
    target.text_ruler_c = Utils.findRequiredViewAsType(source, R.id.text_ruler_c, "field 'text_ruler_c'", CheckBox.class);
    target.text_money_new = Utils.findRequiredViewAsType(source, R.id.text_money_new, "field 'text_money_new'", TextView.class);
    target.text_money_old = Utils.findRequiredViewAsType(source, R.id.text_money_old, "field 'text_money_old'", TextView.class);
    // A view that is both a field and clickable is found once, cast for the field, stored and
    // given a listener; the description names both uses, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btn_add_car' and method 'onClick'");
    target.btn_add_car = Utils.castView(view, R.id.btn_add_car, "field 'btn_add_car'", ImageButton.class);
    view2131296327 = view;
    // The debouncing listener ignores a tap that comes before the previous debounced tap has been
    // reset, so a double tap on btn_buy_now or btn_add_car calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, so the activity tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'onClick'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", CheckBox.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btn_buy_now' and method 'onClick'");
    target.btn_buy_now = Utils.castView(view, R.id.btn_buy_now, "field 'btn_buy_now'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title, text_product_tedian and the fields bound after lin_pop_info are display-only and get
    // no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.text_product_tedian = Utils.findRequiredViewAsType(source, R.id.text_product_tedian, "field 'text_product_tedian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_pop_info, "field 'lin_pop_info' and method 'onClick'");
    target.lin_pop_info = Utils.castView(view, R.id.lin_pop_info, "field 'lin_pop_info'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_freight_info = Utils.findRequiredViewAsType(source, R.id.text_freight_info, "field 'text_freight_info'", TextView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.main_image = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'main_image'", SquareImageView.class);
    target.lin_image = Utils.findRequiredViewAsType(source, R.id.lin_image, "field 'lin_image'", LinearLayout.class);
    target.text_product_name = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'text_product_name'", TextView.class);
    // The field mainLayout is bound from the id main_layout; only here do the field name and the
    // id differ.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", FrameLayout.class);
    target.goods_item_count = Utils.findRequiredViewAsType(source, R.id.goods_item_count, "field 'goods_item_count'", CarNumberView.class);
    // lin_goto_car, back and lin_kefu are click-only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.lin_goto_car, "method 'onClick'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onClick'");
    view2131296506 = view;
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
    ActivityGoodsDetail target = this.target;
    // Nulling target before anything is cleared makes a second unbind throw rather than clear
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled first, then listeners are removed; each listener captures target,
    // so detaching it stops a view that survives the binding from holding the activity.
    target.text_ruler_a = null;
    target.text_ruler_b = null;
    target.text_ruler_c = null;
    target.text_money_new = null;
    target.text_money_old = null;
    target.btn_add_car = null;
    target.btn_collect = null;
    target.btn_buy_now = null;
    target.title = null;
    target.text_product_tedian = null;
    target.lin_pop_info = null;
    target.text_freight_info = null;
    target.text_count = null;
    target.main_image = null;
    target.lin_image = null;
    target.text_product_name = null;
    target.mainLayout = null;
    target.goods_item_count = null;

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
  }
}
