/*
 * Wires the detail activity's fields and click handlers to views in its inflated layout, and
 * releases those fields again. bind looks up each id in the source. It fails when a required id is
 * missing, casts the view to the field's type and stores it on the target. Eight of the views also
 * get a debounced click listener, and each of those listeners sends the tapped view to the
 * target's single btnClick. unbind clears the stored field references but leaves the listeners on
 * the views.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hedgehog.ratingbar.RatingBar;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.view.CircleSelectNumberBtn;
import com.alsavo.palmcity.view.NotifyingScrollView;

import info.hoang8f.widget.FButton;

/**
 * The type parameter accepts the activity or any subclass of it, so the same binder fills the
 * inherited fields of a subclass.
 */
public class BreakfaseDetailAty$$ViewBinder<T extends BreakfaseDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Look-ups go through the Finder against source, so it is the Finder, not this method, that
   * decides how a view is found in source. The descriptive string passed with each id names the
   * field or method it serves, and it appears in the error raised when the id is absent or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null. If the activity's layout lacks any of
    // these ids, bind stops at that point and the target is left partly bound.
    view = finder.findRequiredView(source, R.id.ban_index_title, "field 'mBanIndexTitle'");
    target.mBanIndexTitle = finder.castView(view, R.id.ban_index_title, "field 'mBanIndexTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
    target.mTvSelectNum = finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.tv_data, "field 'mTvData'");
    target.mTvData = finder.castView(view, R.id.tv_data, "field 'mTvData'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    // The same view serves both a field and a click handler, so the description lists both. The
    // listener below is attached to this view before the variable is reused for the next id.
    view = finder.findRequiredView(source, R.id.fb_add_car, "field 'mFbAddCar' and method 'btnClick'");
    target.mFbAddCar = finder.castView(view, R.id.fb_add_car, "field 'mFbAddCar'");
    // ButterKnife's debouncing listener drops a second tap that arrives before its queued
    // re-enable has run, so a double tap does not call btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_number, "field 'mBtnNumber'");
    target.mBtnNumber = finder.castView(view, R.id.btn_number, "field 'mBtnNumber'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mSvData'");
    target.mSvData = finder.castView(view, R.id.scrollView, "field 'mSvData'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'btnClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'mIvWhiteBack'");
    target.mIvWhiteBack = finder.castView(view, R.id.iv_white_back, "field 'mIvWhiteBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'btnClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'btnClick'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.iv_banyuan, "field 'mIvBanyuan'");
    target.mIvBanyuan = finder.castView(view, R.id.iv_banyuan, "field 'mIvBanyuan'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    // The field is declared as a plain View, so the looked-up view is stored without a castView
    // call.
    view = finder.findRequiredView(source, R.id.v_divier, "field 'mVDivier'");
    target.mVDivier = view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.iv_car_state, "field 'mIvCarState' and method 'btnClick'");
    target.mIvCarState = finder.castView(view, R.id.iv_car_state, "field 'mIvCarState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.rl_number, "field 'mRlNumber'");
    target.mRlNumber = finder.castView(view, R.id.rl_number, "field 'mRlNumber'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.ll_more_pinlun, "field 'mLlMorePinlun' and method 'btnClick'");
    target.mLlMorePinlun = finder.castView(view, R.id.ll_more_pinlun, "field 'mLlMorePinlun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    target.mTvHaopinlv = finder.castView(view, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    view = finder.findRequiredView(source, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    target.mTvPinjiaNumber = finder.castView(view, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    // This id has a click binding but no field, so the view is only given a listener and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_pinlun, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Sets to null each of the 28 fields that bind assigned. Click listeners stay attached to their
   * views, and they still hold the target through the anonymous classes.
   */
  @Override public void unbind(T target) {
    target.mBanIndexTitle = null;
    target.mTvName = null;
    target.mTvSelectNum = null;
    target.mRatingbar = null;
    target.mTvData = null;
    target.mTvPrice = null;
    target.mFbAddCar = null;
    target.mBtnNumber = null;
    target.mSvData = null;
    target.mIvBack = null;
    target.mIvWhiteBack = null;
    target.mIvShare = null;
    target.mIvLike = null;
    target.mRlTitle = null;
    target.mIvBanyuan = null;
    target.mTvOrderPrice = null;
    target.mVDivier = null;
    target.mTvTip = null;
    target.mTvCommit = null;
    target.mLlBottom = null;
    target.mIvCarState = null;
    target.mTvNumber = null;
    target.mRlNumber = null;
    target.mLlData = null;
    target.mWebview = null;
    target.mLlMorePinlun = null;
    target.mTvHaopinlv = null;
    target.mTvPinjiaNumber = null;
  }
}
