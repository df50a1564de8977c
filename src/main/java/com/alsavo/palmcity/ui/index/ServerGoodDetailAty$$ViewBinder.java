/*
 * Connects the detail screen's views to fields on the target and sends clicks on eight views to
 * the target's btnClick. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it; unbind clears the same fields. bind has to run after the layout
 * exists and before the target reads any of these fields. The quoted descriptions name the field
 * or method in the error raised when a required view is missing or has the wrong type.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

public class ServerGoodDetailAty$$ViewBinder<T extends com.alsavo.palmcity.ui.index.ServerGoodDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, so each view has to be cast and stored, or
    // given its listener, before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // at this point. Later fields stay unset.
    view = finder.findRequiredView(source, R.id.ban_index_title, "field 'mBanIndexTitle'");
    target.mBanIndexTitle = finder.castView(view, R.id.ban_index_title, "field 'mBanIndexTitle'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mSvData'");
    target.mSvData = finder.castView(view, R.id.scrollView, "field 'mSvData'");
    // Views that both fill a field and take clicks are looked up once. The same instance is stored
    // and then given a listener, which is why the description names both the field and btnClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'btnClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing base class drops repeat clicks that arrive before the first one has been
    // handled, so a fast double tap does not run btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The white back icon is stored only as a field and gets no listener. The activity only
    // changes its alpha during scrolling.
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'mIvWhiteBack'");
    target.mIvWhiteBack = finder.castView(view, R.id.iv_white_back, "field 'mIvWhiteBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'btnClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'btnClick'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_sale_number, "field 'mTvSaleNumber'");
    target.mTvSaleNumber = finder.castView(view, R.id.tv_sale_number, "field 'mTvSaleNumber'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    target.mTvHaopinlv = finder.castView(view, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // The WebView is stored like any other view. Its settings and HTML content are set later by
    // the activity.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.webview, "field 'mWeb'");
    view = finder.findRequiredView(source, R.id.tv_haopinlv2, "field 'mTvHaopinlv2'");
    target.mTvHaopinlv2 = finder.castView(view, R.id.tv_haopinlv2, "field 'mTvHaopinlv2'");
    view = finder.findRequiredView(source, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    target.mTvPinjiaNumber = finder.castView(view, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    // The more-comments row takes clicks and is also kept as a field, because the activity hides
    // it when there are no comments.
    view = finder.findRequiredView(source, R.id.ll_more_pinlun, "field 'mLlMorePinlun' and method 'btnClick'");
    target.mLlMorePinlun = finder.castView(view, R.id.ll_more_pinlun, "field 'mLlMorePinlun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // From here on the views only get click listeners and are never stored. Their taps reach the
    // same btnClick, which tells them apart with View.getId().
    view = finder.findRequiredView(source, R.id.ll_pinlun, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fb_add_car, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears the 18 fields that bind assigned so the target no longer holds these views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mBanIndexTitle = null;
    target.mSvData = null;
    target.mIvBack = null;
    target.mIvWhiteBack = null;
    target.mIvShare = null;
    target.mIvLike = null;
    target.mRlTitle = null;
    target.mLlData = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvSaleNumber = null;
    target.mRatingbar = null;
    target.mTvHaopinlv = null;
    target.mTvAddress = null;
    target.mWeb = null;
    target.mTvHaopinlv2 = null;
    target.mTvPinjiaNumber = null;
    target.mLlMorePinlun = null;
  }
}
