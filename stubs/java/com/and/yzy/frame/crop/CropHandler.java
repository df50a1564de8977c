// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.crop;

import android.net.Uri;

public interface CropHandler {
    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    void onCropCancel();

    void onCropFailed(String message);

    CropParams getCropParams();
}
