package com.global.tomorrow.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.global.tomorrow.R;
import com.global.tomorrow.app.TomorrowApplication;
import com.global.tomorrow.ui.adapter.ConversationAdapter;
import com.global.tomorrow.utils.StartActivityUtil;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: 当前用户的会话 (最后一条消息, 未读数), 点击进入聊天; 菜单进入通讯录
 */
public class MsgActivity extends BaseActivity implements ConversationAdapter.OnItemClickListener {

    private List<TIMConversation> list = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        setToolbar((Toolbar) findViewById(R.id.toolbar), R.string.menu_msg);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversationAdapter(TomorrowApplication.getContext(), list);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /** 从聊天返回时重新读取 (新消息, 已读) */
    @Override
    protected void onResume() {
        super.onResume();
        list.clear();
        list.addAll(TIMManager.getInstance().getConversationList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        ChatActivity.navToChat(this, list.get(position).getPeer(), list.get(position).getType());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_msg_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        StartActivityUtil.start(this, FriendsActivity.class);
        return super.onOptionsItemSelected(item);
    }
}
