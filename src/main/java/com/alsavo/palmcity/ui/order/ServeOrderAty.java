/*
 * Shows orders split across five tabs, each tab a ServeOrderFgt given an int argument named
 * "type". initData builds the fragments in list and the tab names in titles. MyPagerAdapter then
 * serves both by the same index, so the two lists must stay equal in length and aligned.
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
 * @Description=订单
 */
public class ServeOrderAty extends BaseAty {


    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;


    private List<BaseFgt> list;
    private List<String> titles;
    private MyPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.order_breakfast_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "其它订单");

        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待使用");
        titles.add("待评价");
        titles.add("退款中");


        list = new ArrayList<>();
        // The first page gets type 5, and the loop below adds types 1 to 4. By index, the pages
        // hold types 5, 1, 2, 3, 4, paired with titles 0 to 4.
        Bundle bundle5 = new Bundle();
        bundle5.putInt("type", 5);
        ServeOrderFgt fgt5 = new ServeOrderFgt();
        fgt5.setArguments(bundle5);

        list.add(fgt5);

        // Runs for i = 1, 2, 3, 4, giving pages at indexes 1 to 4.
        for (int i = 1; i < 5; i++) {

            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            ServeOrderFgt fgt = new ServeOrderFgt();
            fgt.setArguments(bundle);

            list.add(fgt);

        }

        for (String title : titles) {
            tablayout.addTab(tablayout.newTab().setText(title));
        }


        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // Links the tab bar to the pager so that selecting a tab and swiping the pager stay in
        // sync.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public void requestData() {

    }


    /**
     * Reads the activity's list and titles directly. It has as many pages as list has entries, and
     * getPageTitle would go out of range if titles were shorter than list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the fragment built in initData for this index rather than creating a new
            // one.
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
