/*
 * Routes taps on OrderFgt's breakfast-order and service-order views to its btnClick through
 * debouncing listeners. No fields are bound, so unbind has nothing to clear.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class OrderFgt$$ViewBinder<T extends OrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If either view is missing from the layout, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.tv_breakfast_order, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serve_order, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
