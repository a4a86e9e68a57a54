/*
 * Fetches pending friend requests from TIMFriendshipManager and lists them. The loading view shows
 * an error or an empty message, or is hidden once items arrive. Tapping a row accepts that request
 * and marks the row decided. The three sequence fields start at 0 and are overwritten from the
 * meta of each successful reply, and initView sends one request.
 */
package com.global.tomorrow.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.im.model.FriendFuture;
import com.global.tomorrow.ui.adapter.FriendsNewAdapter;
import com.global.tomorrow.utils.Log;
import com.global.tomorrow.widget.LoadingView;
import com.tencent.TIMFriendAddResponse;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMFriendFutureMeta;
import com.tencent.TIMFriendResponseType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMFutureFriendType;
import com.tencent.TIMGetFriendFutureListSucc;
import com.tencent.TIMPageDirectionType;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class FriendsNewActivity extends BaseActivity implements FriendsNewAdapter.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private FriendsNewAdapter adapter;
    private List<FriendFuture> list = new ArrayList<>();
    /**
     * These paging cursors are passed in the request meta and replaced by the values the reply
     * returns.
     */
    private long pendSeq;
    private long decideSeq;
    private long recommendSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the FriendsActivity layout, which therefore must also contain loading_view,
        // because that binding is required.
        setContentView(R.layout.activity_friends);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        Context context = TomorrowApplication.getContext();
        setToolbar(toolbar, R.string.title_friends_new);
        adapter = new FriendsNewAdapter(context, this, list);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //获取好友未决请求
        TIMFriendFutureMeta meta = new TIMFriendFutureMeta();
        meta.setReqNum(30); // 请求个数
        meta.setPendencySeq(pendSeq);  // 分页拉取，记录上一次 Seq
        meta.setDecideSeq(decideSeq); // 分页拉取，记录上一次 Seq
        meta.setRecommendSeq(recommendSeq); // 分页拉取，记录上一次 Seq
        meta.setDirectionType(TIMPageDirectionType.TIM_PAGE_DIRECTION_DOWN_TYPE); // 下翻，继续往后拉取
        // The callback fills list and drives loadingView, and until it arrives the list stays
        // empty.
        TIMFriendshipManager.getInstance().getFutureFriends(11, 15, null, meta, new TIMValueCallBack<TIMGetFriendFutureListSucc>() {
            @Override
            public void onError(int code, String desc) {
                // Errors are logged and shown on the loading view. The list stays empty.
                Log.e("onError", "onError code" + code + " msg " + desc);
                loadingView.loadError();
            }

            @Override
            public void onSuccess(TIMGetFriendFutureListSucc timGetFriendFutureListSucc) {
                pendSeq = timGetFriendFutureListSucc.getMeta().getPendencySeq();
                decideSeq = timGetFriendFutureListSucc.getMeta().getDecideSeq();
                recommendSeq = timGetFriendFutureListSucc.getMeta().getRecommendSeq();
                // A null or empty item list shows the no-requests message. Otherwise each item is
                // wrapped in a FriendFuture and the loading view is hidden.
                if (timGetFriendFutureListSucc.getItems() == null || timGetFriendFutureListSucc.getItems().size() == 0) {
                    loadingView.noData(R.string.tips_no_friends_new);
                } else {
                    for (TIMFriendFutureItem item : timGetFriendFutureListSucc.getItems()) {
                        list.add(new FriendFuture(item));
                    }
                    loadingView.setGone();
                }
                // The adapter is refreshed in both branches, so an empty result also redraws the
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onItemClick(final int position) {
        //对收到的好友申请请求响应
        TIMFriendAddResponse rsp = new TIMFriendAddResponse();
        // position is final so the callback can update the same row; the response agrees to the
        // request and adds the requester.
        rsp.setIdentifier(list.get(position).getIdentify());
        rsp.setType(TIMFriendResponseType.AgreeAndAdd);

        //同意好友申请
        TIMFriendshipManager.getInstance().addFriendResponse(rsp, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onSuccess(TIMFriendResult result) {
                // On success the row's type becomes DECIDE and only that row is redrawn.
                list.get(position).setType(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
                adapter.notifyItemChanged(position);
            }

            // Failures are ignored: the row keeps its type and nothing is shown.
            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
