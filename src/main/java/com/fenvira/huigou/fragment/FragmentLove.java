/*
 * Hosts four FragmentPushChild pages in a ViewPager with a TabLayout above it; each page is built
 * from a status code and paired by index with one of the four titles.
 */
package com.fenvira.huigou.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvira.huigou.R;
import com.fenvira.huigou.ViewPagerTwoAdapter;

import java.util.ArrayList;

public class FragmentLove extends Fragment {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPagerTwoAdapter pagerAdapter;
    private String[] titles = {"待审核", "已通过", "未通过","已关闭"};
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so no parent applies the root's layout attributes; init wires
        // the tabs and pager before the view is returned.
        View view = inflater.inflate(R.layout.fragment_love, null);
        init(view);
        return view;
    }

    private void init(View view) {
        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);
        // A fresh list replaces the field's initial one each time the view is created.
        fragments = new ArrayList<>();
        fragments.add(FragmentPushChild.getInstance(-10));
        fragments.add(FragmentPushChild.getInstance(10));
        fragments.add(FragmentPushChild.getInstance(20));
        fragments.add(FragmentPushChild.getInstance(-20));
        // Uses the child fragment manager because these pages live inside this fragment.
        pagerAdapter = new ViewPagerTwoAdapter(getChildFragmentManager());
        // Order matters here: the n-th fragment pairs with the n-th title.
        pagerAdapter.setdata(fragments, titles);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
    }
}
