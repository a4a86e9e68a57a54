package com.global.tomorrow.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;

/**
 * The type Search activity view binding.
 */
public class SearchActivity_ViewBinding implements Unbinder {
	private SearchActivity target;
	
	/**
	 * Instantiates a new Search activity view binding.
	 *
	 * @param target the target
	 */
	public SearchActivity_ViewBinding(SearchActivity target) {
		// Binds under the window's decor view, so the layout must already be set.
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * Instantiates a new Search activity view binding.
	 *
	 * @param target the target
	 * @param source the source
	 */
	public SearchActivity_ViewBinding(SearchActivity target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is absent or the view has another type. All three fields
		// set here are nulled again in unbind.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}
	
	/**
	 * Unbind.
	 */
	@Override
	public void unbind() {
		SearchActivity target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.toolbar = null;
		target.etSearch = null;
		target.recyclerView = null;
	}
}
