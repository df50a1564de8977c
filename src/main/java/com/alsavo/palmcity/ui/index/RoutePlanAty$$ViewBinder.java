/*
 * Copies RoutePlanAty's map view and toolbar from the layout into its fields, with each id
 * required and reported by field name if missing. On unbind it clears both fields, so the activity
 * keeps no view references.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.alsavo.palmcity.R;

public class RoutePlanAty$$ViewBinder<T extends RoutePlanAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mToolbar = null;
  }
}
