/*
 * Connects ForgetFirstAty's layout. The account field, the code field and the send-code text are
 * looked up by id and cast into the activity. The send-code, commit and back views all route their
 * clicks to btnClick, which switches on the view id. Each listener is a DebouncingOnClickListener,
 * so a burst of taps collapses into one call. unbind clears only the three field references.
 */
package com.alsavo.palmcity.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class ForgetFirstAty$$ViewBinder<T extends ForgetFirstAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_acount, "field 'mEtAcount'");
    target.mEtAcount = finder.castView(view, R.id.et_acount, "field 'mEtAcount'");
    view = finder.findRequiredView(source, R.id.et_yanzhen, "field 'mEtYanzhen'");
    target.mEtYanzhen = finder.castView(view, R.id.et_yanzhen, "field 'mEtYanzhen'");
    // tv_yanzhenma is both a field and a click target, so one lookup serves both and its error
    // text names each.
    view = finder.findRequiredView(source, R.id.tv_yanzhenma, "field 'mTvYanzhenma' and method 'btnClick'");
    target.mTvYanzhenma = finder.castView(view, R.id.tv_yanzhenma, "field 'mTvYanzhenma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtAcount = null;
    target.mEtYanzhen = null;
    target.mTvYanzhenma = null;
  }
}
