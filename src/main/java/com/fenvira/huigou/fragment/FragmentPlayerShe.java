/*
 * Shows a ranking table scraped from a web page in a list, with one extra column compared with the
 * other player fragments. getUrl picks the address from the argument type and the host activity's
 * "rank" extra. getData downloads and parses the page with Jsoup on a background thread, then
 * posts the rows to the adapter on the UI thread. initView has to create the adapter before a
 * fetch started in initData finishes, since the results are added to it.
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

public class FragmentPlayerShe extends BaseFragment {
    /**
     * Inputs to getUrl; initData overwrites both from the arguments and the intent before any
     * fetch.
     */
    private String item_type="1";
    private int type=1;
    @BindView(R.id.listView)
    ListView listView;
    private QuickAdapter<TeamScore>mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }
    public static FragmentPlayerShe getInstance(int type){
        FragmentPlayerShe fragment=new FragmentPlayerShe();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        // Uses item_player_shemen, which also has text_fu. text_ping and text_fu show columns 5
        // and 6 as parseHtml stored them.
        mAdapter=new QuickAdapter<TeamScore>(getActivity(),R.layout.item_player_shemen) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
                helper.setText(R.id.text_ping,item.getPing());
                helper.setText(R.id.text_fu,item.getFu());
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        type=getArguments().getInt("type");
        // Taken from the host activity's intent, so all fragments in that activity share this
        // value.
        item_type=getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    /**
     * Addresses exist only for item_type "1" combined with type 1 to 5; anything else yields an
     * empty string.
     */
    public String getUrl(){
        if(item_type.equals("1")){
            if(type==1){
                return "http://goal.sports.163.com/17/stat/playerrank/2019/totalScoringAtt_3.html";
            }else if(type==2){
                return "http://goal.sports.163.com/8/stat/playerrank/2019/totalScoringAtt_3.html";
            }else if(type==3){
                return "http://goal.sports.163.com/23/stat/playerrank/2019/totalScoringAtt_3.html";
            }else if(type==4){
                return "http://goal.sports.163.com/35/stat/playerrank/2019/totalScoringAtt_3.html";
            }else if(type==5){
                return "http://goal.sports.163.com/34/stat/playerrank/2019/totalScoringAtt_3.html";
            }
        }
        return "";

    }

    public void getData(){
        // The download runs on a fresh thread per call. The adapter is never cleared, so repeated
        // calls append duplicate sets of rows.
        new Thread(){
            @Override
            public void run() {
                try {
                    Document document= Jsoup.connect(getUrl()).get();
                    final List<TeamScore>datas=parseHtml(document);
                    final Activity activity=getActivity();
                    // The rows are used only if an activity is still attached when parsing ends.
                    if(datas!=null && activity!=null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.addAll(datas);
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
     * Builds a TeamScore per tr of the table with class daTb01: cells 0 to 3 go to num, name,
     * changci and sheng, cell 5 to ping and cell 6 to fu. Row 0 reads th cells, so the headings
     * form the first entry. Example: 15 rows give 14 entries.
     */
    private List<TeamScore> parseHtml(Document document) {
        Elements elements=document.select("table[class=daTb01] tr");
        List<TeamScore>datas=new ArrayList<>();
        for(int i=0;i<elements.size();i++){
            TeamScore teamScore=new TeamScore();
            if(i==0){
                teamScore.setNum(elements.get(i).select("th").get(0).text());
                teamScore.setName(elements.get(i).select("th").get(1).text());
                teamScore.setChangci(elements.get(i).select("th").get(2).text());
                teamScore.setSheng(elements.get(i).select("th").get(3).text());
                teamScore.setPing(elements.get(i).select("th").get(5).text());
                teamScore.setFu(elements.get(i).select("th").get(6).text());
            } else {
                // The last row is the page's closing note, not a player, so it is left out.
                if(i!=elements.size()-1){
                    teamScore.setNum(elements.get(i).select("td").get(0).text());
                    teamScore.setName(elements.get(i).select("td").get(1).text());
                    teamScore.setChangci(elements.get(i).select("td").get(2).text());
                    teamScore.setSheng(elements.get(i).select("td").get(3).text());
                    teamScore.setPing(elements.get(i).select("td").get(5).text());
                    teamScore.setFu(elements.get(i).select("td").get(6).text());
                } else {
                    continue;
                }
            }
            datas.add(teamScore);
        }
        return datas;
    }
}
