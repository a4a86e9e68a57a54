/*
 * Lists the user's friends from the FriendshipInfo singleton in a RecyclerView, headed by a
 * placeholder row that opens FriendsNewActivity while other rows open a one-to-one ChatActivity.
 * The activity registers as an Observer of FriendshipInfo in initView and removes itself in
 * onDestroy, and each notification in between rebuilds every row after the placeholder. Deleting a
 * row asks TIMFriendshipManager to remove the friend on both sides. Once the matching result
 * arrives, the row is either dropped or a failure toast is shown. Any options menu item opens
 * FriendsAddActivity.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.im.model.FriendProfile;
import com.global.tomorrow.im.model.FriendshipInfo;
import com.global.tomorrow.ui.adapter.FriendsAdapter;
import com.global.tomorrow.utils.StartActivityUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMConversationType;
import com.tencent.TIMDelFriendType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class FriendsActivity extends BaseActivity implements FriendsAdapter.OnItemClickListener, Observer {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private FriendsAdapter adapter;
    /**
     * Index 0 holds the placeholder added in initView, and update() keeps it while replacing the
     * rest, so friend rows start at adapter position 1.
     */
    private List<FriendProfile> list = new ArrayList<>();
    private Activity activity;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // The application context feeds the adapter and the toasts, and the activity reference is
        // what other screens are started from.
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, R.string.menu_contact);
        adapter = new FriendsAdapter(context, activity, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Added before the friends so it takes position 0, the index that onItemClick sends to the
        // new-friends screen.
        list.add(new FriendProfile(null));
        Map<String, List<FriendProfile>> friends = FriendshipInfo.getInstance().getFriends();
        // With no map, or no entry under the empty-string key, the list holds only the
        // placeholder.
        if (friends != null) {
            if (friends.get("") != null) {
                list.addAll(friends.get(""));
            }
        }
        adapter.notifyDataSetChanged();
        // update() copies the friends into the list again and redraws it.
        FriendshipInfo.getInstance().addObserver(this);
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            StartActivityUtil.start(activity, FriendsNewActivity.class);
        } else {

            Bundle bundle = new Bundle();
            bundle.putString("identify", list.get(position).getIdentify());
            bundle.putSerializable("type", TIMConversationType.C2C);
            StartActivityUtil.start(activity, ChatActivity.class, bundle);
        }
    }

    @Override
    public void onDelete(final int position) {
        // this.list below is the friends list.
        List<TIMAddFriendRequest> requests = new ArrayList<>();
        TIMAddFriendRequest req = new TIMAddFriendRequest();
        req.setIdentifier(this.list.get(position).getIdentify());
        requests.add(req);
        TIMFriendshipManager.getInstance().delFriend(TIMDelFriendType.TIM_FRIEND_DEL_BOTH, requests, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                // Every SDK error is mapped to the UNKNOWN status, which onDelFriend turns into
                // the failure toast.
                onDelFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN, position);

            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // Only the result whose identifier equals the entry currently at position is
                // applied, and results for other identifiers are skipped.
                for (TIMFriendResult result : timFriendResults) {
                    if (result.getIdentifer().equals(FriendsActivity.this.list.get(position).getIdentify())) {
                        onDelFriend(result.getStatus(), position);
                    }
                }
            }
        });
    }

    private void onDelFriend(TIMFriendStatus status, int position) {
        // Statuses other than SUCC and UNKNOWN leave the list unchanged and show no toast.
        switch (status) {
            case TIM_FRIEND_STATUS_SUCC:
                // Both calls use the same position; for example, deleting position 3 removes that
                // entry and shifts every later row up by one.
                adapter.notifyItemRemoved(position);
                list.remove(position);
                ToastUtil.showShortToast(context, R.string.profile_del_succeed);
                break;
            case TIM_FRIEND_STATUS_UNKNOWN:
                ToastUtil.showShortToast(context, R.string.profile_del_fail);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The selected item is not checked, so any menu item opens FriendsAddActivity before the
     * default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 处理item选择事件
        StartActivityUtil.start(this, FriendsAddActivity.class);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops FriendshipInfo from calling update() on this activity after it is
        // destroyed.
        FriendshipInfo.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof FriendshipInfo) {
            // Clears indexes 1 through size-1 and keeps the placeholder; with five entries, the
            // four friends are removed and then the current friends are appended.
            list.subList(1, list.size()).clear();
            list.addAll(FriendshipInfo.getInstance().getFriends().get(""));
            adapter.notifyDataSetChanged();
        }
    }
}
