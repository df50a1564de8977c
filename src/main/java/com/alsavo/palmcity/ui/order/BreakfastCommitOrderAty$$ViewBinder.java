/*
 * Connects the breakfast order-confirmation screen to its views for ButterKnife. bind fills eleven
 * fields from required views in source, casting each to the target's field type. It then attaches
 * debounced listeners to the commit button and the address row, both routing to the target's
 * btnClick. unbind clears the eleven fields.
 */
package com.alsavo.palmcity.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.alsavo.palmcity.R;

public class BreakfastCommitOrderAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.BreakfastCommitOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if its id is absent from source. The description string
    // tells which field failed.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address_data, "field 'mLlAddressData'");
    target.mLlAddressData = finder.castView(view, R.id.ll_address_data, "field 'mLlAddressData'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'mTvPrice2'");
    target.mTvPrice2 = finder.castView(view, R.id.tv_price2, "field 'mTvPrice2'");
    view = finder.findRequiredView(source, R.id.tv_price3, "field 'mTvPrice3'");
    target.mTvPrice3 = finder.castView(view, R.id.tv_price3, "field 'mTvPrice3'");
    // tv_commit and ll_address are looked up only to attach listeners. They have no target fields,
    // which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The debounced listener lets through one click and ignores further clicks until it
    // re-enables, so a quick double tap does not open the address screen twice.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are nulled. The listeners on the commit button and address row
    // stay on those views.
    target.mToolbar = null;
    target.mLvData = null;
    target.mTvEmpty = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddress = null;
    target.mLlAddressData = null;
    target.mTvTime = null;
    target.mTvPrice = null;
    target.mTvPrice2 = null;
    target.mTvPrice3 = null;
  }
}
