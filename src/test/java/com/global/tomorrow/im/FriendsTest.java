/*
 * Robolectric tests of the friend flow over the IM layer. One user finds another by email and
 * sends a request; the other accepts it from the new-requests screen; both lists then show each
 * other; and a delete removes the friend on both sides. Switching users goes through Im.signIn,
 * while activities built earlier stay alive and are expected to refresh themselves. A second test
 * covers address checks on the phone and on the server, and the last check makes sure a destroyed
 * FriendsActivity leaves no observer behind.
 */
package com.global.tomorrow.im;

import static com.global.tomorrow.im.Im.count;
import static com.global.tomorrow.im.Im.row;
import static com.global.tomorrow.im.Im.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.im.model.FriendshipInfo;
import com.global.tomorrow.ui.activity.ChatActivity;
import com.global.tomorrow.ui.activity.FriendsActivity;
import com.global.tomorrow.ui.activity.FriendsAddActivity;
import com.global.tomorrow.ui.activity.FriendsNewActivity;
import com.tencent.TIMConversationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() {
        StandIn.reset();
        synchronized (StandIn.server()) {
            // The password matches the one Im.signIn uses, so signing in with this email logs into
            // this account, named Bob, rather than making a new user.
            StandIn.server().db.addUser("Bob", "bob@example.com", "", "secret1");
        }
        Im.signIn("ann@example.com");
    }

    /** Ann finds Bob by email and asks; Bob accepts; both list each other; Ann opens a chat with Bob, then deletes him. */
    @Test
    public void requestAcceptChatDelete() {
        FriendsActivity ann = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        shadowOf(ann).clickMenuItem(R.id.menu_add);
        FriendsAddActivity add = Robolectric.buildActivity(FriendsAddActivity.class, shadowOf(ann).getNextStartedActivity()).setup().get();
        search(add, "bob@example.com");
        // The found user's name is read from the whole window, not a list row.
        StandIn.await(() -> "Bob".equals(text(add.getWindow().getDecorView(), R.id.tv_name)));
        add.findViewById(R.id.rl_user).performClick();
        StandIn.await(() -> "Friend request sent".equals(ShadowToast.getTextOfLatestToast()));

        Im.signIn("bob@example.com");
        FriendsActivity bob = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // Row 0 of a friends list is the new-requests entry and friends start at row 1, which is
        // why one friend gives a count of 2.
        row(bob, 0).performClick();
        Intent next = shadowOf(bob).getNextStartedActivity();
        assertEquals(FriendsNewActivity.class.getName(), next.getComponent().getClassName());
        FriendsNewActivity requests = Robolectric.buildActivity(FriendsNewActivity.class, next).setup().get();
        StandIn.await(() -> count(requests) == 1);
        assertEquals("ann@example.com", text(row(requests, 0), R.id.tv_name));
        // A pending request shows Accept, and clicking the row accepts it.
        assertEquals("Accept", text(row(requests, 0), R.id.tv_status));
        row(requests, 0).performClick();
        StandIn.await(() -> "Added".equals(text(row(requests, 0), R.id.tv_status)));
        // The friends list built before the accept updates itself without being rebuilt.
        StandIn.await(() -> count(bob) == 2);
        assertEquals("ann@example.com", text(row(bob, 1), R.id.tv_name));

        Im.signIn("ann@example.com");
        // ann's activity, built before the request was accepted, shows the new friend once she
        // signs back in.
        StandIn.await(() -> count(ann) == 2);
        assertEquals("bob@example.com", text(row(ann, 1), R.id.tv_name));
        row(ann, 1).performClick();
        next = shadowOf(ann).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bob@example.com", next.getStringExtra("identify"));
        assertEquals(TIMConversationType.C2C, next.getSerializableExtra("type"));
        // The delete control inside the row removes the friend, leaving only the entry row.
        row(ann, 1).findViewById(R.id.tv_delete).performClick();
        StandIn.await(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()) && count(ann) == 1);
        Im.signIn("bob@example.com");
        // The deletion also shows up on the other user's list.
        StandIn.await(() -> count(bob) == 1);

        // The count is compared with the one taken before, not with zero, because other activities
        // in this test are still alive; a FriendsActivity run through destroy must leave
        // FriendshipInfo's observer count unchanged.
        int observers = FriendshipInfo.getInstance().countObservers();
        Robolectric.buildActivity(FriendsActivity.class).setup().pause().stop().destroy();
        assertEquals(observers, FriendshipInfo.getInstance().countObservers());
    }

    /** A malformed email is refused on the phone; an unknown one by the server, and the row gives way to "not found". */
    @Test
    public void searchRefusesMalformedAndUnknownEmail() {
        FriendsAddActivity add = Robolectric.buildActivity(FriendsAddActivity.class).setup().get();
        search(add, "carol@");
        // There is no await here: a malformed address is refused before any request is made.
        assertEquals("Invalid email address", ShadowToast.getTextOfLatestToast());
        search(add, "carol@example.com");
        StandIn.await(() -> "No user has this email".equals(ShadowToast.getTextOfLatestToast()));
        // The user row hides and the not-found text shows.
        assertEquals(View.GONE, add.findViewById(R.id.rl_user).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_user).getVisibility());
    }

    /**
     * Types the email and taps search; callers wait for any server reply themselves.
     */
    private static void search(FriendsAddActivity add, String email) {
        ((EditText) add.findViewById(R.id.search_edit)).setText(email);
        add.findViewById(R.id.search_go).performClick();
    }
}
