// Part of the stand-in for the app's REST backend: addresses, checkout, payment.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

class OrderApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.ADDRESS_RECEIPT, r -> StubServer.data(db.filter("addresses", "userId", Db.str(r.user(), "id"))));
        s.route(ApiUtil.ADDRESS_ADD_OR_UPDATE, r -> {
            String uid = Db.str(r.user(), "id");
            JsonObject a = r.param("id") == null ? new JsonObject() : address(db, r.param("id"), uid);
            if ("1".equals(r.param("isDefault"))) {
                db.filter("addresses", "userId", uid).forEach(o -> o.addProperty("isDefault", "0"));
            }
            a.addProperty("userId", uid);
            for (String k : new String[]{"userName", "contactNo", "countryCode", "address", "isDefault"}) {
                a.addProperty(k, r.param(k));
            }
            return StubServer.data(a.has("id") ? a : db.insert("addresses", a));
        });
        s.route(ApiUtil.ADDRESS_DELETE, r -> {
            String uid = Db.str(r.user(), "id");
            List<String> ids = Arrays.asList(String.valueOf(r.param("id")).split(","));
            db.table("addresses").removeIf(a -> uid.equals(Db.str(a, "userId")) && ids.contains(Db.str(a, "id")));
            return StubServer.data(new JsonObject());
        });
        // checkout: one order per seller, unpaid; the checked-out cart rows leave the cart
        s.route(ApiUtil.ORDER_AFFIRM, envelope(r -> {
            JsonArray result = new JsonArray();
            for (JsonObject o : create(db, r, r.param("userName"), r.param("contactNo"), r.param("address"))) {
                JsonObject c = new JsonObject();
                c.addProperty("orderNo", Db.str(o, "orderNo"));
                c.addProperty("purchaseSum", sum(o));
                c.addProperty("currency", Db.str(o, "currency"));
                c.addProperty("rate", 1);
                result.add(c);
            }
            return result;
        }));
        // paying from an account balance pays at once; the billing channels answer order info for their SDKs
        s.route(ApiUtil.PAYMENT_CONFIRM, r -> {
            JsonObject o = unpaid(db, r);
            if (String.valueOf(r.param("channel")).endsWith("_account")) {
                o.addProperty("dealPaymentStatusId", "2");
            }
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.PAYMENT_CONFIRM_ALI, envelope(r -> aliInfo(ordered(db, r))));
        s.route(ApiUtil.PAYMENT_CONFIRM_ALi_ORDER_PAY, envelope(r -> aliInfo(Arrays.asList(unpaid(db, r)))));
        s.route(ApiUtil.PAYMENT_CONFIRM_WX, envelope(r -> wxInfo(ordered(db, r))));
        s.route(ApiUtil.PAYMENT_CONFIRM_WX_ORDER_PAY, envelope(r -> wxInfo(Arrays.asList(unpaid(db, r)))));
    }

    /** {"success":true,"result":...,"errorCode":""}; a failure becomes {"success":false,"errorCode":msg}. */
    private static StubServer.Handler envelope(StubServer.Handler h) {
        return r -> {
            JsonObject o = new JsonObject();
            try {
                o.add("result", StubServer.GSON.toJsonTree(h.handle(r)));
                o.addProperty("success", true);
                o.addProperty("errorCode", "");
            } catch (Fail f) {
                o.addProperty("success", false);
                o.addProperty("errorCode", f.getMessage());
            }
            return o;
        };
    }

    private static JsonObject address(Db db, String id, String uid) {
        JsonObject a = db.get("addresses", id);
        if (a == null || !uid.equals(Db.str(a, "userId"))) {
            throw new Fail("400", "No such address");
        }
        return a;
    }

    /**
     * Orders shaped as OrderBase.Data from the "data" param: [{userSellerId, list: [{cartId, productTranslationId, productPropertyId, price, productnum}]}].
     * The distributor is the checkout's distributor_id, else that of a checked-out cart row ("carts": cartId, userId, distributorId).
     * Each line raises its goods' sale_count by its count.
     */
    private static List<JsonObject> create(Db db, Request r, String userName, String contactNo, String address) {
        JsonObject user = r.user();
        List<JsonObject> orders = new ArrayList<>();
        List<String> cartIds = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : JsonParser.parseString(String.valueOf(r.param("data"))).getAsJsonArray()) {
            JsonObject o = new JsonObject();
            JsonArray details = new JsonArray();
            double amount = 0, postage = 0;
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject line = l.getAsJsonObject(), g = db.get("goods", Db.str(line, "productTranslationId"));
                if (g == null) {
                    throw new Fail("400", "No such goods");
                }
                JsonObject d = new JsonObject(), item = GoodsApi.item(g);
                double price = Double.parseDouble(Db.str(line, "price"));
                int count = Integer.parseInt(Db.str(line, "productnum"));
                g.addProperty("sale_count", (g.has("sale_count") ? g.get("sale_count").getAsInt() : 0) + count);
                d.addProperty("purchaseCount", count);
                d.addProperty("showPicture", Db.str(item, "showPicture"));
                d.addProperty("productPropertyPrice", price);
                d.addProperty("productPropertyId", Db.str(line, "productPropertyId"));
                d.addProperty("productName", Db.str(g, "name"));
                d.addProperty("productTranslationId", Db.str(g, "id"));
                d.add("propertyDetailList", new JsonArray());
                for (JsonElement p : g.has("propertyList") ? g.getAsJsonArray("propertyList") : new JsonArray()) {
                    if (Db.str(p.getAsJsonObject(), "id").equals(Db.str(line, "productPropertyId")) && p.getAsJsonObject().has("detailList")) {
                        d.add("propertyDetailList", p.getAsJsonObject().get("detailList"));
                    }
                }
                details.add(d);
                amount = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(count)).add(BigDecimal.valueOf(amount)).doubleValue();
                postage = BigDecimal.valueOf(postage).add(BigDecimal.valueOf(item.get("postage").getAsDouble())).doubleValue();
                for (String k : new String[]{"userSellerId", "shopName", "identifier", "currency"}) {
                    o.addProperty(k, Db.str(g, k));
                }
                for (JsonObject cart : db.filter("carts", c -> line.has("cartId") && Db.str(c, "cartId").equals(Db.str(line, "cartId"))
                        && Db.str(c, "userId").equals(Db.str(user, "id")))) {
                    cartIds.add(Db.str(cart, "cartId"));
                    if (!Db.str(cart, "distributorId").isEmpty()) {
                        o.addProperty("distributorId", Db.str(cart, "distributorId"));
                    }
                }
            }
            JsonObject seller = db.get("sellers", Db.str(o, "userSellerId"));
            o.addProperty("id", db.nextId("orders"));
            o.addProperty("orderNo", now + Db.str(o, "id"));
            o.addProperty("dealPaymentStatusId", "1");
            o.addProperty("flag", r.intParam("flag", 0));
            o.addProperty("purchaseAmountSum", amount);
            o.addProperty("postage", postage);
            o.addProperty("shopLogo", seller == null ? "" : Db.str(seller, "shopLogo"));
            o.addProperty("contactNo", seller == null ? "" : Db.str(seller, "contactNo"));
            o.addProperty("receiptAddress", address);
            o.addProperty("receiptUserName", userName);
            o.addProperty("receiptContactNo", contactNo);
            o.addProperty("refund_status", 0);
            o.addProperty("refund_memo", "");
            o.addProperty("refund_amount", 0);
            o.add("detailList", details);
            o.addProperty("buyerId", Db.str(user, "id"));
            if (r.param("distributor_id") != null) {
                o.addProperty("distributorId", r.param("distributor_id"));
            }
            o.addProperty("create_date", now);
            orders.add(o);
        }
        orders.forEach(o -> db.insert("orders", o));
        db.table("carts").removeIf(c -> cartIds.contains(Db.str(c, "cartId")));
        return orders;
    }

    /** The "normal order" path of the payment endpoints: the orders made from type, data and receiptAddressId. */
    private static List<JsonObject> ordered(Db db, Request r) {
        JsonObject a = address(db, r.param("receiptAddressId"), Db.str(r.user(), "id"));
        return create(db, r, Db.str(a, "userName"), Db.str(a, "contactNo"), Db.str(a, "address"));
    }

    /** The buyer's order of the "orderNo" param, still unpaid. */
    private static JsonObject unpaid(Db db, Request r) {
        String uid = Db.str(r.user(), "id");
        List<JsonObject> l = db.filter("orders", o -> Db.str(o, "orderNo").equals(r.param("orderNo")) && uid.equals(Db.str(o, "buyerId")));
        if (l.isEmpty()) {
            throw new Fail("400", "No such order");
        }
        if (!"1".equals(Db.str(l.get(0), "dealPaymentStatusId"))) {
            throw new Fail("400", "This order is not awaiting payment");
        }
        return l.get(0);
    }

    private static double sum(JsonObject o) {
        return BigDecimal.valueOf(o.get("purchaseAmountSum").getAsDouble()).add(BigDecimal.valueOf(o.get("postage").getAsDouble())).doubleValue();
    }

    private static String orderNos(List<JsonObject> orders) {
        List<String> l = new ArrayList<>();
        orders.forEach(o -> l.add(Db.str(o, "orderNo")));
        return String.join(",", l);
    }

    /** The order info string PayTask.payV2 takes. */
    private static String aliInfo(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            total = total.add(BigDecimal.valueOf(sum(o)));
        }
        return "out_trade_no=" + orderNos(orders) + "&total_amount=" + total + "&currency=" + Db.str(orders.get(0), "currency");
    }

    /** The WeChat pay request PayUtil.payByWeixin reads (appid left out: the app uses its own). */
    private static String wxInfo(List<JsonObject> orders) {
        JsonObject o = new JsonObject();
        o.addProperty("partnerid", "stand-in");
        o.addProperty("prepayid", "wx" + orderNos(orders));
        o.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("sign", "stand-in");
        return o.toString();
    }
}
