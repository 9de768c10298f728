/*
 * Shows a ranking table scraped from a remote stats web page as a list. getInstance stores an int
 * type in the fragment arguments. initData reads that type and the activity intent's "rank" extra,
 * then calls getData. getData picks the page with getUrl, downloads and parses it on a worker
 * thread, and posts the rows to mAdapter on the UI thread. parseHtml turns every table row but the
 * last into a TeamScore, and keeps the header row as the first item so the column titles appear
 * inside the list. mAdapter must already have been built by initView when rows are posted.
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

public class FragmentPlayerShenmen extends BaseFragment{


    @BindView(R.id.listView)
    ListView listView;

    /**
     * Written only from the UI-thread Runnable in getData. addAll appends, so each getData call
     * adds its rows after any already shown.
     */
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Overwritten in initData by the "rank" intent extra. getUrl returns a real address only when
     * this equals "1".
     */
    private String item_type = "1";

    /**
     * Picks one of the five pages in getUrl (1 to 5). initData replaces this default with the
     * value getInstance put in the arguments.
     */
    private int type = 1;

    /**
     * The type travels in the arguments Bundle rather than a constructor parameter, so Android
     * restores it when it re-creates the fragment.
     */
    public static FragmentPlayerShenmen getInstance(int type) {
        FragmentPlayerShenmen fragment = new FragmentPlayerShenmen();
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
        // Binds six TeamScore fields to the row views. The header TeamScore from parseHtml goes
        // through the same binding, so the column titles render with the row layout.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_player_shemen) {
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
        // The arguments come from getInstance, so the fragment must be created through it for
        // "type" to be present.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    // 设置URL
    public String getUrl() {
        // An item_type other than "1", or a type outside 1 to 5, falls through to the empty
        // string. Jsoup.connect rejects that with IllegalArgumentException, which getData catches,
        // so the list simply stays empty.
        if (item_type.equals("1")) {
            if (type == 1) {
                return "http://goal.sports.163.com/17/stat/playerrank/2019/goals_3.html";
            }else if (type == 2) {
                return "http://goal.sports.163.com/8/stat/playerrank/2019/goals_3.html";
            }else if(type == 3){
                return "http://goal.sports.163.com/23/stat/playerrank/2019/goals_3.html";
            }else if(type == 4){
                return "http://goal.sports.163.com/35/stat/playerrank/2019/goals_3.html";
            }else if(type == 5){
                return "http://goal.sports.163.com/34/stat/playerrank/2019/goals_3.html";
            }
        }
        return "";
    }

    /**
     * 解析网页
     * 需要在线程中进行
     */
    public void getData() {
        // The download runs on its own thread because Android forbids network access on the main
        // thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // 使用Jsoup的connect方法创建一个连接对象，然后调用get方法，获取网页的html。
                    Document document = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> list = parseHtml(document);
                    // The activity is fetched only after the slow download, because the fragment
                    // may have been detached meanwhile. A null activity drops the result.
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
        // Row 0 holds th cells and becomes the header item. Rows 1 to size-2 hold td cells. Cell 4
        // is never read, so items carry cells 0, 1, 2, 3, 5 and 6. Example: a 22-row table yields
        // 1 header item plus 20 data items, 21 in all.
        Elements elements = document.select("table[class=daTb01] tr");
        List<TeamScore> list = new ArrayList<>();
        for(int i = 0; i<elements.size(); i++){
            TeamScore rankInfo = new TeamScore();
            if (i == 0){
                rankInfo.setNum(elements.get(i).select("th").get(0).text());
                rankInfo.setName(elements.get(i).select("th").get(1).text());
                rankInfo.setChangci(elements.get(i).select("th").get(2).text());
                rankInfo.setSheng(elements.get(i).select("th").get(3).text());
                rankInfo.setPing(elements.get(i).select("th").get(5).text());
                rankInfo.setFu(elements.get(i).select("th").get(6).text());
            }else if(i== elements.size() -1 ){
                continue;
            }else{
                // Each data row needs at least seven td cells. A shorter row throws
                // IndexOutOfBoundsException, which getData's catch does not cover.
                rankInfo.setNum(elements.get(i).select("td").get(0).text());
                rankInfo.setName(elements.get(i).select("td").get(1).text());
                rankInfo.setChangci(elements.get(i).select("td").get(2).text());
                rankInfo.setSheng(elements.get(i).select("td").get(3).text());
                rankInfo.setPing(elements.get(i).select("td").get(5).text());
                rankInfo.setFu(elements.get(i).select("td").get(6).text());
            }
            list.add(rankInfo);
        }
        return list;
    }
}
