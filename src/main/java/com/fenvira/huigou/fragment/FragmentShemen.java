/*
 * Shows a team ranking table scraped from a remote stats page. getInstance stores a page number in
 * the arguments. initData adds the "rank" intent extra and calls getData, which downloads the page
 * chosen by getUrl on a worker thread. parseHtml turns the rows into TeamScore items, which are
 * posted to the UI thread and appended to mAdapter. The header row is kept as the first item, so
 * column titles show in the list through item_team_shemen.
 */
package com.fenvira.huigou.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.fenvira.huigou.R;
import com.fenvira.huigou.bean.TeamScore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class FragmentShemen extends BaseFragment{


    @BindView(R.id.listView)
    ListView listView;

    /**
     * Filled only by the UI-thread Runnable in getData. Rows are appended, never cleared.
     */
    private QuickAdapter<TeamScore> mAdapter;
    /**
     * Replaced in initData by the "rank" extra. Only "1" lets getUrl return a page.
     */
    private String item_type = "1";

    /**
     * Page choice from 1 to 5 for getUrl, read from the arguments in initData.
     */
    private int type = 1;

    /**
     * The arguments Bundle keeps type across fragment re-creation by Android.
     */
    public static FragmentShemen getInstance(int type) {
        FragmentShemen fragment = new FragmentShemen();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {
        // Binds num, name, changci, sheng and fu. Ping is neither parsed nor shown here.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_team_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
                helper.setText(R.id.text_fu,item.getFu());
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Depends on arguments set through getInstance.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    // 设置URL
    public String getUrl() {
        // Unmatched values return "". Jsoup.connect rejects it with IllegalArgumentException,
        // caught in getData, and the list stays empty.
        if (item_type.equals("1")) {
            if (type == 1) {
                return "http://goal.sports.163.com/17/stat/teamrank/2019/totalScoringAtt_3.html";
            }else if (type == 2) {
                return "http://goal.sports.163.com/8/stat/teamrank/2019/totalScoringAtt_3.html";
            }else if(type == 3){
                return "http://goal.sports.163.com/23/stat/teamrank/2019/totalScoringAtt_3.html";
            }else if(type == 4){
                return "http://goal.sports.163.com/35/stat/teamrank/2019/totalScoringAtt_3.html";
            }else if(type == 5){
                return "http://goal.sports.163.com/34/stat/teamrank/2019/totalScoringAtt_3.html";
            }
        }
        return "";
    }

    /**
     * 解析网页
     * 需要在线程中进行
     */
    public void getData() {
        // Network work is kept off the Android main thread, where it would be refused.
        new Thread() {
            @Override
            public void run() {
                try {
                    // 使用Jsoup的connect方法创建一个连接对象，然后调用get方法，获取网页的html。
                    Document document = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> list = parseHtml(document);
                    // The fragment may have detached during the download. A null activity means
                    // the parsed rows are dropped.
                    final Activity activity = getActivity();
                    if (list != null && activity != null) {
                        // UI显示操作需要在UI线程中进行
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addAll(list);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 解析网页
     */
    private List<TeamScore> parseHtml(Document document) {
        // A 15-row table gives 14 items: the header and 13 data rows.
        Elements elements = document.select("table[class=daTb01] tr");
        List<TeamScore> list = new ArrayList<>();
        for(int i = 0; i<elements.size(); i++){
            TeamScore rankInfo = new TeamScore();
            // Header row uses th cells; the last row, the page's closing note, is left out.
            if (i == 0){
                rankInfo.setNum(elements.get(i).select("th").get(0).text());
                rankInfo.setName(elements.get(i).select("th").get(1).text());
                rankInfo.setChangci(elements.get(i).select("th").get(2).text());
                // Cells 3 and 4 are skipped. The sheng field takes cell 5 and fu takes cell 6, in
                // both header and data rows.
                rankInfo.setSheng(elements.get(i).select("th").get(5).text());
                rankInfo.setFu(elements.get(i).select("th").get(6).text());
            }else if(i== elements.size() -1 ){
                continue;
            }else{
                // Each data row needs at least seven td cells, or get(6) throws
                // IndexOutOfBoundsException outside getData's catch.
                rankInfo.setNum(elements.get(i).select("td").get(0).text());
                rankInfo.setName(elements.get(i).select("td").get(1).text());
                rankInfo.setChangci(elements.get(i).select("td").get(2).text());
                rankInfo.setSheng(elements.get(i).select("td").get(5).text());
                rankInfo.setFu(elements.get(i).select("td").get(6).text());
            }
            list.add(rankInfo);
        }
        return list;
    }
}
