/*
 * Lets the user pick a country from the local table. The names are copied into an array in
 * database order and shown through a RadioAdapter, and the clicked name is returned as the
 * "country" result.
 */
package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Country;
import com.global.tomorrow.ui.adapter.RadioAdapter;

import java.util.List;

/**
 * 选择国家：列出本地国家表（CountryModelImpl 从 ALL_COUNTRIES 填充），选中的国家名以 "country" 返回
 */
public class CountryActivity extends BaseActivity implements RadioAdapter.OnItemClickListener {
    /**
     * Package-private so CountryActivity_ViewBinding can assign them.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;

    /**
     * Kept as a field so onItemClick can map a position back to a name; positions follow the
     * database list order.
     */
    private String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_select_country);
        List<Country> countries = DBManager.getCountry();
        names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countries.get(i).getCountriesName();
        }
        RadioAdapter adapter = new RadioAdapter(TomorrowApplication.getContext(), names);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("country", names[position]);
        setResult(RESULT_OK, intent);
        // The result is set before leaving, so the caller receives RESULT_OK with the chosen name.
        onBackPressed();
    }
}
