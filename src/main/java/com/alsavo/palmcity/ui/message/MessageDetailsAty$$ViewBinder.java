/*
 * Binds a MessageDetailsAty's back button and web view by id. bind stores both on the target and
 * routes back-button clicks to btnClick through a debouncing listener. unbind clears both fields.
 */
package com.alsavo.palmcity.ui.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class MessageDetailsAty$$ViewBinder<T extends MessageDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'btnClick'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The web view gets no listener; it only needs the field assignment so that onSuccess can load
    // content into it.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.ivFinish = null;
    target.webview = null;
  }
}
