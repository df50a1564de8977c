/*
 * Connects the view fields of BreakfastOrderFgt to its inflated layout through ButterKnife. bind
 * looks up each of the five ids in the source, casts the found view to the field's declared type
 * and assigns it; a missing id makes the finder throw, and the quoted field name only goes into
 * that error text. unbind sets the same five fields back to null, so the target must not touch its
 * views after unbind until bind runs again.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class BreakfastOrderFgt$$ViewBinder<T extends BreakfastOrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
