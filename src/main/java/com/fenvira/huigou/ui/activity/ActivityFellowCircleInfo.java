/*
 * Shows one group circle post and its comments, and lets the user add a comment. initView sets the
 * layout and attaches a comment adapter to listView. initData then takes the post from the Intent,
 * fills the header and picture grid with bindData, and loads the comments with getDiscuss. Sending
 * a comment posts it with the post and user ids, clears the box and calls getDiscuss again, so the
 * list is reloaded from the server rather than patched locally.
 */
package com.fenvira.huigou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.Discuss;
import com.fenvira.huigou.bean.FellowCircleBean;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.widget.NoScrollGridView;
import com.fenvira.huigou.widget.NoScrollListView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One group circle post from the "circle" extra, with its comments and a box to add one.
 */
public class ActivityFellowCircleInfo extends BaseActivity {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.text_name)
    TextView text_name;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_content)
    TextView text_content;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.text_discuss)
    EditText text_discuss;

    private FellowCircleBean circle;
    private QuickAdapter<Discuss> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fellow_circle_info);
        // Each comment row shows the name, the text, a month-day date and the avatar, and falls
        // back to the default avatar while loading or on error.
        mAdapter = new QuickAdapter<Discuss>(this, R.layout.item_discuss_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, Discuss item) {
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_content, item.getContent());
                // A date of March 5 is shown as 03月05日; the year is not shown.
                helper.setText(R.id.text_time, new SimpleDateFormat("MM月dd日").format(item.getAdd_time()));
                Picasso.with(ActivityFellowCircleInfo.this).load(item.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into((ImageView) helper.getView(R.id.imageView));
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // bindData and getDiscuss both read this post, so the Intent must carry it.
        circle = (FellowCircleBean) getIntent().getSerializableExtra("circle");
        bindData(circle);
        getDiscuss();
    }

    public void bindData(FellowCircleBean bean) {
        text_name.setText(bean.getName());
        text_title.setText(bean.getTitle());
        text_content.setText(bean.getContent());
        text_time.setText(new SimpleDateFormat("MM月dd日").format(bean.getAdd_time()));
        Picasso.with(this).load(bean.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(imageView);
        // The picture list is comma separated; empty entries are left out.
        List<String> pics = new ArrayList<String>();
        if (bean.getPicList() != null) {
            // Splitting "a.jpg,,b.jpg" gives a.jpg, an empty string and b.jpg; the check below
            // drops the empty one, which leaves two pictures.
            for (String pic : bean.getPicList().split(",")) {
                if (!pic.isEmpty()) {
                    pics.add(pic);
                }
            }
        }
        // Each call sets a fresh adapter, and a post without pictures gets an empty grid.
        gridView.setAdapter(new QuickAdapter<String>(this, R.layout.item_image_text, pics) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                Picasso.with(ActivityFellowCircleInfo.this).load(item).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into((ImageView) helper.getView(R.id.imageView));
            }
        });
    }

    public void getDiscuss() {
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getGroupCircleDiscuss(circle.getId())).subscribe(new HttpSubscriber<List<Discuss>>() {
            @Override
            public void onNext(List<Discuss> discusses) {
                // The adapter is cleared before adding, so each reply replaces the whole list.
                mAdapter.clear();
                mAdapter.addAll(discusses);
                mAdapter.notifyDataSetChanged();
                // Visibility is set in both branches because a reload after the first comment must
                // hide the empty view again.
                if (discusses.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                } else {
                    empty_view.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * ButterKnife routes taps on back and send here; send refuses an empty comment with a toast
     * before any request.
     */
    @OnClick({R.id.back, R.id.text_send})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_send:
                String content = text_discuss.getText().toString();
                if (content.isEmpty()) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The comment carries the post id and the logged-in user's id.
                ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().addCircleDiscuss(circle.getId(), Global.getUser().getId(), content)).subscribe(new HttpSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        Toast.makeText(ActivityFellowCircleInfo.this, "评论成功", Toast.LENGTH_SHORT).show();
                        // The box is cleared only after the server accepts the comment, so a
                        // failed send keeps the typed text.
                        text_discuss.setText("");
                        // Reloading fetches the list again, so the new comment appears with the
                        // server's data.
                        getDiscuss();
                    }
                });
                break;
        }
    }
}
