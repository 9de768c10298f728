/*
 * Base for fragments that build their view once and then reuse it. The first onCreateView inflates
 * the subclass layout, binds its annotated views, and calls initView before initData; later calls
 * return that same view. Subclasses supply the layout and the view setup, and the show, hide and
 * data hooks do nothing unless overridden.
 */
package com.fenvira.huigou.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

  /**
   * Inflated once per fragment instance and kept when the view is recreated, so widget state set
   * up in initView carries over.
   */
  private View mContentView;
  private Unbinder unbinder;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private Context mContext;

  @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (mContentView != null) {
      // Reuse the cached view; detach it from its old parent first
      ViewGroup parent = (ViewGroup) mContentView.getParent();
      if (parent != null) {
        // A view may have only one parent, so handing it to a new container while it is still
        // attached to the old one would make that container's addView throw.
        parent.removeView(mContentView);
      }
    } else {
      mContentView = inflater.inflate(getLayoutRes(), container, false);
      unbinder = ButterKnife.bind(this, mContentView);
      mContext = getContext();
      initView();
      initData();
    }
    return mContentView;
  }

  public void onFragmentShow() {

  }

  public void onFragmentHide() {

  }

  protected abstract int getLayoutRes();

  protected abstract void initView();

  protected void initData() {

  }

  public Context getMContext() {
    return mContext;
  }

  public View getContentView() {
    return mContentView;
  }
}
