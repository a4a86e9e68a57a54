/*
 * Draws one dot per page of an attached ViewPager, centered in the view, with the selected page in
 * a different color. setViewPager reads the current item and registers a page-change listener that
 * updates current and redraws. onDraw reads the page count from the adapter on every draw, so a
 * changed adapter shows up at the next redraw.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.global.tomorrow.R;

/**
 * 描述：ViewPager 的圆点指示器，当前页高亮
 */
public class CirclePageIndicator extends View {
    private ViewPager viewPager;
    private int current;
    private float radius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp radius in pixels, e.g. 6 px at density 2.
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        // Each call adds one more listener to the given pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the size the parent offers. Height asks for four radii, i.e. two dot
        // diameters (12 px at density 2), and resolveSize caps that by the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius * 4), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager or no adapter the count is 0 and nothing is drawn.
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float gap = radius * 3;
        // Centers the row with dot centers three radii apart. Example: radius 6, 5 pages, width
        // 300 gives gap 18, x = (300 - 72) / 2 = 114, and centers from 114 to 186.
        float x = (getWidth() - gap * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.widget_selected : R.color.widget_dot));
            canvas.drawCircle(x + gap * i, getHeight() / 2f, radius, paint);
        }
    }
}
