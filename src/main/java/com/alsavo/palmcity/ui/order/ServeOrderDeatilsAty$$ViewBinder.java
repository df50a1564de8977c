/*
 * Connects the order-details screen's fields and click handling to its inflated layout at runtime.
 * bind looks up each view by resource id in the given source, casts it to the field's declared
 * type and stores it on the target. The two clickable views also get a listener that forwards to
 * the target's btnClick. unbind clears the same fields afterwards, so bind must run before any
 * field is read, and unbind belongs after the views are no longer used.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

/**
 * Binder type paired with the screen class; T is bounded by that screen, so each field assignment
 * is checked against the field's declared type.
 */
public class ServeOrderDeatilsAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.ServeOrderDeatilsAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the given description text if the layout
   * has no view with that id, so a missing or renamed layout id shows up here rather than as a
   * null field later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters until the following castView
    // and, for clickable views, setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_ticket_title, "field 'tvTicketTitle'");
    target.tvTicketTitle = finder.castView(view, R.id.tv_ticket_title, "field 'tvTicketTitle'");
    view = finder.findRequiredView(source, R.id.tv_ticket_time, "field 'tvTicketTime'");
    target.tvTicketTime = finder.castView(view, R.id.tv_ticket_time, "field 'tvTicketTime'");
    view = finder.findRequiredView(source, R.id.fbtn_left, "field 'fbtnLeft'");
    target.fbtnLeft = finder.castView(view, R.id.fbtn_left, "field 'fbtnLeft'");
    view = finder.findRequiredView(source, R.id.fbtn_right, "field 'fbtnRight'");
    target.fbtnRight = finder.castView(view, R.id.fbtn_right, "field 'fbtnRight'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_mer_name, "field 'tvMerName'");
    target.tvMerName = finder.castView(view, R.id.tv_mer_name, "field 'tvMerName'");
    view = finder.findRequiredView(source, R.id.tv_mer_address, "field 'tvMerAddress'");
    target.tvMerAddress = finder.castView(view, R.id.tv_mer_address, "field 'tvMerAddress'");
    // The description names both the field and btnClick because this view serves both; the
    // listener below is attached to the same view object that was just cast.
    view = finder.findRequiredView(source, R.id.imgv_call, "field 'imgvCall' and method 'btnClick'");
    target.imgvCall = finder.castView(view, R.id.imgv_call, "field 'imgvCall'");
    // A debouncing listener filters rapid repeat clicks before forwarding the clicked view to
    // btnClick, which tells the call icon and the code label apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_refund, "field 'fbtnRefund'");
    target.fbtnRefund = finder.castView(view, R.id.fbtn_refund, "field 'fbtnRefund'");
    view = finder.findRequiredView(source, R.id.tv_coupon_sn, "field 'tvCouponSn'");
    target.tvCouponSn = finder.castView(view, R.id.tv_coupon_sn, "field 'tvCouponSn'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_buy_num, "field 'tvBuyNum'");
    target.tvBuyNum = finder.castView(view, R.id.tv_buy_num, "field 'tvBuyNum'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.linerly_btns, "field 'linerlyBtns'");
    target.linerlyBtns = finder.castView(view, R.id.linerly_btns, "field 'linerlyBtns'");
    // Second clickable view; its listener forwards to the same btnClick as the call icon above.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'btnClick'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_line, "field 'mFbtnLine'");
    target.mFbtnLine = finder.castView(view, R.id.fbtn_line, "field 'mFbtnLine'");
  }

  /**
   * Sets every field bound above back to null so the target holds no view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.imgvHead = null;
    target.tvTicketTitle = null;
    target.tvTicketTime = null;
    target.fbtnLeft = null;
    target.fbtnRight = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvMerName = null;
    target.tvMerAddress = null;
    target.imgvCall = null;
    target.fbtnRefund = null;
    target.tvCouponSn = null;
    target.tvOrderStatus = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvBuyNum = null;
    target.tvTotalPrice = null;
    target.linerlyBtns = null;
    target.mTvCode = null;
    target.mFbtnLine = null;
  }
}
