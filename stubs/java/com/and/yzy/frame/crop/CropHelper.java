// Stands in for the private framework com.and.yzy.frame: working replacement.
package com.and.yzy.frame.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropHelper {
    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;

    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            handler.onCropCancel();
            return;
        }
        CropParams p = handler.getCropParams();
        Uri source = data != null && data.getData() != null ? data.getData() : p.uri;
        try {
            InputStream in = p.context.getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            // centre part with the output's aspect ratio, scaled to outputX x outputY
            float scale = Math.max((float) p.outputX / bitmap.getWidth(), (float) p.outputY / bitmap.getHeight());
            int w = Math.round(p.outputX / scale);
            int h = Math.round(p.outputY / scale);
            Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            Bitmap out = Bitmap.createScaledBitmap(part, p.outputX, p.outputY, true);
            OutputStream os = new FileOutputStream(p.uri.getPath());
            out.compress(Bitmap.CompressFormat.JPEG, p.compress ? 80 : 100, os);
            os.close();
            handler.onPhotoCropped(p.uri);
        } catch (IOException | RuntimeException e) {
            handler.onCropFailed(e.getMessage());
        }
    }
}
