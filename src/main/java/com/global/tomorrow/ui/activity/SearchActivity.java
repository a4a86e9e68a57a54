/*
 * Shows saved search history and opens the goods list for a keyword, either submitted from the
 * keyboard or picked from the history. History is reread from DBManager on every resume into a
 * list shared with the adapter. When any history exists, a blank entry is put at position 0, which
 * onItemClick treats as the clear-history action rather than as a keyword. The incoming categoryId
 * extra is passed on unchanged with each search.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.SearchHistory;
import com.global.tomorrow.ui.adapter.SearchHistoryAdapter;
import com.global.tomorrow.utils.InputMethodUtil;
import com.global.tomorrow.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Search activity.
 */
public class SearchActivity extends BaseActivity implements
		SearchHistoryAdapter.OnItemClickListener, TextView.OnEditorActionListener {
	Toolbar toolbar;
	EditText etSearch;
	RecyclerView recyclerView;
	
	private Context context;
	private Activity activity;
	/**
	 * Owned by the activity and shared by reference with the adapter, so it is changed in place
	 * and followed by notifyDataSetChanged.
	 */
	private List<SearchHistory> list = new ArrayList<>();
	private SearchHistoryAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		ButterKnife.bind(this);
		initView();
	}
	
	private void initView() {
		this.context = TomorrowApplication.getContext();
		this.activity = this;
		setToolbar(toolbar, "");
		
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new SearchHistoryAdapter(context, list);
		adapter.setOnItemClickListener(SearchActivity.this);
		recyclerView.setAdapter(adapter);
		etSearch.setOnEditorActionListener(SearchActivity.this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Clearing first keeps entries from doubling, since onResume runs again each time the user
		// comes back from the goods list.
		list.clear();
		List<SearchHistory> history = DBManager.getHistory();
		// The blank header is added only when history exists, so an empty history shows an empty
		// list. Example: two saved entries a and b give [blank, a, b].
		if (history.size() > 0) {
			SearchHistory historyItem = new SearchHistory();
			list.add(historyItem);
		}
		list.addAll(history);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// Empty text is not saved to history, but the goods list below is still opened with an
			// empty name.
			if (!TextUtils.isEmpty(etSearch.getText().toString())) {
				InputMethodUtil.hideInputMethod(context, etSearch);
				DBManager.setHistory(new SearchHistory(null, 1, etSearch.getText().toString()));
			}
			
			Bundle bundle = new Bundle();
			bundle.putString("name", etSearch.getText().toString());
			bundle.putString("categoryId", getIntent().getStringExtra("categoryId"));
			StartActivityUtil.start(activity, GoodsListActivity.class, bundle);
		}
		return true;
	}
	
	/**
	 * 点击列表
	 * 点击首项为清除历史
	 * @param position 点击的位置
	 */
	@Override
	public void onItemClick(int position) {
		if (position == 0) {
			// 列表首项 清除历史
			new AlertDialog.Builder(this)
					.setMessage(R.string.system_delete_msg)
					.setNegativeButton(R.string.system_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton(R.string.system_ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							// Empties the on-screen list and the stored history together so the
							// two stay in step.
							list.clear();
							DBManager.deleteHistory();
							adapter.notifyDataSetChanged();
						}
					})
					.create().show();
		} else {
			// 非首项 跳转列表页
			String	name = list.get(position).getName();
			etSearch.setText(name);
			etSearch.setSelection(name.length());
			Bundle bundle = new Bundle();
			bundle.putString("name", name);
			bundle.putString("categoryId", getIntent().getStringExtra("categoryId"));
			StartActivityUtil.start(activity, GoodsListActivity.class, bundle);
		}
	}
}
