/*
 * Holds the shared camera photo path and shrinks images. compressPicture reads only the image
 * bounds, picks a power-of-two sample size so the longer side is at most 1280 pixels, decodes at
 * that size, and writes a JPEG copy into the picture folder on external storage. An empty path, an
 * undecodable file or a write error returns the input path unchanged.
 */
package com.global.tomorrow.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureUtil {

    /** Utils.takePhoto 拍照的文件路径 */
    public static String currentPhotoPath;

    /** 图片文件夹 (GoodsPublishActivity 退出时删除) */
    static File getPictureDir() {
        // The result of mkdirs is not checked. A folder that already exists is simply reused.
        File dir = new File(FileUtil.getSDCardBasePath() + "/tomorrow/picture/");
        dir.mkdirs();
        return dir;
    }

    /** 压缩图片, 返回压缩后副本的路径; 无法压缩时返回原路径 */
    public static String compressPicture(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int size = 1;
        // Example: for 4000x3000, 4000/1 and 4000/2 are above 1280 but 4000/4 = 1000 is not, so
        // size is 4 and the decoded bitmap is about 1000x750. If the bounds could not be read,
        // outWidth is -1 and size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / size > 1280) {
            size *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = size;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // Keeps the source file name, so compressing the same picture again overwrites the earlier
        // copy.
        File out = new File(getPictureDir(), "compress_" + new File(path).getName());
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // Always writes JPEG at quality 80, whatever the source format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }
}
