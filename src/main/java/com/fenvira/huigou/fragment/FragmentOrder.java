/*
 * Shows one type of the user's orders as a pull-to-refresh list that loads page by page from the
 * order-list API. getInstance stores the type in the arguments. onCreateView reads the type back,
 * builds the adapter and the refresh listeners, registers with EventBus and loads page 1. initData
 * fetches page pageIndex, then either replaces the rows or appends to them, and moves pageIndex on
 * only after a full page of 10. A successful cancel or ensure call posts EventRefreshOrder, which
 * refreshData receives in each registered instance; registration lasts until onDestroy.
 */
package com.fenvira.huigou.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.OrderGoodsAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.Order;
import com.fenvira.huigou.event.EventRefreshOrder;
import com.fenvira.huigou.global.Global;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentOrder extends Fragment {

    private int type;
    /**
     * Next page to request. It is set back to 1 by pull-to-refresh, by refreshData and by
     * onCreateView, and moved forward only when initData receives a full page.
     */
    private int pageIndex=1;
    private LinearLayout empty_view;
    private SmartRefreshLayout smartRefreshLayout;
    private ListView listView;
    private QuickAdapter<Order> mAdapter;

    /**
     * type is kept in the fragment arguments, so a fragment the system recreates gets it back.
     */
    public static FragmentOrder getInstance(int type){
        FragmentOrder fragment=new FragmentOrder();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the arguments set by getInstance; this runs each time the view is built.
        type=getArguments().getInt("type");
        View view=inflater.inflate(R.layout.fragment_order,null);
        empty_view=view.findViewById(R.id.empty_view);
        smartRefreshLayout=view.findViewById(R.id.smartRefreshLayout);
        listView=view.findViewById(R.id.listView);
        // convert runs each time a row is bound, and the row view may be reused for another order.
        // So it builds a fresh horizontal goods adapter for this order and sets both buttons'
        // visibility and click listeners again each time.
        mAdapter=new QuickAdapter<Order>(getContext(), R.layout.item_my_order) {
            @Override
            protected void convert(BaseAdapterHelper helper, Order item) {
                helper.setText(R.id.text_order_num,"订单号:"+item.getOrder_num());
                helper.setText(R.id.text_price,"￥"+item.getMoney());
                RecyclerView recyclerView=helper.getView(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                OrderGoodsAdapter orderGoodsAdapter=new OrderGoodsAdapter(getContext());
                orderGoodsAdapter.setList(item.getGoods());
                recyclerView.setAdapter(orderGoodsAdapter);
                // Only state 20 shows text_ensure; text_cancel is hidden in all three branches.
                if(item.getState()==10){
                    helper.setVisible(R.id.text_cancel,false);
                    helper.setVisible(R.id.text_ensure,false);
                }else if(item.getState()==20){
                    helper.setVisible(R.id.text_cancel,false);
                    helper.setVisible(R.id.text_ensure,true);
                }else{
                    helper.setVisible(R.id.text_cancel,false);
                    helper.setVisible(R.id.text_ensure,false);
                }
                helper.setOnClickListener(R.id.text_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends this order's number together with the current user's id. On
                        // success it posts EventRefreshOrder, so every registered order list, this
                        // one included, reloads from page 1.
                        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().cancelOrder(item.getOrder_num(), Global.getUser().getId())).subscribe(new HttpSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                Toast.makeText(context,"取消订单操作成功",Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new EventRefreshOrder());
                            }
                        });
                    }
                });
                helper.setOnClickListener(R.id.text_ensure, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same flow as cancel, but calls ensureOrder; the refresh event brings the
                        // order's new state into the list.
                        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().ensureOrder(item.getOrder_num(), Global.getUser().getId())).subscribe(new HttpSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                Toast.makeText(context,"确认收货操作成功，恭喜订单完成啦",Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new EventRefreshOrder());
                            }
                        });
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from page 1 makes initData clear the adapter instead of appending
                // to it.
                pageIndex=1;
                initData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageIndex is left as it is here, because initData already moved it past the last
                // full page.
                initData();
            }
        });
        // onCreateView runs again whenever the view is rebuilt, but unregistering happens only in
        // onDestroy. Without this check a second register call would fail, because EventBus throws
        // for a subscriber that is already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The first load starts as soon as the view exists, from page 1 even when the view is
        // rebuilt for an instance that had paged further.
        pageIndex=1;
        initData();
        return view;
    }

    public void initData(){
        // Requests the list for this fragment's type, the current page and the user id; only
        // onNext is handled here.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getOrderList(type,pageIndex,Global.getUser().getId())).subscribe(new HttpSubscriber<List<Order>>() {
            @Override
            public void onNext(List<Order> orders) {
               // Page 1 replaces the adapter's contents, ends a running refresh, and chooses
               // between the list and empty_view by this page's size.
               if(pageIndex==1){
                   mAdapter.clear();
                   // A new first page may be followed by more, even after a short page ended the
                   // list before.
                   smartRefreshLayout.resetNoMoreData();
                   if(smartRefreshLayout.isRefreshing()){
                       smartRefreshLayout.finishRefresh();
                   }
                   if(orders.size()==0){
                       smartRefreshLayout.setVisibility(View.GONE);
                       empty_view.setVisibility(View.VISIBLE);
                   }else{
                       smartRefreshLayout.setVisibility(View.VISIBLE);
                       empty_view.setVisibility(View.GONE);
                   }
               }
               mAdapter.addAll(orders);
               mAdapter.notifyDataSetChanged();
               // A page of exactly 10 counts as full, so pageIndex moves on for the next
               // load-more. Anything shorter ends paging. Example: pages of 10, 10 and 7 leave
               // pageIndex at 3 with 27 rows, and load-more stops.
               if(orders.size()==10){
                   pageIndex++;
                   smartRefreshLayout.finishLoadmore(false);
               }else{
                   smartRefreshLayout.finishLoadmoreWithNoMoreData();
                   smartRefreshLayout.finishLoadmore(false);
               }
               // Checked again against the whole adapter, so after an append the empty view
               // follows the total row count, not the last page.
               if(mAdapter.getCount()==0){
                   smartRefreshLayout.setVisibility(View.GONE);
                   empty_view.setVisibility(View.VISIBLE);
               }else{
                   smartRefreshLayout.setVisibility(View.VISIBLE);
                   empty_view.setVisibility(View.GONE);
               }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so unregister is only called for a
        // registered subscriber.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it. Any
     * EventRefreshOrder, including those this fragment posts, reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(EventRefreshOrder event){
        if(event!=null){
            pageIndex=1;
            initData();
        }
    }
}
