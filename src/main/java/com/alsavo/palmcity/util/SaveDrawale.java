/*
 * Decodes a drawable resource and writes it as a PNG, under the given name, to plimcity/sharelogo
 * on external storage. isSaveLogo checks the same folder, reached through dir, for a file named
 * share_logo.
 */
package com.alsavo.palmcity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the app logo as the image file attached to shares (/sdcard/plimcity/sharelogo/).
 */
public class SaveDrawale {

    private static File dir() {
        return new File(Environment.getExternalStorageDirectory(), "plimcity/sharelogo");
    }

    public static boolean isSaveLogo() {
        return new File(dir(), "share_logo").exists();
    }

    public static void saveDrawable(Context context, int resId, String name) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        File dir = dir();
        // Nothing is written when the resource does not decode, or when the folder neither exists
        // nor can be created.
        if (bitmap == null || !(dir.isDirectory() || dir.mkdirs())) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
