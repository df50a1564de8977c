/*
 * Puts the exchange-success screen's toolbar and two text views into the activity's fields by
 * resource id. It clears those fields again on unbind. Each lookup is required, so bind can only
 * succeed on a layout that contains all three ids.
 */
package com.alsavo.palmcity.ui.find;

import android.view.View;

import com.alsavo.palmcity.R;

public class DuiHuanSuccessAty$$ViewBinder<T extends com.alsavo.palmcity.ui.find.DuiHuanSuccessAty> implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");

    view = finder.findRequiredView(source, R.id.tv_get, "field 'mTvGet'");
    target.mTvGet = finder.castView(view, R.id.tv_get, "field 'mTvGet'");
  }

  public void unbind(T target) {

    // After unbind, any code that reaches these fields gets a NullPointerException.
    target.mToolbar = null;
    target.mTvName = null;
    target.mTvGet = null;
  }
}
