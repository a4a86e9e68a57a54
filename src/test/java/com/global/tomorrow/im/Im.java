package com.global.tomorrow.im;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.im.live.logic.TCLoginMgr;
import com.tencent.TIMManager;

import org.robolectric.RuntimeEnvironment;

/** Signs the app in to IM as a user and reads list rows. */
class Im {

    /** Logs the app in as email (made on the server when missing) and signs in to IM as the app does after logging in. */
    static void signIn(String email) {
        StandIn.login(email, "secret1");
        TCLoginMgr.getInstance().login(RuntimeEnvironment.getApplication());
        StandIn.await(() -> email.equals(TIMManager.getInstance().getLoginUser()));
    }

    /** The row at position of the activity's recycler_view, laid out. */
    static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }
}
