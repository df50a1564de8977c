/*
 * Shows the image URIs from the intent's "pics" extra as swipeable pages, starting at the index in
 * "position" (default 0). initData attaches a pager adapter that creates one image view per page
 * on demand. The adapter removes that view when the pager discards the page. Tapping any image
 * closes the activity.
 */
package com.alsavo.palmcity.ui.index;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.alsavo.palmcity.R;
import com.alsavo.palmcity.ui.BaseAty;

import java.util.List;

/**
 * 查看大图：点击关闭
 */
public class ShowBigImageAty extends BaseAty {
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.show_big_image_aty;
    }

    @Override
    public void initData() {
        final List<String> pics = getIntent().getStringArrayListExtra("pics");
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so comparing identity
                // is enough to match a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView imageView = new SimpleDraweeView(ShowBigImageAty.this);
                // FIT_CENTER scales each image to fit inside the page while keeping its aspect
                // ratio.
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                imageView.setImageURI(Uri.parse(pics.get(position)));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is called after setAdapter because the pager needs its page count to move to the
        // requested index. For example, position 2 with three pics opens the last one.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void requestData() {

    }
}
