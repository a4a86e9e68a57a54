package com.global.tomorrow.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.tomorrow.R;
import com.global.tomorrow.widget.LoadMoreRecyclerView;
import com.global.tomorrow.widget.LoadingView;
import com.global.tomorrow.widget.SearchView;

/**
 * The type Search distribute team activity view binding.
 */
public class SearchDistributeTeamActivity_ViewBinding implements Unbinder {
	private SearchDistributeTeamActivity target;
	
	/**
	 * Instantiates a new Search distribute team activity view binding.
	 *
	 * @param target the target
	 */
	public SearchDistributeTeamActivity_ViewBinding(SearchDistributeTeamActivity target) {
		// Binds under the window's decor view, so setContentView must have run before this
		// constructor.
		this(target, target.getWindow().getDecorView());
	}
	
	/**
	 * Instantiates a new Search distribute team activity view binding.
	 *
	 * @param target the target
	 * @param source the source
	 */
	public SearchDistributeTeamActivity_ViewBinding(SearchDistributeTeamActivity target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is absent or the view has another type. The shared layout
		// therefore needs all four ids. Every field set here is nulled again in unbind.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LoadMoreRecyclerView.class);
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
	}
	
	/**
	 * Unbind.
	 */
	@Override
	public void unbind() {
		SearchDistributeTeamActivity target = this.target;
		// A second unbind throws, because target is cleared before the fields are.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.toolbar = null;
		target.searchView = null;
		target.recyclerView = null;
		target.loadingView = null;
	}
}
