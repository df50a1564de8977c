package com.alsavo.palmcity.ui.index;

import android.view.View;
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
import com.alsavo.palmcity.view.NotifyingScrollView;

/**
 * 服务-详情
 */
public class ServerDetailAty$$ViewBinder<T extends ServerDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds views from the inflated layout into the activity's fields. Every clickable id is routed
   * to btnClick, which switches on the view id, so a new clickable view needs both a binding here
   * and a case there.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout the activity inflates, so every
    // id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.ban_index_title, "field 'mBanIndexTitle'");
    // castView throws if the view is not a ConvenientBanner. The same holds for each cast below,
    // so a widget type changed in the layout must also change in the field declaration.
    target.mBanIndexTitle = (ConvenientBanner) finder.castView(view, R.id.ban_index_title, "field 'mBanIndexTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
    target.mTvSelectNum = (TextView) finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = (RatingBar) finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mSvData'");
    target.mSvData = (NotifyingScrollView) finder.castView(view, R.id.scrollView, "field 'mSvData'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'btnClick'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops clicks that arrive before the previous one has been
    // dispatched. This keeps a double tap from opening two screens or sending two collect
    // requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_white_back, "field 'mIvWhiteBack'");
    target.mIvWhiteBack = (ImageView) finder.castView(view, R.id.iv_white_back, "field 'mIvWhiteBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'btnClick'");
    target.mIvShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    view = finder.findRequiredView(source, R.id.ll_data, "field 'mLlData'");
    target.mLlData = (ListViewForScrollView) finder.castView(view, R.id.ll_data, "field 'mLlData'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.lv_info, "field 'mLvInfo'");
    target.mLvInfo = (ListViewForScrollView) finder.castView(view, R.id.lv_info, "field 'mLvInfo'");
    view = finder.findRequiredView(source, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    target.mTvHaopinlv = (TextView) finder.castView(view, R.id.tv_haopinlv, "field 'mTvHaopinlv'");
    view = finder.findRequiredView(source, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    target.mTvPinjiaNumber = (TextView) finder.castView(view, R.id.tv_pinjia_number, "field 'mTvPinjiaNumber'");
    view = finder.findRequiredView(source, R.id.ll_pinlun, "field 'mLlPinlun' and method 'btnClick'");
    target.mLlPinlun = (LinearLayout) finder.castView(view, R.id.ll_pinlun, "field 'mLlPinlun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'btnClick'");
    target.mIvLike = (ImageView) finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_more_good, "field 'mLlMoreGood' and method 'btnClick'");
    target.mLlMoreGood = (LinearLayout) finder.castView(view, R.id.ll_more_good, "field 'mLlMoreGood'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_more_pinlun, "field 'mLlMorePinlun' and method 'btnClick'");
    target.mLlMorePinlun = (LinearLayout) finder.castView(view, R.id.ll_more_pinlun, "field 'mLlMorePinlun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // iv_phone and ll_address have no fields. They are looked up only to attach the click handler,
    // so unbind does not touch them.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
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
   * Clears every field so the activity's null checks, such as those in onResume and onPause, see
   * the views as gone. The click listeners set in bind stay attached to the views.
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
