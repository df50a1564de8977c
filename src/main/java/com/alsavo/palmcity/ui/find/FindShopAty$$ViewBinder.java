/*
 * Copies the four required views of FindShopAty from its layout into the activity's fields on
 * bind, and clears them again on unbind. Each lookup goes through findRequiredView, so a missing
 * id fails with the quoted field name instead of leaving a null field. castView then converts the
 * view to the field's declared type.
 */
package com.alsavo.palmcity.ui.find;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreGridViewContainer;

public class FindShopAty$$ViewBinder<T extends FindShopAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.gv_data, "field 'mGvData'");
    target.mGvData = finder.castView(view, R.id.gv_data, "field 'mGvData'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mGvData = null;
    target.loadMoreListViewContainer = null;
    target.mPtrFrame = null;
  }
}
