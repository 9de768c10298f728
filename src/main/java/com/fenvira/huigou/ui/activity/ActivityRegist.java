/*
 * Collects four fields and, only when none is empty, sends them to the backend's register call. A
 * success toasts and closes the screen; a failure toasts the error's message and keeps the screen
 * open. The fields are bound by annotation, so they exist once BaseActivity's setContentView has
 * run.
 */
package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;

/**
 * Registers an account with phone, password, name and id card number.
 */
public class ActivityRegist extends BaseActivity {
    /**
     * Phone number entered as the account.
     */
    @BindView(R.id.text_account)
    EditText text_account;
    @BindView(R.id.text_password)
    EditText text_password;
    @BindView(R.id.text_card)
    EditText text_card;
    /**
     * Holds the name, sent third to doRegist.
     */
    @BindView(R.id.text_name)
    EditText text_name;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_regist);
    }

    /**
     * Back closes the screen; the register button checks the fields, then sends them.
     */
    @OnClick({R.id.back, R.id.btn_regist})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_regist:
                String phone = text_account.getText().toString();
                String password = text_password.getText().toString();
                String name = text_name.getText().toString();
                String idCard = text_card.getText().toString();
                // A field holding only spaces counts as filled, since the text is not trimmed.
                if (phone.isEmpty() || password.isEmpty() || name.isEmpty() || idCard.isEmpty()) {
                    Toast.makeText(this, "请填写完整的注册信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                doRegist(phone, password, name, idCard);
                break;
        }
    }

    public void doRegist(String phone, String password, String name, String idCard) {
        // The arguments go to the register call in the order phone, password, name, id card.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doRegist(phone, password, name, idCard)).subscribe(new HttpSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Toast.makeText(ActivityRegist.this, "注册成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Keeps HttpSubscriber's own error handling before showing e.getMessage() as the
                // toast.
                super.onError(e);
                Toast.makeText(ActivityRegist.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
