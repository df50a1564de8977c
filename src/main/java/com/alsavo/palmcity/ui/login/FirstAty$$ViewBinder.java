/*
 * Binds FirstAty's five view fields from its layout and clears them again. bind looks up each id
 * with findRequiredView, whose quoted text names the field in the error raised when a view is
 * missing, then casts the view to the field's type. unbind nulls the same five fields, so the
 * activity keeps no view references after release.
 */
package com.alsavo.palmcity.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class FirstAty$$ViewBinder<T extends FirstAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_wecome, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_wecome, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.convenientBanner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'mLlTime'");
    target.mLlTime = finder.castView(view, R.id.ll_time, "field 'mLlTime'");
    view = finder.findRequiredView(source, R.id.rl_page, "field 'mRlPage'");
    target.mRlPage = finder.castView(view, R.id.rl_page, "field 'mRlPage'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mBanner = null;
    target.mTvTime = null;
    target.mLlTime = null;
    target.mRlPage = null;
  }
}
