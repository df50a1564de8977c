package com.alsavo.palmcity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.and.yzy.frame.view.button.SelectNumberButtonBase;

/**
 * The quantity stepper of the cart and order rows.
 */
public class CircleSelectNumberBtn extends SelectNumberButtonBase {

    public CircleSelectNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
