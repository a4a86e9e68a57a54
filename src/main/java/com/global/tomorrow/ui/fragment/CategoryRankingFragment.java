/*
 * Lists the child categories of one parent in a four-column grid read from the local database, and
 * opens the goods ranking screen for a tapped category. The parent id travels through the fragment
 * arguments from newInstance to onCreate, and onCreateView binds the views before initView fills
 * the grid.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.db.DBManager;
import com.global.tomorrow.model.entity.Category;
import com.global.tomorrow.ui.activity.GoodsRankingActivity;
import com.global.tomorrow.ui.adapter.CategoryAdapter;
import com.global.tomorrow.utils.Log;
import com.global.tomorrow.utils.StartActivityUtil;

import java.util.List;

public class CategoryRankingFragment extends Fragment implements CategoryAdapter.OnItemClickListener {

    RecyclerView recyclerView;

    /**
     * Database rows for parentId, indexed by adapter position in onItemClick.
     */
    private List<Category> list;
    private String parentId;
    private Context context;
    private Activity activity;

    /**
     * Never assigned, so the adapter receives null.
     */
    private int[] imgs = null;
    public static final String ARGS_ID = "args_id";

    public static CategoryRankingFragment newInstance(String parentId) {
        CategoryRankingFragment fragment = new CategoryRankingFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_ID, parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentId = getArguments().getString(ARGS_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Has to run before initView, which uses recyclerView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();

        // 获取相应的数据即可
        list = DBManager.getCategory(parentId);

        CategoryAdapter adapter = new CategoryAdapter(context, activity, list, imgs);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Log.d("categoryId", list.get(position).getChild_id());
        // A fresh bundle carries only the tapped child's id, under categoryId.
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", list.get(position).getChild_id());
        StartActivityUtil.start(activity, GoodsRankingActivity.class, bundle);
    }
}
