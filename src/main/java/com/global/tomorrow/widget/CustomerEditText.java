/*
 * An EditText with an extra addTextChangedListener overload. It wraps a CustomerTextWatcher in a
 * plain TextWatcher that passes this view as the first argument, so one watcher can serve several
 * fields and tell them apart. The three callbacks keep the platform's order and arguments.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 描述：文字监听回调时带上是哪个输入框
 */
public class CustomerEditText extends EditText {

    public CustomerEditText(Context context) {
        super(context);
    }

    public CustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTextChangedListener(final CustomerTextWatcher watcher) {
        // Each call registers a new wrapper. The wrapper is not returned, so it cannot later be
        // passed to removeTextChangedListener.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(CustomerEditText.this, s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(CustomerEditText.this, s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.afterTextChanged(CustomerEditText.this, s);
            }
        });
    }

    /**
     * The same callbacks as TextWatcher, each with the source view added first.
     */
    public interface CustomerTextWatcher {
        void beforeTextChanged(CustomerEditText view, CharSequence s, int start, int count, int after);

        void onTextChanged(CustomerEditText view, CharSequence s, int start, int before, int count);

        void afterTextChanged(CustomerEditText view, Editable s);
    }
}
