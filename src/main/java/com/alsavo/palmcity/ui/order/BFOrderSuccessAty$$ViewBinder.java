/*
 * Connects the order-success screen's views to its fields for ButterKnife. bind looks up four
 * required views in source, casts them into the target's fields, and gives the two text buttons
 * debounced click listeners that both call the target's btnClick. unbind clears the same four
 * fields.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.alsavo.palmcity.R;

public class BFOrderSuccessAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.BFOrderSuccessAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'mAddress'");
    target.mAddress = finder.castView(view, R.id.address, "field 'mAddress'");
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    // The lookup description names both the field and the click method, so if tv_home is missing
    // from the layout, the failure reports both.
    view = finder.findRequiredView(source, R.id.tv_home, "field 'mTvHome' and method 'btnClick'");
    target.mTvHome = finder.castView(view, R.id.tv_home, "field 'mTvHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder' and method 'btnClick'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind remain attached
    // to the views themselves.
    target.mAddress = null;
    target.mMapView = null;
    target.mTvHome = null;
    target.mTvOrder = null;
  }
}
