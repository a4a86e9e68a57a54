package com.global.tomorrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.ui.activity.MainActivity;
import com.global.tomorrow.okhttp.OkHttp;
import com.global.tomorrow.ui.fragment.NavLiveFragment;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import com.tencent.TIMManager;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

/** The tests' harness: the stand-in server in this process, the app pointed at it. */
public class StandIn {

    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        return server;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tomorrow", Context.MODE_PRIVATE);
    }

    /** Fresh server state; the app points at it, logged out. */
    public static void reset() {
        server().reset();
        TIMManager.reset();
        prefs().edit().putString("server", "http://localhost:" + server().port()).remove("token").remove("profile").commit();
        try {
            // ButterKnife ignores clicks until the looper runs again; a test that ended right after a click leaves it off.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // FileProvider keeps the first test's storage folder; each test has its own
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // the live tab is one static instance: a fresh app has none
            java.lang.reflect.Field live = NavLiveFragment.class.getDeclaredField("fragment");
            live.setAccessible(true);
            live.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Points the app at a port where nothing listens (a network failure), or back at the stand-in. */
    public static void down(boolean down) {
        prefs().edit().putString("server", "http://localhost:" + (down ? 1 : server().port())).commit();
    }

    /**
     * Scrolls the list to its end while the server is down, then again once it is up: the screen's
     * loading view stays hidden over the rows shown, and the page that failed comes (rows in all).
     */
    public static void pageAfterAFailure(RecyclerView list, View loading, int rows) {
        int end = list.getAdapter().getItemCount() - 1;
        down(true);
        list.scrollToPosition(end);
        await(() -> true);
        down(false);
        assertEquals(View.GONE, loading.getVisibility());
        list.scrollToPosition(0);
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollToPosition(end);
        await(() -> list.getAdapter().getItemCount() == rows);
    }

    /** The main screen started, its pager turned to the tab (0 home, 1 live, 2 distribution, 3 ranking, 4 me); that tab. */
    public static Fragment tab(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
    }

    /**
     * Runs the main looper until cond holds, then until the app's requests under way have been answered
     * (a condition read on the server can hold before the app has its answer); fails after 20 s.
     */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 20000;
        boolean held = false;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            held = held || cond.getAsBoolean();
            if (held && requests().runningCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 20 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The text of a view in the list's row at position, as the adapter binds it. */
    public static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static Dispatcher requests() {
        try {
            java.lang.reflect.Field client = OkHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the app in as this user (created on the server when missing); returns the token. */
    public static String login(String email, String password) {
        StubServer s = server();
        String token;
        synchronized (s) {
            JsonObject u = s.db.find("users", "email", email);
            if (u == null) {
                u = s.db.addUser(email.split("@")[0], email, "", password);
            }
            token = s.db.token(u);
        }
        prefs().edit().putString("token", token).commit();
        return token;
    }
}
