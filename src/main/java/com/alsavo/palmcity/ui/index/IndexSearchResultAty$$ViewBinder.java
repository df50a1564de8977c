/*
 * Binds IndexSearchResultAty to its layout. bind finds the search field, the breakfast and service
 * lists, their enclosing sections and the empty-result panel, and casts each into the activity's
 * field. It also sends clicks on the search and close buttons to btnClick. unbind nulls the six
 * view fields and leaves the click listeners on the views.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.palmcity.R;

public class IndexSearchResultAty$$ViewBinder<T extends IndexSearchResultAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required; if the id is missing from the inflated layout, the lookup fails
        // with the quoted field name in its message.
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.lv_breakfast, "field 'mLvBreakfast'");
        target.mLvBreakfast = finder.castView(view, R.id.lv_breakfast, "field 'mLvBreakfast'");
        view = finder.findRequiredView(source, R.id.ll_breakfast, "field 'mLlBreakfast'");
        target.mLlBreakfast = finder.castView(view, R.id.ll_breakfast, "field 'mLlBreakfast'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
        view = finder.findRequiredView(source, R.id.lv_service, "field 'mLvService'");
        target.mLvService = finder.castView(view, R.id.lv_service, "field 'mLvService'");
        view = finder.findRequiredView(source, R.id.ll_service, "field 'mLlService'");
        target.mLlService = finder.castView(view, R.id.ll_service, "field 'mLlService'");
        // Both buttons share btnClick, which tells them apart by view id. The debouncing wrapper
        // drops clicks that come too soon after one already accepted.
        view = finder.findRequiredView(source, R.id.tv_search, "method 'btnClick'");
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
        target.mEtSearch = null;
        target.mLvBreakfast = null;
        target.mLlBreakfast = null;
        target.mLlEmpty = null;
        target.mLvService = null;
        target.mLlService = null;
    }
}
