/*
 * Shows an order handed in by the caller and submits it to the server. initView wires the back,
 * address and submit taps to one listener. initData then reads the order and its source, and lists
 * its goods in a horizontal row with count and total. Choosing an address starts
 * ActivitySelectAddress for a result and writes the reply into the two address lines. Submitting
 * picks the cart or single-goods API call by source, and OrderSubscriber closes the screen on
 * success.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvira.huigou.OrderGoodsAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.AddressBean;
import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.event.EventRefreshOrder;
import com.fenvira.huigou.global.Global;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms an order from the cart ("from" = "car") or from a buy-now ("from" = "detail"); the
 * order itself comes in the "data" extra.
 */
public class ActivityConfirmOrder extends BaseActivity {

    private static final int REQUEST_ADDRESS = 1;

    private TextView text_num;
    private TextView text_money;
    private TextView text_address_name;
    private TextView text_address;
    private CreateOrder createOrder;
    private String from;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_confirm_order);
        text_num = findViewById(R.id.text_num);
        text_money = findViewById(R.id.text_money);
        text_address_name = findViewById(R.id.text_address_name);
        text_address = findViewById(R.id.text_address);
        // One listener serves all three buttons and dispatches on view id; any other id falls
        // through the switch and does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.lin_address:
                        startActivityForResult(new Intent(ActivityConfirmOrder.this, ActivitySelectAddress.class), REQUEST_ADDRESS);
                        break;
                    case R.id.btn_submit:
                        doOrder();
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.lin_address).setOnClickListener(listener);
        findViewById(R.id.btn_submit).setOnClickListener(listener);
    }

    @Override
    protected void initData() {
        // The order and source come from the launching Intent; this method also fills text_num and
        // text_money, so it needs initView to have run first.
        createOrder = (CreateOrder) getIntent().getSerializableExtra("data");
        from = getIntent().getStringExtra("from");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(this);
        adapter.setList(createOrder.getGoods());
        recyclerView.setAdapter(adapter);
        // With a count of 3 and a money value of 59.9, the two lines read 共3件 and ￥59.9.
        text_num.setText("共" + createOrder.getNum() + "件");
        text_money.setText("￥" + createOrder.getMoney());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ActivitySelectAddress hands the chosen address back under "item".
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressBean address = (AddressBean) data.getSerializableExtra("item");
            // Name and phone, then province and address, are joined with three spaces each; a
            // cancelled pick or any other request code leaves both lines unchanged.
            text_address_name.setText(address.getName() + "   " + address.getPhone());
            text_address.setText(address.getProvince() + "   " + address.getAddress());
        }
    }

    public void doOrder() {
        // Needs a logged-in user in Global; the user id goes into both kinds of request.
        int userId = Global.getUser().getId();
        // "car".equals(from) is false for a null source, so an Intent without the "from" extra
        // takes the single-goods branch.
        if ("car".equals(from)) {
            ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doOrderCar(userId, createOrder.getNum(), createOrder.getMoney())).subscribe(new OrderSubscriber());
        } else {
            // A buy-now order holds the one goods being bought.
            ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doOrderOne(createOrder.getGoods().get(0).getId(), userId, createOrder.getNum(), createOrder.getMoney())).subscribe(new OrderSubscriber());
        }
    }

    /**
     * Shared by both submit paths; only onNext is overridden, so failures are left to
     * HttpSubscriber's own handling.
     */
    private class OrderSubscriber extends HttpSubscriber<String> {
        @Override
        public void onNext(String s) {
            Toast.makeText(ActivityConfirmOrder.this, "下单成功", Toast.LENGTH_SHORT).show();
            // The refresh event is posted before finish, so any subscriber can reload order data
            // as this screen closes.
            EventBus.getDefault().post(new EventRefreshOrder());
            finish();
        }
    }
}
