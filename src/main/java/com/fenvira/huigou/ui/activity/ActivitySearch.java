/*
 * Search entry screen: it reads a keyword from the text box and, when it is not empty, opens the
 * "/goods/list" route with it as the "keyword" string extra, which ActivityStudyList reads in
 * initData.
 */
package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvira.huigou.R;

@Route(path = "/goods/search")
public class ActivitySearch extends BaseActivity {
    @BindView(R.id.text_search)
    EditText text_search;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
    }

    @OnClick({R.id.back, R.id.btn_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_search:
                // Only a zero-length entry is refused; a keyword made only of spaces is passed on
                // as typed.
                if(text_search.getText().toString().isEmpty()){
                    Toast.makeText(this, "请输入要搜索的关键字", Toast.LENGTH_SHORT).show();
                    return;
                }
                ARouter.getInstance().build("/goods/list").withString("keyword",text_search.getText().toString()).navigation();
                break;
        }
    }
}
