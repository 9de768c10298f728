/*
 * Shows one supplier's goods as a list under a header that carries the store image, with the
 * supplier name in the title bar. initView inflates the header, keeps its ImageView in a field and
 * sets the adapter. initData reads supplierId from the intent; getData then loads the goods, while
 * a separate request loads the supplier details for the title and header image. Tapping a row
 * opens ActivityGoodsDetail for that goods id, and the go_car button opens ActivitySupplierCar for
 * the same supplier.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.Goods;
import com.fenvira.huigou.bean.Supplier;
import com.fenvira.huigou.global.Global;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ActivitySupplierMain extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.text_title)
    TextView text_title;
    private QuickAdapter<Goods>mAdapter;
    /**
     * This view lives in the inflated header, not the activity layout, so it is found by hand
     * instead of being bound.
     */
    private ImageView imageView;
    private int supplierId=-1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_main);
        mAdapter=new QuickAdapter<Goods>(this,R.layout.item_common_goods) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Goods item) {
                helper.setText(R.id.text_name,item.getName());
                // The price is appended to the currency sign as it is, with no rounding or
                // formatting.
                helper.setText(R.id.text_price,"￥"+item.getPrice());
                Picasso.with(ActivitySupplierMain.this).load(item.getBig_image()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                // The listener on the row's container captures the item directly, so the header's
                // extra position in the list never needs an index shift.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(ActivitySupplierMain.this,ActivityGoodsDetail.class);
                        intent.putExtra("goodsId",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        // Inflating with a null parent gives the header no list layout params; addHeaderView
        // supplies them.
        View view=getLayoutInflater().inflate(R.layout.header_supplier,null);
        imageView=view.findViewById(R.id.imageView);
        // The header is added before setAdapter, which older ListView versions require; it then
        // occupies position 0, ahead of all goods.
        listView.addHeaderView(view);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        supplierId=getIntent().getIntExtra("supplierId",-1);
        getData();
        // This request is independent of getData; whichever answer arrives first is shown first.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getSupplierInfo(
                supplierId,Global.getUser().getId())).subscribe(new HttpSubscriber<Supplier>() {
            @Override
            public void onNext(Supplier supplier) {
                bindSupplierData(supplier);
            }
        });

    }
    public void bindSupplierData(Supplier supplier){
        text_title.setText(supplier.getName());
        // The store image goes into the header's ImageView, with the default avatar shown while
        // loading or on failure.
        Picasso.with(this).load(supplier.getStoreUrl()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(imageView);
    }
    @OnClick({R.id.back,R.id.go_car})
    void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.go_car:
                Intent intent=new Intent(ActivitySupplierMain.this,ActivitySupplierCar.class);
                intent.putExtra("supplierId",supplierId);
                startActivity(intent);
                break;
        }
    }
    public void getData(){
        // The first argument is always the literal 1; getData never varies it.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getSupplierGoodsList(
                1,supplierId
        )).subscribe(new HttpSubscriber<List<Goods>>() {
            @Override
            public void onNext(List<Goods> goods) {
                // Replacing the adapter contents leaves the header in place, since the header
                // belongs to the ListView and not to the adapter.
                mAdapter.clear();
                mAdapter.addAll(goods);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
