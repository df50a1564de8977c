/*
 * Binds FaceBookAty's submit button, toolbar and two text inputs, and routes clicks on the submit
 * button to target.btnClick. unbind clears the four fields.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class FaceBookAty$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.FaceBookAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fbtn_commit, "field 'fbtnCommit' and method 'btnClick'");
    target.fbtnCommit = finder.castView(view, R.id.fbtn_commit, "field 'fbtnCommit'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely on one
    // already being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
  }

  @Override
  public void unbind(T target) {
    target.fbtnCommit = null;
    target.toolbar = null;
    target.mEtContent = null;
    target.mTvPhone = null;
  }
}
