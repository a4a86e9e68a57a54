/*
 * A centered list footer built from the view_loading layout. It shows a spinner with loading text,
 * or only an all-loaded text after onLoad(true).
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 描述：列表页脚，加载中或已全部加载
 */
public class FooterLoading extends LinearLayout {
    private ProgressBar progressBar;
    private TextView textView;

    public FooterLoading(Context context) {
        this(context, null);
    }

    public FooterLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // inflate attaches the layout to this view, so its children can be found right after.
        inflate(context, R.layout.view_loading, this);
        progressBar = findViewById(R.id.loading_progress);
        textView = findViewById(R.id.loading_text);
        // Starts in the loading state.
        onLoad(false);
    }

    public void onLoad(boolean allLoaded) {
        // GONE rather than INVISIBLE, so the spinner takes no space and the text alone is
        // centered.
        progressBar.setVisibility(allLoaded ? GONE : VISIBLE);
        textView.setText(allLoaded ? R.string.widget_all_loaded : R.string.widget_loading);
    }
}
