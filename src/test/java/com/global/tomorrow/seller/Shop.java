/*
 * Seeds the stub database for the seller tests. open logs a user in and inserts their shop, order
 * inserts a one-item order for a shop, and carry inserts a withdrawal. Each method holds the
 * server's monitor while it builds and inserts rows, so any other code that synchronizes on the
 * same server never sees a half-written row.
 */
package com.global.tomorrow.seller;


import com.global.tomorrow.StandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

import stubserver.Db;
import stubserver.StubServer;

/** Seeds shops, orders and withdrawals through the stand-in's Java API. */
public class Shop {

    /** Logs the app in as email, the owner of a shop in this examineStatus; returns the shop's id. */
    static String open(String email, String examineStatus) {
        StandIn.login(email, "secret1");
        StubServer s = StandIn.server();
        synchronized (s) {
            // The fixed fields give every seeded shop the name Tea House, seller type "2" and
            // currency USD; only the owner and examineStatus vary.
            JsonObject o = JsonParser.parseString("{\"name\":\"Tea House\",\"shopLogo\":\"\",\"qualifications\":\"\",\"certificatePhotos\":\"\","
                    + "\"introduce\":\"Green tea\",\"sellerType\":\"2\",\"contactNo\":\"5550100\",\"currency\":\"USD\",\"examinDesc\":\"\"}").getAsJsonObject();
            // The owner is looked up by email after the login above, so the user row already
            // exists when this runs.
            o.addProperty("userId", Db.str(s.db.find("users", "email", email), "id"));
            o.addProperty("identifier", email);
            o.addProperty("examineStatus", examineStatus);
            // Returns the id read from the inserted row.
            return Db.str(s.db.insert("sellers", o), "id");
        }
    }

    /** An order of the shop from the buyer: one item worth amount, postage 1, placed daysAgo days ago. */
    static JsonObject order(String shop, String buyerId, String status, double amount, int daysAgo) {
        StubServer s = StandIn.server();
        synchronized (s) {
            // Locale.US keeps the formatted JSON independent of the default locale. amount fills
            // both purchaseAmountSum and the single item's productPropertyPrice with purchaseCount
            // 1, so the order's goods total equals amount.
            JsonObject o = JsonParser.parseString(String.format(Locale.US, "{\"dealPaymentStatusId\":\"%s\",\"flag\":0,"
                    + "\"purchaseAmountSum\":%s,\"postage\":1,\"currency\":\"USD\",\"userSellerId\":\"%s\",\"shopName\":\"Tea House\","
                    + "\"shopLogo\":\"\",\"identifier\":\"\",\"contactNo\":\"5550100\",\"receiptAddress\":\"1 Main St\","
                    + "\"receiptUserName\":\"Ann\",\"receiptContactNo\":\"5550111\",\"refund_status\":0,\"refund_memo\":\"\","
                    + "\"refund_amount\":0,\"buyerId\":\"%s\",\"create_date\":%d,\"detailList\":[{\"purchaseCount\":1,"
                    + "\"showPicture\":\"\",\"productPropertyPrice\":%s,\"productPropertyId\":\"1\",\"productName\":\"Green tea\","
                    + "\"productTranslationId\":\"1\",\"propertyDetailList\":[]}]}", status, amount, shop, buyerId,
                    System.currentTimeMillis() - daysAgo * 86400000L, amount)).getAsJsonObject();
            s.db.insert("orders", o);
            // orderNo is built from the id read off the inserted object; for example, id 7 gives
            // NO7.
            o.addProperty("orderNo", "NO" + Db.str(o, "id"));
            return o;
        }
    }

    /** A withdrawal of the user: type "1" distribution or "2" shop, status 0 pending, 1 paid, 2 refused. */
    public static void carry(String email, String type, int status, double amount, int daysAgo) {
        StubServer s = StandIn.server();
        synchronized (s) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", Db.str(s.db.find("users", "email", email), "id"));
            o.addProperty("type", type);
            o.addProperty("status", status);
            o.addProperty("amount", amount);
            o.addProperty("currency", "USD");
            // 86400000L is the number of milliseconds in a day. The long literal keeps daysAgo
            // times it from overflowing int: 40 days is 3,456,000,000 ms.
            o.addProperty("create_date", System.currentTimeMillis() - daysAgo * 86400000L);
            s.db.insert("carries", o);
        }
    }
}
