/*
 * A full-size overlay for a list screen with three states: loading with a spinner, a load error,
 * and an empty message from a string resource. setGone hides it to reveal the list. Every state
 * goes through show, which makes the view visible again, toggles the spinner and sets the text.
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
 * 描述：列表上方的加载/失败/无数据视图，setGone() 后显示列表
 */
public class LoadingView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView textView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Setting a background makes the overlay draw over the list rather than leaving it
        // see-through.
        setBackgroundResource(R.color.widget_background);
        // 盖住下面的列表
        setClickable(true);
        inflate(context, R.layout.view_loading, this);
        progressBar = findViewById(R.id.loading_progress);
        textView = findViewById(R.id.loading_text);
    }

    public void loading() {
        show(true, getContext().getString(R.string.widget_loading));
    }

    public void loadError() {
        // 只有设置了点击监听（点击重试）时才提示点击
        show(false, getContext().getString(hasOnClickListeners() ? R.string.widget_load_error_retry : R.string.widget_load_error));
    }

    public void noData(int stringRes) {
        show(false, getContext().getString(stringRes));
    }

    public void setGone() {
        // GONE removes it from layout, so the list below takes the space and receives touches.
        setVisibility(GONE);
    }

    private void show(boolean progress, String text) {
        // Making the view visible here means any state works again after setGone.
        setVisibility(VISIBLE);
        progressBar.setVisibility(progress ? VISIBLE : GONE);
        textView.setText(text);
    }
}
