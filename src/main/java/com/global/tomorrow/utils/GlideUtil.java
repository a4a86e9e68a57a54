/*
 * Loads images into ImageViews with Glide in four variants: rounded corners, circular, plain, and
 * a category load with its own placeholder settings. Each public load turns a null url into an
 * empty string and ties the request to the given activity. The rounded and circular variants take
 * their transformation from static caches in this class, so one instance is reused across loads.
 * The rounded cache holds only the most recently requested radius.
 */
package com.global.tomorrow.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.global.tomorrow.R;
import com.global.tomorrow.widget.glide.GlideCircleTransform;
import com.global.tomorrow.widget.glide.GlideRoundTransform;

public class GlideUtil {

    private static GlideCircleTransform circleTransform;
    private static GlideRoundTransform roundTransform;
    /**
     * Radius that roundTransform was built with, checked on every rounded load to decide whether
     * to rebuild it.
     */
    private static int roundRadius;

    /**
     * Built once with the first caller's context and then kept for the life of the process.
     */
    private static GlideCircleTransform transform(Context context) {
        if (circleTransform == null) {
            circleTransform = new GlideCircleTransform(context);
        }
        return circleTransform;
    }

    /**
     * Created on first use and then shared by every later rounded load of the same radius.
     */
    private static GlideRoundTransform transform(Context context, int radius) {
        // Alternating radii, say 8 then 12 then 8, rebuild the transform on each call, because
        // only one radius is cached at a time.
        if (roundTransform == null || roundRadius != radius) {
            roundTransform = new GlideRoundTransform(context, radius);
            roundRadius = radius;
        }
        return roundTransform;
    }

    /**
     * A null url becomes an empty model, so the load fails and shows the error color.
     * Glide.with(activity) ties the request to that activity's lifecycle.
     */
    public static void load(Context context, Activity activity, String url, ImageView img, int radius) {
        Glide.with(activity).load(url == null ? "" : url)
                .error(R.color.bg_main_color)
                .placeholder(R.color.bg_main_color)
                .transform(transform(context, radius))
                .into(img);
    }

    public static void load(Context context, Activity activity, String url, ImageView img) {
        // The circle shape drawable is shown while loading and on error, matching the circular
        // transform.
        Glide.with(activity).load(url == null ? "" : url)
                .error(R.drawable.shape_bg_main_color_solid_with_circle)
                .placeholder(R.drawable.shape_bg_main_color_solid_with_circle)
                .transform(transform(context))
                .into(img);
    }

    public static void load(Activity activity, String url, ImageView img) {
        Glide.with(activity).load(url == null ? "" : url)
                .error(R.color.bg_main_color)
                .placeholder(R.color.bg_main_color)
                .into(img);
    }

    /**
     * 以下请求,没有圆角化处理
     * 分类
     *
     */

    public static void loadCategory(Activity activity, String url, ImageView img) {
        Glide.with(activity).load(url == null ? "" : url)
                .error(-1)
                .placeholder(-1)
                .into(img);
    }

}
