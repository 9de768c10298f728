/*
 * Shows one group's page. initData reads the GroupBean passed in the intent, fills the title and
 * the banner header, then requests that group's posts for the current user and loads them into the
 * list. initView must run first, because it creates the adapter and finds the banner in the
 * inflated header, and both later steps use them. Each row shows a post's author, text, date,
 * avatar and a grid of its pictures, and tapping the row opens ActivityFellowCircleInfo with that
 * post.
 */
package com.fenvira.huigou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.FellowCircleBean;
import com.fenvira.huigou.bean.GroupBean;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.widget.NoScrollGridView;
import com.fenvira.huigou.widget.SquareImageView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ActivityFellowInfo extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.text_title)
    TextView text_title;
    private ImageView banner;
    private GroupBean groupBean;
    /**
     * Holds the posts shown in listView; it starts empty and is refilled whole by each
     * getGroupCircleList response.
     */
    private QuickAdapter<FellowCircleBean> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_fellow_info);
        mAdapter = new QuickAdapter<FellowCircleBean>(ActivityFellowInfo.this, R.layout.item_fellow_circle_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final FellowCircleBean item) {
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_title, item.getTitle());
                helper.setText(R.id.text_content, item.getContent());
                // Formats the post time as month and day with Chinese unit marks, so month 3, day
                // 5 gives 03月05日.
                helper.setText(R.id.text_time, new SimpleDateFormat("MM月dd日").format(item.getAdd_time()));

                // The picture field is a comma-separated list, so "a.jpg,b.jpg" gives two grid
                // cells; an empty field still gives one empty entry, whose cell loads nothing.
                String[] pics = item.getPicList().split(",");
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < pics.length; i++) {
                    list.add(pics[i]);
                    Log.e("图片地址", pics[i]);
                }

                // A fresh image adapter is built for every bound row, so a recycled row's grid
                // shows only the current post's pictures.
                QuickAdapter<String> imageAdapter = new QuickAdapter<String>(ActivityFellowInfo.this, R.layout.item_image_text, list) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, String item) {
                        if (item != null && !item.equals("")) {
                            SquareImageView imageView = helper.getView(R.id.imageView);
                            Picasso.with(ActivityFellowInfo.this).load(item)
                                    .placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(imageView);
                        }
                    }
                };

                NoScrollGridView gridView = helper.getView(R.id.gridView);
                gridView.setAdapter(imageAdapter);

                ImageView imageView = helper.getView(R.id.imageView);
                Picasso.with(ActivityFellowInfo.this).load(item.getAvatar()).placeholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar).into(imageView);

                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityFellowInfo.this, ActivityFellowCircleInfo.class);
                        Bundle bundle = new Bundle();
                        // The whole post is passed as a Serializable under the key circle, so the
                        // detail screen gets it without a new request.
                        bundle.putSerializable("circle", item);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        View view = getLayoutInflater().inflate(R.layout.header_fellow_banner, null);
        // The header is added before setAdapter; older Android releases reject a header added
        // after the adapter is set. It takes list position 0, which the per-row click listeners do
        // not depend on.
        listView.addHeaderView(view);
        listView.setAdapter(mAdapter);
        banner = view.findViewById(R.id.imageView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        groupBean = (GroupBean) intent.getSerializableExtra("groupBean");
        // Without a groupBean extra, nothing is bound or requested and the list stays empty.
        if (groupBean != null) {
            bindData(groupBean);
            getGroupCircleList(groupBean.getId());
        }
    }


    @OnClick({R.id.back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    public void bindData(GroupBean bean) {
        text_title.setText(bean.getName());
        Picasso.with(ActivityFellowInfo.this).load(bean.getBanner()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(banner);
    }

    public void getGroupCircleList(int id) {
        // Sends the group id together with the logged-in user's id.
        ApiEngine.getInstance().getApiObservable(ApiEngine.getInstance().getApiService().getGroupCircleList(id, Global.getUser().getId()))
                .subscribe(new HttpSubscriber<List<FellowCircleBean>>() {
                    @Override
                    public void onNext(List<FellowCircleBean> fellowCircleBeen) {
                        // Clearing before adding makes each result replace, rather than append to,
                        // what is shown.
                        mAdapter.clear();
                        mAdapter.addAll(fellowCircleBeen);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
