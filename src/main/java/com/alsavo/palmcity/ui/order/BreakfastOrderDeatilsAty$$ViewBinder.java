/*
 * Attaches the views of a breakfast order details screen to its target's fields, wires one click
 * handler, and clears those fields again on unbind. bind runs once per inflated layout: for each
 * of the eighteen fields it looks the view up by id in the source, casts it to the field's
 * declared type and stores it on the target. The code view also gets a debounced click listener
 * that forwards to the target's btnClick. unbind sets the same eighteen fields back to null, so
 * the target must not touch them after unbinding until bind runs again.
 */
package com.alsavo.palmcity.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.alsavo.palmcity.R;

/**
 * Generic over the target type so the fields can be assigned directly, which means those fields
 * must not be private in the target.
 */
public class BreakfastOrderDeatilsAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.BreakfastOrderDeatilsAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; after the last lookup it still holds the
    // code view, and the click listener below is attached to that view.
    View view;
    // findRequiredView is a required lookup: an id missing from the layout stops binding rather
    // than leaving the field null, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_btn_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_btn_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_btn_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_btn_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_place_address, "field 'tvPlaceAddress'");
    target.tvPlaceAddress = finder.castView(view, R.id.tv_place_address, "field 'tvPlaceAddress'");
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'tvGetTime'");
    target.tvGetTime = finder.castView(view, R.id.tv_get_time, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.tv_place_name, "field 'tvPlaceName'");
    target.tvPlaceName = finder.castView(view, R.id.tv_place_name, "field 'tvPlaceName'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.linerly_btn, "field 'linerlyBtn'");
    target.linerlyBtn = finder.castView(view, R.id.linerly_btn, "field 'linerlyBtn'");
    view = finder.findRequiredView(source, R.id.tv_btn_location, "field 'mTvBtnLocation'");
    target.mTvBtnLocation = finder.castView(view, R.id.tv_btn_location, "field 'mTvBtnLocation'");
    // The description names both the field and the method because this one view serves both.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'btnClick'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap reaches btnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls each bound field in the same order as bind; the click listener stays set on the view
    // itself.
    target.toolbar = null;
    target.listview = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPlaceAddress = null;
    target.tvGetTime = null;
    target.tvPlaceName = null;
    target.tvOrderStatus = null;
    target.tvTotalPrice = null;
    target.tvPayPrice = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.linerlyBtn = null;
    target.mTvBtnLocation = null;
    target.mTvCode = null;
  }
}
