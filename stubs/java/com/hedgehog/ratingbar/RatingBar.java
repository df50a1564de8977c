// Stands in for hedgehog's RatingBar (com.hedgehog.ratingbar): working replacement.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Five stars; the first setStar(..) of them (rounded) are lit. Taps set and report the count once a listener is set. */
public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 5; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(16);
            addView(star);
        }
        setStar(0);
    }

    public void setStar(float stars) {
        for (int i = 0; i < 5; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(stars) ? 0xFFFFA500 : Color.LTGRAY);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener l) {
        listener = l;
        for (int i = 0; i < 5; i++) {
            final int count = i + 1;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setStar(count);
                    listener.onRatingChange(count);
                }
            });
        }
    }
}
