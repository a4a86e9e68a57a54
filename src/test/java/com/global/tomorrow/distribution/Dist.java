package com.global.tomorrow.distribution;


import com.global.tomorrow.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Db;

/** What the distribution tests share: the server records the jobs start from, the rows a list shows. */
class Dist {

    static Db db() {
        return StandIn.server().db;
    }

    static String distributor(String name, String inviterId) {
        synchronized (StandIn.server()) {
            JsonObject u = db().addUser(name, name.toLowerCase() + "@example.com", "", "secret1");
            u.addProperty("isDistributor", true);
            if (inviterId != null) {
                u.addProperty("inviterId", inviterId);
            }
            return Db.str(u, "id");
        }
    }

    /** Leaves out the seed's goods, so a job sees only the goods it adds. */
    static void noGoods() {
        synchronized (StandIn.server()) {
            db().table("goods").clear();
        }
    }

    /** Goods on sale at price, with a commission of ratio percent. */
    static String goods(String name, double price, double ratio) {
        synchronized (StandIn.server()) {
            JsonObject g = new JsonObject();
            g.addProperty("name", name);
            g.addProperty("currency", "USD");
            g.addProperty("minPrice", price);
            g.addProperty("showPicture", ",");
            g.addProperty("distributionRatio", ratio);
            g.addProperty("status", "1");
            return Db.str(db().insert("goods", g), "id");
        }
    }

    /** An order of count x goods at price, bought through the distributor, in the given payment status. */
    static void order(String distributorId, String goodsId, double price, int count, String status, int daysAgo) {
        synchronized (StandIn.server()) {
            JsonObject line = new JsonObject();
            line.addProperty("productTranslationId", goodsId);
            line.addProperty("productPropertyPrice", price);
            line.addProperty("purchaseCount", count);
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", "NO" + db().nextId("orders"));
            o.addProperty("dealPaymentStatusId", status);
            o.addProperty("currency", "USD");
            o.addProperty("distributorId", distributorId);
            o.addProperty("create_date", System.currentTimeMillis() - daysAgo * 86400000L);
            o.add("detailList", lines);
            db().insert("orders", o);
        }
    }
}
