/*
 * Shows the help text from R.string.help_content in the shared text layout, under a toolbar titled
 * with the help title.
 */
package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 帮助
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_help);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.help_content);
    }
}
