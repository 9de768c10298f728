/*
 * Fills a list of group rows from one server request made when the view is first built. The list
 * view is found by id instead of being bound, and the adapter is set up in initView before
 * initData sends the request. Each reply clears the adapter and then refills it.
 */
package com.fenvira.huigou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.api.ApiEngine;
import com.fenvira.huigou.api.HttpSubscriber;
import com.fenvira.huigou.bean.GroupBean;
import com.fenvira.huigou.global.Global;
import com.fenvira.huigou.ui.activity.ActivityFellowInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the current user's groups (getMyGroup); a row opens that group in ActivityFellowInfo.
 */
public class FragmentCircle extends BaseFragment {

  private ListView listView;
  private QuickAdapter<GroupBean> mAdapter;

  @Override protected int getLayoutRes() {
    return R.layout.fragment_circle;
  }

  @Override protected void initView() {
    // The content view is already stored when initView runs, so this lookup only needs the layout
    // to contain R.id.listView.
    listView = getContentView().findViewById(R.id.listView);
    mAdapter = new QuickAdapter<GroupBean>(getActivity(), R.layout.item_group_list) {
      @Override protected void convert(BaseAdapterHelper helper, final GroupBean item) {
        helper.setText(R.id.text_name, item.getName());
        // A banner that fails to load falls back to the same default image used as its
        // placeholder.
        Picasso.with(getActivity())
            .load(item.getBanner())
            .placeholder(R.drawable.icon_default_image)
            .error(R.drawable.icon_default_image)
            .into((ImageView) helper.getView(R.id.imageView));
        // The tapped row's own GroupBean goes to the next screen as the serializable "groupBean"
        // extra.
        helper.setOnClickListener(R.id.container, new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ActivityFellowInfo.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("groupBean", item);
            intent.putExtras(bundle);
            startActivity(intent);
          }
        });
      }
    };
    listView.setAdapter(mAdapter);
  }

  @Override protected void initData() {
    getData();
  }

  public void getData(){
    ApiEngine.getInstance()
        .getApiObservable(ApiEngine.getInstance()
            .getApiService()
            .getMyGroup(Global.getUser().getId()))
        .subscribe(new HttpSubscriber<List<GroupBean>>() {
          // Clearing before adding means a repeated getData replaces the rows instead of adding to
          // them.
          @Override public void onNext(List<GroupBean> groups) {
            mAdapter.clear();
            mAdapter.addAll(groups);
            mAdapter.notifyDataSetChanged();
          }
        });
  }
}
