/*
 * Connects a MessageCenterAty to its layout. bind finds each of sixteen views by id, casts it to
 * the field's declared type and stores it on the target. It also attaches debouncing click
 * listeners to the back button and the three row containers, and each of these calls the target's
 * btnClick. unbind clears all sixteen fields.
 */
package com.alsavo.palmcity.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class MessageCenterAty$$ViewBinder<T extends MessageCenterAty> implements ButterKnife.ViewBinder<T> {
  /**
   * The view variable is reused for every lookup, so each listener is attached right after its own
   * lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so an error for a missing
    // iv_finish reports both uses.
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'btnClick'");
    target.ivFinish = finder.castView(view, R.id.iv_finish, "field 'ivFinish'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a burst of taps on this
    // button reaches btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The customer-service row binds only a title and an info text, with no image or counter,
    // unlike the system and order rows.
    view = finder.findRequiredView(source, R.id.tv_kefu_title, "field 'tvKefuTitle'");
    target.tvKefuTitle = finder.castView(view, R.id.tv_kefu_title, "field 'tvKefuTitle'");
    view = finder.findRequiredView(source, R.id.tv_kefu_info, "field 'tvKefuInfo'");
    target.tvKefuInfo = finder.castView(view, R.id.tv_kefu_info, "field 'tvKefuInfo'");
    // The whole row container, not its text, is the click target that opens the customer-service
    // chat.
    view = finder.findRequiredView(source, R.id.linerly_kefu, "field 'linerlyKefu' and method 'btnClick'");
    target.linerlyKefu = finder.castView(view, R.id.linerly_kefu, "field 'linerlyKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The system row binds an image, an unread counter, a title, an info text and a time, then its
    // clickable container.
    view = finder.findRequiredView(source, R.id.imgv_system, "field 'imgvSystem'");
    target.imgvSystem = finder.castView(view, R.id.imgv_system, "field 'imgvSystem'");
    view = finder.findRequiredView(source, R.id.tv_system_num, "field 'tvSystemNum'");
    target.tvSystemNum = finder.castView(view, R.id.tv_system_num, "field 'tvSystemNum'");
    view = finder.findRequiredView(source, R.id.tv_system_title, "field 'tvSystemTitle'");
    target.tvSystemTitle = finder.castView(view, R.id.tv_system_title, "field 'tvSystemTitle'");
    view = finder.findRequiredView(source, R.id.tv_system_info, "field 'tvSystemInfo'");
    target.tvSystemInfo = finder.castView(view, R.id.tv_system_info, "field 'tvSystemInfo'");
    view = finder.findRequiredView(source, R.id.tv_system_time, "field 'tvSystemTime'");
    target.tvSystemTime = finder.castView(view, R.id.tv_system_time, "field 'tvSystemTime'");
    view = finder.findRequiredView(source, R.id.linerly_system, "field 'linerlySystem' and method 'btnClick'");
    target.linerlySystem = finder.castView(view, R.id.linerly_system, "field 'linerlySystem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // The order row mirrors the system row, with the same five child views and a clickable
    // container.
    view = finder.findRequiredView(source, R.id.imgv_order, "field 'imgvOrder'");
    target.imgvOrder = finder.castView(view, R.id.imgv_order, "field 'imgvOrder'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'tvOrderTitle'");
    target.tvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'tvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_info, "field 'tvOrderInfo'");
    target.tvOrderInfo = finder.castView(view, R.id.tv_order_info, "field 'tvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.linerly_order, "field 'linerlyOrder' and method 'btnClick'");
    target.linerlyOrder = finder.castView(view, R.id.linerly_order, "field 'linerlyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared here. The click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.ivFinish = null;
    target.tvKefuTitle = null;
    target.tvKefuInfo = null;
    target.linerlyKefu = null;
    target.imgvSystem = null;
    target.tvSystemNum = null;
    target.tvSystemTitle = null;
    target.tvSystemInfo = null;
    target.tvSystemTime = null;
    target.linerlySystem = null;
    target.imgvOrder = null;
    target.tvOrderNum = null;
    target.tvOrderTitle = null;
    target.tvOrderInfo = null;
    target.tvOrderTime = null;
    target.linerlyOrder = null;
  }
}
