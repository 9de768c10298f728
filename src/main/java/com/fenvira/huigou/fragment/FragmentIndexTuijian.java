/*
 * Shows a pull-to-refresh list of recommended supplier-circle posts below a fixed image carousel.
 * initView builds the row adapter, attaches the header with the Banner, and hooks the refresh
 * gesture to getData. initData then runs the first getData. getData asks ApiEngine for the current
 * user's recommended posts and replaces the adapter contents on success, and it ends any refresh
 * spinner on success or error. Tapping a row opens that post's detail screen, and tapping its
 * supplier block opens that supplier's post list.
 */
package com.fenvira.huigou.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.SupplierCircle;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.ui.activity.ActivitySupplierCircleInfo;
import com.fenvira.huigou.ui.activity.ActivitySupplierCircleList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FragmentIndexTuijian extends BaseFragment{

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Backs the ListView; it is created in initView and refilled as a whole by getData.
     */
    private QuickAdapter<SupplierCircle> mAdapter;
    /**
     * Carousel image URLs, filled in initView and handed to the Banner as its image list.
     */
    private  List<String> bannerData = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_index_tuijian;
    }

    @Override
    protected void initView() {
        // convert runs on every row bind, including recycled views, so images, texts and both
        // click listeners are reset for the current item each time and a tap always acts on the
        // item now shown.
        mAdapter = new QuickAdapter<SupplierCircle>(getActivity(),R.layout.item_index_tuijian) {
            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierCircle item) {
                // Placeholder and error share one default drawable, so the avatar slot shows it
                // while loading and when the store image fails.
                Picasso.with(getActivity()).load(item.getStoreUrl())
                        .placeholder(R.drawable.icon_default_avatar)
                        .error(R.drawable.icon_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.imageView));
                Picasso.with(getActivity()).load(item.getPicUrl())
                        .placeholder(R.drawable.icon_default_image)
                        .error(R.drawable.icon_default_image)
                        .into((ImageView) helper.getView(R.id.mainImage));
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_title, item.getTitle());
                helper.setText(R.id.text_content, item.getContent());
                // getAdd_time is formatted with a year-month-day pattern whose fields are
                // zero-padded and followed by CJK unit characters; a new formatter is built on
                // every bind.
                helper.setText(R.id.text_time, new SimpleDateFormat("yyyy年MM月dd日").format(item.getAdd_time()));

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ActivitySupplierCircleInfo.class);
                        Bundle bundle = new Bundle();
                        // The whole post travels as a Serializable extra under the key supplier,
                        // while the supplier list screen below gets only an id.
                        bundle.putSerializable("supplier", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                helper.setOnClickListener(R.id.lin_supplier, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), ActivitySupplierCircleList.class);
                        // Only the supplier id is passed here, under the key supplierId.
                        intent.putExtra("supplierId", item.getSupplier_id());
                        startActivity(intent);
                    }
                });
            }
        };

        View view = getLayoutInflater().inflate(R.layout.header_index_tuijian, null);
        // The header is added before setAdapter, an order ListView required on older platform
        // versions; it also shifts list positions one past adapter positions.
        listView.addHeaderView(view);
        listView.setAdapter(mAdapter);

        Banner banner = view.findViewById(R.id.banner);
        bannerData.add("http://images.example/c73e5a04-9376-4fd8-bf28-0a5f46696871.jpg");
        bannerData.add("http://images.example/eb87b83c-c830-4db5-98ee-93028af3bbd7.jpg");
        bannerData.add("http://images.example/359a18b2-48bf-41fd-be7c-69ef4b37735f.jpg");
        bannerData.add("http://images.example/13eafaa9-8fe3-4fc0-800e-557c11bad5c8.jpg");
        bannerData.add("http://images.example/4c944cca-ea2d-4fb1-8056-967abc5cd3e8.jpg");
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // The Banner hands back each element of bannerData, so the Object is cast to
                // String.
                Picasso.with(getActivity()).load((String)o)
                        .placeholder(R.drawable.icon_default_image)
                        .error(R.drawable.icon_default_image).into(imageView);
            }
        });
        banner.setImages(bannerData);
        banner.setIndicatorGravity(7);
        // Pages advance every 5000 ms, that is, every five seconds.
        banner.setDelayTime(5000);
        banner.start();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down repeats the same request as the first load.
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    public void getData(){
        // Global.getUser() must already hold a user, because its id is the request parameter.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getTuijianSupplierCircle(Global.getUser().getId())).subscribe(new HttpSubscriber<List<SupplierCircle>>() {
            @Override
            public void onNext(List<SupplierCircle> supplierCircles) {
                // Calling clear before addAll makes each response replace the list rather than
                // extend it, so a response with an empty list leaves the list empty.
                mAdapter.clear();
                mAdapter.addAll(supplierCircles);
                mAdapter.notifyDataSetChanged();
                // The first load from initData is not a pull gesture, so the spinner is finished
                // only when one is showing.
                if(smartRefreshLayout.isRefreshing()){
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the spinner is stopped without the check, and the rows already shown
                // stay in place.
                smartRefreshLayout.finishRefresh();
            }
        });
    }


}
