/*
 * Center-crops an image to the target size, then rounds its corners. The radius is given in dp and
 * turned into pixels once, in the constructor. The pixel radius is part of the cache key, equals
 * and hashCode, so transformations with different radii are cached separately.
 */
package com.global.tomorrow.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆角图片, radius 单位 dp
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.global.tomorrow.widget.glide.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        // Example: 8 dp at density 2.75 gives 22 px. The cast truncates, so 1 dp at density 1.5
        // gives 1 px.
        this.radius = (int) (context.getResources().getDisplayMetrics().density * radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the bitmap at its final size.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, bitmap, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The pixel radius is appended, so 10 px and 12 px produce different disk cache keys.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when the pixel radii match, which fits with hashCode being built from the
        // same id plus radius.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
