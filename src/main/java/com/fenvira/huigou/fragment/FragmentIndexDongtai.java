/*
 * Fills a grid with ten placeholder cells. convert binds nothing, so each cell shows the item
 * layout exactly as inflated, and the ten empty DongtaiBean objects added in initData only set the
 * cell count.
 */
package com.fenvira.huigou.fragment;

import android.widget.GridView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.bean.DongtaiBean;

public class FragmentIndexDongtai extends BaseFragment {

    private QuickAdapter<DongtaiBean> mAdapter;
    @BindView(R.id.gridView)
    GridView gridView;

    @Override
    protected void initView() {
        mAdapter = new QuickAdapter<DongtaiBean>(getActivity(), R.layout.item_index_dongtai) {
            @Override
            protected void convert(BaseAdapterHelper helper, DongtaiBean item) {
            }
        };
        gridView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // initView must run first, because it creates mAdapter. Nothing is cleared, so a second
        // initData call would add ten more cells.
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.add(new DongtaiBean());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_index_dongtai;
    }
}
