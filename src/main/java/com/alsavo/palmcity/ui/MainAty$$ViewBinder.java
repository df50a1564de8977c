/*
 * Wires MainAty's view fields to its layout. bind finds each required id in the source, casts the
 * view to the field's type and assigns it, and gives the "mine" radio button a click listener that
 * forwards to btnClick. unbind clears the same six fields.
 */
package com.alsavo.palmcity.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.other.CustomViewPager;
import com.alsavo.palmcity.R;

public class MainAty$$ViewBinder<T extends com.alsavo.palmcity.ui.MainAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field when the id is missing, so
    // every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rb_index, "field 'rbIndex'");
    target.rbIndex = finder.castView(view, R.id.rb_index, "field 'rbIndex'");
    view = finder.findRequiredView(source, R.id.rb_order, "field 'rbOrder'");
    target.rbOrder = finder.castView(view, R.id.rb_order, "field 'rbOrder'");
    view = finder.findRequiredView(source, R.id.rb_find, "field 'rbFind'");
    target.rbFind = finder.castView(view, R.id.rb_find, "field 'rbFind'");
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'btnClick'");
    target.rbMine = finder.castView(view, R.id.rb_mine, "field 'rbMine'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid taps reach btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_mian, "field 'rgMian'");
    target.rgMian = finder.castView(view, R.id.rg_mian, "field 'rgMian'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.rbIndex = null;
    target.rbOrder = null;
    target.rbFind = null;
    target.rbMine = null;
    target.rgMian = null;
  }
}
