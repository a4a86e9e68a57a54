// Part of the stand-in for the app's REST backend: distribution.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * A distributor is a user with "isDistributor" true; its distributorId, and the code others enter when they
 * join under it ("inviterId"), is its user id. Every distributor offers the goods on sale whose
 * distributionRatio (a percentage) is above 0. An order carrying a distributorId credits that distributor,
 * once it is a sale as SellerApi counts them (paid, refund not agreed), with each line's price x count x the
 * goods' distributionRatio / 100; sums add amounts as they are (no currency conversion), in the currency of
 * the distributor's latest order. Withdrawals are SellerApi's "carries" of type "1" not refused.
 */
class DistributionApi {

    /** dealPaymentStatusId of paid orders: to ship, shipped, received, refund asked, finished. */
    private static final List<String> PAID = Arrays.asList("2", "3", "4", "6", "7");

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.DISTRIBUTOR_APPLY, r -> {
            JsonObject u = r.user();
            String code = r.param("code");
            if (!isDistributor(u) && code != null && !code.isEmpty()) {
                JsonObject inviter = db.get("users", code);
                if (inviter == null || !isDistributor(inviter)) {
                    throw new Fail("400", "No distributor has this code");
                }
                u.addProperty("inviterId", code);
            }
            u.addProperty("isDistributor", true);
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.DISTRIBUTOR_RANK, r -> distributors(db, r, u -> true));
        s.route(ApiUtil.DIS_TEAM, r -> {
            String me = Db.str(r.user(), "id");
            return distributors(db, r, u -> me.equals(Db.str(u, "inviterId")));
        });
        s.route(ApiUtil.DIS_GOODS, r -> {
            String id = r.param("id");
            JsonObject d = id == null ? r.user() : db.get("users", id);
            if (d == null || !isDistributor(d)) {
                throw new Fail("400", "No such distributor");
            }
            String q = lower(r.param("q"));
            List<JsonObject> goods = db.filter("goods", g -> "1".equals(Db.str(g, "status"))
                    && num(g, "distributionRatio") > 0 && lower(Db.str(g, "name")).contains(q));
            JsonObject o = Db.page(goods.stream().map(GoodsApi::item).collect(Collectors.toList()),
                    r.intParam("page", 1), r.intParam("pageSize", 10));
            o.addProperty("totalCount", goods.size());
            return o;
        });
        s.route(ApiUtil.DISTRIBUTOR_INFO, r -> {
            JsonObject u = r.user();
            List<JsonObject> orders = credited(db, Db.str(u, "id"));
            double withdrawn = db.filter("carries", c -> Db.str(c, "userId").equals(Db.str(u, "id"))
                    && "1".equals(Db.str(c, "type")) && !"2".equals(Db.str(c, "status")))
                    .stream().mapToDouble(c -> num(c, "amount")).sum();
            JsonObject o = new JsonObject();
            o.addProperty("currency", currency(orders));
            o.addProperty("amount", round(total(db, orders) - withdrawn));
            o.addProperty("reflect_amount", round(withdrawn));
            o.addProperty("code", Db.str(u, "id"));
            return StubServer.data(o);
        });
        s.route(ApiUtil.DIS_DETAIL, r -> {
            long from = day(r.param("start_date"), 0), to = day(r.param("end_date"), 1);
            List<JsonObject> rows = credited(db, Db.str(r.user(), "id")).stream().filter(o -> {
                long t = (long) num(o, "create_date");
                return t >= from && t < to;
            }).map(o -> {
                JsonObject row = new JsonObject();
                row.addProperty("orderNo", Db.str(o, "orderNo"));
                row.addProperty("amount", commission(db, o));
                row.addProperty("currency", Db.str(o, "currency"));
                row.addProperty("create_date", (long) num(o, "create_date"));
                return row;
            }).collect(Collectors.toList());
            return Db.page(rows, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
    }

    /** The page of distributors the filter keeps (and whose name holds "q"), by total commission, highest first. */
    private static JsonObject distributors(Db db, Request r, Predicate<JsonObject> keep) {
        String q = lower(r.param("q"));
        List<JsonObject> rows = db.filter("users", u -> isDistributor(u) && keep.test(u)
                && lower(Db.str(u, "realName")).contains(q)).stream().map(u -> {
            List<JsonObject> orders = credited(db, Db.str(u, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("distributorId", Db.str(u, "id"));
            o.addProperty("real_name", Db.str(u, "realName"));
            o.addProperty("head_portrait", Db.str(u, "headPortrait"));
            o.addProperty("identifier", Db.str(u, "email"));
            o.addProperty("currency", currency(orders));
            o.addProperty("total", total(db, orders));
            return o;
        }).sorted(Comparator.comparingDouble((JsonObject o) -> -num(o, "total"))).collect(Collectors.toList());
        return Db.page(rows, r.intParam("page", 1), r.intParam("pageSize", 10));
    }

    /** The distributor's orders that earn commission, newest first. */
    private static List<JsonObject> credited(Db db, String distributorId) {
        return db.filter("orders", o -> distributorId.equals(Db.str(o, "distributorId"))
                && PAID.contains(Db.str(o, "dealPaymentStatusId")) && !"10".equals(Db.str(o, "refund_status"))).stream()
                .sorted(Comparator.comparingDouble((JsonObject o) -> -num(o, "create_date"))).collect(Collectors.toList());
    }

    private static double commission(Db db, JsonObject order) {
        double sum = 0;
        for (JsonElement e : order.getAsJsonArray("detailList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = db.get("goods", Db.str(line, "productTranslationId"));
            sum += num(line, "productPropertyPrice") * num(line, "purchaseCount")
                    * (goods == null ? 0 : num(goods, "distributionRatio")) / 100;
        }
        return round(sum);
    }

    private static double total(Db db, List<JsonObject> orders) {
        return round(orders.stream().mapToDouble(o -> commission(db, o)).sum());
    }

    private static String currency(List<JsonObject> orders) {
        return orders.isEmpty() ? "CNY" : Db.str(orders.get(0), "currency");
    }

    private static boolean isDistributor(JsonObject u) {
        return "true".equals(Db.str(u, "isDistributor"));
    }

    private static double num(JsonObject o, String field) {
        String v = Db.str(o, field);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase(Locale.ROOT);
    }

    /** The start of the day "yyyy-MM-dd" plus days, in millis; no bound when absent. */
    private static long day(String date, int days) throws ParseException {
        if (date == null || date.isEmpty()) {
            return days == 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime() + days * 86400000L;
    }
}
