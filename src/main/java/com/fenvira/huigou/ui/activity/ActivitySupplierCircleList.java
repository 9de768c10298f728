/*
 * Shows one supplier's header (name, store image, follow state) above a list of that supplier's
 * circle posts, both fetched from the API for the supplierId passed in the launching intent.
 * initView builds the list adapter. initData reads the id and, when one was passed, calls getData,
 * which sends two independent requests whose callbacks fill the header and replace the list.
 * Following the supplier sends a request and on success calls getData again, so the follow label
 * is redrawn from fresh data. Each row opens ActivitySupplierCircleInfo with its post attached,
 * and the header buttons lead to the supplier's main page or back.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.Supplier;
import com.fenvira.huigou.bean.SupplierCircle;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.widget.NoScrollListView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class ActivitySupplierCircleList extends BaseActivity {
    @BindView(R.id.text_name)
    TextView text_name;

    @BindView(R.id.text_care)
    TextView text_care;
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.listView)
    NoScrollListView listView;
    private QuickAdapter<SupplierCircle>mAdapter;
    /**
     * Stays -1 when the intent carries no supplierId; initData treats -1 as "nothing to load".
     */
    private int supplierId=-1;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_supplier_circle_list);
        // convert runs for every row the list shows, recycled ones included, so the image load and
        // click listener are always set against the current item.
        mAdapter=new QuickAdapter<SupplierCircle>(this,R.layout.item_supplier_circle_list){

            @Override
            protected void convert(BaseAdapterHelper helper, final SupplierCircle item) {
                // A new formatter is made for each bound row. The day and month labels are cut
                // from its fixed-width "MM-dd" output, where characters 0-1 are the month and 3-4
                // the day, so the substring bounds depend on that pattern staying as it is.
                SimpleDateFormat dateFormat=new SimpleDateFormat("MM-dd");
                // The date labels are filled for every item with a time, titled or not.
                if(item.getAdd_time()!=null){
                    helper.setText(R.id.text_day,dateFormat.format(item.getAdd_time()).substring(3,5));
                    helper.setText(R.id.text_month,"/"+dateFormat.format(item.getAdd_time()).substring(0,2)+"月");
                }

                // Picasso shows the default image while loading and on failure, and loading into
                // the row's ImageView replaces any request still pending for a recycled row.
                Picasso.with(ActivitySupplierCircleList.this).load(item.getPicUrl()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                helper.setText(R.id.text_title,item.getTitle());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(ActivitySupplierCircleList.this,ActivitySupplierCircleInfo.class);
                        Bundle bundle=new Bundle();
                        // The whole post object travels in the extras, so SupplierCircle must stay
                        // Serializable; the receiving screen reads it under the "supplier" key.
                        bundle.putSerializable("supplier",item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        supplierId=getIntent().getIntExtra("supplierId",-1);
        // Without an id no request is made, and the header and list keep their layout defaults.
        if(supplierId!=-1){
            getData();
        }
    }
    public void getData(){
        // The two calls run independently and may finish in either order; each callback touches
        // only its own views, so neither waits on the other. Both need Global.getUser() to return
        // a user whose id is sent.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getSupplierInfo(
                supplierId,Global.getUser().getId()
        )).subscribe(new HttpSubscriber<Supplier>() {
            @Override
            public void onNext(Supplier supplier) {
                bindSupplierData(supplier);
            }
        });
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getSupplierCircleList(
                supplierId,Global.getUser().getId()
        )).subscribe(new HttpSubscriber<List<SupplierCircle>>() {
            @Override
            public void onNext(List<SupplierCircle> supplierCircles) {
                // The list is replaced, not appended to, so calling getData again after a follow
                // does not duplicate rows.
                mAdapter.clear();
                mAdapter.addAll(supplierCircles);
                mAdapter.notifyDataSetChanged();
            }
        });

    }
    @OnClick({R.id.back,R.id.text_go_supplier,R.id.text_care})
    void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.text_go_supplier:
                Intent intent=new Intent(ActivitySupplierCircleList.this,ActivitySupplierMain.class);
                // ActivitySupplierMain reads the id under the same "supplierId" key.
                intent.putExtra("supplierId",supplierId);
                startActivity(intent);
                break;
            case R.id.text_care:
                doCareSupplier(supplierId);
                break;
        }
    }
    public void bindSupplierData(Supplier supplier){
        text_name.setText(supplier.getName());
        Picasso.with(this).load(supplier.getStoreUrl()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(imageView);
        // Only an is_care of exactly 10 shows the first label; any other value, 0 included, shows
        // the second.
        if(supplier.getIs_care()==10){
            text_care.setText("已关注");
        }else{
            text_care.setText("关注");
        }
    }
    public void doCareSupplier(int supplierId){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doCareSupplier(
                supplierId,Global.getUser().getId()
        )).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(ActivitySupplierCircleList.this,"关注成功",Toast.LENGTH_SHORT).show();
                // Reloading both parts is what updates the label, since bindSupplierData takes
                // is_care from the server's answer rather than setting it locally.
                getData();
            }
        });
    }
}
