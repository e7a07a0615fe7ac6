/*
 * Three image helpers: decoding a file to a bitmap, fetching a bitmap from a URL, and saving a
 * bitmap to the photo album. The save writes a JPEG under the external DCIM/Camera folder, hands
 * the bitmap to the media store, asks the media scanner to index the file and then shows a toast.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.game.sdk.log.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import lombok.SneakyThrows;

public class ImageUtils {

    /**
     * 从指定的路径图片加载到Bitmap
     */
    public static Bitmap decodeBitmapFile(String photoPath) {
        // Pixels are decoded at full size (no bounds-only pass, sample size 1) in RGB_565, which
        // keeps 2 bytes per pixel and no alpha; a 1000x1000 image takes about 2,000,000 bytes
        // instead of the 4,000,000 of ARGB_8888.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // BitmapFactory returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(photoPath, options);
    }

    //从链接下载图片
    public static Bitmap downloadBitmap(String urlString) {
        // Blocks on network I/O, so it must run off Android's main thread; an IOException or a
        // stream that is not an image gives null.
        URL url;
        Bitmap bitmap = null;
        try {
            url = new URL(urlString);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * SneakyThrows lets checked exceptions from the body propagate without a throws clause.
     */
    @SneakyThrows
    public static void saveBitmapToAlbum(Context context, Bitmap image, String fileName) {

        String savePath = null;

        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(storePath, fileName + ".jpg");
            savePath = file.toString();
            fos = new FileOutputStream(savePath);
            // The bitmap is written as JPEG at quality 90.
            image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            // A failed write is caught here, so the media store insert, the scan and the toast
            // below still run.
            e.getStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(context.getContentResolver(), image, savePath, null);

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);


        // The toast is shown whether or not the steps above succeeded.
        T.show(context, (CharSequence) "已保存到系统相册");
    }
}
