// Part of the stand-in for the app's REST backend: publishing and managing goods, promotions, countries.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class ProductApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.ALL_COUNTRIES, r -> StubServer.data(db.table("countries")));
        // A new goods record (one language version); with "productId" another language of that product.
        s.route(ApiUtil.PRODUCT_ADD, r -> {
            JsonObject seller = seller(db, r);
            JsonObject g = JsonParser.parseString(r.param("data")).getAsJsonObject();
            g.addProperty("id", db.nextId("goods"));
            g.addProperty("productId", r.param("productId") != null ? r.param("productId") : db.nextId("goods"));
            g.addProperty("sale_count", 0);
            g.addProperty("status", "1");
            g.addProperty("create_date", System.currentTimeMillis());
            fill(db, g, seller);
            db.insert("goods", g);
            promote(db, seller);
            return StubServer.data(g.get("id"));
        });
        s.route(ApiUtil.PRODUCT_EDIT, r -> {
            JsonObject seller = seller(db, r);
            JsonObject data = JsonParser.parseString(r.param("data")).getAsJsonObject();
            JsonObject g = own(db, seller, Db.str(data, "id"));
            for (String k : data.keySet()) {
                if (!k.equals("id") && !k.equals("productId")) {
                    g.add(k, data.get(k));
                }
            }
            fill(db, g, seller);
            promote(db, seller);
            return StubServer.data(g.get("id"));
        });
        // The seller's goods on sale as list rows: by name ("q") or sorted (1 newest, 2 sales, 3/4 price up/down).
        s.route(ApiUtil.PRODUCT_MANAGER, r -> {
            JsonObject seller = seller(db, r);
            String q = r.param("q") == null ? "" : r.param("q").toLowerCase();
            List<JsonObject> list = db.filter("goods", g -> Db.str(g, "userSellerId").equals(Db.str(seller, "id"))
                    && "1".equals(Db.str(g, "status")) && Db.str(g, "name").toLowerCase().contains(q));
            int sort = r.intParam("sort", 1);
            list.sort(sort == 2 ? by("sale_count").reversed() : sort == 3 ? by("minPrice")
                    : sort == 4 ? by("minPrice").reversed() : by("create_date").reversed());
            JsonObject page = Db.page(list, r.intParam("page", 1), r.intParam("pageSize", 10));
            JsonArray rows = new JsonArray();
            page.getAsJsonArray("data").forEach(g -> rows.add(GoodsApi.item(g.getAsJsonObject())));
            page.add("data", rows);
            return page;
        });
        s.route(ApiUtil.SELLER_PRODUCT_DELETE, r -> {
            own(db, seller(db, r), r.param("id")).addProperty("status", "0");
            return StubServer.data(r.param("id"));
        });
        // Every language version of the product the given goods record belongs to.
        s.route(ApiUtil.SELLER_PRODUCT_DETAIL, r -> {
            JsonObject g = own(db, seller(db, r), r.param("id"));
            return StubServer.data(db.filter("goods", o -> Db.str(o, "productId").equals(Db.str(g, "productId"))
                    && "1".equals(Db.str(o, "status"))));
        });
        // The seller's promotions, filtered by type[i] and status[i] when given.
        s.route(ApiUtil.ACTIVITIES_LIST, r -> {
            JsonObject seller = seller(db, r);
            List<String> types = indexed(r, "type"), status = indexed(r, "status");
            List<JsonObject> list = db.filter("activities", "userSellerId", Db.str(seller, "id"));
            list.forEach(a -> a.addProperty("status", status(a)));
            list.removeIf(a -> !types.isEmpty() && !types.contains(Db.str(a, "type"))
                    || !status.isEmpty() && !status.contains(Db.str(a, "status")));
            return Db.page(list, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        s.route(ApiUtil.ACTIVITIES_ADD, r -> {
            JsonObject seller = seller(db, r);
            JsonObject a = new JsonObject();
            a.addProperty("type", r.intParam("type", 0));
            for (String k : new String[]{"categoryId", "start_date", "end_date"}) {
                a.addProperty(k, r.param(k));
            }
            a.addProperty("userSellerId", Db.str(seller, "id"));
            db.insert("activities", a);
            promote(db, seller);
            return StubServer.data(a.get("id"));
        });
    }

    /** The "sellers" record of the token's user; "500014" (as SELLER answers) when there is none. */
    private static JsonObject seller(Db db, Request r) {
        JsonObject seller = db.find("sellers", "userId", Db.str(r.user(), "id"));
        if (seller == null) {
            throw new Fail("500014", "You are not a seller yet");
        }
        return seller;
    }

    /** The seller's goods record on sale with this id. */
    private static JsonObject own(Db db, JsonObject seller, String id) {
        JsonObject g = db.get("goods", id);
        if (g == null || !Db.str(g, "userSellerId").equals(Db.str(seller, "id")) || !"1".equals(Db.str(g, "status"))) {
            throw new Fail("400", "No such goods");
        }
        return g;
    }

    /** The shop fields, ids of new properties and units, currencies, price range and postage the buyer screens read. */
    private static void fill(Db db, JsonObject g, JsonObject seller) {
        String currency = Db.str(seller, "currency");
        JsonObject owner = db.get("users", Db.str(seller, "userId"));
        g.addProperty("currency", currency);
        g.addProperty("languageCurrency", currency);
        g.addProperty("userSellerId", Db.str(seller, "id"));
        g.addProperty("shopName", Db.str(seller, "name"));
        g.addProperty("identifier", owner == null ? "" : Db.str(owner, "email"));
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement e : g.getAsJsonArray("propertyList")) {
            JsonObject p = e.getAsJsonObject();
            if (Db.str(p, "id").isEmpty()) {
                p.addProperty("id", "p" + db.nextId("properties"));
            }
            double price = p.get("price").getAsDouble();
            min = Math.min(min, price);
            max = Math.max(max, price);
            p.addProperty("currency", currency);
            p.addProperty("languageCurrency", currency);
            p.addProperty("languagePrice", price);
            for (JsonElement u : p.getAsJsonArray("detailList")) {
                if (Db.str(u.getAsJsonObject(), "id").isEmpty()) {
                    u.getAsJsonObject().addProperty("id", "u" + db.nextId("units"));
                }
            }
        }
        min = Math.min(min, max);
        g.addProperty("minPrice", min);
        g.addProperty("maxPrice", max);
        g.addProperty("languageMinPrice", min);
        g.addProperty("languageMaxPrice", max);
        if (!g.has("postages")) {
            g.add("postages", new JsonArray());
        }
        JsonArray postages = g.getAsJsonArray("postages");
        double postage = postages.size() > 0 ? postages.get(0).getAsJsonObject().get("price").getAsDouble() : 0;
        g.addProperty("postage", postage);
        g.addProperty("languagePostage", postage);
    }

    /** Sets each property's "activity" of the seller's goods from the promotion in progress for their category (or none). */
    private static void promote(Db db, JsonObject seller) {
        List<JsonObject> activities = db.filter("activities", "userSellerId", Db.str(seller, "id"));
        for (JsonObject g : db.filter("goods", "userSellerId", Db.str(seller, "id"))) {
            JsonObject on = null;
            for (JsonObject a : activities) {
                if (status(a) == 1 && Db.str(a, "categoryId").equals(Db.str(g, "categoryId"))) {
                    on = a;
                }
            }
            for (JsonElement e : g.getAsJsonArray("propertyList")) {
                JsonObject p = e.getAsJsonObject();
                if (on == null) {
                    p.add("activity", JsonNull.INSTANCE);
                    continue;
                }
                int type = on.get("type").getAsInt();
                double price = p.get("price").getAsDouble();
                JsonObject activity = new JsonObject();
                activity.addProperty("type", type);
                activity.addProperty("activity_price", type == 1 ? 0 : type == 3 ? price / 2 : price);
                p.add("activity", activity);
            }
        }
    }

    /** 0 not started, 1 in progress, 2 ended (dates "yyyy-MM-dd"). */
    private static int status(JsonObject a) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return today.compareTo(Db.str(a, "start_date")) < 0 ? 0 : today.compareTo(Db.str(a, "end_date")) > 0 ? 2 : 1;
    }

    /** The values of params name[0], name[1]... */
    private static List<String> indexed(Request r, String name) {
        List<String> l = new ArrayList<>();
        for (int i = 0; r.param(name + "[" + i + "]") != null; i++) {
            l.add(r.param(name + "[" + i + "]"));
        }
        return l;
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(o -> o.has(field) ? o.get(field).getAsDouble() : 0);
    }
}
