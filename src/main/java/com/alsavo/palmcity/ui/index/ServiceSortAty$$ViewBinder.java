/*
 * Wires the service list screen's views into its fields by resource id: the list, pull-to-refresh
 * frame, load-more container, empty layout, toolbar, three tab labels and three tab containers.
 * Each tab container also gets a debouncing click listener that forwards to the screen's btnClick.
 * Unbind nulls every bound field.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class ServiceSortAty$$ViewBinder<T extends com.alsavo.palmcity.ui.index.ServiceSortAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'mTvTab01'");
    target.mTvTab01 = finder.castView(view, R.id.tv_tab_01, "field 'mTvTab01'");
    view = finder.findRequiredView(source, R.id.tv_tab_02, "field 'mTvTab02'");
    target.mTvTab02 = finder.castView(view, R.id.tv_tab_02, "field 'mTvTab02'");
    view = finder.findRequiredView(source, R.id.tv_tab_03, "field 'mTvTab03'");
    target.mTvTab03 = finder.castView(view, R.id.tv_tab_03, "field 'mTvTab03'");
    // The description names both the field and btnClick because one view serves both; the same
    // view object receives the listener after its field is cast.
    view = finder.findRequiredView(source, R.id.ll_tab_01, "field 'mLlTab01' and method 'btnClick'");
    target.mLlTab01 = finder.castView(view, R.id.ll_tab_01, "field 'mLlTab01'");
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap reaches btnClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btnClick(p0);
        }
      });
    // Same pattern as the first tab; all three tabs share one btnClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.ll_tab_02, "field 'mLlTab02' and method 'btnClick'");
    target.mLlTab02 = finder.castView(view, R.id.ll_tab_02, "field 'mLlTab02'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tab_03, "field 'mLlTab03' and method 'btnClick'");
    target.mLlTab03 = finder.castView(view, R.id.ll_tab_03, "field 'mLlTab03'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the screen's view references; the click listeners set in bind stay
    // on the views themselves.
    target.mLvData = null;
    target.mPtrFrame = null;
    target.loadMoreListViewContainer = null;
    target.ll_empty = null;
    target.mToolbar = null;
    target.mTvTab01 = null;
    target.mTvTab02 = null;
    target.mTvTab03 = null;
    target.mLlTab01 = null;
    target.mLlTab02 = null;
    target.mLlTab03 = null;
  }
}
