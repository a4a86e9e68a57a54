// Part of the stand-in for the app's REST backend: buyer centre, buyer orders, rating, refunds.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders ("orders": OrderBase.Data + "buyerId", "create_date") move by dealPaymentStatusId: 1 unpaid, 2 paid,
 * 3 shipped, 4 received (to rate), 5 cancelled, 6 refund asked (refund_status 0 waiting, 5 refused, 10 agreed;
 * "refund_from" keeps the status it came from), 7 rated. A buyer's delete only hides it from the buyer ("buyerDeleted").
 */
class BuyerApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.BUYER_CENTER, r -> {
            String uid = Db.str(r.user(), "id");
            List<JsonObject> mine = db.filter("orders", o -> mine(o, uid));
            JsonObject o = new JsonObject();
            o.addProperty("shoppingCartCount", db.filter("carts", "userId", uid).size());
            o.addProperty("productCollectionCount", db.filter("goodsFollows", "userId", uid).size());
            o.addProperty("shopFollowCount", db.filter("shopFollows", "userId", uid).size());
            o.addProperty("myliveCount", db.filter("lives", "userId", uid).size());
            String[] counts = {"pendingPaymentCount", "toBeShippedCount", "receiptCount", "tobBeEvaluatedCount", "refundCount"};
            String[] statuses = {"1", "2", "3", "4", "6"};
            for (int i = 0; i < counts.length; i++) {
                String status = statuses[i];
                o.addProperty(counts[i], mine.stream().filter(x -> Db.str(x, "dealPaymentStatusId").equals(status)).count());
            }
            return StubServer.data(o);
        });
        s.route(ApiUtil.BUYER_ORDER, r -> {
            String uid = Db.str(r.user(), "id"), status = r.param("dealPaymentStatusId");
            List<JsonObject> l = db.filter("orders", o -> mine(o, uid)
                    && (status == null || Db.str(o, "dealPaymentStatusId").equals(status)));
            l.sort(Comparator.comparing((JsonObject o) -> o.has("create_date") ? o.get("create_date").getAsLong() : 0).reversed());
            return Db.page(l, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        s.route(ApiUtil.BUYER_ORDER_CANCEL, r -> move(order(db, r, "1"), "5"));
        s.route(ApiUtil.BUYER_ORDER_CONFIRM, r -> move(order(db, r, "3"), "4"));
        s.route(ApiUtil.BUYER_ORDER_DELETE, r -> {
            JsonObject o = order(db, r, "4", "5", "6", "7");
            o.addProperty("buyerDeleted", true);
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.BUYER_RATE, r -> {
            JsonObject user = r.user();
            List<JsonObject> rates = new ArrayList<>(), orders = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(String.valueOf(r.param("data"))).getAsJsonArray()) {
                rates.add(e.getAsJsonObject());
                orders.add(order(db, user, Db.str(rates.get(rates.size() - 1), "orderId"), "4"));
            }
            for (JsonObject rate : rates) {
                JsonObject c = new JsonObject();
                c.addProperty("real_name", Db.str(user, "realName"));
                c.addProperty("head_portrait", Db.str(user, "headPortrait"));
                c.add("productScore", rate.get("productScore"));
                c.addProperty("content", Db.str(rate, "content"));
                c.addProperty("create_date", System.currentTimeMillis());
                c.addProperty("productTranslationId", Db.str(rate, "productTranslationId"));
                db.insert("comments", c);
            }
            orders.forEach(o -> o.addProperty("dealPaymentStatusId", "7"));
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.ORDER_REFUND, r -> {
            JsonObject o = order(db, r, "2", "3", "4", "6");
            if (Db.str(o, "dealPaymentStatusId").equals("6")) {
                if (Db.str(o, "refund_status").equals("10")) {
                    throw new Fail("400", "The refund was already agreed");
                }
            } else {
                o.addProperty("refund_from", Db.str(o, "dealPaymentStatusId"));
            }
            double amount;
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (RuntimeException e) {
                throw new Fail("400", "Invalid refund amount");
            }
            o.addProperty("dealPaymentStatusId", "6");
            o.addProperty("refund_status", 0);
            o.addProperty("refund_memo", r.param("memo"));
            o.addProperty("refund_amount", amount);
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.ORDER_REFUND_CANCEL, r -> {
            JsonObject o = order(db, r, "6");
            if (Db.str(o, "refund_status").equals("10")) {
                throw new Fail("400", "The refund was already agreed");
            }
            o.addProperty("dealPaymentStatusId", Db.str(o, "refund_from"));
            o.remove("refund_from");
            o.addProperty("refund_status", 0);
            o.addProperty("refund_memo", "");
            o.addProperty("refund_amount", 0);
            return StubServer.data(new JsonObject());
        });
    }

    private static boolean mine(JsonObject o, String uid) {
        return Db.str(o, "buyerId").equals(uid) && !Db.str(o, "buyerDeleted").equals("true");
    }

    /** The request's "order_id" order of its user, in one of the statuses. */
    private static JsonObject order(Db db, Request r, String... statuses) {
        return order(db, r.user(), r.param("order_id"), statuses);
    }

    private static JsonObject order(Db db, JsonObject user, String id, String... statuses) {
        JsonObject o = id == null ? null : db.get("orders", id);
        if (o == null || !mine(o, Db.str(user, "id"))) {
            throw new Fail("400", "No such order");
        }
        if (!Arrays.asList(statuses).contains(Db.str(o, "dealPaymentStatusId"))) {
            throw new Fail("400", "The order's state does not allow this");
        }
        return o;
    }

    private static JsonObject move(JsonObject o, String status) {
        o.addProperty("dealPaymentStatusId", status);
        return StubServer.data(new JsonObject());
    }
}
