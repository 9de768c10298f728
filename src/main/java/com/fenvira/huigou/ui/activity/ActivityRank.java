/*
 * Shows one league's schedule and rankings as tabbed pages, the league number coming from the int
 * "type" extra. Every page is built with that same number; the nine ranking pages are added only
 * when it is 5 or below. Pages and titles go to ViewPagerTwoAdapter together, so the titles label
 * the pages by index.
 */
package com.fenvira.huigou.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenvira.huigou.R;
import com.fenvira.huigou.ViewPagerTwoAdapter;
import com.fenvira.huigou.fragment.FragmentFangui;
import com.fenvira.huigou.fragment.FragmentHomeChild;
import com.fenvira.huigou.fragment.FragmentJifen;
import com.fenvira.huigou.fragment.FragmentJinqiu;
import com.fenvira.huigou.fragment.FragmentPlayerFangui;
import com.fenvira.huigou.fragment.FragmentPlayerQiang;
import com.fenvira.huigou.fragment.FragmentPlayerShe;
import com.fenvira.huigou.fragment.FragmentPlayerShenmen;
import com.fenvira.huigou.fragment.FragmentPlayerZhugong;
import com.fenvira.huigou.fragment.FragmentShemen;

import java.util.ArrayList;

/**
 * Matches and rankings of one league (int extra "type"); the ranking tabs read the "rank" extra
 * of this activity's intent.
 */
public class ActivityRank extends BaseActivity {

    /**
     * Labels by page index; index 0 is the schedule page, the rest follow the order of the ranking
     * pages added below.
     */
    private String[] titles = {"赛程", "积分", "进球", "射门", "犯规", "射手", "助攻", "球员射门", "抢断", "球员犯规"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rank);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing or non-int extra gives league 1.
        int type = getIntent().getIntExtra("type", 1);
        TabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The schedule page comes first for every league, so 赛程 is always the first tab.
        fragments.add(FragmentHomeChild.getInstance(type));
        // The tables have pages for leagues 1-5 only: for league 6 they would build an empty
        // address and stay empty, so that league shows 赛程 alone.
        if (type <= 5) {
            fragments.add(FragmentJifen.getInstance(type));
            fragments.add(FragmentJinqiu.getInstance(type));
            fragments.add(FragmentShemen.getInstance(type));
            fragments.add(FragmentFangui.getInstance(type));
            fragments.add(FragmentPlayerShenmen.getInstance(type));
            fragments.add(FragmentPlayerZhugong.getInstance(type));
            fragments.add(FragmentPlayerShe.getInstance(type));
            fragments.add(FragmentPlayerQiang.getInstance(type));
            fragments.add(FragmentPlayerFangui.getInstance(type));
        }
        // Built once the page list is final, so the adapter sees one page for league 6 and ten for
        // leagues 1-5.
        ViewPagerTwoAdapter pagerAdapter = new ViewPagerTwoAdapter(getSupportFragmentManager());
        pagerAdapter.setdata(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
