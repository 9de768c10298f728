/*
 * Uses the same fetch, parse and display flow as the league table, but for a team goals ranking
 * with five columns per row: rank, name, and values stored as changci, sheng and fu. getInstance
 * stores the league number, initData adds the activity's rank extra, and getUrl maps the pair to
 * one of five pages. getData downloads and parses on a background thread, then appends the rows on
 * the UI thread if the fragment still has an activity.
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

public class FragmentJinqiu extends BaseFragment{

    @BindView(R.id.listView)
    ListView listView;
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Replaced in initData by the rank extra; only "1" yields addresses.
     */
    private String item_type = "1";
    private int type=1;

    /**
     * type survives fragment recreation because it lives in the arguments Bundle.
     */
    public static FragmentJinqiu getInstance(int type){
        FragmentJinqiu fragment=new FragmentJinqiu();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void initView() {
        // Shows five columns only; the header row, parsed first, appears as the first list row.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(),R.layout.item_team_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming, item.getNum());
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_changci, item.getChangci());
                helper.setText(R.id.text_sheng, item.getSheng());
                helper.setText(R.id.text_fu, item.getFu());
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
        // Needs the rank extra in the host intent, because getUrl calls equals on it.
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    /**
     * Example: "1" with type 5 gives the fifth address. Any other combination gives an empty
     * string, which makes Jsoup.connect throw IllegalArgumentException; getData catches and logs
     * it.
     */
    public String getUrl(){
        if(item_type.equals("1")){
            if(type==1){
                return "http://goal.sports.163.com/17/stat/teamrank/2019/goals_3.html";
            }else if(type==2){
                return "http://goal.sports.163.com/8/stat/teamrank/2019/goals_3.html";
            }else if(type==3){
                return "http://goal.sports.163.com/23/stat/teamrank/2019/goals_3.html";
            }else if(type==4){
                return "http://goal.sports.163.com/35/stat/teamrank/2019/goals_3.html";
            }else if(type==5){
                return "http://goal.sports.163.com/34/stat/teamrank/2019/goals_3.html";
            }
        }else {
            return "";
        }
        return "";
    }

    public void getData(){
        // The fetch runs off the main thread, where network access is forbidden, and the results
        // come back through runOnUiThread.
        Thread thread = new Thread(){
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> teamScores = parseHtml(doc);
                    // Read after the fetch because the fragment may have been detached while the
                    // page loaded; a null activity drops the rows.
                    final Activity activity = getActivity();
                    if(teamScores != null && activity != null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addAll(teamScores);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }

    private List<TeamScore> parseHtml(Document doc) {
        // Unlike the league-table selector, this matches every tr descendant of the table,
        // including rows inside thead or a nested table.
        Elements table = doc.select("table[class=daTb01] tr");
        List<TeamScore> temps = new ArrayList<>();

        for (int i = 0; i < table.size(); i++) {
            TeamScore score = new TeamScore();
            // Row 0 is read from th cells and later rows from td cells; each row needs at least
            // five cells, since indexes 0 to 4 are read.
            if(i == 0){
                score.setNum(table.get(i).select("th").get(0).text());
                score.setName(table.get(i).select("th").get(1).text());
                score.setChangci(table.get(i).select("th").get(2).text());
                score.setSheng(table.get(i).select("th").get(3).text());
                score.setFu(table.get(i).select("th").get(4).text());
            }else{
                // The final row is the page's closing note, not a team, so it is left out.
                if(i != table.size()-1){
                    score.setNum(table.get(i).select("td").get(0).text());
                    score.setName(table.get(i).select("td").get(1).text());
                    score.setChangci(table.get(i).select("td").get(2).text());
                    score.setSheng(table.get(i).select("td").get(3).text());
                    score.setFu(table.get(i).select("td").get(4).text());

                }else{
                    continue;
                }
            }
            // Example: 12 matched rows yield 11 entries, the header plus rows 1 to 10; with no
            // rows the list is empty.
            temps.add(score);
        }
        return temps;
    }
}
