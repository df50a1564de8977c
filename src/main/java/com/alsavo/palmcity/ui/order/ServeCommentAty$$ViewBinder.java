/*
 * Connects the comment screen's fields to its layout and routes taps on the confirm button to its
 * click handler. bind looks up each required view by id in source, casts it to the field's type
 * and assigns it on the target. It then attaches a debouncing listener to the confirm button.
 * unbind clears the six view fields again.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class ServeCommentAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.ServeCommentAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ratingbar_merchent, "field 'ratingbarMerchent'");
    target.ratingbarMerchent = finder.castView(view, R.id.ratingbar_merchent, "field 'ratingbarMerchent'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.ratingbar_good, "field 'ratingbarGood'");
    target.ratingbarGood = finder.castView(view, R.id.ratingbar_good, "field 'ratingbarGood'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // calls btnClick once rather than sending several submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener set in bind stays on the confirm
   * button.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.ratingbarMerchent = null;
    target.imgvHead = null;
    target.editContent = null;
    target.listview = null;
    target.ratingbarGood = null;
  }
}
