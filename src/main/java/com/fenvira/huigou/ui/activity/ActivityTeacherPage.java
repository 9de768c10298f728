/*
 * Shows a teacher taken from the "data" Serializable extra, then loads that teacher's courses into
 * a list. initView sets the layout and attaches an empty QuickAdapter; initData fills the header
 * views and requests the course list by the teacher's id. The request's answer replaces the
 * adapter's rows, and tapping a row opens ActivityStudyPage with that course's id.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.StudyBean;
import com.fenvira.huigou.bean.Teacher;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One teacher from the "data" extra, with the teacher's courses; a course row opens its page.
 */
public class ActivityTeacherPage extends BaseActivity {

    /**
     * Created in initView before initData runs, so the request callback always finds it set.
     */
    private QuickAdapter<StudyBean> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_teacher_page);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row is drawn from item_study_list by convert.
        mAdapter = new QuickAdapter<StudyBean>(this, R.layout.item_study_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final StudyBean item) {
                // Loading and failed images both show the default image.
                Picasso.with(ActivityTeacherPage.this).load(item.getImage()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_short_info, item.getShort_info());
                // A study_num of 12 shows as "12人在学".
                helper.setText(R.id.text_num, item.getStudy_num() + "人在学");
                // A price of 99 shows as "￥99".
                helper.setText(R.id.text_price, "￥" + item.getPrice());
                // The listener captures this row's item, so a reused row view opens the course it
                // now shows.
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityTeacherPage.this, ActivityStudyPage.class);
                        // ActivityStudyPage reads "studyId" as a String.
                        intent.putExtra("studyId", item.getId() + "");
                        startActivity(intent);
                    }
                });
            }
        };
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The extra must be a Teacher; its id drives the course request below.
        Teacher teacher = (Teacher) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.text_name)).setText(teacher.getName());
        ((TextView) findViewById(R.id.text_tag)).setText(teacher.getType() + " | 教龄" + teacher.getYear() + "年");
        ((TextView) findViewById(R.id.text_info)).setText(teacher.getInfo());
        Picasso.with(this).load(teacher.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((ImageView) findViewById(R.id.imageView));
        // Runs on every creation, so each new instance asks again.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getTeacherStudyList(teacher.getId())).subscribe(new HttpSubscriber<List<StudyBean>>() {
            @Override
            public void onNext(List<StudyBean> studyBeans) {
                // Clearing first keeps a repeated answer from adding the rows twice.
                mAdapter.clear();
                mAdapter.addAll(studyBeans);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
