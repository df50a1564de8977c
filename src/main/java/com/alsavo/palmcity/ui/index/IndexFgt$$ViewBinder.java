/*
 * Binds the views of the home screen layout into an IndexFgt instance and detaches them again.
 * bind looks up each required view in the source by resource id, casts it to the type of the
 * matching target field and stores it. The message icon and the search row get debounced click
 * listeners that both forward to the target's btnClick. unbind nulls each field that bind filled,
 * so it must run only after bind.
 */
package com.alsavo.palmcity.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.and.yzy.frame.view.gradview.GridViewForScrolview;
import com.and.yzy.frame.view.linearlistview.LinearListView;
import com.and.yzy.frame.view.listview.ListViewForScrollView;
import com.bigkoo.convenientbanner.MyConvenientBanner;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.view.NotifyingScrollView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class IndexFgt$$ViewBinder<T extends IndexFgt> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the source, and the quoted
        // description names the field in that error, so a layout lacking any of these ids fails
        // fast at bind time.
        view = finder.findRequiredView(source, R.id.ban_index_title, "field 'mBanIndexTitle'");
        target.mBanIndexTitle = finder.castView(view, R.id.ban_index_title, "field 'mBanIndexTitle'");
        view = finder.findRequiredView(source, R.id.gv_data, "field 'mGvData'");
        target.mGvData = finder.castView(view, R.id.gv_data, "field 'mGvData'");
        view = finder.findRequiredView(source, R.id.ll_zaocan, "field 'mLlZaocan'");
        target.mLlZaocan = finder.castView(view, R.id.ll_zaocan, "field 'mLlZaocan'");
        view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
        target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
        view = finder.findRequiredView(source, R.id.sv_data, "field 'mSvData'");
        target.mSvData = finder.castView(view, R.id.sv_data, "field 'mSvData'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.ll_title_address, "field 'mLlTitleAddress'");
        target.mLlTitleAddress = finder.castView(view, R.id.ll_title_address, "field 'mLlTitleAddress'");
        // This view fills a field and also takes a listener, so one lookup serves both, with the
        // description naming both uses.
        view = finder.findRequiredView(source, R.id.imgv_message, "field 'mImgvMessage' and method 'btnClick'");
        target.mImgvMessage = finder.castView(view, R.id.imgv_message, "field 'mImgvMessage'");
        // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
        // double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnClick(p0);
            }
        });
        // The search row gets a listener but no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_search, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling these fields is why IndexFgt checks mBanIndexTitle for null in onResume and
        // onPause.
        target.mBanIndexTitle = null;
        target.mGvData = null;
        target.mLlZaocan = null;
        target.mLvData = null;
        target.mSvData = null;
        target.mPtrFrame = null;
        target.mLlTitleAddress = null;
        target.mImgvMessage = null;
    }
}
