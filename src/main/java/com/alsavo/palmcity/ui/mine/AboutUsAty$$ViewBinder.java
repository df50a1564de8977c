/*
 * Connects AboutUsAty's three annotated fields to views in the inflated layout, and clears them
 * again on unbind. bind looks up each id in source and fails with the quoted field description if
 * the id is absent, then casts the view to the field's type. unbind nulls the same three fields so
 * the activity no longer holds the views.
 */
package com.alsavo.palmcity.ui.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alsavo.palmcity.R;

public class AboutUsAty$$ViewBinder<T extends AboutUsAty> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_banquan, "field 'mTvBanquan'");
        target.mTvBanquan = finder.castView(view, R.id.tv_banquan, "field 'mTvBanquan'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override public void unbind(T target) {
        target.mTvName = null;
        target.mTvBanquan = null;
        target.toolbar = null;
    }
}
