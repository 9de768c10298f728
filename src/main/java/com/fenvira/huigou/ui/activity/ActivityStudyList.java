/*
 * Course list screen reached by the "/goods/list" route: initData takes the keyword extra,
 * defaulting to an empty string, and getData asks the server for courses matching it. Each row
 * shows image, name, summary, learner count and price, and a tap opens ActivityStudyPage with the
 * course id. initView must have created mAdapter before a response arrives, since onNext writes to
 * it.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.StudyBean;
import com.squareup.picasso.Picasso;

import java.util.List;

@Route(path = "/goods/list")
public class ActivityStudyList extends BaseActivity {


    @BindView(R.id.listView)
    ListView listView;


    private QuickAdapter<StudyBean> mAdapter;

    /**
     * Never null: initData replaces a missing extra with "", so getStudyList gets a string.
     */
    private String keyword = "";

    /**
     * Starts at 1 and nothing in this class changes it, so every response takes the clearing
     * branch in getData.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_study_list);

        mAdapter = new QuickAdapter<StudyBean>(this, R.layout.item_study_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StudyBean item) {
                // Picasso shows the default avatar while the image loads and again if loading
                // fails.
                Picasso.with(ActivityStudyList.this).load(item.getImage()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((ImageView) helper.getView(R.id.imageView));
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_short_info, item.getShort_info());
                helper.setText(R.id.text_num, item.getStudy_num() + "人在学");
                helper.setText(R.id.text_price, "￥" + item.getPrice());
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // Passes the id as a String because ActivityStudyPage reads "studyId" with
                // getStringExtra; for an id of 42 the extra is "42".
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityStudyList.this, ActivityStudyPage.class);
                        intent.putExtra("studyId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword") == null ? "" : getIntent().getStringExtra("keyword");
        getData();
    }

    public void getData() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getStudyList(keyword)).subscribe(new HttpSubscriber<List<StudyBean>>() {
            @Override
            public void onNext(List<StudyBean> studyBeans) {
                // With pageIndex at 1 the old rows are cleared first, so a new result replaces the
                // list.
                if (pageIndex == 1) {
                    mAdapter.clear();
                }
                mAdapter.addAll(studyBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.back})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
