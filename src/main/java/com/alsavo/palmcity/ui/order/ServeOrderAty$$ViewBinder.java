/*
 * Connects the order screen's toolbar, tab bar and pager fields to the views with matching ids in
 * its layout. bind fails if any id is missing. unbind sets all three fields back to null.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class ServeOrderAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.ServeOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
