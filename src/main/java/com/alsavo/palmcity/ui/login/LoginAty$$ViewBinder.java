/*
 * Wires the login screen's views to LoginAty. It assigns the account and password inputs to the
 * activity's fields and sends clicks on commit, forgot-password and register to one btnClick
 * handler. findRequiredView fails with the quoted description if an id is missing from the layout.
 */
package com.alsavo.palmcity.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_acount, "field 'mTvAcount'");
    target.mTvAcount = finder.castView(view, R.id.et_acount, "field 'mTvAcount'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on commit cannot start
    // two login requests at once.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvAcount = null;
    target.mEtPwd = null;
  }
}
