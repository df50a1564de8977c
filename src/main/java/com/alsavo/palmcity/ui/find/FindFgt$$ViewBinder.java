/*
 * Binds the discovery fragment's list, grid and picture fields. It sends clicks on the picture and
 * on the two "more" rows to the fragment's single btnClick handler, which tells them apart by view
 * id. Each listener is a debouncing listener, so rapid repeat clicks are dropped.
 */
package com.alsavo.palmcity.ui.find;

import android.view.View;

import com.alsavo.palmcity.R;

public class FindFgt$$ViewBinder<T extends com.alsavo.palmcity.ui.find.FindFgt> implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");

    view = finder.findRequiredView(source, R.id.gv_data, "field 'mGvData'");
    target.mGvData = finder.castView(view, R.id.gv_data, "field 'mGvData'");

    // The picture is both a bound field and a click source, so one lookup serves both, and the
    // description names both uses in case the view is missing.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic' and method 'btnClick'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });

    // The two "more" rows are click sources only and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.ll_more, "method 'btnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_more_, "method 'btnClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the three fields are nulled; the click listeners set in bind stay on their views.
   */
  public void unbind(T target) {

    target.mLlData = null;
    target.mGvData = null;
    target.mIvPic = null;
  }
}
