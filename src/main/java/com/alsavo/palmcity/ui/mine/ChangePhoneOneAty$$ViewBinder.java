/*
 * Wires ChangePhoneOneAty's five fields to layout views and routes clicks on three of them to
 * btnClick. Each view is looked up by id in source, failing with the quoted description when
 * missing, then cast to the field type. The close icon, the send-code text and the commit text
 * share one btnClick, which tells them apart by view id. unbind clears the fields but leaves the
 * listeners on the views.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class ChangePhoneOneAty$$ViewBinder<T extends ChangePhoneOneAty> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'btnClick'");
        target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
        // The debouncing listener stops a burst of rapid taps on the close icon from reaching
        // btnClick once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // tvAcount and etYanzhen get no listener; the activity only writes or reads them.
        view = finder.findRequiredView(source, R.id.tv_acount, "field 'tvAcount'");
        target.tvAcount = finder.castView(view, R.id.tv_acount, "field 'tvAcount'");
        view = finder.findRequiredView(source, R.id.et_yanzhen, "field 'etYanzhen'");
        target.etYanzhen = finder.castView(view, R.id.et_yanzhen, "field 'etYanzhen'");
        view = finder.findRequiredView(source, R.id.tv_yanzhenma, "field 'tvYanzhenma' and method 'btnClick'");
        target.tvYanzhenma = finder.castView(view, R.id.tv_yanzhenma, "field 'tvYanzhenma'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.ivFinish = null;
        target.tvAcount = null;
        target.etYanzhen = null;
        target.tvYanzhenma = null;
        target.tvCommit = null;
    }
}
