/*
 * Collects one key and value pair and returns it as a PropertyUnit under the "property" extra.
 * PropertyActivity starts it with request code 21 and appends the result to its rows. No result is
 * set if the user leaves without pressing done.
 */
package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.PropertyUnit;
import com.global.tomorrow.utils.ToastUtil;

public class PropertyUnitActivity extends BaseActivity {
    Toolbar toolbar;
    EditText etKey;
    EditText etValue;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_add);
        ButterKnife.bind(this);
        context = TomorrowApplication.getContext();
        setToolbar(toolbar, R.string.title_goods_property);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both fields must be non-empty. The first empty field gets its own toast, and the click
        // is consumed so the screen stays open.
        if (TextUtils.isEmpty(etKey.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_property_key_null);
            return true;
        }
        if (TextUtils.isEmpty(etValue.getText())) {
            ToastUtil.showShortToast(context, R.string.toast_property_value_null);
            return true;
        }

        Intent intent = new Intent();
        PropertyUnit property = new PropertyUnit();
        property.setId("");
        property.setPropertyKey(etKey.getText().toString());
        property.setPropertyValue(etValue.getText().toString());
        // The id is left empty. setResult runs before onBackPressed so the result is already set
        // when the activity finishes. Example: key "Color" and value "Red" become one row.
        intent.putExtra("property", property);
        setResult(RESULT_OK, intent);
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
