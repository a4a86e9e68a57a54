// Part of the stand-in for the app's REST backend: seller centre, application, seller orders, statistics, sales and withdrawal records.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Tables: "sellers" (MySeller JSON + "userId", "identifier", and "create_date" from the first application; SELLER adds the
 * counts and sums computed from the orders),
 * "carries" (withdrawals, shared with DistributionApi: "userId", "type" "1" distribution / "2" shop, "status" 0 pending /
 * 1 paid / 2 refused, "amount", "currency", "create_date"; paid ones leave the balance). An application stays under review (examineStatus "1") until REVIEW approves
 * ("2") or rejects ("3", examinDesc = the reason) it. Orders as BuyerApi moves them; the seller's "finished" tab (7)
 * lists 4 and 7. A sale is a paid order (status 2, 3, 4, 6, 7) whose refund was not agreed (refund_status 10).
 */
class SellerApi {

    /** GET/POST id, ok ("1" approves, anything else rejects), desc (the reason shown on rejection). */
    static final String REVIEW = "/stub/seller/review";
    private static final String[] FIELDS = {"name", "contactNo", "introduce", "sellerType", "shopLogo", "qualifications",
            "certificatePhotos", "currency"};

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.SELLER, r -> StubServer.data(show(db, seller(db, r))));
        s.route(ApiUtil.SELLER_APPLY, r -> {
            JsonObject u = r.user(), o;
            if (r.param("id") != null) {
                o = db.get("sellers", r.param("id"));
                if (o == null || !Db.str(o, "userId").equals(Db.str(u, "id"))) {
                    throw new Fail("400", "No such application");
                }
            } else {
                o = db.insert("sellers", new JsonObject());
                o.addProperty("userId", Db.str(u, "id"));
                o.addProperty("identifier", Db.str(u, "email"));
                o.addProperty("create_date", System.currentTimeMillis());
            }
            for (String f : FIELDS) {
                o.addProperty(f, r.param(f));
            }
            o.addProperty("examineStatus", "1");
            o.addProperty("examinDesc", "");
            return StubServer.data(Db.str(o, "id"));
        });
        s.route(REVIEW, r -> {
            JsonObject o = db.get("sellers", String.valueOf(r.param("id")));
            if (o == null) {
                throw new Fail("400", "No such application");
            }
            o.addProperty("examineStatus", "1".equals(r.param("ok")) ? "2" : "3");
            o.addProperty("examinDesc", r.param("desc") == null ? "" : r.param("desc"));
            return StubServer.data(o);
        });
        s.route(ApiUtil.SELLER_ORDER, r -> {
            int status = r.intParam("dealPaymentStatusId", 0);
            List<JsonObject> l = orders(db, seller(db, r), o -> status == 0 || (status == 7 ? is(o, "4", "7") : is(o, String.valueOf(status))));
            return Db.page(l, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        s.route(ApiUtil.SELLER_ORDER_SEND, r -> {
            JsonObject o = order(db, r);
            if (!is(o, "2")) {
                throw new Fail("400", "This order cannot be shipped");
            }
            JsonObject sendOff = new JsonObject();
            sendOff.addProperty("express_name", r.param("express_name"));
            sendOff.addProperty("express_no", r.param("express_no"));
            o.add("send_off", sendOff);
            o.addProperty("dealPaymentStatusId", "3");
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.ORDER_REFUND_AGREE, r -> refund(db, r, 10));
        s.route(ApiUtil.ORDER_REFUND_REFUSE, r -> refund(db, r, 5));
        s.route(ApiUtil.SHOP_MOMENT, r -> {
            List<JsonObject> l = orders(db, seller(db, r), o -> inRange(o, r));
            List<JsonObject> sales = l.stream().filter(SellerApi::sale).collect(Collectors.toList());
            double sum = sum(sales);
            JsonObject d = new JsonObject();
            d.add("visit_count", value("totalValue", String.valueOf(l.stream().map(o -> Db.str(o, "buyerId")).distinct().count())));
            d.add("sale_count", value("totalValue", String.valueOf(sum)));
            d.add("per_ticket_sales", value("avgValue", String.valueOf(sales.isEmpty() ? 0 : round(sum / sales.size()))));
            return StubServer.data(d);
        });
        s.route(ApiUtil.SALES_DETAIL, r -> {
            List<JsonObject> l = orders(db, seller(db, r), o -> sale(o) && inRange(o, r)).stream().map(o -> {
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", Db.str(o, "orderNo"));
                row.addProperty("amount", amount(o));
                row.addProperty("currency", Db.str(o, "currency"));
                row.addProperty("create_date", time(o));
                return row;
            }).collect(Collectors.toList());
            return Db.page(l, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        // status -1 = all; rows leave out "type", the client's footer marker
        s.route(ApiUtil.CARRY_RECORD, r -> {
            String user = Db.str(r.user(), "id"), type = String.valueOf(r.param("type"));
            int status = r.intParam("status", -1);
            List<JsonObject> l = db.filter("carries", o -> Db.str(o, "userId").equals(user) && Db.str(o, "type").equals(type)
                    && (status < 0 || Db.str(o, "status").equals(String.valueOf(status))) && inRange(o, r));
            l.sort(Comparator.comparingLong(SellerApi::time).reversed());
            return Db.page(l.stream().map(o -> {
                JsonObject row = o.deepCopy();
                row.remove("type");
                return row;
            }).collect(Collectors.toList()), r.intParam("page", 1), r.intParam("pageSize", 10));
        });
    }

    /** The user's latest application; none = code 500014. */
    private static JsonObject seller(Db db, Request r) {
        List<JsonObject> l = db.filter("sellers", "userId", Db.str(r.user(), "id"));
        if (l.isEmpty()) {
            throw new Fail("500014", "Not a seller yet");
        }
        return l.get(l.size() - 1);
    }

    /** The shop's orders matching p, newest first. */
    private static List<JsonObject> orders(Db db, JsonObject seller, Predicate<JsonObject> p) {
        List<JsonObject> l = db.filter("orders", o -> Db.str(o, "userSellerId").equals(Db.str(seller, "id")) && p.test(o));
        l.sort(Comparator.comparingLong(SellerApi::time).reversed());
        return l;
    }

    /** The "order_id" order of the caller's shop. */
    private static JsonObject order(Db db, Request r) {
        List<JsonObject> l = orders(db, seller(db, r), o -> Db.str(o, "id").equals(r.param("order_id")));
        if (l.isEmpty()) {
            throw new Fail("400", "No such order");
        }
        return l.get(0);
    }

    private static JsonObject refund(Db db, Request r, int status) {
        JsonObject o = order(db, r);
        if (!is(o, "6") || !"0".equals(Db.str(o, "refund_status"))) {
            throw new Fail("400", "No refund is waiting");
        }
        o.addProperty("refund_status", status);
        return StubServer.data(new JsonObject());
    }

    /** The record with the counts and sums the seller centre shows. */
    private static JsonObject show(Db db, JsonObject seller) {
        String id = Db.str(seller, "id");
        List<JsonObject> l = orders(db, seller, o -> true);
        List<JsonObject> sales = l.stream().filter(SellerApi::sale).collect(Collectors.toList());
        double total = sum(sales), carried = db.filter("carries", c -> Db.str(c, "userId").equals(Db.str(seller, "userId"))
                && Db.str(c, "type").equals("2") && Db.str(c, "status").equals("1"))
                .stream().mapToDouble(c -> c.get("amount").getAsDouble()).sum();
        Set<String> goods = db.filter("goods", "userSellerId", id).stream().map(g -> Db.str(g, "id")).collect(Collectors.toSet());
        List<JsonObject> follows = db.filter("shopFollows", "userSellerId", id);
        Set<String> visitors = new HashSet<>();
        l.forEach(o -> visitors.add(Db.str(o, "buyerId")));
        follows.forEach(f -> visitors.add(Db.str(f, "userId")));
        JsonObject o = seller.deepCopy();
        o.addProperty("pendingPaymentCount", l.stream().filter(x -> is(x, "1")).count());
        o.addProperty("toBeShippedCount", l.stream().filter(x -> is(x, "2")).count());
        o.addProperty("receiptCount", l.stream().filter(x -> is(x, "3")).count());
        o.addProperty("hasSucceeded", l.stream().filter(x -> is(x, "4", "7")).count());
        o.addProperty("refundCount", l.stream().filter(x -> is(x, "6") && "0".equals(Db.str(x, "refund_status"))).count());
        o.addProperty("totalTransactionAmount", total);
        o.addProperty("guestUnitPrice", sales.isEmpty() ? 0 : round(total / sales.size()));
        o.addProperty("accountBalance", round(sum(sales.stream().filter(x -> is(x, "4", "7")).collect(Collectors.toList())) - carried));
        o.addProperty("score", round(db.filter("comments", c -> goods.contains(Db.str(c, "productTranslationId")))
                .stream().mapToDouble(c -> c.get("productScore").getAsDouble()).average().orElse(0)));
        o.addProperty("shopFollowCount", follows.size());
        o.addProperty("productCollectionCount", db.filter("goodsFollows", f -> goods.contains(Db.str(f, "productTranslationId"))).size());
        o.addProperty("visitCount", visitors.size());
        return o;
    }

    private static boolean is(JsonObject order, String... status) {
        for (String s : status) {
            if (Db.str(order, "dealPaymentStatusId").equals(s)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sale(JsonObject o) {
        return is(o, "2", "3", "4", "6", "7") && !"10".equals(Db.str(o, "refund_status"));
    }

    private static double amount(JsonObject o) {
        return round(o.get("purchaseAmountSum").getAsDouble() + (o.has("postage") ? o.get("postage").getAsDouble() : 0));
    }

    private static double sum(List<JsonObject> orders) {
        return round(orders.stream().mapToDouble(SellerApi::amount).sum());
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static long time(JsonObject o) {
        return o.has("create_date") ? o.get("create_date").getAsLong() : 0;
    }

    /** create_date within start_date..end_date ("yyyy-MM-dd", both days included; empty = open). */
    private static boolean inRange(JsonObject o, Request r) {
        String from = r.param("start_date"), to = r.param("end_date");
        return (from == null || from.isEmpty() || time(o) >= day(from, 0)) && (to == null || to.isEmpty() || time(o) < day(to, 1));
    }

    private static long day(String date, int plus) {
        return LocalDate.parse(date).plusDays(plus).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject value(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
