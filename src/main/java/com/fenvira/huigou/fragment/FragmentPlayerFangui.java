/*
 * Shows a ranking table scraped from a web page in a list. The argument type and the host
 * activity's "rank" extra choose the page address in getUrl. getData downloads and parses the page
 * with Jsoup on a background thread, then adds the rows to the adapter on the UI thread.
 * getLayoutRes, initView and initData override BaseFragment hooks. The rows go into the adapter
 * created in initView, so initView must run before a fetch completes.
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

public class FragmentPlayerFangui extends BaseFragment {
    /**
     * item_type and type together pick the address in getUrl; initData overwrites both before the
     * fetch starts.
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
    public static FragmentPlayerFangui getInstance(int type){
        FragmentPlayerFangui fragment=new FragmentPlayerFangui();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        mAdapter=new QuickAdapter<TeamScore>(getActivity(),R.layout.item_player_fangui) {
            @Override
            protected void convert(BaseAdapterHelper helper, TeamScore item) {
                // Each field matches the column parseHtml copied into it; here text_ping shows the
                // cell at index 7.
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
        // Comes from the host activity's intent, so every fragment in that activity gets the same
        // item_type.
        item_type=getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    /**
     * Only item_type "1" with type 1 to 5 maps to an address; any other combination returns an
     * empty string.
     */
    public String getUrl(){
        if(item_type.equals("1")){
            if(type==1){
                return "http://goal.sports.163.com/17/stat/playerrank/2019/fouls_3.html";
            }else if(type==2){
                return "http://goal.sports.163.com/8/stat/playerrank/2019/fouls_3.html";
            }else if(type==3){
                return "http://goal.sports.163.com/23/stat/playerrank/2019/fouls_3.html";
            }else if(type==4){
                return "http://goal.sports.163.com/35/stat/playerrank/2019/fouls_3.html";
            }else if(type==5){
                return "http://goal.sports.163.com/34/stat/playerrank/2019/fouls_3.html";
            }
        }
        return "";

    }

    public void getData(){
        // Each call starts a new thread. Nothing clears the adapter, so a second call appends its
        // rows after the ones already shown.
        new Thread(){
            @Override
            public void run() {
                try {
                    Document document=Jsoup.connect(getUrl()).get();
                    final List<TeamScore>datas=parseHtml(document);
                    final Activity activity=getActivity();
                    // getActivity() is null once the fragment is detached, and then the parsed
                    // rows are simply dropped.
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
     * Turns each tr of the table with class daTb01 into a TeamScore. Cells 0 to 3 and cell 7 go
     * into num, name, changci, sheng and ping. Row 0 reads th cells, so the headings become the
     * first list entry. Example: a 12-row table yields 11 entries, since row 11 is skipped.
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
                teamScore.setPing(elements.get(i).select("th").get(7).text());
            } else {
                // The last row is the page's closing note, not a player, so it is left out.
                if(i!=elements.size()-1){
                    teamScore.setNum(elements.get(i).select("td").get(0).text());
                    teamScore.setName(elements.get(i).select("td").get(1).text());
                    teamScore.setChangci(elements.get(i).select("td").get(2).text());
                    teamScore.setSheng(elements.get(i).select("td").get(3).text());
                    teamScore.setPing(elements.get(i).select("td").get(7).text());
                } else {
                    continue;
                }
            }
            datas.add(teamScore);
        }
        return datas;
    }
}
