/*
 * A settings screen, registered with ARouter under "/system/set", whose rows respond only to
 * clicks. The agreement and privacy rows both open the same "/system/xieyi" route. The version row
 * only shows a fixed message, and logout asks for confirmation first.
 */
package com.fenvira.huigou.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvira.huigou.R;

/**
 * The path must match what callers pass to ARouter's build; if it changes, navigation to this
 * screen by path stops reaching it.
 */
@Route(path = "/system/set")
public class ActivitySystemSet extends BaseActivity {


    @Override
    protected void initView() {
        setContentView(R.layout.activity_system_set);
    }

    @OnClick({R.id.back, R.id.text_xieyi, R.id.rel_banben, R.id.text_yinsi, R.id.text_logout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_xieyi:
            // Falls through, so both ids open the same route.
            case R.id.text_yinsi:
                ARouter.getInstance().build("/system/xieyi").navigation();
                break;
            case R.id.rel_banben:
                // No version check is made; the message is constant.
                Toast.makeText(ActivitySystemSet.this, "当前版本为最新版本，无需更新", Toast.LENGTH_SHORT).show();
                break;
            case R.id.text_logout:
                new AlertDialog.Builder(ActivitySystemSet.this)
                        .setTitle("您确定要退出登录吗")
                        .setMessage("退出登录以后，你将要重新进行登录，方可使用应用程序")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming starts ActivityLogin and does nothing else in this
                                // method.
                                Intent intent = new Intent(ActivitySystemSet.this,ActivityLogin.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog and leaves the user on this
                                // screen.
                                dialog.dismiss();
                            }
                        })
                        .show();
        }
    }
}
