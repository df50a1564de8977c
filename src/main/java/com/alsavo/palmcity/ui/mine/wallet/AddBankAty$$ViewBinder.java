/*
 * Binds AddBankAty's toolbar, four text inputs, bank label and submit button by id. Both the bank
 * label and the submit button are wired to the one btnClick handler, which tells them apart by
 * view id. Every view is required, so a layout missing any of these ids fails the bind. unbind
 * nulls all seven fields but leaves the click listeners on the views.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class AddBankAty$$ViewBinder<T extends AddBankAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_card_number, "field 'editCardNumber'");
    target.editCardNumber = finder.castView(view, R.id.edit_card_number, "field 'editCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'btnClick'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the bank label reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_id_number, "field 'editIdNumber'");
    target.editIdNumber = finder.castView(view, R.id.edit_id_number, "field 'editIdNumber'");
    view = finder.findRequiredView(source, R.id.edit_mobile, "field 'editMobile'");
    target.editMobile = finder.castView(view, R.id.edit_mobile, "field 'editMobile'");
    view = finder.findRequiredView(source, R.id.fbtn_commit, "field 'fbtnCommit' and method 'btnClick'");
    target.fbtnCommit = finder.castView(view, R.id.fbtn_commit, "field 'fbtnCommit'");
    // The submit button gets the same debounced routing to btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.editName = null;
    target.editCardNumber = null;
    target.tvBank = null;
    target.editIdNumber = null;
    target.editMobile = null;
    target.fbtnCommit = null;
  }
}
