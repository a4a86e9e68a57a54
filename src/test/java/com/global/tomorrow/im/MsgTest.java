/*
 * Robolectric test of the conversation list. In setUp, bob sends ann a text and ann then becomes
 * the signed-in user. The test reads her list, opens the chat from the row, and checks that the
 * unread badge is gone after returning. The menu then leads to the contacts screen.
 */
package com.global.tomorrow.im;

import static com.global.tomorrow.im.Im.count;
import static com.global.tomorrow.im.Im.row;
import static com.global.tomorrow.im.Im.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.ChatActivity;
import com.global.tomorrow.ui.activity.FriendsActivity;
import com.global.tomorrow.ui.activity.MsgActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MsgTest {

    @Before
    public void setUp() {
        StandIn.reset();
        Im.signIn("bob@example.com");
        TIMTextElem text = new TIMTextElem();
        text.setText("Hello Ann");
        TIMMessage msg = new TIMMessage();
        msg.addElement(text);
        // No callback is given, so nothing here waits on the send itself.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, "ann@example.com").sendMessage(msg, null);
        // ann becomes the signed-in user, so the conversation list that follows is hers.
        Im.signIn("ann@example.com");
    }

    /** Ann's conversations: Bob's last message, unread until the chat is opened; the menu leads to the contacts. */
    @Test
    public void listsConversationsOpensChatAndContacts() {
        ActivityController<MsgActivity> c = Robolectric.buildActivity(MsgActivity.class).setup();
        MsgActivity m = c.get();
        // There is no await before reading: the conversation is already listed once setup()
        // returns.
        assertEquals(1, count(m));
        assertEquals("bob@example.com", text(row(m, 0), R.id.tv_name));
        assertEquals("Hello Ann", text(row(m, 0), R.id.tv_msg));
        // The badge shows one unread message before the chat is opened.
        assertEquals("1", text(row(m, 0), R.id.tv_unread));
        row(m, 0).performClick();
        Intent chat = shadowOf(m).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob@example.com", chat.getStringExtra("identify"));
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        // The chat shows bob's message, and opening it is what clears the unread state.
        StandIn.await(() -> count(a) == 1);
        // Pausing and resuming the list refreshes it, and the badge is then hidden.
        c.pause().resume();
        assertEquals(View.GONE, row(m, 0).findViewById(R.id.tv_unread).getVisibility());
        shadowOf(m).clickMenuItem(R.id.menu_contact);
        assertEquals(FriendsActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }
}
