package com.fenvira.huigou.fragment;

import com.fenvira.huigou.R;

/**
 * Uses the shared layout lifecycle; initView and getData do nothing yet.
 */
public class FragmentCircle extends BaseFragment {

  @Override protected int getLayoutRes() {
    return R.layout.fragment_circle;
  }

  @Override protected void initView() {

  }

  @Override protected void initData() {
    getData();
  }

  public void getData(){

  }
}
