/*
 * Loads a league table from a web page and lists one row per team, with rank, name and several
 * score columns. getInstance stores the league number in the arguments, and initData reads it
 * together with the host activity's rank extra. getUrl turns that pair into a page address.
 * getData fetches and parses the page with Jsoup on a background thread, then posts the rows to
 * the adapter on the UI thread. parseHtml turns the header row and each team row into TeamScore
 * objects and skips the trailing row.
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

public class FragmentJifen extends BaseFragment{

    @BindView(R.id.listView)
    ListView listView;

    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Overwritten in initData by the activity's rank extra; getUrl builds addresses only when it
     * equals "1".
     */
    private String item_type = "1";
    /**
     * League selector taken from the arguments; getUrl knows the values 1 to 5.
     */
    private int type=1;

    /**
     * Keeping type in the arguments Bundle lets the framework restore it when it recreates the
     * fragment.
     */
    public static FragmentJifen getInstance(int type){
        FragmentJifen fragment=new FragmentJifen();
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
        // Each column is bound from one TeamScore field; the parsed header row is also a
        // TeamScore, so the first list row shows the column captions.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(),R.layout.item_team_jifen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming, item.getNum());
                helper.setText(R.id.text_name, item.getName());
                helper.setText(R.id.text_changci, item.getChangci());
                helper.setText(R.id.text_sheng, item.getSheng());
                helper.setText(R.id.text_fu, item.getFu());
                helper.setText(R.id.text_ping, item.getPing());
                helper.setText(R.id.text_jifen, item.getJifen());
            }
        };

        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Relies on the fragment being created through getInstance, which sets the arguments.
        type = getArguments().getInt("type");
        // The rank extra must be in the host activity's intent, because getUrl calls equals on it.
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    /**
     * Example: item_type "1" with type 3 returns the third address. Any other item_type, or a type
     * outside 1 to 5, returns an empty string, which Jsoup.connect rejects with
     * IllegalArgumentException; getData logs that, and the list stays empty.
     */
    public String getUrl(){
        if(item_type.equals("1")){
            if(type==1){
               return "http://goal.sports.163.com/17/stat/standings/2019_3.html";
            }else if(type==2){
                return "http://goal.sports.163.com/8/stat/standings/2019_3.html";
            }else if(type==3){
                return "http://goal.sports.163.com/23/stat/standings/2019_3.html";
            }else if(type==4){
                return "http://goal.sports.163.com/35/stat/standings/2019_3.html";
            }else if(type==5){
                return "http://goal.sports.163.com/34/stat/standings/2019_3.html";
            }
        }else {
            return "";
        }
        return "";
    }

    public void getData(){
        // The platform forbids network access on the main thread, so the fetch and the parse run
        // on a plain Thread.
        Thread thread = new Thread(){
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> teamScores = parseHtml(doc);
                    final Activity activity = getActivity();
                    if(teamScores != null && activity != null){
                        // Adapter changes must happen on the UI thread; getActivity() is null if
                        // the fragment was detached while the page loaded, and the rows are dropped.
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
        // Matches only tr elements that are direct children of the tbody of a table whose class
        // attribute equals daTb01 exactly.
        Elements table = doc.select("table[class=daTb01] > tbody > tr");
        List<TeamScore> temps = new ArrayList<>();

        for (int i = 0; i < table.size(); i++) {
            TeamScore score = new TeamScore();
            // Row 0 is read from th cells and later rows from td cells. Every row read needs at
            // least eleven cells, because get(10) reads the eleventh and fewer cells throw
            // IndexOutOfBoundsException.
            if(i == 0){
                score.setNum(table.get(i).select("th").get(0).text());
                score.setName(table.get(i).select("th").get(1).text());
                score.setChangci(table.get(i).select("th").get(2).text());
                score.setSheng(table.get(i).select("th").get(3).text());
                // Cell 4 fills ping and cell 5 fills fu, which is the reverse of the order the
                // adapter shows them in.
                score.setPing(table.get(i).select("th").get(4).text());
                score.setFu(table.get(i).select("th").get(5).text());
                // Cells 6 to 9 are not read; cell 10 fills jifen.
                score.setJifen(table.get(i).select("th").get(10).text());
            }else{
                // The last row is the page's closing note, not a team, so it is left out.
                if(i != table.size()-1){
                    score.setNum(table.get(i).select("td").get(0).text());
                    score.setName(table.get(i).select("td").get(1).text());
                    score.setChangci(table.get(i).select("td").get(2).text());
                    score.setSheng(table.get(i).select("td").get(3).text());
                    score.setPing(table.get(i).select("td").get(4).text());
                    score.setFu(table.get(i).select("td").get(5).text());
                    score.setJifen(table.get(i).select("td").get(10).text());
                }else{
                    continue;
                }
            }
            // Example: 22 matched rows give 21 entries, the header plus rows 1 to 20. An empty
            // selection gives an empty list, never null.
            temps.add(score);
        }
        return temps;
    }

}
