/*
 * Connects the views of ServerDetailAty's layout to its fields and sends their clicks to its
 * btnClick. bind looks up each view by id in source through the Finder, casts it into the matching
 * target field, and on eight ids attaches a debouncing listener that calls target.btnClick with
 * the clicked view. Two of those ids, iv_phone and ll_address, get only the listener and no field.
 * unbind nulls the eighteen fields that bind set but leaves the click listeners on the views.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

/**
 * 服务-详情
 */
public class ServerDetailAty$$ViewBinder<T extends ServerDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView call reassigns it.
    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // its message, so every id here must exist in the inflated layout before bind runs.
    view = finder.findRequiredView(source, R.id.ban_index_title, "field 'mBanIndexTitle'");
    // castView throws if the view is not a ConvenientBanner. The same holds for each castView
    // below, so a widget type changed in the layout must also change in the field declaration.
    target.mBanIndexTitle = finder.castView(view, R.id.ban_index_title, "field 'mBanIndexTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
    target.mTvSelectNum = finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mSvData'");
    target.mSvData = finder.castView(view, R.id.scrollView, "field 'mSvData'");
    // iv_back is both a field and a click source, so the lookup description names the field and
    // the method together.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'btnClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The listener wraps target.btnClick, so which action runs depends only on the switch over
    // view ids in the activity; DebouncingOnClickListener drops rapid repeat clicks before they
    // reach it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'mIvWhiteBack'");
    target.mIvWhiteBack = finder.castView(view, R.id.iv_white_back, "field 'mIvWhiteBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'btnClick'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.lv_info, "field 'mLvInfo'");
    target.mLvInfo = finder.castView(view, R.id.lv_info, "field 'mLvInfo'");
    view = finder.findRequiredView(source, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    target.mTvHaopinlv = finder.castView(view, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    view = finder.findRequiredView(source, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    target.mTvPinjiaNumber = finder.castView(view, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    view = finder.findRequiredView(source, R.id.ll_pinlun, "field 'mLlPinlun' and method 'btnClick'");
    target.mLlPinlun = finder.castView(view, R.id.ll_pinlun, "field 'mLlPinlun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'btnClick'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_more_good, "field 'mLlMoreGood' and method 'btnClick'");
    target.mLlMoreGood = finder.castView(view, R.id.ll_more_good, "field 'mLlMoreGood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_more_pinlun, "field 'mLlMorePinlun' and method 'btnClick'");
    target.mLlMorePinlun = finder.castView(view, R.id.ll_more_pinlun, "field 'mLlMorePinlun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // iv_phone is looked up only to attach the click handler; no field receives it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // ll_address, like iv_phone, is bound for clicks only; btnClick reads lat, lon and name for
    // it.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields bind assigned, in the same set, so the activity drops its view
   * references; the view ids that had only listeners need no entry here.
   */
  @Override
  public void unbind(T target) {
    target.mBanIndexTitle = null;
    target.mTvName = null;
    target.mTvSelectNum = null;
    target.mRatingbar = null;
    target.mSvData = null;
    target.mIvBack = null;
    target.mIvWhiteBack = null;
    target.mIvShare = null;
    target.mRlTitle = null;
    target.mLlData = null;
    target.mTvAddress = null;
    target.mLvInfo = null;
    target.mTvHaopinlv = null;
    target.mTvPinjiaNumber = null;
    target.mLlPinlun = null;
    target.mIvLike = null;
    target.mLlMoreGood = null;
    target.mLlMorePinlun = null;
  }
}
