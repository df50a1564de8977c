/*
 * Binds ShowBigImageAty's pager from R.id.viewpager and nulls the field on unbind. The bind fails
 * if the layout lacks that id.
 */
package com.alsavo.palmcity.ui.index;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alsavo.palmcity.R;

public class ShowBigImageAty$$ViewBinder<T extends ShowBigImageAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
