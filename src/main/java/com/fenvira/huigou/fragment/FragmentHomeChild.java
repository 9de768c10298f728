/*
 * Shows one league's matches in a list that grows page by page. The tab type passed to getInstance
 * picks the request URL, and each load fetches the matches from preDate onward and appends them.
 * initData reads the type, sets preDate to today and loads the first page; every pull-up calls
 * getData again. A readable reply moves preDate to the reply's next date, so pages follow on in
 * time. OkHttp calls back on a background thread, so all adapter and refresh-layout work is posted
 * to the UI thread.
 */
package com.fenvira.huigou.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.bean.MatchData;
import com.fenvira.huigou.bean.Matches;
import com.fenvira.huigou.ui.activity.ActivityMatchInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FragmentHomeChild extends BaseFragment {
    /**
     * Stays 1 until initData reads the real value from the arguments.
     */
    private int type=1;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private QuickAdapter<Matches> mAdapter;
    /**
     * Start date for the next request. It is null until initDate runs, and after that each
     * readable page replaces it with the reply's next date.
     */
    private String preDate;
    private String nextDate;
    /**
     * Set from each reply. A false value ends further load-more.
     */
    private boolean finishFlag=true;


    public static FragmentHomeChild getInstance(int type){
        FragmentHomeChild child=new FragmentHomeChild();
        // Kept in the arguments, so a fragment the system recreates gets its type back.
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        child.setArguments(bundle);
        return  child;

    }
    @Override
    protected void initView() {

        // Each row shows both teams' names, logos, date and time. A tap opens ActivityMatchInfo
        // with a page URL built from the match id.
        mAdapter=new QuickAdapter<Matches>(getActivity(),R.layout.item_home_tuijian_suppler) {
            @Override
            protected void convert(BaseAdapterHelper helper, final Matches item) {
                helper.setText(R.id.text_a_name,item.getTeam_A_name());
                helper.setText(R.id.text_b_name,item.getTeam_B_name());
                helper.setText(R.id.text_date,item.getDate_utc());
                helper.setText(R.id.text_time,item.getTime_utc());
                Picasso.with(getActivity()).load(item.getTeam_A_logo()).into((ImageView) helper.getView(R.id.imageView_a));
                Picasso.with(getActivity()).load(item.getTeam_B_logo()).into((ImageView) helper.getView(R.id.imageView_b));
                helper.setOnClickListener(R.id.container, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(), ActivityMatchInfo.class);
                        intent.putExtra("url","https://m.dongqiudi.com/matchDetail/"+item.getMatch_id()+"/analysis");
                        startActivity(intent);
                    }
                });

            }
        };

        listView.setAdapter(mAdapter);
        // Only a load-more listener is set here, so pages are appended but the list is never
        // reloaded from the first date.
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    @Override
    protected void initData() {
        // Requires the fragment to come from getInstance. Without arguments, getArguments()
        // returns null and this line throws.
        type=getArguments().getInt("type");
        // initDate must run before getData, otherwise string concatenation would put the text null
        // into the start parameter.
        initDate();
        getData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    public void initDate(){
        // Formats the current time as year-month-day, using the default time zone.
        preDate=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    // each tab type maps to a league id; unknown types give an empty url
    public String getUrl(){
        String url="";
        if (type==1){
            url="https://api.dongqiudi.com/data/tab/league/new/226?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type==2){
            url="https://api.dongqiudi.com/data/tab/league/new/3?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type==3){
            url="https://api.dongqiudi.com/data/tab/league/new/9?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type==4){
            url="https://api.dongqiudi.com/data/tab/league/new/5?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type==5){
            url="https://api.dongqiudi.com/data/tab/league/new/43?start="+preDate+"&version=550&init=1&from=msite_com";
        }else if (type==6){
            url="https://api.dongqiudi.com/data/tab/league/new/6?start="+preDate+"&version=550&init=1&from=msite_com";
        }
        return url;
    }

    /**
     * Loads one page and appends it; a failed request, or a reply that cannot be read, ends the
     * load-more spinner so that a later pull up asks for the page again.
     */
    public void getData(){
        // The empty form body makes this a POST with no fields; every parameter travels in the
        // query string from getUrl.
        final OkHttpClient client = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder().build();
        Request request = new Request.Builder().url(getUrl()).post(formBody).build();
        Call newCall = client.newCall(request);
        // enqueue runs the request off the calling thread and later invokes exactly one of the two
        // callbacks.
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final Activity activity=getActivity();
                // Skips the UI update when the fragment was detached while the request was in
                // flight.
                if (activity!=null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            smartRefreshLayout.finishLoadmore(false);
                        }
                    });
                }
            }
            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body and closes it, so the body can be read only
                    // once.
                    String string = response.body().string();
                    final MatchData bean = new Gson().fromJson(string, MatchData.class);
                    if (bean.getList()!=null){
                        // getActivity() is null once the fragment is detached, which throws here
                        // and is handled by the catch.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // addAll appends, so earlier pages stay above the new one.
                                mAdapter.addAll(bean.getList());
                                mAdapter.notifyDataSetChanged();
                                // preDate changes only after a readable page, so a failed load
                                // retries from the same start date.
                                preDate=bean.getNextDate();
                                finishFlag=bean.getFinishFlag();
                                // A false flag puts the footer into its no-more-data state, which
                                // stops further load-more; true just closes the spinner.
                                if (!finishFlag){
                                    smartRefreshLayout.finishLoadmoreWithNoMoreData();
                                }else {
                                    smartRefreshLayout.finishLoadmore();
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    Log.d("网络请求错误", "onResponse: "+e.getMessage());
                    onFailure(call, new IOException(e));

                }
            }
        });
    }

}
