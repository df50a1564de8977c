// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An alert with a title, a message or custom view, and 取消/确定 buttons. */
public class MaterialDialog {
    private final Dialog dialog;
    private final TextView title;
    private final TextView message;
    private final FrameLayout custom;
    private final LinearLayout buttons;
    private DialogBtnCallBack confirmCallBack;

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    public MaterialDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setMinimumWidth(pad * 17);
        title = new TextView(context);
        title.setText("提示");
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        message = new TextView(context);
        message.setVisibility(View.GONE);
        message.setPadding(0, pad / 2, 0, 0);
        custom = new FrameLayout(context);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmCallBack != null) {
                    confirmCallBack.dialogBtnOnClick();
                }
                dialog.dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(title);
        root.addView(message);
        root.addView(custom);
        root.addView(buttons);
        dialog.setContentView(root);
    }

    public MaterialDialog setMDTitle(String text) {
        title.setText(text);
        return this;
    }

    public MaterialDialog setMDMessage(String text) {
        message.setText(text);
        message.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDConfirmBtnClick(DialogBtnCallBack callBack) {
        confirmCallBack = callBack;
        return this;
    }

    public MaterialDialog setMDNoTitle(boolean noTitle) {
        title.setVisibility(noTitle ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDNoButton(boolean noButton) {
        buttons.setVisibility(noButton ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMDOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public MaterialDialog setMDCustomView(View view) {
        custom.removeAllViews();
        custom.addView(view);
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
