/*
 * Builds the app's main screen: a pager of ten section fragments with matching tabs, and a rank
 * entry that opens a league chooser. The fragments list and the titles array are handed together
 * to ViewPagerTwoAdapter, so page i is labelled by titles[i]. BaseActivity.onCreate calls initView
 * once per screen instance, which fills the fragments list. Picking a league starts ActivityRank
 * with a "rank" String extra and an int "type" extra.
 */
package com.fenvira.huigou.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenvira.huigou.R;
import com.fenvira.huigou.ViewPagerTwoAdapter;
import com.fenvira.huigou.fragment.FragmentCar;
import com.fenvira.huigou.fragment.FragmentCircle;
import com.fenvira.huigou.fragment.FragmentHome;
import com.fenvira.huigou.fragment.FragmentIndexDongtai;
import com.fenvira.huigou.fragment.FragmentIndexTuijian;
import com.fenvira.huigou.fragment.FragmentLove;
import com.fenvira.huigou.fragment.FragmentMessage;
import com.fenvira.huigou.fragment.FragmentPush;
import com.fenvira.huigou.fragment.FragmentType;
import com.fenvira.huigou.fragment.FragmentUser;

import java.util.ArrayList;

/**
 * The main screen: one tab per section, and a top entry that opens the match screens.
 */
public class ActivityMain extends BaseActivity {

    /**
     * Public because FragmentHome switches to the message tab (index 2) through it.
     */
    public ViewPager viewPager;
    /**
     * Tab strip tied to viewPager in initView; its tabs follow the adapter's pages.
     */
    private TabLayout tabLayout;
    /**
     * Pages in pager order; filled only in initView.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, index-matched to fragments, so both must keep the same length and order.
     */
    private String[] titles = {"首页", "分类", "消息", "圈子", "推荐", "动态", "寻亲", "发布", "购物车", "我的"};
    /**
     * Dialog items; an item's index plus one becomes the "type" sent to ActivityRank.
     */
    private String[] leagues = {"联赛一", "联赛二", "联赛三", "联赛四", "联赛五", "联赛六"};

    @Override
    protected void initView() {
        // Must come first: BaseActivity's setContentView also binds views, and the findViewById
        // calls below return null until the layout is set.
        setContentView(R.layout.activity_main);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        // The fragments must stay in the order of titles.
        fragments.add(new FragmentHome());
        fragments.add(new FragmentType());
        fragments.add(new FragmentMessage());
        fragments.add(new FragmentCircle());
        fragments.add(new FragmentIndexTuijian());
        fragments.add(new FragmentIndexDongtai());
        fragments.add(new FragmentPush());
        fragments.add(new FragmentLove());
        fragments.add(new FragmentCar());
        fragments.add(new FragmentUser());
        // The adapter pairs each fragment with the title at the same index.
        ViewPagerTwoAdapter pagerAdapter = new ViewPagerTwoAdapter(getSupportFragmentManager());
        pagerAdapter.setdata(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, labelled with that page's title.
        tabLayout.setupWithViewPager(viewPager);

        findViewById(R.id.text_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match screens know six leagues, as type 1-6, in the order of leagues.
                new AlertDialog.Builder(ActivityMain.this)
                        .setTitle("赛事")
                        .setItems(leagues, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Picking 联赛三 gives which = 2, so type 3 is sent.
                                Intent intent = new Intent(ActivityMain.this, ActivityRank.class);
                                // Sent as the String "1"; the ranking tabs read this extra from
                                // ActivityRank's intent.
                                intent.putExtra("rank", "1");
                                // Sent as an int, since ActivityRank reads it with getIntExtra and
                                // would fall back to 1 for any other type.
                                intent.putExtra("type", which + 1);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        });
    }
}
