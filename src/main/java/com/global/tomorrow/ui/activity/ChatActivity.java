/*
 * Opens one instant-messaging conversation, loads its messages into a list, marks them read, and
 * sends typed text. The same list object backs the ChatAdapter, so each callback changes the list
 * first and then notifies the adapter. Other screens start it through the navToChat helpers, which
 * put the identify and type extras that onCreate reads back.
 */
package com.global.tomorrow.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.ui.adapter.ChatAdapter;
import com.global.tomorrow.utils.ToastUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 聊天: extras identify (对方帐号), type (会话类型), seller (从订单进入时的店铺, 标题为店名);
 * 显示会话消息 (旧的在上) 并标为已读, 发送文字
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private EditText etMsg;
    private TIMConversation conversation;
    /**
     * Shared with the adapter, which renders it in order; appending and then notifying keeps the
     * two in step.
     */
    private List<TIMMessage> list = new ArrayList<>();
    private ChatAdapter adapter;

    /**
     * Starts the chat without a seller, so the title shows the identify string.
     */
    public static void navToChat(Context context, String identify, TIMConversationType type) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("identify", identify).putExtra("type", type));
    }

    /**
     * Adds the seller so the toolbar shows its shop name; onCreate reads SellerBase back as a
     * Parcelable.
     */
    public static void navToChat(Activity activity, String identify, TIMConversationType type, SellerBase seller) {
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("identify", identify)
                .putExtra("type", type).putExtra("seller", seller));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String identify = getIntent().getStringExtra("identify");
        SellerBase seller = getIntent().getParcelableExtra("seller");
        setToolbar((Toolbar) findViewById(R.id.toolbar), seller == null ? identify : seller.getShopName());
        recyclerView = findViewById(R.id.recycler_view);
        etMsg = findViewById(R.id.et_msg);
        findViewById(R.id.btn_send).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatAdapter(TomorrowApplication.getContext(), list);
        recyclerView.setAdapter(adapter);
        // type travels as a Serializable extra and is cast back here; the conversation is kept in
        // a field for sending.
        conversation = TIMManager.getInstance().getConversation((TIMConversationType) getIntent().getSerializableExtra("type"), identify);
        // Failures are ignored, so the list simply stays empty.
        conversation.getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // The returned order is reversed before appending, then the view scrolls to the
                // last item. The conversation is marked read only after a successful load.
                Collections.reverse(messages);
                list.addAll(messages);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(list.size() - 1);
                conversation.setReadMessage();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The field's text is sent as a single text element, whatever it contains.
        TIMTextElem elem = new TIMTextElem();
        elem.setText(etMsg.getText().toString());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.showShortToast(TomorrowApplication.getContext(), R.string.chat_send_fail);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                // The input is cleared only after the send succeeds, so a failed message stays in
                // the box for another try.
                list.add(message);
                adapter.notifyItemInserted(list.size() - 1);
                recyclerView.scrollToPosition(list.size() - 1);
                etMsg.setText("");
            }
        });
    }
}
