/*
 * Binds the ten view fields of a MineDataAty from a layout source and attaches debounced click
 * listeners to five views, each forwarding the clicked view to target.btnClick. The confirm
 * button, fbtn_confirm, gets a listener but no field. unbind resets the ten fields to null and
 * leaves the listeners on the views untouched.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class MineDataAty$$ViewBinder<T extends MineDataAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted description if the id is absent, and castView
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.linerly_head, "field 'linerlyHead' and method 'btnClick'");
    target.linerlyHead = finder.castView(view, R.id.linerly_head, "field 'linerlyHead'");
    // DebouncingOnClickListener ignores repeat clicks delivered in quick succession, so a fast
    // double tap calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_nickname, "field 'editNickname'");
    target.editNickname = finder.castView(view, R.id.edit_nickname, "field 'editNickname'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // The sex row shares the same handler as the head row; btnClick tells them apart by
    // view.getId().
    view = finder.findRequiredView(source, R.id.rl_update_sex, "field 'rlUpdateSex' and method 'btnClick'");
    target.rlUpdateSex = finder.castView(view, R.id.rl_update_sex, "field 'rlUpdateSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // A click on this row reaches btnClick, which opens the phone-change screen with request code
    // 100.
    view = finder.findRequiredView(source, R.id.rl_update_phone, "field 'rlUpdatePhone' and method 'btnClick'");
    target.rlUpdatePhone = finder.castView(view, R.id.rl_update_phone, "field 'rlUpdatePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update_pwd, "field 'rlUpdatePwd' and method 'btnClick'");
    target.rlUpdatePwd = finder.castView(view, R.id.rl_update_pwd, "field 'rlUpdatePwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_account_pwd, "field 'linerlyAccountPwd'");
    target.linerlyAccountPwd = finder.castView(view, R.id.linerly_account_pwd, "field 'linerlyAccountPwd'");
    // This view is only a click target: btnClick switches on the view id, so it needs no field.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.imgvHead = null;
    target.linerlyHead = null;
    target.editNickname = null;
    target.tvSex = null;
    target.rlUpdateSex = null;
    target.tvPhone = null;
    target.rlUpdatePhone = null;
    target.rlUpdatePwd = null;
    target.linerlyAccountPwd = null;
  }
}
