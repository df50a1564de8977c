// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A -/number/+ stepper that reports every change; the number never goes below the minimum. */
public class SelectNumberButtonBase extends LinearLayout {
    private final TextView btnDown;
    private final TextView tvNum;
    private final TextView btnUp;
    private int num;
    private int minNumber;
    private NumberButtonListener listener;

    public interface NumberButtonListener {
        void btnNumber(String num, boolean isAdd);
    }

    public SelectNumberButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDown = cell("-");
        tvNum = cell("0");
        btnUp = cell("+");
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isAdd = v == btnUp;
                if (!isAdd && num <= minNumber) {
                    return;
                }
                num += isAdd ? 1 : -1;
                tvNum.setText(String.valueOf(num));
                if (listener != null) {
                    listener.btnNumber(String.valueOf(num), isAdd);
                }
            }
        };
        btnDown.setOnClickListener(click);
        btnUp.setOnClickListener(click);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        addView(view);
        return view;
    }

    public void setNum(String num) {
        this.num = (int) Double.parseDouble(num);
        tvNum.setText(String.valueOf(this.num));
    }

    public void setBtn_downVisibility(boolean visible) {
        btnDown.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setNumberButtonListener(NumberButtonListener listener) {
        this.listener = listener;
    }
}
