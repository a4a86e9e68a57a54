/*
 * Shows the child categories of one parent category, read from the local database, as a
 * four-column grid, and routes a tapped category by the source code given at creation. newInstance
 * packs the parent id, source and caller bundle into the fragment arguments, onCreate unpacks
 * them, and onCreateView binds the views and builds the adapter before any tap can arrive. For
 * sources 0, 3, 4, 5 and 6 a tap sends the chosen child id back to an existing screen and finishes
 * the host activity; any other source opens the goods list with the stored bundle plus the
 * category id.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.global.tomorrow.ui.activity.ActionActivity;
import com.global.tomorrow.ui.activity.GoodsEditActivity;
import com.global.tomorrow.ui.activity.GoodsListActivity;
import com.global.tomorrow.ui.activity.GoodsPublishActivity;
import com.global.tomorrow.ui.activity.LivePublishActivity;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.adapter.CategoryAdapter;
import com.global.tomorrow.utils.ActivityTransitionUtil;
import com.global.tomorrow.utils.Log;
import com.global.tomorrow.utils.StartActivityUtil;

import java.util.List;

public class CategoryFragment extends Fragment implements CategoryAdapter.OnItemClickListener {
    
    RecyclerView recyclerView;
    
    /**
     * Parent category whose children are listed; read from the arguments in onCreate.
     */
    private String parentId;
    /**
     * Selects what a tap does, see onItemClick; getInt yields 0 when the arguments hold no source.
     */
    private int source;
    /**
     * Extras given at creation, reused and extended with the category id when opening the goods
     * list.
     */
    private Bundle bundle;
    /**
     * Rows returned by DBManager for parentId; adapter positions index into this list.
     */
    private List<Category> list;
    
    private Context context;
    private Activity activity;
    
    public static final String ARGS_BUNDLE = "args_bundle";
    public static final String ARGS_ID = "args_id";
    public static final String ARGS_SOURCE = "args_source";
    
    /**
     * Handed to the adapter as is; nothing here assigns it, so it stays null.
     */
    private int[] imgs = null;
    
    /**
     * Values go through the arguments rather than fields so they are still there when the
     * framework re-creates the fragment.
     */
    public static CategoryFragment newInstance(String parentId, int source, Bundle bundle) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_ID, parentId);
        args.putInt(ARGS_SOURCE, source);
        args.putBundle(ARGS_BUNDLE, bundle);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentId = getArguments().getString(ARGS_ID);
        source = getArguments().getInt(ARGS_SOURCE);
        bundle = getArguments().getBundle(ARGS_BUNDLE);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding has to happen before initView, which uses recyclerView.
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
        // Four categories per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
    }
    
    @Override
    public void onItemClick(int position) {
        if (source == 5 || source == 0 || source == 3 || source == 4 || source == 6) {
            Intent intent = new Intent();
            Class<?> cls;
            // 判断从哪儿跳转过来 跳回哪儿
            cls = source == 5 ? GoodsEditActivity.class : source == 6 ? ActionActivity.class : source == 0 ? GoodsPublishActivity.class : source == 3 ? LivePublishActivity.class : MainActivity.class;
            intent.setClass(context, cls);
            // Clear-top with single-top brings an existing instance of the target forward, drops
            // the screens above it, and hands it this intent instead of creating a new instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("id", list.get(position).getChild_id());
            // 来源为4时再传个类型标志
            if (source == 4) {
                intent.putExtra("type", 1);
            }
            startActivity(intent);
            // The host is finished after starting the target so the picker does not remain on the
            // back stack; the transition call then applies the closing animation.
            activity.finish();
            
            ActivityTransitionUtil.finishActivityTransition(activity);
        } else {
            Log.d("categoryId", list.get(position).getChild_id());
            // Adds the id to the bundle taken from the arguments, so any extras given at creation
            // travel along to the goods list.
            bundle.putString("categoryId", list.get(position).getChild_id());
            StartActivityUtil.start(activity, GoodsListActivity.class, bundle);
        }
    }
}
