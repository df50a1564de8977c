/*
 * Connects the three views of CollectServeFgt's layout to its fields: bind looks up each required
 * id in the source view and casts it into the field of the same name, and unbind clears them. bind
 * has to run before the fragment reads those fields.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class CollectServeFgt$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.CollectServeFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the finder's error when the id cannot be found.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null lets the views be released along with the fragment's layout.
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
