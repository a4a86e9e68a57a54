/*
 * Writes the server address into the app's "tomorrow" preferences, builds MainActivity under
 * Robolectric, runs its main looper for about two seconds, then walks the visible view tree and
 * prints tab titles and non-empty texts to standard output. The preference is written before the
 * activity is built, so it is already stored when setup runs.
 */
package com.global.tomorrow;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.global.tomorrow.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (not a test): Robolectric hosts the app, opens the launcher against the stand-in
 * server, started in this process (as the tests' StandIn does) unless -Dserver names a running one, and prints
 * what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        // A -Dserver value takes precedence; otherwise StandIn.server() supplies a local port, so
        // the app talks to a server in this same JVM. commit() writes synchronously, so the value
        // is stored before the next line runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("tomorrow", Context.MODE_PRIVATE).edit()
                .putString("server", System.getProperty("server") != null ? System.getProperty("server")
                        : "http://localhost:" + StandIn.server().port()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 100 rounds of idling the paused main looper and sleeping 20 ms give about two seconds
        // for replies from other threads to be posted and handled. A single idle() would not wait
        // for work that has not been posted yet.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("MainActivity shows:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Recurses depth-first and skips any view that is not VISIBLE, together with its whole
     * subtree.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TabLayout is printed as one line of tab titles and is not descended into, so its inner
        // tab views are not printed again.
        if (v instanceof TabLayout) {
            TabLayout tabs = (TabLayout) v;
            StringBuilder s = new StringBuilder("  tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                s.append(" [").append(tabs.getTabAt(i).getText()).append(']');
            }
            System.out.println(s);
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            // This branch runs only for groups that are neither a TabLayout nor a TextView. A
            // TextView with empty text is not a ViewGroup, so it prints nothing.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
