/*
 * A RecyclerView that measures its height against a very large AT_MOST limit. It therefore lays
 * out every row at full height instead of scrolling inside a scrolling parent.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 描述：放在 ScrollView 中时显示全部行
 */
public class ShowAllRecyclerView extends RecyclerView {

    public ShowAllRecyclerView(Context context) {
        super(context);
    }

    public ShowAllRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in the 30 size bits of a MeasureSpec. The full MAX_VALUE
        // would spill into the mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
