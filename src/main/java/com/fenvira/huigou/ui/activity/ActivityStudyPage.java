/*
 * Course detail screen: initData reads the course id passed as the "studyId" string extra and, if
 * present, getStudyInfo fetches the course for the current user, binds it to the views and keeps
 * the bean and its teacher. The buttons depend on that state: collecting and buying do nothing
 * until bean is set, and dialing or opening the teacher page need a teacher. Buying fetches order
 * data and opens ActivityConfirmOrder; collecting calls doAddOrRemoveLove and then reloads the
 * course.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.CreateOrder;
import com.fenvira.huigou.bean.StudyBean;
import com.fenvira.huigou.bean.Teacher;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.widget.SquareImageView;
import com.squareup.picasso.Picasso;

public class ActivityStudyPage extends BaseActivity {

    @BindView(R.id.imageView)
    SquareImageView imageView;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_short_info)
    TextView text_short_info;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_address)
    TextView text_address;
    @BindView(R.id.text_long_info)
    TextView text_long_info;
    @BindView(R.id.text_num)
    TextView text_num;
    @BindView(R.id.btn_collect)
    CheckBox btn_collect;
    private String studyId;

    /**
     * Null until the first getStudyInfo response; the collect and buy cases return early while it
     * is null.
     */
    private StudyBean bean = null;

    /**
     * Taken from the loaded bean; if getTeacher returns null it stays null, and the dial and
     * teacher cases do nothing.
     */
    private Teacher teacher = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_study_page);

    }


    @OnClick({R.id.back, R.id.btn_buy_now, R.id.btn_collect, R.id.lin_kefu, R.id.lin_teacher})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.btn_collect:
                if (bean == null)
                    return;
                // A course is a goods with the same id, so it is collected as one; the reload
                // makes the box follow is_love from the server.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().doAddOrRemoveLove(bean.getId(), Global.getUser().getId())).subscribe(new HttpSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        Toast.makeText(ActivityStudyPage.this, "操作成功", Toast.LENGTH_SHORT).show();
                        getStudyInfo();
                    }
                });
                break;
            case R.id.lin_kefu:

                if (teacher != null) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call, so no call permission is needed.
                    intent.setData(Uri.parse("tel:" + teacher.getPhone()));
                    startActivity(intent);
                }
                break;
            case R.id.lin_teacher:
                if (teacher != null) {
                    Intent intent = new Intent(this, ActivityTeacherPage.class);
                    Bundle bundle = new Bundle();
                    // The Teacher goes in as a Serializable under "data", the key
                    // ActivityTeacherPage must read.
                    bundle.putSerializable("data", teacher);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.btn_buy_now:
                if (bean == null)
                    return;
                // studyId must hold a decimal integer here, as Integer.valueOf throws
                // NumberFormatException otherwise; the id sent is the one from the intent, not
                // from bean.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getBuyNowData(Integer.valueOf(studyId), Global.getUser().getId())).subscribe(new HttpSubscriber<CreateOrder>() {
                    @Override
                    public void onNext(CreateOrder createOrder) {
                        Intent intent = new Intent(ActivityStudyPage.this, ActivityConfirmOrder.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", createOrder);
                        // Alongside the order data, "from" is set to "detail" for
                        // ActivityConfirmOrder to read.
                        bundle.putString("from", "detail");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

                break;
        }
    }


    @Override
    protected void initData() {
        studyId = getIntent().getStringExtra("studyId");
        if (studyId != null)
            getStudyInfo();
    }

    public void getStudyInfo() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getStudyInfo(studyId, Global.getUser().getId())).subscribe(new HttpSubscriber<StudyBean>() {
            @Override
            public void onNext(StudyBean studyBean) {
                // Views are filled before bean and teacher are set; a later response, such as the
                // reload after collecting, overwrites both.
                bindData(studyBean);
                bean = studyBean;
                teacher = bean.getTeacher();
            }
        });
    }

    public void bindData(StudyBean data) {
        Picasso.with(this).load(data.getImage()).placeholder(R.drawable.demo_iamge_study).error(R.drawable.demo_iamge_study).into(imageView);
        text_name.setText(data.getName());
        text_short_info.setText(data.getShort_info());
        text_long_info.setText(data.getLong_info());
        text_price.setText("￥" + data.getPrice());
        text_num.setText("已售出" + data.getStudy_num() + "人次");
        // Only an is_love of exactly 10 checks the box; any other value unchecks it.
        if (data.getIs_love().intValue() == 10) {
            btn_collect.setChecked(true);
        } else {
            btn_collect.setChecked(false);
        }

    }
}
