// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** A centred dialog holding only the caller's view. */
public class NiftyDialogNullDataBuilder {
    private final Dialog dialog;

    public NiftyDialogNullDataBuilder(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NiftyDialogNullDataBuilder setND_AddCustomView(View view) {
        dialog.setContentView(view);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
