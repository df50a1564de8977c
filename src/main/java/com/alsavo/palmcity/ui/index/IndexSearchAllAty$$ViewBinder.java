/*
 * Connects IndexSearchAllAty to its layout. bind looks up the history list, the search field and
 * the hot-keyword grid and stores them in the activity's fields. It then routes clicks on the
 * search and close buttons to the activity's btnClick. unbind clears the three view fields, but
 * the click listeners stay attached to their views.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.palmcity.R;

public class IndexSearchAllAty$$ViewBinder<T extends IndexSearchAllAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout lacking the id fails here. The quoted text names
        // the field in that failure message.
        view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
        target.mLvHistory = finder.castView(view, R.id.lv_history, "field 'mLvHistory'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.et_search, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.gv_hot, "field 'mGvHot'");
        target.mGvHot = finder.castView(view, R.id.gv_hot, "field 'mGvHot'");
        view = finder.findRequiredView(source, R.id.tv_search, "method 'btnClick'");
        // The debouncing listener drops clicks that follow too quickly after an accepted one, so a
        // fast double tap reaches btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_finish, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLvHistory = null;
        target.mEditText = null;
        target.mGvHot = null;
    }
}
