/*
 * Binds FragmentUser's text and image fields from a root view and routes taps on fifteen views to
 * the fragment's single onClick method. The constructor looks up each view and casts the ones the
 * fragment keeps as fields. It attaches a debouncing listener to each clickable view and keeps
 * that view in a private field. unbind reverses both parts: it nulls the fragment's fields, then
 * detaches and forgets every stored clickable view. Both run on the UI thread, and unbind works
 * once.
 */
package com.fenvira.huigou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentUser_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; null here marks the binding as cleared.
   */
  private FragmentUser target;

  /**
   * Each View field holds one view that got a click listener, kept only so unbind can remove that
   * listener later.
   */
  private View textScoreCountView;

  private View textFeeCountView;

  private View textOpenView;

  private View textQiandaoView;

  private View relAvatarView;

  private View imageSetView;

  private View textMyFeedView;

  private View textMyAddressView;

  private View textMyKefuView;

  private View textMySetView;

  private View textMyPayView;

  private View textMyShouhuoView;

  private View textMyPingjiaView;

  private View textMyShouhouView;

  private View linFeeView;

  @UiThread
  public FragmentUser_ViewBinding(final FragmentUser target, View source) {
    this.target = target;

    View view;
    // Display-only views are bound straight to fragment fields; a missing id or a wrong type
    // throws during construction.
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_balance_count = Utils.findRequiredViewAsType(source, R.id.text_balance_count, "field 'text_balance_count'", TextView.class);
    // findRequiredView returns a plain View, and the description names both the field and the
    // handler for the error message; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.text_score_count, "field 'text_score_count' and method 'onClick'");
    target.text_score_count = Utils.castView(view, R.id.text_score_count, "field 'text_score_count'", TextView.class);
    textScoreCountView = view;
    // DebouncingOnClickListener drops a click that comes before the previous debounced click has
    // been reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick with the tapped view, so the fragment
        // tells the taps apart by view id.
        target.onClick(p0);
      }
    });
    // text_fee_count goes through the same find, cast, store and listen steps as text_score_count.
    view = Utils.findRequiredView(source, R.id.text_fee_count, "field 'text_fee_count' and method 'onClick'");
    target.text_fee_count = Utils.castView(view, R.id.text_fee_count, "field 'text_fee_count'", TextView.class);
    textFeeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_phone and imageView are fields only; no listener is set on them.
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
    // text_open and the views below it are click-only: the fragment gets no field for them, only
    // the onClick calls.
    view = Utils.findRequiredView(source, R.id.text_open, "method 'onClick'");
    textOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_qiandao, "method 'onClick'");
    textQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_avatar, "method 'onClick'");
    relAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_set, "method 'onClick'");
    imageSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_feed, "method 'onClick'");
    textMyFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_address, "method 'onClick'");
    textMyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_kefu, "method 'onClick'");
    textMyKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_set, "method 'onClick'");
    textMySetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_pay, "method 'onClick'");
    textMyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_shouhuo, "method 'onClick'");
    textMyShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_pingjia, "method 'onClick'");
    textMyPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_my_shouhou, "method 'onClick'");
    textMyShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fee, "method 'onClick'");
    linFeeView = view;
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
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching cleared views.
    FragmentUser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so the fragment no longer reaches views of a layout that is
    // being torn down.
    target.text_name = null;
    target.text_balance_count = null;
    target.text_score_count = null;
    target.text_fee_count = null;
    target.text_phone = null;
    target.imageView = null;

    // Each listener captures target, so removing it stops a view that outlives this binding from
    // holding the fragment; the stored field is then nulled too.
    textScoreCountView.setOnClickListener(null);
    textScoreCountView = null;
    textFeeCountView.setOnClickListener(null);
    textFeeCountView = null;
    textOpenView.setOnClickListener(null);
    textOpenView = null;
    textQiandaoView.setOnClickListener(null);
    textQiandaoView = null;
    relAvatarView.setOnClickListener(null);
    relAvatarView = null;
    imageSetView.setOnClickListener(null);
    imageSetView = null;
    textMyFeedView.setOnClickListener(null);
    textMyFeedView = null;
    textMyAddressView.setOnClickListener(null);
    textMyAddressView = null;
    textMyKefuView.setOnClickListener(null);
    textMyKefuView = null;
    textMySetView.setOnClickListener(null);
    textMySetView = null;
    textMyPayView.setOnClickListener(null);
    textMyPayView = null;
    textMyShouhuoView.setOnClickListener(null);
    textMyShouhuoView = null;
    textMyPingjiaView.setOnClickListener(null);
    textMyPingjiaView = null;
    textMyShouhouView.setOnClickListener(null);
    textMyShouhouView = null;
    linFeeView.setOnClickListener(null);
    linFeeView = null;
  }
}
