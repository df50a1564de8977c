// Stands in for the Baidu map SDK (com.baidu.mapapi): plain stand-in (the map host is not rebuilt).
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** A marker icon: a drawable resource or a view. */
public class BitmapDescriptor {
    private final int resId;
    private final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }

    View toView(Context context) {
        if (view == null) {
            ImageView image = new ImageView(context);
            image.setImageResource(resId);
            return image;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}
