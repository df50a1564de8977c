package com.alsavo.palmcity.ui;

import android.content.Intent;

import com.and.yzy.frame.crop.CropHandler;
import com.and.yzy.frame.crop.CropHelper;

/**
 * A screen that picks photos with the camera (request 128) or the gallery (127) and gets them
 * back cropped through onPhotoCropped or onCompressed.
 */
public abstract class BasePhotoCropActivity extends BaseAty implements CropHandler {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCropCancel() {
    }

    @Override
    public void onCropFailed(String message) {
        showToast("图片处理失败");
    }
}
