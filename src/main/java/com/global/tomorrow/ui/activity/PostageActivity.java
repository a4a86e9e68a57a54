/*
 * Edits a list of postage entries, each a target language code and a price. The list comes from
 * the "postage" extra, or starts empty. onClick picks a language and adds entries, onItemClick
 * removes one after confirmation, and every change rebuilds the rows through showList(). Selecting
 * any option item returns the whole list as "postage" with RESULT_OK.
 */
package com.global.tomorrow.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.model.entity.PostageBase;
import com.global.tomorrow.ui.adapter.RadioAdapter;
import com.global.tomorrow.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 邮费设置：编辑传入的 "postage" 列表（寄往各语言地区的邮费），完成后整表以 "postage" 返回；点击一行删除
 */
public class PostageActivity extends BaseActivity implements RadioAdapter.OnItemClickListener {
    Toolbar toolbar;
    RecyclerView recyclerView;
    TextView tvLang;
    EditText etPrice;

    /**
     * The same list object is edited in place and returned in the result.
     */
    private ArrayList<PostageBase> list;
    /**
     * language and langCode are read as parallel arrays: the dialog index "which" is used for
     * both, so both resources must have the same order and length.
     */
    private String[] language;
    private String[] langCode;
    /**
     * Stays null until a language is picked, and the add button refuses to work while it is empty.
     */
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postage);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_postage);
        language = getResources().getStringArray(R.array.language);
        langCode = getResources().getStringArray(R.array.lang_code);
        list = getIntent().getParcelableArrayListExtra("postage");
        if (list == null) {
            list = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showList();
    }

    private void showList() {
        // Each row shows the code and the price, e.g. code "en" with price 12.5 gives "en 12.5".
        String[] rows = new String[list.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.get(i).getTo_language_code() + " " + list.get(i).getPrice();
        }
        // A new adapter is built on every change, so row positions always match the current list
        // indexes used by onItemClick.
        RadioAdapter adapter = new RadioAdapter(this, rows);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_lang:
                new AlertDialog.Builder(this).setItems(language, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lang = langCode[which];
                        tvLang.setText(language[which]);
                    }
                }).create().show();
                break;
            case R.id.btn_add:
                // Both checks come before an entry is created, so an incomplete entry is never
                // added to the list.
                if (TextUtils.isEmpty(lang)) {
                    ToastUtil.showShortToast(this, R.string.toast_publish_lang_null);
                    return;
                }
                if (TextUtils.isEmpty(etPrice.getText())) {
                    ToastUtil.showShortToast(this, R.string.toast_property_price_null);
                    return;
                }
                PostageBase postage = new PostageBase();
                postage.setTo_language_code(lang);
                // The text is parsed with Double.valueOf, so "12.50" is stored as 12.5. There is
                // no check for an existing entry with the same code, so adding a code twice keeps
                // both entries.
                postage.setPrice(Double.valueOf(etPrice.getText().toString()));
                list.add(postage);
                // Only the price is cleared. The chosen language stays selected for the next
                // entry.
                etPrice.setText("");
                showList();
                break;
        }
    }

    @Override
    public void onItemClick(final int position) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.system_delete_msg)
                .setNegativeButton(R.string.system_cancel, null)
                .setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the position captured when the row was tapped, then rebuilds the
                        // rows so the later positions shift down by one.
                        list.remove(position);
                        showList();
                    }
                }).create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every option item ends here, not just the done action. The result is set before
        // onBackPressed() so it is attached when the activity finishes.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("postage", list);
        setResult(RESULT_OK, intent);
        onBackPressed();
        return true;
    }
}
