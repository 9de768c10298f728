/*
 * Shows one product and lets the user favourite it, add it to the cart, buy it at once, open the
 * supplier's cart or dial support. initData reads the product id. getGoods then fetches the
 * product, stores it, fills the views and refreshes the cart count through getCarGoodsList. The
 * actions that need the product do nothing until that first response has set goods. Favouriting
 * and adding to the cart call getGoods or getCarGoodsList again, so the checkbox and the count
 * match the server.
 */
package com.fenvira.huigou.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.bean.Goods;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.widget.CarNumberView;
import com.fenvira.huigou.widget.SquareImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivityGoodsDetail extends BaseActivity {
    @BindView(R.id.text_ruler_a)
    CheckBox text_ruler_a;
    @BindView(R.id.text_ruler_b)
    CheckBox text_ruler_b;
    @BindView(R.id.text_ruler_c)
    CheckBox text_ruler_c;
    @BindView(R.id.text_money_new)
    TextView text_money_new;
    @BindView(R.id.text_money_old)
    TextView text_money_old;

    @BindView(R.id.btn_add_car)
    ImageButton btn_add_car;
    @BindView(R.id.btn_collect)
    CheckBox btn_collect;
    @BindView(R.id.btn_buy_now)
    Button btn_buy_now;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.text_product_tedian)
    TextView text_product_tedian;
    @BindView(R.id.lin_pop_info)
    LinearLayout lin_pop_info;
    @BindView(R.id.text_freight_info)
    TextView text_freight_info;
    @BindView(R.id.text_count)
    TextView text_count;

    @BindView(R.id.main_image)
    SquareImageView main_image;
    @BindView(R.id.lin_image)
    LinearLayout lin_image;
    @BindView(R.id.text_product_name)
    TextView text_product_name;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    @BindView(R.id.goods_item_count)
    CarNumberView goods_item_count;

    /**
     * Defaults to 1 and is replaced by the goodsId intent extra, which also falls back to 1 when
     * absent.
     */
    private Integer goodsId = 1;
    /**
     * Null until the first getGoods response; the click handlers test it before acting.
     */
    private Goods goods;
    private ProgressDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_goods_detail);
        dialog = new ProgressDialog(this);
        dialog.setTitle(null);
        dialog.setMessage("数据同步中，请稍后");
        // Back can dismiss the dialog, but that does not cancel the add-to-cart request it covers.
        dialog.setCancelable(true);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        goodsId = intent.getIntExtra("goodsId", 1);
        getGoods();
    }

    @OnClick({R.id.lin_goto_car, R.id.btn_add_car, R.id.btn_buy_now, R.id.back, R.id.btn_collect, R.id.lin_pop_info, R.id.lin_kefu})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_kefu://客服
                Intent intentCall = new Intent();
                intentCall.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user must still
                // start the call.
                intentCall.setData(Uri.parse("tel:12345678900"));
                startActivity(intentCall);
                break;
            case R.id.lin_goto_car://购物车
                if (goods == null) return;
                Intent intentCar = new Intent(this, ActivitySupplierCar.class);
                // The cart screen receives this product's supplier id, and this screen closes
                // after starting it.
                intentCar.putExtra("supplierId", goods.getSupplier_id());
                startActivity(intentCar);
                finish();
                break;
            case R.id.back: //返回
                finish();
                break;
            case R.id.btn_collect: //收藏
                if (goods == null) return;
                // The request toggles the favourite state. The success handler refetches the
                // product so the checkbox follows is_love from the server rather than the local
                // tap.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doAddOrRemoveLove(goodsId, Global.getUser().getId()))
                        .subscribe(new HttpSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                Toast.makeText(ActivityGoodsDetail.this, "操作成功", Toast.LENGTH_SHORT).show();
                                getGoods();
                            }
                        });
                break;
            case R.id.btn_add_car:
                if (goods == null) return;
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doAddOne(goodsId, Global.getUser().getId(), goods.getSupplier_id()))
                        .subscribe(new HttpSubscriber() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // The dialog is shown when the request starts and dismissed on
                                // completion or on error, so a failed request also clears it.
                                dialog.show();
                            }

                            @Override
                            public void onNext(Object o) {
                                Toast.makeText(ActivityGoodsDetail.this, "添加购物车操作成功", Toast.LENGTH_SHORT).show();
                                // The cart count is refreshed after a successful add.
                                getCarGoodsList();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.btn_buy_now:
                if (goods == null) return;
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getBuyNowData(goodsId, Global.getUser().getId()))
                        .subscribe(new HttpSubscriber<CreateOrder>() {
                            @Override
                            public void onNext(CreateOrder order) {
                                Intent intent = new Intent(ActivityGoodsDetail.this, ActivityConfirmOrder.class);
                                Bundle bundle = new Bundle();
                                // The order data goes under key data, with from set to detail to
                                // mark this screen as the source.
                                bundle.putSerializable("data", order);
                                bundle.putString("from", "detail");
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                break;
        }

    }

    public void getGoods() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getGoodsInfo(goodsId, Global.getUser().getId()))
                .subscribe(new HttpSubscriber<Goods>() {
                    @Override
                    public void onNext(Goods goodsBean) {
                        // Storing goods first enables the click actions. The cart count is fetched
                        // after the product, so each load refreshes both.
                        goods = goodsBean;
                        bindGoods(goodsBean);
                        getCarGoodsList();
                    }
                });
    }

    public void bindGoods(Goods goods) {
        text_product_name.setText(goods.getName());
        // The price is shown after a yuan sign, so a price of 19.9 reads ￥19.9.
        text_money_new.setText("￥" + goods.getPrice());

        Picasso.with(ActivityGoodsDetail.this).load(goods.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(main_image);

        // An is_love value of 10 checks the favourite box; any other value clears it, including
        // after a toggle's refetch.
        if (goods.getIs_love() == 10) {
            btn_collect.setChecked(true);
        } else {
            btn_collect.setChecked(false);
        }

        Picasso.with(ActivityGoodsDetail.this).load(goods.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(main_image);

        // The image list is split on '|'. lin_image is cleared first, so a reload after toggling
        // the favourite shows the images once.
        lin_image.removeAllViews();
        String[] strings = goods.getImage_list().split("\\|");
        // split never returns an empty array for a non-empty input, and an empty input still gives
        // one element, an empty path, which is skipped like any other empty entry.
        if (strings.length == 0) return;
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals("")) continue;
            // Each path gets its own full-width ImageView; adjustViewBounds with a wrap-content
            // height lets the height follow the image's proportions.
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(ActivityGoodsDetail.this).load(strings[i]).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(imageView);
            lin_image.addView(imageView);
        }
    }

    public void getCarGoodsList() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getCarGoodsList(Global.getUser().getId()))
                .subscribe(new HttpSubscriber<List<Goods>>() {
                    @Override
                    public void onNext(List<Goods> goodses) {
                        // Sums the quantity of every cart entry returned for the user, not only
                        // this product. Entries with 2 and 3 show 5, and an empty cart shows 0.
                        int count = 0;
                        for (int i = 0; i < goodses.size(); i++) {
                            count = count + goodses.get(i).getNum();
                        }
                        text_count.setText(count + "");
                    }
                });
    }


}
