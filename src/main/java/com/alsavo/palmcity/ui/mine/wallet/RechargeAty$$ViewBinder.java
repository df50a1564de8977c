/*
 * Connects RechargeAty's annotated view fields to their views by id and sends clicks from two of
 * them to the activity's btnClick. bind looks up each required view, casts it into its field and,
 * for the recharge button and the pay-type row, attaches a debouncing listener. unbind sets the
 * same six fields back to null, so the activity no longer holds those views.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

import info.hoang8f.widget.FButton;

public class RechargeAty$$ViewBinder<T extends RechargeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    // The recharge button and the pay-type row share one btnClick, which tells them apart by view
    // id. The debouncing listener suppresses rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.fbtn_recharge, "field 'fbtnRecharge' and method 'btnClick'");
    target.fbtnRecharge = finder.castView(view, R.id.fbtn_recharge, "field 'fbtnRecharge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_pay_type, "field 'linerlyPayType' and method 'btnClick'");
    target.linerlyPayType = finder.castView(view, R.id.linerly_pay_type, "field 'linerlyPayType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_banlance, "field 'tvBanlance'");
    target.tvBanlance = finder.castView(view, R.id.tv_banlance, "field 'tvBanlance'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvPayType = null;
    target.fbtnRecharge = null;
    target.linerlyPayType = null;
    target.editMoney = null;
    target.tvBanlance = null;
  }
}
