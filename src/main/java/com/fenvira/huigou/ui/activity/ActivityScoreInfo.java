/*
 * Screen that lists the current user's score records: initView sets the layout and attaches an
 * adapter that maps each ScoreBean to score, source and time text, then initData fetches the list
 * for the logged-in user and swaps it into that adapter. The response handler writes to mAdapter,
 * so initView has to have run before the response arrives.
 */
package com.fenvira.huigou.ui.activity;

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
import com.fenvira.huigou.bean.ScoreBean;
import com.fenvira.huigou.global.Global;

import java.util.List;

@Route(path = "/user/score")
public class ActivityScoreInfo extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;

    private QuickAdapter<ScoreBean> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_score_info);
        mAdapter = new QuickAdapter<ScoreBean>(this, R.layout.item_score_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, ScoreBean item) {
                helper.setText(R.id.text_score, item.getScore());
                helper.setText(R.id.text_source, item.getSource());
                helper.setText(R.id.text_time, item.getAdd_time());
            }
        };
        listView.setAdapter(mAdapter);
    }

    @OnClick({
            R.id.back
    })
    void onClick(View v) {
        // Only the back button is bound here, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    protected void initData() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getUserScoreInfo(Global.getUser().getId())).subscribe(new HttpSubscriber<List<ScoreBean>>() {
            @Override
            public void onNext(List<ScoreBean> beans) {
                // Each response replaces the whole list rather than appending, so a repeated fetch
                // shows no duplicate rows.
                mAdapter.clear();
                mAdapter.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
