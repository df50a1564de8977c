/*
 * Binds the rule screen's toolbar and web view into the target's fields by resource id, and clears
 * both fields on unbind so the screen no longer holds its views.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class ServerRuleAty$$ViewBinder<T extends com.alsavo.palmcity.ui.index.ServerRuleAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.webview, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mWeb = null;
  }
}
