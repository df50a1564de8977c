/*
 * Assigns the registration-agreement screen's WebView and Toolbar to RegistTipAty's fields. It
 * fails with the quoted description if either id is missing.
 */
package com.alsavo.palmcity.ui.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class RegistTipAty$$ViewBinder<T extends RegistTipAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  /**
   * Both fields are set to null, and RegistTipAty's onDestroy skips the WebView cleanup when mWeb
   * is null.
   */
  @Override public void unbind(T target) {
    target.mWeb = null;
    target.mToolbar = null;
  }
}
