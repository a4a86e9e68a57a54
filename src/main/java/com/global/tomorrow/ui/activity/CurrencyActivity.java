/*
 * Lists currencies from the local table in a simple list, showing each one's name looked up by its
 * code. The tapped currency's code and name are returned with RESULT_OK.
 */
package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.global.tomorrow.R;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Currency;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择币种 (本地币种表); 返回 "code" 与 "name"
 */
public class CurrencyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_currency);
        final List<Currency> currencies = DBManager.getCurrency();
        // names is filled in the same order as currencies, so one click position indexes both.
        final List<String> names = new ArrayList<>();
        for (Currency currency : currencies) {
            names.add(DBManager.getCurrencyName(this, currency.getCode()));
        }
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping row 2 returns the code of currencies.get(2) together with
                // names.get(2), then finish closes the screen.
                setResult(RESULT_OK, new Intent().putExtra("code", currencies.get(position).getCode())
                        .putExtra("name", names.get(position)));
                finish();
            }
        });
    }
}
