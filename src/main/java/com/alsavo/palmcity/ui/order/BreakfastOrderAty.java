/*
 * Shows breakfast orders in five tabs backed by a FragmentPagerAdapter. initData builds two
 * parallel lists, the tab titles and one BreakfastOrderFgt per title, each with a "type" argument.
 * It then links the tab bar to the pager. The adapter reads both lists by position, so they must
 * stay the same length and in the same order.
 */
package com.alsavo.palmcity.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.BaseFgt;

import java.util.ArrayList;
import java.util.List;

/**
 * 早餐订单界面
 */
public class BreakfastOrderAty extends BaseAty {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private List<String> titles;
    private List<BaseFgt> list;
    private MyPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.order_breakfast_aty;
    }

    @Override
    public void initData() {
        //初始化toolbar
        initToolbar(toolbar, "订单");

        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待取货");
        titles.add("待评价");
        titles.add("已完成");

        list = new ArrayList<>();
        // The first tab, "全部", gets type 5. The loop then gives the other four tabs types 1 to 4,
        // so "待付款" gets 1 and "已完成" gets 4.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        BreakfastOrderFgt fgt = new BreakfastOrderFgt();
        fgt.setArguments(bundle);
        list.add(fgt);
        for (int i = 1; i <= 4; i++) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type", i);
            BreakfastOrderFgt fgt1 = new BreakfastOrderFgt();
            fgt1.setArguments(bundle1);
            list.add(fgt1);

        }
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, so these
        // manually added tabs are replaced.
        for (String title : titles) {
            tablayout.addTab(tablayout.newTab().setText(title));
        }

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);

        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void requestData() {

    }

    /**
     * The adapter serves the activity's list and titles fields directly. getCount comes from list,
     * and getPageTitle indexes titles at the same position.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
