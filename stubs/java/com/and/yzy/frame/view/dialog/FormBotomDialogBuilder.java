// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog at the bottom of the screen, full width, holding the caller's view. */
public class FormBotomDialogBuilder {
    private final Dialog dialog;

    public FormBotomDialogBuilder(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public FormBotomDialogBuilder setFB_AddCustomView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public void show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
