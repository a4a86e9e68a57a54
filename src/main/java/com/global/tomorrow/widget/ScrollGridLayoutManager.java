/*
 * A GridLayoutManager whose vertical scrolling can be switched off. When off, canScrollVertically
 * is false, so the RecyclerView ignores vertical drags and flings.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 描述：可禁止滑动的 GridLayoutManager
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: scrolling is enabled and the base manager itself scrolls vertically.
        return scrollEnabled && super.canScrollVertically();
    }
}
