/*
 * Binds MineCollectAty's toolbar, three radio buttons and their group, three plain indicator views
 * and the view pager, and clears them all on unbind. Each id is looked up as a required view, so a
 * missing view makes bind fail with a message that names the field. The indicator views are stored
 * as View without a cast, while the other views are cast to their field types.
 */
package com.alsavo.palmcity.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class MineCollectAty$$ViewBinder<T extends com.alsavo.palmcity.ui.mine.MineCollectAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.radiobtn_bf, "field 'radiobtnBf'");
    target.radiobtnBf = finder.castView(view, R.id.radiobtn_bf, "field 'radiobtnBf'");
    view = finder.findRequiredView(source, R.id.radiobtn_shop, "field 'radiobtnShop'");
    target.radiobtnShop = finder.castView(view, R.id.radiobtn_shop, "field 'radiobtnShop'");
    view = finder.findRequiredView(source, R.id.radiobtn_serve, "field 'radiobtnServe'");
    target.radiobtnServe = finder.castView(view, R.id.radiobtn_serve, "field 'radiobtnServe'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    // view1, view2 and view3 are declared as View, so the found view is stored directly.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Clears all nine fields that bind set.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.radiobtnBf = null;
    target.radiobtnShop = null;
    target.radiobtnServe = null;
    target.radioGroup = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.viewpager = null;
  }
}
