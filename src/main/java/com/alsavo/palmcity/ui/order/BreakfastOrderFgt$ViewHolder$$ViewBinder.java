/*
 * Fills the four TextView fields of BreakfastOrderFgt.ViewHolder from the view handed to
 * ButterKnife.bind in the holder's constructor, here the inflated pay-type layout. Each id must
 * exist in that layout, or the finder throws with the quoted field name in its message. unbind
 * clears all four fields again.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class BreakfastOrderFgt$ViewHolder$$ViewBinder<T extends BreakfastOrderFgt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay_ye, "field 'tvPayYe'");
    target.tvPayYe = finder.castView(view, R.id.tv_pay_ye, "field 'tvPayYe'");
    view = finder.findRequiredView(source, R.id.tv_pay_zfb, "field 'tvPayZfb'");
    target.tvPayZfb = finder.castView(view, R.id.tv_pay_zfb, "field 'tvPayZfb'");
    view = finder.findRequiredView(source, R.id.tv_pay_wx, "field 'tvPayWx'");
    target.tvPayWx = finder.castView(view, R.id.tv_pay_wx, "field 'tvPayWx'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvPayYe = null;
    target.tvPayZfb = null;
    target.tvPayWx = null;
  }
}
