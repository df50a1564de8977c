// Stands in for the ConvenientBanner library (com.bigkoo.convenientbanner): working replacement.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.viewpagerindicator.AbsConvenientBanner;

public class ConvenientBanner<T> extends AbsConvenientBanner<T> {
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
