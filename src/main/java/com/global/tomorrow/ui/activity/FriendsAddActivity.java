/*
 * Searches for a user by email through the app's search-user HTTP API and, when a match comes
 * back, shows it as a row with avatar and name. onSearch stores the parsed reply in bean and
 * reveals the row. Tapping the row sends a single add-friend request through TIMFriendshipManager
 * for bean's identifier and toasts the resulting status. The row starts hidden and only a
 * successful reply shows it, so clicks come only after bean has been set.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.SearchUserBase;
import com.global.tomorrow.okhttp.OkCallback;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.utils.ApiUtil;
import com.global.tomorrow.utils.GlideUtil;
import com.global.tomorrow.utils.Log;
import com.global.tomorrow.utils.PrefUtil;
import com.global.tomorrow.utils.ToastUtil;
import com.global.tomorrow.utils.Utils;
import com.global.tomorrow.widget.SearchView;
import com.google.gson.Gson;
import com.tencent.TIMAddFriendRequest;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsAddActivity extends BaseActivity implements View.OnClickListener, SearchView.SearchListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the last successful search reply; onClick reads the target identifier from its data.
     */
    private SearchUserBase bean;
    private Context context;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_add);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        context = TomorrowApplication.getContext();
        activity = this;
        setToolbar(toolbar, "");
        searchView.setSearchListener(this);
        searchView.setHint(context.getString(R.string.tips_email_hint));
        // The row is wired for clicks here but stays hidden until onResponse shows it.
        rlUser.setOnClickListener(this);
        rlUser.setVisibility(View.GONE);
        tvUser.setVisibility(View.GONE);
    }

    @Override
    public void onSearch(String search) {
        // An empty or null query is ignored without any message.
        if (TextUtils.isEmpty(search)) {
            return;
        }

        // A query that fails Utils.isEmailValid only shows a toast, and no request is sent.
        if (!Utils.isEmailValid(search)) {
            ToastUtil.showShortToast(context, context.getString(R.string.toast_email_error));
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The request carries the stored login token and the searched email.
        map.put("token", PrefUtil.getToken(context));
        map.put("email", search);
        OkHttp.get(context, ApiUtil.SEARCH_USER, map, new OkCallback() {
            @Override
            public void onResponse(String response) {
                // Gson parses the body into SearchUserBase. The row is shown and tvUser is hidden
                // before the avatar and name are filled from its data.
                bean = new Gson().fromJson(response, SearchUserBase.class);
                rlUser.setVisibility(View.VISIBLE);
                tvUser.setVisibility(View.GONE);
                GlideUtil.load(context, activity, Utils.getImagePath(bean.getData().getHead_portrait()), ivUser);
                tvName.setText(bean.getData().getReal_name());
            }

            @Override
            public void onFailure(String errorInfo, String errorMsg) {
                // On failure the server's message is toasted, the result row is hidden and tvUser
                // is shown instead.
                ToastUtil.showShortToast(context, errorMsg);
                rlUser.setVisibility(View.GONE);
                tvUser.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Closing the search and editing text need no action; only a submitted query reaches the
     * request in onSearch.
     */
    @Override
    public void onClose() {

    }

    @Override
    public void onTextChanged(String text) {

    }

    @Override
    public void onClick(View v) {
        // 发起添加好友请求
        List<TIMAddFriendRequest> list = new ArrayList<>();
        TIMAddFriendRequest req = new TIMAddFriendRequest();
        req.setAddWording("");// 加好友附言
        req.setIdentifier(bean.getData().getIdentifier()); // 用户帐号
        req.setRemark(""); // 备注
        req.setFriendGroup("");//分组
        list.add(req);
        TIMFriendshipManager.getInstance().addFriend(list, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("addFriend", "addFriend : code " + code + " " + desc);
                // SDK errors are logged and reported as UNKNOWN, which the default branch of
                // onAddFriend shows as the error toast.
                onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_UNKNOWN);

            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                Log.e("addFriend", "addFriend");
                for (TIMFriendResult result : timFriendResults) {
                    // Results for identifiers other than the searched one are ignored.
                    if (result.getIdentifer().equals(bean.getData().getIdentifier())) {
                        onAddFriend(result.getStatus());
                    }
                }
            }
        });
    }

    public void onAddFriend(TIMFriendStatus status) {
        // PENDING shows add_friend_succeed and SUCC shows add_friend_added. Every other status,
        // UNKNOWN included, shows add_friend_error.
        switch (status) {
            case TIM_ADD_FRIEND_STATUS_PENDING:
                ToastUtil.showShortToast(context, R.string.add_friend_succeed);
                break;
            case TIM_FRIEND_STATUS_SUCC:
                ToastUtil.showShortToast(context, R.string.add_friend_added);
                break;
            default:
                ToastUtil.showShortToast(context, R.string.add_friend_error);
        }
    }
}
