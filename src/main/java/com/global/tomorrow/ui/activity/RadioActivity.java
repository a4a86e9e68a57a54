/*
 * Shows a single-choice list of the strings passed in the "list" extra, titled with the "title"
 * extra, and returns the tapped entry. RadioAdapter reports the tapped position back here.
 */
package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.ui.adapter.RadioAdapter;

public class RadioActivity extends BaseActivity implements RadioAdapter.OnItemClickListener {
    Toolbar toolbar;
    RecyclerView recyclerView;

    private String[] list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Context context = TomorrowApplication.getContext();
        setToolbar(toolbar, getIntent().getStringExtra("title"));
        list = getIntent().getStringArrayExtra("list");
        RadioAdapter adapter = new RadioAdapter(context, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // Returns both the index and the string at it. Example: for list {"A","B"}, a tap on row 1
        // gives position 1 and radio "B". setResult runs before onBackPressed so the caller
        // receives it.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("radio", list[position]);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }
}
