/*
 * Wires ServiceCommitOrderAty's nine @Bind fields to views from its layout and routes taps on the
 * submit view to btnClick. bind resolves each id in source and casts it to the field's type; a
 * missing id or a wrong type fails there with the quoted field description. unbind nulls the same
 * nine fields but leaves the click listener on the view.
 */
package com.alsavo.palmcity.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.view.CircleSelectNumberBtn;

public class ServiceCommitOrderAty$$ViewBinder<T extends ServiceCommitOrderAty> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.btn_number, "field 'mBtnNumber'");
    target.mBtnNumber = finder.castView(view, R.id.btn_number, "field 'mBtnNumber'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'mImgvHead'");
    target.mImgvHead = finder.castView(view, R.id.imgv_head, "field 'mImgvHead'");
    view = finder.findRequiredView(source, R.id.tv_one_price, "field 'mTvOnePrice'");
    target.mTvOnePrice = finder.castView(view, R.id.tv_one_price, "field 'mTvOnePrice'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'mTvPrice2'");
    target.mTvPrice2 = finder.castView(view, R.id.tv_price2, "field 'mTvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // quick double tap cannot send addCityOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears fields only; the target must not touch these views after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mBtnNumber = null;
    target.mImgvHead = null;
    target.mTvOnePrice = null;
    target.mTvPrice = null;
    target.mTvPrice2 = null;
    target.mTvPhone = null;
    target.mTvName = null;
    target.mTvCommit = null;
  }
}
