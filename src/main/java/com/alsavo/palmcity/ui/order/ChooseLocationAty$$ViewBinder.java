/*
 * Connects ChooseLocationAty's views and clicks to its layout. bind looks up the map, the list,
 * the empty-state container and the keyword input by resource id, casts each one and stores it in
 * the activity's fields. It also routes clicks on the close view and the search view into btnClick
 * through debouncing listeners. unbind sets the four view fields back to null.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.alsavo.palmcity.R;

public class ChooseLocationAty$$ViewBinder<T extends ChooseLocationAty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is absent, findRequiredView fails with the quoted description, so the bound
        // layout must contain every id used here.
        view = finder.findRequiredView(source, R.id.mapview, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.mapview, "field 'mMapView'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLLEmpty'");
        target.mLLEmpty = finder.castView(view, R.id.ll_empty, "field 'mLLEmpty'");
        view = finder.findRequiredView(source, R.id.auto_tv, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.auto_tv, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.imgv_finish, "method 'btnClick'");
        // Both click views share one btnClick, which tells them apart by view id. The debouncing
        // listener ignores a second tap that follows right after one already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.btnClick(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.btnClick(p0);
          }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override public void unbind(T target) {
      target.mMapView = null;
      target.listview = null;
      target.mLLEmpty = null;
      target.mEditText = null;
    }
}
