/*
 * Connects the three views of CollectGoodFgt's layout to its fields: bind finds each required id
 * in the source view and casts it into the matching field, and unbind clears them. The fragment
 * may use listview, tvEmpty and llEmpty only after bind has run.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class CollectGoodFgt$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.CollectGoodFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field-name text is what the finder puts in its error if this id is missing.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the fragment's hold on the views after its layout goes away.
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
  }
}
