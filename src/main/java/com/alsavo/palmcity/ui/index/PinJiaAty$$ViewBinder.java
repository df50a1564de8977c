/*
 * Binds the five view fields of the comment-list activity to their layout views by id, and clears
 * them again on unbind. Each lookup is required, so a missing id fails the bind with the quoted
 * field description instead of leaving a field null.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

// Generated code from Butter Knife. Do not modify!
public class PinJiaAty$$ViewBinder<T extends com.alsavo.palmcity.ui.index.PinJiaAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field gets a find-then-cast pair. The cast uses the field's declared type, such as
   * ListView or PtrFrameLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  /**
   * Nulls the same five fields that bind set, so the activity keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mLvData = null;
    target.mToolbar = null;
    target.loadMoreListViewContainer = null;
    target.llEmpty = null;
    target.ptrFrame = null;
  }
}
