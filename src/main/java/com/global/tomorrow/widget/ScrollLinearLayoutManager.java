/*
 * A LinearLayoutManager whose vertical scrolling can be switched off. When off, the RecyclerView
 * ignores vertical drags and flings.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 描述：可禁止滑动的 LinearLayoutManager
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must hold: scrolling is enabled and the orientation is vertical.
        return scrollEnabled && super.canScrollVertically();
    }
}
