/*
 * Fetches another ranking page and lists it with the same download, parse and post flow as
 * FragmentPlayerShenmen, but keeps five columns instead of six. initData takes the page number
 * from the arguments written by getInstance and the "rank" extra from the activity intent. getData
 * then downloads on a worker thread, parseHtml builds TeamScore items, and the UI thread appends
 * them to mAdapter. The header row travels as the first list item, so the titles render through
 * the same row layout.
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

public class FragmentPlayerZhugong extends BaseFragment{


    @BindView(R.id.listView)
    ListView listView;

    /**
     * Filled only on the UI thread. addAll never clears, so a second getData call would append
     * another copy of the table.
     */
    private QuickAdapter<TeamScore> mAdapter;

    /**
     * Replaced in initData by the activity's "rank" extra. getUrl gives a real page only for "1".
     */
    private String item_type = "1";

    /**
     * Page selector for getUrl, valid from 1 to 5. It is taken from the arguments in initData.
     */
    private int type = 1;

    /**
     * Stores type in the arguments Bundle so the value survives Android re-creating the fragment.
     */
    public static FragmentPlayerZhugong getInstance(int type) {
        FragmentPlayerZhugong fragment = new FragmentPlayerZhugong();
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
        // Five fields are bound here, matching the five that parseHtml fills. Fu is never set on
        // these items.
        mAdapter = new QuickAdapter<TeamScore>(getActivity(), R.layout.item_player_shemen) {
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
        // Needs the arguments written by getInstance.
        type = getArguments().getInt("type");
        item_type = getActivity().getIntent().getStringExtra("rank");
        getData();
    }

    // 设置URL
    public String getUrl() {
        // Any other combination returns "", which makes Jsoup.connect throw
        // IllegalArgumentException. getData catches it and leaves the list empty.
        if (item_type.equals("1")) {
            if (type == 1) {
                return "http://goal.sports.163.com/17/stat/playerrank/2019/goalAssist_3.html";
            }else if (type == 2) {
                return "http://goal.sports.163.com/8/stat/playerrank/2019/goalAssist_3.html";
            }else if(type == 3){
                return "http://goal.sports.163.com/23/stat/playerrank/2019/goalAssist_3.html";
            }else if(type == 4){
                return "http://goal.sports.163.com/35/stat/playerrank/2019/goalAssist_3.html";
            }else if(type == 5){
                return "http://goal.sports.163.com/34/stat/playerrank/2019/goalAssist_3.html";
            }
        }
        return "";
    }

    /**
     * 解析网页
     * 需要在线程中进行
     */
    public void getData() {
        // A separate thread is required because network calls on the Android main thread are
        // refused.
        new Thread() {
            @Override
            public void run() {
                try {
                    // 使用Jsoup的connect方法创建一个连接对象，然后调用get方法，获取网页的html。
                    Document document = Jsoup.connect(getUrl()).get();
                    final List<TeamScore> list = parseHtml(document);
                    // Read after the download finishes, since the fragment may no longer be
                    // attached. When it is null, the parsed list is discarded.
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
        // Row 0 is the th header; the last row, the page's closing note, is left out.
        Elements elements = document.select("table[class=daTb01] tr");
        // For a 12-row table the result has 11 items: the header plus 10 data rows.
        List<TeamScore> list = new ArrayList<>();
        for(int i = 0; i<elements.size(); i++){
            TeamScore rankInfo = new TeamScore();
            // Checked before the last-row test, so a table with only one row still yields its
            // header.
            if (i == 0){
                rankInfo.setNum(elements.get(i).select("th").get(0).text());
                rankInfo.setName(elements.get(i).select("th").get(1).text());
                rankInfo.setChangci(elements.get(i).select("th").get(2).text());
                rankInfo.setSheng(elements.get(i).select("th").get(3).text());
                // th index 4 and index 6 are skipped. The item takes cells 0, 1, 2, 3 and 5.
                rankInfo.setPing(elements.get(i).select("th").get(5).text());
            }else if(i== elements.size() -1 ){
                continue;
            }else{
                // Each data row must have at least six td cells, or get(5) throws
                // IndexOutOfBoundsException.
                rankInfo.setNum(elements.get(i).select("td").get(0).text());
                rankInfo.setName(elements.get(i).select("td").get(1).text());
                rankInfo.setChangci(elements.get(i).select("td").get(2).text());
                rankInfo.setSheng(elements.get(i).select("td").get(3).text());
                rankInfo.setPing(elements.get(i).select("td").get(5).text());
            }
            list.add(rankInfo);
        }
        return list;
    }
}
