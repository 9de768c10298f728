/*
 * Shows the logged-in user's cart from the server and keeps a footer with the number and total
 * price of the selected items. Ticking a checkbox, tapping plus or tapping minus each sends one
 * request, shows the shared progress dialog, and re-fetches the whole list on reply, so the rows
 * and totals come from the server rather than from local edits. The pay button reads the footer
 * count: at zero it shows a toast, otherwise it fetches order data and opens ActivityConfirmOrder.
 * BaseFragment runs initView before initData, so the adapter, dialog and refresh listener exist
 * before getData first runs.
 */
package com.fenvira.huigou.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.bean.Goods;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.ui.activity.ActivityConfirmOrder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.List;

public class FragmentCar extends BaseFragment {

  @BindView(R.id.listView) ListView listView;
  @BindView(R.id.empty_view) LinearLayout emptyView;
  @BindView(R.id.goods_count) TextView goods_count;
  @BindView(R.id.goods_total_money) TextView goods_total_money;
  @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
  /**
   * Its whole contents are replaced by every reply to getData.
   */
  private QuickAdapter<Goods> mAdapter;
  /**
   * A single dialog shared by the checkbox, add and cut requests, created in initView before any
   * row can be shown.
   */
  private ProgressDialog dialog;
  /**
   * Never reassigned in this class, so every add and cut request sends -1.
   */
  private int supplierId = -1;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_car;
  }

  @Override protected void initView() {
    mAdapter =
        new QuickAdapter<Goods>(getActivity(), R.layout.item_common_car) {
          @Override protected void convert(BaseAdapterHelper helper, final Goods item) {
            helper.setText(R.id.text_name, item.getName());
            helper.setText(R.id.text_price, "￥" + item.getPrice());
            Picasso.with(getActivity())
                .load(item.getBig_image())
                .placeholder(R.drawable.icon_default_image)
                .error(R.drawable.loading)
                .into((ImageView) helper.getView(R.id.imageView));
            helper.setText(R.id.goods_item_count, "" + item.getNum());
            // is_select == 10 marks a selected cart item; a null is_select shows as not selected, so
            // a recycled row view never keeps another item's check.
            if (item.getIs_select() != null && item.getIs_select() == 10) {
              helper.setChecked(R.id.checkbox, true);
            } else {
              helper.setChecked(R.id.checkbox, false);
            }
            // The tap changes nothing locally; the row's check and the footer are redrawn from the
            // list fetched after the server replies.
            helper.setOnClickListener(R.id.checkbox, new View.OnClickListener() {
              @Override public void onClick(View v) {
                ApiEngine.getInstance().getApiObservable(
                    ApiEngine.getInstance().getApiService().doCheckCarGoods(item.getGoods_id(),
                        Global.getUser().getId())).subscribe(new HttpSubscriber() {
                  @Override public void onStart() {
                    super.onStart();
                    dialog.show();
                  }

                  @Override public void onNext(Object o) {
                    getData();
                  }

                  @Override public void onCompleted() {
                    super.onCompleted();
                    dialog.dismiss();
                  }

                  @Override public void onError(Throwable e) {
                    super.onError(e);
                    dialog.dismiss();
                  }
                });
              }
            });

            // Plus and minus pass only the goods id; both methods reload the list once the server
            // replies.
            helper.setOnClickListener(R.id.goods_add_btn, new View.OnClickListener() {
              @Override public void onClick(View v) {
                doAdd(item.getGoods_id());
              }
            });

            helper.setOnClickListener(R.id.goods_cut_btn, new View.OnClickListener() {
              @Override public void onClick(View v) {
                doCut(item.getGoods_id());
              }
            });
          }
        };

    listView.setAdapter(mAdapter);

    // Because the dialog is cancelable, back can hide it while the request keeps running, and a
    // reply still reloads the list.
    dialog = new ProgressDialog(getActivity());
    dialog.setTitle(null);
    dialog.setMessage("数据同步中，请稍后");
    dialog.setCancelable(true);

    // Pull-to-refresh calls the same getData, and getData stops the spinner.
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        getData();
      }
    });
  }

  @Override protected void initData() {
    getData();
  }

  /**
   * Fetches the cart, replaces the adapter contents, and then totals only the selected rows. For
   * example, selected rows with num 2 at price "3.5" and num 1 at price "10" give a count of 3 and
   * a total of 2×3.5+1×10 = 17, shown as "17.00". Unselected rows are listed but not counted, and
   * every selected row's price string must parse as a float.
   */
  public void getData() {
    ApiEngine.getInstance()
        .getApiObservable(ApiEngine.getInstance()
            .getApiService()
            .getCarGoodsList(Global.getUser().getId()))
        .subscribe(new HttpSubscriber<List<Goods>>() {
          @Override public void onNext(List<Goods> goods) {
            mAdapter.clear();
            // Stops the spinner only when a pull started this load; loads started by taps or by
            // initData leave it alone.
            if (smartRefreshLayout.isRefreshing()) {
              smartRefreshLayout.finishRefresh();
            }
            mAdapter.addAll(goods);
            mAdapter.notifyDataSetChanged();
            int count = 0;
            float sum_price = 0;
            for (int i = 0; i < goods.size(); i++) {
              // A null is_select counts as not selected, as convert allows null.
              if (goods.get(i).getIs_select() != null && goods.get(i).getIs_select() == 10) {
                count += goods.get(i).getNum();
                sum_price += goods.get(i).getNum() * Float.valueOf(goods.get(i).getPrice());
              }
            }
            // An empty cart swaps the list for the empty view and writes "0" to both footer
            // fields, which is the text the pay button checks for.
            if (goods.size() == 0) {
              goods_count.setText("0");
              goods_total_money.setText("0");
              emptyView.setVisibility(View.VISIBLE);
              smartRefreshLayout.setVisibility(View.GONE);
            } else {
              emptyView.setVisibility(View.GONE);
              smartRefreshLayout.setVisibility(View.VISIBLE);
              goods_count.setText("" + count);
              // Pattern "0.00" keeps two decimals and the leading zero: 0.5 prints as "0.50", 12
              // as "12.00".
              goods_total_money.setText(new DecimalFormat("0.00").format(sum_price));
            }
          }

          // On failure the rows and totals keep their previous values; only the refresh spinner is
          // stopped.
          @Override public void onError(Throwable e) {
            super.onError(e);
            smartRefreshLayout.finishRefresh();
          }
        });
  }

  /**
   * Asks the server to add one unit of the goods. The dialog shown in onStart is hidden on reply,
   * completion or error, and a reply triggers a full reload so the quantity and totals follow the
   * server.
   */
  public void doAdd(int goodsId) {
    ApiEngine.getInstance()
        .getApiObservable(ApiEngine.getInstance()
            .getApiService()
            .doAddOne(goodsId, Global.getUser().getId(), supplierId))
        .subscribe(new HttpSubscriber<String>() {
          @Override public void onStart() {
            super.onStart();
            dialog.show();
          }

          @Override public void onNext(String o) {
            dialog.dismiss();
            getData();
          }

          @Override public void onCompleted() {
            super.onCompleted();
            dialog.dismiss();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            dialog.dismiss();
          }
        });
  }

  /**
   * Works the same way as doAdd but calls doCutOne; no quantity check is made locally before the
   * request.
   */
  public void doCut(int goodsId) {
    ApiEngine.getInstance()
        .getApiObservable(ApiEngine.getInstance()
            .getApiService()
            .doCutOne(goodsId, Global.getUser().getId(), supplierId))
        .subscribe(new HttpSubscriber<String>() {
          @Override public void onStart() {
            super.onStart();
            dialog.show();
          }

          @Override public void onNext(String o) {
            dialog.dismiss();
            getData();
          }

          @Override public void onCompleted() {
            super.onCompleted();
            dialog.dismiss();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            dialog.dismiss();
          }
        });
  }

  /**
   * The footer count text acts as the selection state here: "0" (empty cart or nothing selected)
   * shows the toast, and anything else starts the order request.
   */
  @OnClick(R.id.pay_btn) void onClick(View view) {
    switch (view.getId()) {
    case R.id.pay_btn:
      if (goods_count.getText().toString().equals("0")) {
        Toast.makeText(getActivity(), "您还没有选择要结算的商品哦", Toast.LENGTH_SHORT).show();
      } else {
        doCreateCarOrder();
      }
      break;
    }
  }

  /**
   * The order data is requested from the server instead of being built from the adapter rows. It
   * is passed to ActivityConfirmOrder as the serializable "data" extra, with "from" set to "car".
   */
  public void doCreateCarOrder() {
    ApiEngine.getInstance()
        .getApiObservable(
            ApiEngine.getInstance().getApiService().getCarOrderData(Global.getUser().getId()))
        .subscribe(new HttpSubscriber<CreateOrder>() {
          @Override public void onNext(CreateOrder createOrder) {
            Intent intent = new Intent(getActivity(), ActivityConfirmOrder.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", createOrder);
            bundle.putString("from", "car");
            intent.putExtras(bundle);
            startActivity(intent);
          }
        });
  }
}
