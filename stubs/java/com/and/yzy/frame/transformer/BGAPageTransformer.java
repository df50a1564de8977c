// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class BGAPageTransformer implements ViewPager.PageTransformer {

    public static BGAPageTransformer getPageTransformer(TransitionEffect effect) {
        return new BGAPageTransformer();
    }

    // Accordion: the page folds towards the edge it leaves by
    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            return;
        }
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setScaleX(1 - Math.abs(position));
    }
}
