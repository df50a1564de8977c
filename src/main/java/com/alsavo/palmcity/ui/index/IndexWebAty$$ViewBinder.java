/*
 * Binds IndexWebAty's toolbar and web view to its fields by layout id and clears both fields on
 * unbind. findRequiredView fails the bind if either id is missing from the layout, and castView
 * types each view to its field.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class IndexWebAty$$ViewBinder<T extends IndexWebAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.webview, "field 'mWeb'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mWeb = null;
  }
}
