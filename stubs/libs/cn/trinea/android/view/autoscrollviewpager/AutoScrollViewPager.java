// Stand-in for trinea's AutoScrollViewPager (not served by any registry): a ViewPager that pages by itself while shown, pausing while touched.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollViewPager extends ViewPager {
    // A swipe past the first or last page goes to the parent view.
    public static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private long interval = 1500;
    private int slideBorderMode;
    private float downX;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count, true);
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) { super(context); }
    public AutoScrollViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setInterval(long interval) {
        this.interval = interval;
        // This restarts the timer while attached, unlike trinea's pager, which only stores the
        // interval.
        if (ViewCompat.isAttachedToWindow(this)) start();
    }

    public void setSlideBorderMode(int slideBorderMode) { this.slideBorderMode = slideBorderMode; }

    private void start() {
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paging starts on attach with no further call, whereas trinea's pager pages only after
        // startAutoScroll.
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
            downX = ev.getX();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            start();
        } else if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && getAdapter() != null && getParent() != null) {
            float dx = ev.getX() - downX;
            int last = getAdapter().getCount() - 1;
            if ((getCurrentItem() == 0 && dx > 0) || (getCurrentItem() == last && dx < 0)) {
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
