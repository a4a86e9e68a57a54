/*
 * Shows the agreement text from string resources in a plain text layout, under a toolbar titled
 * from resources; it reads no intent extras.
 */
package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.global.tomorrow.R;

/**
 * 协议; "type" 1 为用户协议 (注册页)
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_agreement);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.agreement_content);
    }
}
