/*
 * Fragment that only inflates fragment_caipu. It binds no views and leaves data loading to
 * BaseFragment's initData.
 */
package com.fenvira.huigou.fragment;

import com.fenvira.huigou.R;

public class FragmentTCaiPu extends BaseFragment{

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_caipu;
    }

    @Override
    protected void initView() {

    }
}
