/*
 * Base for the screens here, giving them one way to set up the toolbar: a title, a default back
 * icon, action bar registration and a navigation click that goes back.
 */
package com.global.tomorrow.ui.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.global.tomorrow.R;

/**
 * 页面基类: 标题栏
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Resolves the resource id to text and delegates to the String overload.
     */
    protected void setToolbar(Toolbar toolbar, int titleResId) {
        setToolbar(toolbar, getString(titleResId));
    }

    /**
     * 已设置的返回图标保留; 返回键直接返回, 不经过 onOptionsItemSelected
     */
    protected void setToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        }
        // The listener is attached after setSupportActionBar, because that call can replace a
        // navigation listener set earlier.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
