/*
 * Binds ChangePhoneTwoAty's views: it looks up five, stores three in fields and gives three a
 * click listener. Each lookup fails with its quoted description if the layout lacks the id, and
 * each stored view is cast to its declared type. The send-code text is both stored and clickable,
 * while the confirm text and close icon get only a listener, so unbind has just three fields to
 * clear. All listeners debounce rapid taps and call the same btnClick, which branches on view id.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class ChangePhoneTwoAty$$ViewBinder<T extends ChangePhoneTwoAty> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_acount, "field 'etAcount'");
        target.etAcount = finder.castView(view, R.id.et_acount, "field 'etAcount'");
        view = finder.findRequiredView(source, R.id.et_yanzhen, "field 'etYanzhen'");
        target.etYanzhen = finder.castView(view, R.id.et_yanzhen, "field 'etYanzhen'");
        view = finder.findRequiredView(source, R.id.tv_yanzhenma, "field 'tvYanzhenma' and method 'btnClick'");
        target.tvYanzhenma = finder.castView(view, R.id.tv_yanzhenma, "field 'tvYanzhenma'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // No field holds this view, so it is reachable only through its listener.
        view = finder.findRequiredView(source, R.id.tv_confirm, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_finish, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.etAcount = null;
        target.etYanzhen = null;
        target.tvYanzhenma = null;
    }
}
