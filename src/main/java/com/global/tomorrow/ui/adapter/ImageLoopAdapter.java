/*
 * Shows a carousel of images, one page per path in the list. Each page's image is resolved with
 * Utils.getImagePath and loaded by GlideUtil.
 */
package com.global.tomorrow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Utils;

import java.util.List;

/**
 * 描述：轮播图，每页一张附件图片
 */
public class ImageLoopAdapter extends PagerAdapter {
    private Context context;
    private Activity activity;
    private List<String> list;

    public ImageLoopAdapter(Context context, Activity activity, List<String> list) {
        this.context = context;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is a new ImageView, and the view itself is returned as the page key.
        // isViewFromObject matches that key by identity, and destroyItem removes the same view
        // from the container.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.load(activity, Utils.getImagePath(list.get(position)), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
