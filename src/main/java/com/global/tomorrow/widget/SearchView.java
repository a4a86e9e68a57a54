/*
 * A search bar built from the view_search layout that reports to a SearchListener. The keyboard
 * search action and the go button send the trimmed query to onSearch. The close button clears the
 * text and calls onClose, and every text change reports the full text through onTextChanged. The
 * constructor registers this view as the editor-action, text and click listener, so
 * setSearchListener may be called at any time; until then, events are ignored apart from clearing.
 */
package com.global.tomorrow.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 描述：搜索框，键盘搜索键或搜索按钮开始搜索，取消清空输入
 */
public class SearchView extends LinearLayout implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {
    private EditText editText;
    private SearchListener listener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_search, this);
        editText = findViewById(R.id.search_edit);
        editText.setOnEditorActionListener(this);
        editText.addTextChangedListener(this);
        findViewById(R.id.search_go).setOnClickListener(this);
        findViewById(R.id.search_close).setOnClickListener(this);
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_close) {
            // Clearing fires afterTextChanged, so the listener gets onTextChanged("") before
            // onClose.
            editText.setText("");
        }
        // The clear above runs even when no listener is set.
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.search_go) {
            // Trimmed, so " shoes " is sent as "shoes". An empty query is still sent.
            listener.onSearch(editText.getText().toString().trim());
        } else {
            listener.onClose();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves other IME actions to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || listener == null) {
            return false;
        }
        listener.onSearch(editText.getText().toString().trim());
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for every change, including the clear done by the close button.
        if (listener != null) {
            listener.onTextChanged(s.toString());
        }
    }

    public interface SearchListener {
        void onSearch(String search);

        void onClose();

        void onTextChanged(String text);
    }
}
