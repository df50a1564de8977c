package com.alsavo.palmcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bigkoo.convenientbanner.viewpagerindicator.AbsConvenientBanner;
import com.alsavo.palmcity.R;

/**
 * The goods picture banner, with the goods name and brief (tv_name, tv_brief) under the pictures.
 */
public class ServerGoodViewPage<T> extends AbsConvenientBanner<T> {

    public ServerGoodViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.server_good_viewpage, this, true);
    }
}
