/*
 * Binds WithdrawResultAty's toolbar and result text to their views by id and attaches no click
 * handlers. findRequiredView fails if either id is missing from the layout, and unbind sets both
 * fields back to null.
 */
package com.alsavo.palmcity.ui.mine.wallet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class WithdrawResultAty$$ViewBinder<T extends WithdrawResultAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_result_info, "field 'tvResultInfo'");
    target.tvResultInfo = finder.castView(view, R.id.tv_result_info, "field 'tvResultInfo'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvResultInfo = null;
  }
}
