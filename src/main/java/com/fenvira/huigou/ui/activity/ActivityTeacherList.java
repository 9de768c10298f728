/*
 * Lists teachers fetched from the API without any parameters, showing for each row a name, a tag
 * built from type and years, a description and an avatar. initView sets up the adapter, initData
 * triggers getData, and each answer replaces the whole list. Tapping a row passes that Teacher
 * object to ActivityTeacherPage.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.Teacher;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActivityTeacherList extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    private QuickAdapter<Teacher>mAdapter;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_teacher_list);
        mAdapter=new QuickAdapter<Teacher>(this,R.layout.item_teacher_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Teacher item) {
                helper.setText(R.id.text_name,item.getName());
                // Builds the tag from the type, a separator and the year count, so a year value of
                // 5 reads as the type followed by " | 教龄5年".
                helper.setText(R.id.text_tag,item.getType()+" | 教龄"+item.getYear()+"年");
                helper.setText(R.id.text_info,item.getInfo());
                // The avatar view is cast to CircleImageView, so the row layout must declare that
                // type under this id or the cast fails.
                Picasso.with(ActivityTeacherList.this).load(item.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((CircleImageView) helper.getView(R.id.imageView));
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(ActivityTeacherList.this,ActivityTeacherPage.class);
                        Bundle bundle=new Bundle();
                        // Teacher must stay Serializable; ActivityTeacherPage reads it under the
                        // "data" key.
                        bundle.putSerializable("data",item);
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
        getData();
    }
    public void getData(){
        // No user or filter is sent, so every call fetches the same full list.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getTeacherList()).subscribe(new HttpSubscriber<List<Teacher>>() {
            @Override
            public void onNext(List<Teacher> teachers) {
                // Clearing first means an empty answer empties the list instead of leaving the old
                // rows.
                mAdapter.clear();
                mAdapter.addAll(teachers);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick(R.id.back)
    void onClick(View v){
        // Only the back id is routed here, so the switch has a single case.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
