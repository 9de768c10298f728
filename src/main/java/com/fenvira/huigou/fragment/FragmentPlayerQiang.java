/*
 * Shows a ranking table scraped from a web page in a list, using the same flow as the other player
 * fragments. type, read from the arguments, and item_type, read from the host activity's "rank"
 * extra, select the address in getUrl. getData fetches and parses the page with Jsoup on a worker
 * thread and hands the rows to the adapter on the UI thread. The BaseFragment hooks must create
 * the adapter in initView before initData's fetch delivers rows.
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

public class FragmentPlayerQiang extends BaseFragment {
    /**
     * Both selectors are replaced in initData; getUrl reads them from the worker thread.
     */
    private String item_type="1";
    private int type=1;
    @BindView(R.id.listView)
    ListView listView;
    private QuickAdapter<TeamScore> mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }
    public static FragmentPlayerQiang getInstance(int type){
        FragmentPlayerQiang fragment=new FragmentPlayerQiang();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        // Reuses the item_player_fangui row layout; text_ping here shows the cell that parseHtml
        // took from column 6.
        mAdapter=new QuickAdapter<TeamScore>(getActivity(),R.layout.item_player_fangui) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                helper.setText(R.id.text_paiming,item.getNum());
                helper.setText(R.id.text_name,item.getName());
                helper.setText(R.id.text_changci,item.getChangci());
                helper.setText(R.id.text_sheng,item.getSheng());
                helper.setText(R.id.text_ping,item.getPing());
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        type=getArguments().getInt("type");
        // The "rank" extra belongs to the host activity, so it is the same for every fragment it
        // holds.
        item_type=getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    /**
     * An address exists only for item_type "1" and type 1 to 5; otherwise the method returns an
     * empty string.
     */
    public String getUrl(){
        if(item_type.equals("1")){
            if(type==1){
                return "http://goal.sports.163.com/17/stat/playerrank/2019/totalTackle_3.html";
            }else if(type==2){
                return "http://goal.sports.163.com/8/stat/playerrank/2019/totalTackle_3.html";
            }else if(type==3){
                return "http://goal.sports.163.com/23/stat/playerrank/2019/totalTackle_3.html";
            }else if(type==4){
                return "http://goal.sports.163.com/35/stat/playerrank/2019/totalTackle_3.html";
            }else if(type==5){
                return "http://goal.sports.163.com/34/stat/playerrank/2019/totalTackle_3.html";
            }
        }
        return "";

    }

    public void getData(){
        // Jsoup's blocking get runs off the UI thread. Each getData call starts its own thread,
        // and its results are appended rather than replacing earlier rows.
        new Thread(){
            @Override
            public void run() {
                try {
                    Document document= Jsoup.connect(getUrl()).get();
                    final List<TeamScore> datas=parseHtml(document);
                    final Activity activity=getActivity();
                    if(datas!=null && activity!=null){
                        // Rows are shown only if the fragment is still attached when the fetch
                        // completes. Otherwise getActivity() returns null here.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the UI thread because it changes the adapter that the
                                // ListView is bound to.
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
     * Maps each tr of the table with class daTb01 to a TeamScore, taking cells 0 to 3 and cell 6.
     * Row 0 uses its th cells, so the column headings head the list. Example: a 20-row table gives
     * 19 entries, the heading row plus 18 data rows.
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
                teamScore.setPing(elements.get(i).select("th").get(6).text());
            } else {
                // The final row is the page's closing note, not a player, so it is left out.
                if(i!=elements.size()-1){
                    teamScore.setNum(elements.get(i).select("td").get(0).text());
                    teamScore.setName(elements.get(i).select("td").get(1).text());
                    teamScore.setChangci(elements.get(i).select("td").get(2).text());
                    teamScore.setSheng(elements.get(i).select("td").get(3).text());
                    teamScore.setPing(elements.get(i).select("td").get(6).text());
                } else {
                    continue;
                }
            }
            datas.add(teamScore);
        }
        return datas;
    }
}
