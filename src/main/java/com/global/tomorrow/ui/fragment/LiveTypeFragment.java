/*
 * Shows a list of strings in a RecyclerView and acts on the tapped row. Both the list and the
 * click action depend on two ints that newInstance puts in the arguments and onCreate reads back.
 * Position 0 shows one string array and opens CategoryActivity. Any other position shows a second
 * array and either brings MainActivity back (source 4) or returns the chosen row to the hosting
 * activity as its result. initView runs after ButterKnife.bind, so recyclerView is already set
 * when it is used.
 */
package com.global.tomorrow.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.ui.activity.CategoryActivity;
import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.ui.adapter.RadioAdapter;
import com.global.tomorrow.utils.ActivityTransitionUtil;
import com.global.tomorrow.utils.StartActivityUtil;

public class LiveTypeFragment extends Fragment implements RadioAdapter.OnItemClickListener {

    /**
     * Keys shared by newInstance and onCreate; the value of ARGS_PAGE differs from its name, so
     * code must use the constant rather than a literal.
     */
    public static final String ARGS_PAGE = "args_position";
    public static final String ARGS_SOURCE = "args_source";

    RecyclerView recyclerView;

    private int argsPosition;
    private int argsSource;
    private String[] list;
    private Context context;
    private Activity activity;

    public static LiveTypeFragment newInstance(int position, int source) {
        LiveTypeFragment fragment = new LiveTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_PAGE, position);
        bundle.putInt(ARGS_SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the bundle set in newInstance; a fragment created without it has no arguments,
        // and these reads fail.
        argsPosition = getArguments().getInt(ARGS_PAGE);
        argsSource = getArguments().getInt(ARGS_SOURCE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_live_type, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        context = TomorrowApplication.getContext();
        activity = getActivity();

        // Picks the array from argsPosition alone: 0 gives the goods categories, and any other
        // value gives the live list.
        list = context.getResources().getStringArray(argsPosition == 0 ? R.array.goods_category_first : R.array.live_play);

        RadioAdapter adapter = new RadioAdapter(context, list);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        if (argsPosition == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putInt("source", argsSource);
            StartActivityUtil.start(activity, CategoryActivity.class, bundle);
        } else {
            if (argsSource == 4) {
                Intent intent = new Intent();
                intent.setClass(context, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing
                // MainActivity and hands this intent to that instance instead of creating a new
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The id is sent as a one-based string, so tapping row 0 sends "1" and row 2 sends
                // "3".
                intent.putExtra("id", "" + (position + 1));
                intent.putExtra("type", 2);
                startActivity(intent);

                // The hosting activity is finished first, and then the transition helper is
                // applied to it.
                activity.finish();
                ActivityTransitionUtil.finishActivityTransition(activity);
            } else {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                // Returns both the index and its string; setResult must come before onBackPressed,
                // because the result is delivered when the activity finishes.
                intent.putExtra("radio", list[position]);
                activity.setResult(Activity.RESULT_OK, intent);

                activity.onBackPressed();
            }
        }
    }
}
