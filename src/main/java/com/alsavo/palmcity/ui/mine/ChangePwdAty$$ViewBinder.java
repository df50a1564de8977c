/*
 * Binds ChangePwdAty's five fields to layout views and routes two of them to btnClick. Each id is
 * looked up in source, failing with the quoted description when absent, and the view is cast to
 * the field type. The close icon and the commit text each get a debouncing listener that calls
 * btnClick; the three password fields are only stored. unbind nulls every field it set.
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

public class ChangePwdAty$$ViewBinder<T extends ChangePwdAty> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'btnClick'");
        target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
        target.etOldPwd = finder.castView(view, R.id.et_old_pwd, "field 'etOldPwd'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.et_pwd_r, "field 'etPwdR'");
        target.etPwdR = finder.castView(view, R.id.et_pwd_r, "field 'etPwdR'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        // Debouncing matters here: a quick double tap on commit would otherwise call btnClick
        // twice and send the password change twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.ivFinish = null;
        target.etOldPwd = null;
        target.etPwd = null;
        target.etPwdR = null;
        target.tvCommit = null;
    }
}
