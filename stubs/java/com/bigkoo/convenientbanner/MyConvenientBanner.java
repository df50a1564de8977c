// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner): working replacement.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.viewpagerindicator.AbsConvenientBanner;

/** The home-page banner. */
public class MyConvenientBanner<T> extends AbsConvenientBanner<T> {
    public MyConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
