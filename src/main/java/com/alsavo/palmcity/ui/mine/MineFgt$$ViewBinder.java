/*
 * Wires the views of the mine-page layout to the fields of MineFgt and routes taps on ten of them
 * to its single btnClick handler. bind looks up each view by id in source, casts it into the
 * matching field, and attaches a debouncing click listener wherever a handler is bound. unbind
 * later nulls the thirteen fields so the fragment no longer holds its views. bind must run after
 * the layout has been inflated, because every lookup is a required one.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class MineFgt$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.MineFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field or method when the id
   * is absent from source, so binding stops at the first missing view. The single view variable is
   * reused for every lookup in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_message, "field 'imgvMessage' and method 'btnClick'");
    target.imgvMessage = finder.castView(view, R.id.imgv_message, "field 'imgvMessage'");
    // The debouncing listener drops a repeat tap that arrives before the earlier tap has been let
    // through, so a quick double tap opens the target screen only once. Every listener forwards
    // the tapped view to target.btnClick, which tells the cases apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.relatly_mine_data, "field 'relatlyMineData' and method 'btnClick'");
    target.relatlyMineData = finder.castView(view, R.id.relatly_mine_data, "field 'relatlyMineData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_core, "field 'tvCore'");
    target.tvCore = finder.castView(view, R.id.tv_core, "field 'tvCore'");
    view = finder.findRequiredView(source, R.id.tv_mine_wallet, "field 'tvMineWallet' and method 'btnClick'");
    target.tvMineWallet = finder.castView(view, R.id.tv_mine_wallet, "field 'tvMineWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_core_shop, "field 'tvCoreShop' and method 'btnClick'");
    target.tvCoreShop = finder.castView(view, R.id.tv_core_shop, "field 'tvCoreShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_bank, "field 'tvMineBank' and method 'btnClick'");
    target.tvMineBank = finder.castView(view, R.id.tv_mine_bank, "field 'tvMineBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'btnClick'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mine_comment, "field 'tvMineComment' and method 'btnClick'");
    target.tvMineComment = finder.castView(view, R.id.tv_mine_comment, "field 'tvMineComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'btnClick'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // linerly_core and linerly_balance get only a click listener and no field, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linerly_core, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_balance, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.imgvMessage = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvAccount = null;
    target.relatlyMineData = null;
    target.tvBalance = null;
    target.tvCore = null;
    target.tvMineWallet = null;
    target.tvCoreShop = null;
    target.tvMineBank = null;
    target.tvCollect = null;
    target.tvMineComment = null;
    target.tvSetting = null;
  }
}
