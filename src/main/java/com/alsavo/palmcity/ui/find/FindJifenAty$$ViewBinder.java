/*
 * Binds the exchange-history screen's five views into the activity's fields of the same names:
 * toolbar, list, empty placeholder, load-more container and pull-to-refresh frame. It nulls all
 * five on unbind. Every lookup is required, so the layout must contain each id or bind fails with
 * the named field in its message.
 */
package com.alsavo.palmcity.ui.find;

import android.view.View;

import com.alsavo.palmcity.R;

public class FindJifenAty$$ViewBinder<T extends com.alsavo.palmcity.ui.find.FindJifenAty> implements butterknife.ButterKnife.ViewBinder<T> {

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");

    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");

    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");

    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  /**
   * Once these are null, a refresh or load-more callback that still touches them would fail.
   */
  public void unbind(T target) {

    target.mToolbar = null;
    target.mLvData = null;
    target.mLlEmpty = null;
    target.loadMoreListViewContainer = null;
    target.mPtrFrame = null;
  }
}
