/*
 * Luban compression callback whose only work is on success: it decodes the compressed file as
 * RGB_565 and writes it again as JPEG at quality 50 into an in-memory stream; start and error do
 * nothing.
 */
package com.quasanex.app.huov7.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

import top.zibin.luban.OnCompressListener;

final class ImageCompressListener implements OnCompressListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {

        Bitmap bitmap = ImageUtils.decodeBitmapFile(file.getAbsolutePath());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

    }

    @Override
    public void onError(Throwable e) {

    }
}
