/*
 * Connects PayOrderAty's views to the layout by id and casts each into the activity's fields.
 * These are the toolbar, the price and title texts, the three payment radio buttons with their
 * group, and the confirm button. The confirm button is both stored and wired to btnClick through a
 * debouncing listener. unbind sets all eight fields back to null but leaves that listener in
 * place.
 */
package com.alsavo.palmcity.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alsavo.palmcity.R;

import info.hoang8f.widget.FButton;

public class PayOrderAty$$ViewBinder<T extends PayOrderAty> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If an id is absent, findRequiredView fails with the quoted description, so the bound
        // layout must contain all eight ids.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.radiobtn_pay_ye, "field 'radiobtnPayYe'");
        target.radiobtnPayYe = finder.castView(view, R.id.radiobtn_pay_ye, "field 'radiobtnPayYe'");
        view = finder.findRequiredView(source, R.id.radiobtn_pay_zfb, "field 'radiobtnPayZfb'");
        target.radiobtnPayZfb = finder.castView(view, R.id.radiobtn_pay_zfb, "field 'radiobtnPayZfb'");
        view = finder.findRequiredView(source, R.id.radiobtn_pay_wx, "field 'radiobtnPayWx'");
        target.radiobtnPayWx = finder.castView(view, R.id.radiobtn_pay_wx, "field 'radiobtnPayWx'");
        view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both of them.
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'btnClick'");
        target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
        // The debouncing listener ignores a tap that follows right after one already handled,
        // which stops a quick double press from starting a second payment.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.btnClick(p0);
          }
        });
    }

    /**
     * Only the view references are cleared; the confirm button's click listener is not removed.
     */
    @Override public void unbind(T target) {
      target.toolbar = null;
      target.tvPrice = null;
      target.tvTitle = null;
      target.radiobtnPayYe = null;
      target.radiobtnPayZfb = null;
      target.radiobtnPayWx = null;
      target.radioGroup = null;
      target.fbtnConfirm = null;
    }
}
