/*
 * Connects the settings layout to the fields of SettingAty and routes taps on six views to its
 * btnClick handler. bind finds each required view by id in source, casts it into its field, and
 * adds a debouncing click listener wherever a handler is bound. unbind nulls the eight fields
 * afterwards.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class SettingAty$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.SettingAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted description, which ends the
    // binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.relatly_clear_cache, "field 'relatlyClearCache' and method 'btnClick'");
    target.relatlyClearCache = finder.castView(view, R.id.relatly_clear_cache, "field 'relatlyClearCache'");
    // Each listener ignores a repeat tap that arrives before the earlier one has been let through,
    // then passes the view to btnClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relatly_aboutme, "field 'relatlyAboutme' and method 'btnClick'");
    target.relatlyAboutme = finder.castView(view, R.id.relatly_aboutme, "field 'relatlyAboutme'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kefu_phone, "field 'tvKefuPhone'");
    target.tvKefuPhone = finder.castView(view, R.id.tv_kefu_phone, "field 'tvKefuPhone'");
    view = finder.findRequiredView(source, R.id.relatly_kefu, "field 'relatlyKefu' and method 'btnClick'");
    target.relatlyKefu = finder.castView(view, R.id.relatly_kefu, "field 'relatlyKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'btnClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // tv_facebook and rl_update are bound for clicks only, so they have no field and unbind leaves
    // them alone.
    view = finder.findRequiredView(source, R.id.tv_facebook, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears the eight view fields; the listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvCache = null;
    target.relatlyClearCache = null;
    target.relatlyAboutme = null;
    target.tvKefuPhone = null;
    target.relatlyKefu = null;
    target.tvUpdate = null;
    target.tvLogout = null;
  }
}
