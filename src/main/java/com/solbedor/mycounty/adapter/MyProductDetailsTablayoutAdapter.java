/*
 * Pairs a list of fragments with a list of titles by position, and the pager's tab labels come
 * from getPageTitle. The page count comes from the fragments list alone, so titles needs at least
 * as many entries, or getPageTitle throws for the extra positions.
 */
package com.solbedor.mycounty.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品详情的 商品/详情/评论 三个页面，标题给TabLayout
 */
public class MyProductDetailsTablayoutAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public MyProductDetailsTablayoutAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
