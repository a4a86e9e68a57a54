/*
 * Lists languages as radio items and acts on the one tapped. The codes come from the "lang" extra
 * or, if that extra is absent, from R.array.lang_code. Each code is turned into a display name by
 * LangUtil.getLanguage. With "source" 1 the choice is returned to the caller; otherwise it is
 * saved and applied. The screen closes after any tap.
 */
package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.ui.adapter.RadioAdapter;
import com.global.tomorrow.utils.LangUtil;
import com.global.tomorrow.utils.PrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 语言: 无参数时保存并应用所选语言; "source" 1 (发布商品) 时从 "lang" (语言代码, 为空则全部) 中选一种,
 * 返回 "code" 与 "lang" (名称)
 */
public class LanguageActivity extends BaseActivity implements RadioAdapter.OnItemClickListener {

    private Context context;
    /**
     * Language codes shown, index-aligned with names, so a tapped position selects the same entry
     * in both.
     */
    private List<String> codes;
    private String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        context = TomorrowApplication.getContext();
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.title_language);
        codes = getIntent().getStringArrayListExtra("lang");
        // A missing extra falls back to every code in R.array.lang_code; an empty list passed in
        // the extra is used as given and shows no rows.
        if (codes == null) {
            codes = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lang_code)));
        }
        // names[i] is the display name of codes.get(i), in the same order as the codes.
        names = new String[codes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = LangUtil.getLanguage(context, codes.get(i));
        }
        RadioAdapter adapter = new RadioAdapter(context, names);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // A source other than 1, including a missing extra (default 0), takes the save-and-apply
        // branch.
        if (getIntent().getIntExtra("source", 0) == 1) {
            setResult(RESULT_OK, new Intent().putExtra("code", codes.get(position)).putExtra("lang", names[position]));
        } else {
            // The code is saved to preferences and then applied as the locale, so both the stored
            // and the active language match the tapped entry.
            PrefUtil.setLang(context, codes.get(position));
            LangUtil.setLocale(context, codes.get(position));
        }
        // Closes in both branches; the save-and-apply branch sets no result.
        finish();
    }
}
