/*
 * Shows three collection tabs, each a fragment in a view pager, chosen through a radio group with
 * an indicator view under each button. initData builds the fragment list, hands it to the pager
 * adapter, and then installs two listeners that keep the radio group and the pager in step.
 * Checking a button moves the pager and shows that button's indicator, while swiping the pager
 * checks the matching button.
 */
package com.alsavo.palmcity.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;
import com.alsavo.palmcity.ui.BaseFgt;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectAty extends BaseAty {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.radiobtn_bf)
    RadioButton radiobtnBf;
    @Bind(R.id.radiobtn_shop)
    RadioButton radiobtnShop;
    @Bind(R.id.radiobtn_serve)
    RadioButton radiobtnServe;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page order is fixed: indexes 0, 1 and 2 match the bf, shop and serve buttons in both
     * listeners below.
     */
    private List<BaseFgt> list;
    private MypagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_collect_aty;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "我的收藏");
        list = new ArrayList<>();
        list.add(new CollectBreakfastFgt());
        list.add(new CollectGoodFgt());
        list.add(new CollectServeFgt());
        adapter = new MypagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 3 keeps every page within three positions of the current one, so with three
        // pages no fragment view is torn down when swiping.
        viewpager.setOffscreenPageLimit(3);
        initListener();
    }

    private void initListener() {
        // Each case shows one indicator and hides the other two with INVISIBLE, so the layout
        // keeps their space. It then moves the pager to the matching index.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_bf:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        view3.setVisibility(View.INVISIBLE);
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.radiobtn_shop:
                        view2.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.INVISIBLE);
                        view3.setVisibility(View.INVISIBLE);
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.radiobtn_serve:
                        view3.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                        view1.setVisibility(View.INVISIBLE);
                        viewpager.setCurrentItem(2);
                        break;
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 do nothing; with three fragments none occur.
                switch (position) {
                    case 0:
                        radioGroup.check(R.id.radiobtn_bf);
                        break;
                    case 1:
                        radioGroup.check(R.id.radiobtn_shop);
                        break;
                    case 2:
                        radioGroup.check(R.id.radiobtn_serve);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Pager adapter that reads the outer list. getCount follows the list's size, so fragments must
     * be in the list before setAdapter.
     */
    private class MypagerAdapter extends FragmentPagerAdapter {

        public MypagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance from the list each time. FragmentPagerAdapter
            // calls getItem only when it has no fragment for that position yet.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
