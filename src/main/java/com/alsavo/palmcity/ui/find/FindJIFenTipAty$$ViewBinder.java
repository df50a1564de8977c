/*
 * Looks up the points-help screen's toolbar and web view by id into the activity's fields during
 * bind. It nulls both fields on unbind, so the activity no longer references those views.
 */
package com.alsavo.palmcity.ui.find;

import android.view.View;

import com.alsavo.palmcity.R;

public class FindJIFenTipAty$$ViewBinder<T extends com.alsavo.palmcity.ui.find.FindJIFenTipAty> implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  public void unbind(T target) {

    target.mToolbar = null;
    target.mWeb = null;
  }
}
