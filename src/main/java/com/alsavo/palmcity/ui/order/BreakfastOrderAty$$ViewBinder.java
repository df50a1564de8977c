/*
 * Connects the breakfast order list screen's toolbar, tab bar and pager to their fields for
 * ButterKnife. bind requires all three views in source and casts each to its field type; unbind
 * clears them. No click listeners are attached.
 */
package com.alsavo.palmcity.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class BreakfastOrderAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.BreakfastOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the three fields are null, so any use of them must come between bind and
    // unbind.
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
