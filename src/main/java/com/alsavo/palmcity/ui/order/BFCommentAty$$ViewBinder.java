/*
 * Binds BFCommentAty's six view fields from the source hierarchy and clears them in unbind. It
 * also routes clicks on the publish and confirm buttons to the target's btnClick, so both buttons
 * share one handler that switches on the view id. The listeners are ButterKnife
 * DebouncingOnClickListeners, which drop a click arriving right after one just handled.
 */
package com.alsavo.palmcity.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

import info.hoang8f.widget.FButton;

public class BFCommentAty$$ViewBinder<T extends BFCommentAty> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners capture it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The description mentions both the field and the method, because this view feeds a field and
    // a click binding.
    view = finder.findRequiredView(source, R.id.fbtn_publish, "field 'fbtnPublish' and method 'btnClick'");
    target.fbtnPublish = finder.castView(view, R.id.fbtn_publish, "field 'fbtnPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'btnClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_comment, "field 'linerlyComment'");
    target.linerlyComment = finder.castView(view, R.id.linerly_comment, "field 'linerlyComment'");
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.listview = null;
    target.fbtnPublish = null;
    target.fbtnConfirm = null;
    target.linerlyComment = null;
    target.editContent = null;
  }
}
