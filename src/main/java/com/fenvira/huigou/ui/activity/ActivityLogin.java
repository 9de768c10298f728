/*
 * Logs a user in and hands off to ActivityMain. The login tap sends the typed phone and password.
 * On success the returned User goes into Global, a LoginResultEvent is posted, ActivityMain starts
 * and this screen closes. On failure the error message is shown as a toast. The register link
 * opens ActivityRegist without closing this screen.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.User;
import com.fenvira.huigou.event.LoginResultEvent;
import com.fenvira.huigou.global.Global;

import org.greenrobot.eventbus.EventBus;

/**
 * The launcher: logs in with phone and password, then opens the main screen.
 */
public class ActivityLogin extends BaseActivity {

    private EditText text_phone;
    private EditText text_password;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        text_phone = findViewById(R.id.text_phone);
        text_password = findViewById(R.id.text_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both strings are sent as typed, empty ones included.
                login(text_phone.getText().toString(), text_password.getText().toString());
            }
        });
        findViewById(R.id.text_regist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityLogin.this, ActivityRegist.class));
            }
        });
    }

    public void login(String phone, String password) {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().login(phone, password)).subscribe(new HttpSubscriber<User>() {
            @Override
            public void onNext(User user) {
                // The user is stored before the event is posted and before ActivityMain starts, so
                // code reacting to either can read it from Global.
                Global.setUser(user);
                EventBus.getDefault().post(new LoginResultEvent());
                startActivity(new Intent(ActivityLogin.this, ActivityMain.class));
                // Finishing keeps back navigation from returning to the login screen.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps HttpSubscriber's own error handling before the toast.
                super.onError(e);
                // The message is the one the server sent with status 0.
                Toast.makeText(ActivityLogin.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
