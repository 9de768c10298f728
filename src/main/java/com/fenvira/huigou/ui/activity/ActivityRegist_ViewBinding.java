/*
 * Wires ActivityRegist's layout to its fields and click handler: the constructor looks up four
 * EditText views and the back and register buttons, stores them on the activity or here, and
 * routes both button clicks to the activity's onClick. unbind reverses this and may run only once;
 * a second call throws. Every lookup is required, so the binding has to be built after the
 * activity's content view is set.
 */
package com.fenvira.huigou.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvira.huigou.R;

public class ActivityRegist_ViewBinding implements Unbinder {
  private ActivityRegist target;

  private View view2131296305;

  private View view2131296338;

  @UiThread
  public ActivityRegist_ViewBinding(ActivityRegist target) {
    // Uses the window's decor view as the root, so the lookups search the whole content view set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRegist_ViewBinding(final ActivityRegist target, View source) {
    this.target = target;

    View view;
    target.text_account = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'text_account'", EditText.class);
    target.text_password = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'text_password'", EditText.class);
    target.text_card = Utils.findRequiredViewAsType(source, R.id.text_card, "field 'text_card'", EditText.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClick'");
    view2131296338 = view;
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
    ActivityRegist target = this.target;
    // target doubles as the bound flag: it is cleared first, so a repeated unbind fails here
    // before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_account = null;
    target.text_password = null;
    target.text_card = null;
    target.text_name = null;

    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
