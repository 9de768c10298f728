/*
 * Fills a ranking list by downloading a web page on a background thread and scraping its table.
 * The page depends on two inputs, both read in initData: the type argument set by getInstance and
 * the "rank" string extra of the host activity's intent. parseHtml turns the table rows into
 * TeamScore objects, and the adapter receives them on the UI thread.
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

/**
 * 犯规
 */
public class FragmentFangui extends BaseFragment {

  @BindView(R.id.listView) ListView listView;
  private QuickAdapter<TeamScore> mAdapter;
  /**
   * Overwritten in initData from the host intent's "rank" extra; getUrl compares it with "1".
   */
  private String item_type="1";
  private int type = 1;

  /**
   * Stores type in the arguments bundle, where initData reads it back and where it survives
   * recreation of the fragment.
   */
  public static FragmentFangui getInstance(int type){
    FragmentFangui fangui = new FragmentFangui();
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    fangui.setArguments(bundle);
    return fangui;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_home_child;
  }

  @Override protected void initView() {
    mAdapter =
        new QuickAdapter<TeamScore>(getActivity(), R.layout.item_team_fangui) {
          @Override protected void convert(BaseAdapterHelper helper, final TeamScore item) {
            helper.setText(R.id.text_paiming, item.getNum());
            helper.setText(R.id.text_name, item.getName());
            helper.setText(R.id.text_changci, item.getChangci());
            helper.setText(R.id.text_sheng, item.getSheng());

          }
        };

    listView.setAdapter(mAdapter);
  }

  @Override protected void initData() {
    type = getArguments().getInt("type");
    item_type = getActivity().getIntent().getStringExtra("rank");
    getData();
  }

  /**
   * A page is chosen only when item_type is "1" and type is between 1 and 5; any other pair falls
   * through to the final return.
   */
  public String getUrl(){
    if(item_type.equals("1")){
      if(type == 1){
        return "http://goal.sports.163.com/17/stat/teamrank/2019/fouls_3.html";
      }else if(type == 2){
        return "http://goal.sports.163.com/8/stat/teamrank/2019/fouls_3.html";
      }else if(type == 3){
        return "http://goal.sports.163.com/23/stat/teamrank/2019/fouls_3.html";
      }else if(type == 4){
        return "http://goal.sports.163.com/35/stat/teamrank/2019/fouls_3.html";
      }else if(type == 5){
        return "http://goal.sports.163.com/34/stat/teamrank/2019/fouls_3.html";
      }
    }
    return "";
  }

  public void getData() {
    // Android does not allow network calls on the main thread, so the download runs here and the
    // results are posted back with runOnUiThread.
    new Thread() {
      @Override public void run() {
        final Document doc;
        try {
          doc = Jsoup.connect(getUrl()).get();
          final List<TeamScore> mData = parseHtml(doc);
          final Activity activity = getActivity();
          if (mData != null && activity != null) {
            // getActivity() is null once the fragment is detached, so a late reply is dropped.
            activity.runOnUiThread(new Runnable() {
              @Override public void run() {
                mAdapter.addAll(mData);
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
   * 解析Html页面
   *
   * @param doc 页面
   * @return 目标对象的列表
   */
  private List<TeamScore> parseHtml(Document doc) {

    // Matches tables whose class attribute is exactly daTb01; the rows of all matching tables are
    // read together.
    Elements listLinkItem = doc.select("table[class=daTb01]");

    Elements listItem = listLinkItem.select("tr");
    List<TeamScore> mList = new ArrayList<TeamScore>();
    // For example, with 20 rows, row 0 (header cells) and rows 1 to 18 become entities and row 19
    // is skipped, giving 19 entries with the header first. A single-row table is kept, because the
    // header branch is tested first.
    for (int i = 0; i < listItem.size(); i++) {

      TeamScore entity = new TeamScore();

      // First row is the header, the last row (the page's closing note) is left out
      if(i == 0){
        // Columns 0, 1, 2 and 8 fill num, name, changci and sheng, so every kept row needs at
        // least nine cells.
        entity.setNum(listItem.get(i).select("th").get(0).text());
        entity.setName(listItem.get(i).select("th").get(1).text());
        entity.setChangci(listItem.get(i).select("th").get(2).text());
        entity.setSheng(listItem.get(i).select("th").get(8).text());
      }else{
        if(i != listItem.size()-1){
          entity.setNum(listItem.get(i).select("td").get(0).text());
          entity.setName(listItem.get(i).select("td").get(1).text());
          entity.setChangci(listItem.get(i).select("td").get(2).text());
          entity.setSheng(listItem.get(i).select("td").get(8).text());
        }else{
          continue;
        }
      }
      mList.add(entity);
    }
    return mList;
  }

}
