package com.global.tomorrow.buyer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.global.tomorrow.R;
import com.global.tomorrow.StandIn;
import com.global.tomorrow.ui.activity.OrderBuyerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The buyer tests' seeds and gestures: orders as checkout stores them, rows of an order list. */
class Orders {

    static final String EMAIL = "ann@example.com";

    /** An order of the user of EMAIL with one item (the seed's goods 4) of 2 x 10.0 and postage 5.0. */
    static String add(String status, String shop) {
        StubServer s = StandIn.server();
        synchronized (s) {
            JsonObject o = JsonParser.parseString("{'orderNo':'N" + status + shop + "','flag':0,'purchaseAmountSum':20.0,"
                    + "'postage':5.0,'currency':'CNY','userSellerId':'1','shopName':'" + shop + "','shopLogo':'',"
                    + "'identifier':'seller@example.com','contactNo':'555','receiptAddress':'1 Main Road',"
                    + "'receiptUserName':'Ann','receiptContactNo':'123','send_off':null,'refund_status':0,'refund_memo':'',"
                    + "'refund_amount':0,'detailList':[{'purchaseCount':2,"
                    + "'showPicture':'','productPropertyPrice':10.0,'productPropertyId':'p1','productName':'Face cream',"
                    + "'productTranslationId':'4','propertyDetailList':[{'id':'u1','propertyKey':'Size','propertyValue':'L'}]}]}")
                    .getAsJsonObject();
            o.addProperty("dealPaymentStatusId", status);
            o.addProperty("buyerId", s.db.find("users", "email", EMAIL).get("id").getAsString());
            o.addProperty("create_date", System.currentTimeMillis() + s.db.table("orders").size());
            return s.db.insert("orders", o).get("id").getAsString();
        }
    }

    static JsonObject get(String id) {
        synchronized (StandIn.server()) {
            return StandIn.server().db.get("orders", id);
        }
    }

    static String status(String id) {
        return get(id).get("dealPaymentStatusId").getAsString();
    }

    /** The list of an order page once its first answer is shown (the footer row comes with it). */
    static RecyclerView list(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        StandIn.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The row at the position, the list laid out tall enough to hold it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a view of the row (0: the row itself). */
    static void click(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
        StandIn.await(() -> true);
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** My orders opened on the type (0 all .. 4 to rate), as the personal tab opens it; the page shown. */
    static Fragment page(int type) {
        OrderBuyerActivity a = Robolectric.buildActivity(OrderBuyerActivity.class, new Intent().putExtra("type", type)).setup().get();
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + type);
    }
}
