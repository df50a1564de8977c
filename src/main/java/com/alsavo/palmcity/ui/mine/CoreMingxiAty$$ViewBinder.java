/*
 * Connects CoreMingxiAty's six view fields to the views in a given source through ButterKnife's
 * Finder, and clears them again. bind looks up each id as a required view and then casts it to the
 * field's declared type. unbind nulls every field so the target no longer holds the views. The
 * text passed with each lookup names the field, and it appears in the error if the view is absent
 * or of the wrong type.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class CoreMingxiAty$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.CoreMingxiAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One temporary is reused for every lookup.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the source, so
    // any layout used with this target must contain all six ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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

  /**
   * Sets back to null the same six fields that bind filled.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
