/*
 * Connects WithdrawAty's seven annotated view fields to the layout by id and sends clicks from
 * three of them to the activity's single btnClick. bind fetches each required view and casts it
 * into its field. It attaches a debouncing click listener to the withdraw button, the
 * bank-selection row and the withdraw-all text. unbind nulls all seven fields.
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

public class WithdrawAty$$ViewBinder<T extends WithdrawAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tixian_type, "field 'tvTixianType'");
    target.tvTixianType = finder.castView(view, R.id.tv_tixian_type, "field 'tvTixianType'");
    // Each listener forwards only the clicked view, so btnClick must switch on its id to tell the
    // three actions apart.
    view = finder.findRequiredView(source, R.id.fbtn_withdraw, "field 'fbtnWithdraw' and method 'btnClick'");
    target.fbtnWithdraw = finder.castView(view, R.id.fbtn_withdraw, "field 'fbtnWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_withdraw_type, "field 'linerlyWithdrawType' and method 'btnClick'");
    target.linerlyWithdrawType = finder.castView(view, R.id.linerly_withdraw_type, "field 'linerlyWithdrawType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The withdraw-all text is the third view sent to btnClick; another clickable view needs both
    // a listener here and a case in btnClick.
    view = finder.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithdraw' and method 'btnClick'");
    target.tvAllWithdraw = finder.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTixianType = null;
    target.fbtnWithdraw = null;
    target.linerlyWithdrawType = null;
    target.editMoney = null;
    target.tvBalance = null;
    target.tvAllWithdraw = null;
  }
}
