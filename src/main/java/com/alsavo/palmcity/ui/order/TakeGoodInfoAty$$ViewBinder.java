/*
 * Binds the views of TakeGoodInfoAty's layout into its fields and wires two clickable views to its
 * btnClick handler, then clears those fields again on unbind. bind resolves each id against the
 * source with findRequiredView and casts it to the field's declared type. unbind is meant to run
 * after bind and leaves the activity holding no view references.
 */
package com.alsavo.palmcity.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

 public class TakeGoodInfoAty$$ViewBinder<T extends com.alsavo.palmcity.ui.order.TakeGoodInfoAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each string names the field for ButterKnife's error message, so a layout lacking any of
    // these ids makes bind throw instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.radobtn_man, "field 'radobtnMan'");
    target.radobtnMan = finder.castView(view, R.id.radobtn_man, "field 'radobtnMan'");
    view = finder.findRequiredView(source, R.id.radobtn_girl, "field 'radobtnGirl'");
    target.radobtnGirl = finder.castView(view, R.id.radobtn_girl, "field 'radobtnGirl'");
    view = finder.findRequiredView(source, R.id.radogroup_sex, "field 'radogroupSex'");
    target.radogroupSex = finder.castView(view, R.id.radogroup_sex, "field 'radogroupSex'");
    view = finder.findRequiredView(source, R.id.linerly_address, "field 'linerlyAddress' and method 'btnClick'");
    target.linerlyAddress = finder.castView(view, R.id.linerly_address, "field 'linerlyAddress'");
    // The address row and the confirm button share one handler that switches on view id; the
    // debouncing listener drops a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'btnClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'mTvAddressName'");
    target.mTvAddressName = finder.castView(view, R.id.tv_address_name, "field 'mTvAddressName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field releases the views, so the activity no longer references its
    // layout after unbinding.
    target.toolbar = null;
    target.radobtnMan = null;
    target.radobtnGirl = null;
    target.radogroupSex = null;
    target.linerlyAddress = null;
    target.fbtnConfirm = null;
    target.mTvUserName = null;
    target.mTvPhone = null;
    target.mTvAddressName = null;
    target.mTvAddress = null;
  }
}
