// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.crop;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CropParams {
    public final Context context;
    public Uri uri;
    public int outputX = 300;
    public int outputY = 300;
    public boolean enable;
    public boolean compress;

    public CropParams(Context context) {
        this.context = context;
        refreshUri();
    }

    public void refreshUri() {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        uri = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
