/*
 * Lists the current user's goods of one type, fetched from the app's API. getInstance stores the
 * type in the arguments. initData reads it and subscribes to getMyGoods with the logged-in user's
 * id. Each non-null response replaces the adapter contents, then either the list or empty_view is
 * made visible depending on the resulting count.
 */
package com.fenvira.huigou.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.Goods;
import com.fenvira.huigou.global.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FragmentPushChild extends BaseFragment{


    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    /**
     * Holds the latest server response. onNext clears it before adding, so repeated responses
     * replace the rows instead of stacking them.
     */
    private QuickAdapter<Goods> mAdapter;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the arguments in initData and sent as the filter to getMyGoods.
     */
    private int type;

    /**
     * Keeps type in the arguments Bundle so it survives Android re-creating the fragment.
     */
    public static FragmentPushChild getInstance(int type){
        FragmentPushChild fragmentPushChild = new FragmentPushChild();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragmentPushChild.setArguments(bundle);
        return fragmentPushChild;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_love_child;
    }

    @Override
    protected void initView() {
        mAdapter = new QuickAdapter<Goods>(getActivity(), R.layout.item_data) {

            @Override
            protected void convert(BaseAdapterHelper helper, Goods item) {
                helper.setText(R.id.text_name, item.getName());
                // The price is shown with a yuan/yen sign prefixed, for example 12.5 becomes
                // ￥12.5.
                helper.setText(R.id.text_price, "￥" + item.getPrice());
                // The same default image serves as placeholder while loading and as fallback when
                // the load fails.
                Picasso.with(getActivity()).load(item.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        // Requires a logged-in user in Global, whose id selects which goods come back.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getMyGoods(Global.getUser().getId(),type))
                .subscribe(new HttpSubscriber<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> data) {
                        // A null payload leaves the current rows and the visibility of both views
                        // unchanged.
                        if(data!=null){
                            mAdapter.clear();
                            mAdapter.addAll(data);
                            mAdapter.notifyDataSetChanged();

                            // Exactly one of empty_view and listView is visible after each
                            // non-null response.
                            if(mAdapter.getCount()==0){
                                empty_view.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }else {
                                empty_view.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }
}
