/*
 * Shows the user's orders in a pager of four FragmentOrder pages with matching tabs, each page
 * built for one order state code. The codes and titles line up by index: 0 for 全部, then 10, 20 and
 * 30 for the three states.
 */
package com.fenvira.huigou.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvira.huigou.R;
import com.fenvira.huigou.ViewPagerTwoAdapter;
import com.fenvira.huigou.fragment.FragmentOrder;

import java.util.ArrayList;

/**
 * The user's orders, one tab per order state.
 */
@Route(path = "/user/order")
public class ActivityMyOrder extends BaseActivity {

    /**
     * Tab labels; index i names the page built from the i-th state code below.
     */
    private String[] titles = {"全部", "待付款", "待收货", "已完成"};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_order);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        // Local, since the adapter holds the pages once it is set.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // 0 asks for every order; the others are the order states, in the order of titles.
        fragments.add(FragmentOrder.getInstance(0));
        // 10 pairs with 待付款, 20 with 待收货, 30 with 已完成.
        fragments.add(FragmentOrder.getInstance(10));
        fragments.add(FragmentOrder.getInstance(20));
        fragments.add(FragmentOrder.getInstance(30));
        ViewPagerTwoAdapter pagerAdapter = new ViewPagerTwoAdapter(getSupportFragmentManager());
        pagerAdapter.setdata(fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Labels each tab with the title at its page's index.
        tabLayout.setupWithViewPager(viewPager);
    }
}
