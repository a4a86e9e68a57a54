/*
 * Robolectric test of one-to-one chat. setUp signs both users in once so that both exist. One user
 * then sends a text from a shop chat, and the other, after switching the signed-in user, sees it
 * in the chat opened the other way round. Own and peer messages are told apart by the horizontal
 * gravity of each row's LinearLayout.
 */
package com.global.tomorrow.im;

import static com.global.tomorrow.im.Im.count;
import static com.global.tomorrow.im.Im.row;
import static com.global.tomorrow.im.Im.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.model.entity.SellerBase;
import com.global.tomorrow.ui.activity.ChatActivity;
import com.global.tomorrow.ui.activity.MsgActivity;
import com.tencent.TIMConversationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        StandIn.reset();
        Im.signIn("bob@example.com");
        // The second sign-in leaves ann as the current user for the test's first half.
        Im.signIn("ann@example.com");
    }

    /** Ann writes to Bob's shop from an order; Bob, signed in, opens the chat with Ann and reads it. */
    @Test
    public void sendsTextThePeerReads() {
        MsgActivity host = Robolectric.buildActivity(MsgActivity.class).setup().get();
        SellerBase shop = new SellerBase();
        shop.setShopName("Tea House");
        shop.setIdentifier("bob@example.com");
        ChatActivity.navToChat(host, "bob@example.com", TIMConversationType.C2C, shop);
        ChatActivity ann = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // With a shop passed, the toolbar shows the shop name instead of the peer id.
        assertEquals("Tea House", ((Toolbar) ann.findViewById(R.id.toolbar)).getTitle());
        ((EditText) ann.findViewById(R.id.et_msg)).setText("Is it in stock?");
        ann.findViewById(R.id.btn_send).performClick();
        StandIn.await(() -> count(ann) == 1);
        assertEquals("Is it in stock?", text(row(ann, 0), R.id.tv_msg));
        // Masking keeps only the horizontal bits, so any vertical gravity on the row does not
        // change the result; the sender's own message sits right.
        assertEquals(Gravity.RIGHT, ((LinearLayout) row(ann, 0)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The input is emptied once the message is sent.
        assertEquals("", ((EditText) ann.findViewById(R.id.et_msg)).getText().toString());

        Im.signIn("bob@example.com");
        ChatActivity.navToChat(host, "ann@example.com", TIMConversationType.C2C);
        ChatActivity bob = Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Without a shop, the title falls back to the peer's identifier.
        assertEquals("ann@example.com", ((Toolbar) bob.findViewById(R.id.toolbar)).getTitle());
        StandIn.await(() -> count(bob) == 1);
        assertEquals("Is it in stock?", text(row(bob, 0), R.id.tv_msg));
        // The peer's message sits on the left.
        assertEquals(Gravity.LEFT, ((LinearLayout) row(bob, 0)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }
}
