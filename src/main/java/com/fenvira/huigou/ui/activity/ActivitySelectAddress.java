/*
 * Address picker: it loads the current user's address list into a ListView and, when a row's edit
 * text is tapped, returns that AddressBean to the screen that started it and closes. Data flows
 * from getData's response into mAdapter, and from the adapter's per-row convert into the click
 * handler, which captures that row's item. Leaving through back sets no result, so the caller gets
 * the default cancelled result.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.AddressBean;
import com.fenvira.huigou.global.Global;

import java.util.List;

@Route(path = "/user/address")
public class ActivitySelectAddress extends BaseActivity {


    @BindView(R.id.listView)
    ListView listView;

    private QuickAdapter<AddressBean> mAdapter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_address);
        mAdapter=new QuickAdapter<AddressBean>(this,R.layout.item_user_address) {
            @Override
            protected void convert(BaseAdapterHelper helper, final AddressBean item) {
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_phone,item.getPhone());
                // Province and street are joined with three spaces into one line.
                helper.setText(R.id.text_address,item.getProvince()+"   "+item.getAddress());

                // The edit button puts the chosen AddressBean into the result under "item", so the
                // caller must read it under that key, and closes the screen.
                helper.setOnClickListener(R.id.text_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("item", item);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            }
        };
        listView.setAdapter(mAdapter);

    }


    @OnClick({R.id.back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        getData();
    }

    /**
     * Can be called again at any time; each response clears the adapter before adding, so the rows
     * are replaced, not appended.
     */
    public void getData(){
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getUserAddressList(Global.getUser().getId())).subscribe(new HttpSubscriber<List<AddressBean>>() {
            @Override
            public void onNext(List<AddressBean> data) {
                mAdapter.clear();
                mAdapter.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
