// Part of the stand-in for the app's REST backend: goods detail, comments, cart, follows, shops.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Tables: carts (CartShow rows + userId, userSellerId, shopName, identifier, distributorId; key cartId),
 * goodsFollows {userId, productTranslationId}, shopFollows {userId, userSellerId}.
 */
class ShopApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.BUYER_PRODUCT_DETAIL, r -> StubServer.data(goods(db, r.param("id"))));
        s.route(ApiUtil.BUYER_PRODUCT_COMMENT, r -> {
            String productId = String.valueOf(r.param("productId"));
            List<JsonObject> all = db.filter("comments", c -> {
                JsonObject g = db.get("goods", Db.str(c, "productTranslationId"));
                return g != null && Db.str(g, "productId").equals(productId);
            });
            all.sort(Comparator.comparingLong((JsonObject c) -> num(c, "create_date").longValue()).reversed());
            return Db.page(all, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        s.route(ApiUtil.PRODUCT_CART, r -> {
            String userId = Db.str(r.user(), "id");
            JsonObject g = goods(db, r.param("productTranslationId"));
            String propertyId = r.param("productPropertyId");
            int count = r.intParam("purchaseCount", 1);
            JsonObject cart = db.filter("carts", c -> Db.str(c, "userId").equals(userId)
                    && Db.str(c, "productTranslationId").equals(Db.str(g, "id"))
                    && Db.str(c, "product_property_id").equals(propertyId)).stream().findFirst().orElse(null);
            if (cart != null) {
                cart.addProperty("purchaseCount", cart.get("purchaseCount").getAsInt() + count);
                return StubServer.data(Db.str(cart, "cartId"));
            }
            JsonObject p = null;
            for (JsonElement e : g.getAsJsonArray("propertyList")) {
                if (Db.str(e.getAsJsonObject(), "id").equals(propertyId)) {
                    p = e.getAsJsonObject();
                }
            }
            if (p == null) {
                throw new Fail("400", "No such specification");
            }
            cart = new JsonObject();
            cart.addProperty("cartId", db.nextId("carts"));
            cart.addProperty("id", Db.str(g, "productId"));
            cart.addProperty("productTranslationId", Db.str(g, "id"));
            cart.addProperty("product_property_id", propertyId);
            cart.addProperty("productName", Db.str(g, "name"));
            cart.addProperty("showPicture", Db.str(p, "picture").isEmpty() ? GoodsApi.item(g).get("showPicture").getAsString() : Db.str(p, "picture"));
            for (String k : new String[]{"price", "currency", "languageCurrency", "languagePrice", "detailList"}) {
                cart.add(k, p.get(k));
            }
            cart.addProperty("purchaseCount", count);
            cart.addProperty("postage", num(g, "postage"));
            for (String k : new String[]{"userSellerId", "shopName", "identifier"}) {
                cart.addProperty(k, Db.str(g, k));
            }
            cart.addProperty("userId", userId);
            if (r.param("distributor_id") != null) {
                cart.addProperty("distributorId", r.param("distributor_id"));
            }
            db.table("carts").add(cart);
            return StubServer.data(Db.str(cart, "cartId"));
        });
        s.route(ApiUtil.SHOPPING_CART, r -> {
            String userId = Db.str(r.user(), "id");
            JsonArray shops = new JsonArray();
            for (JsonObject c : db.filter("carts", "userId", userId)) {
                JsonObject shop = null;
                for (JsonElement e : shops) {
                    if (Db.str(e.getAsJsonObject(), "userSellerId").equals(Db.str(c, "userSellerId"))) {
                        shop = e.getAsJsonObject();
                    }
                }
                if (shop == null) {
                    shop = new JsonObject();
                    for (String k : new String[]{"userSellerId", "shopName", "identifier"}) {
                        shop.addProperty(k, Db.str(c, k));
                    }
                    shop.add("list", new JsonArray());
                    shops.add(shop);
                }
                shop.getAsJsonArray("list").add(c);
            }
            return StubServer.data(shops);
        });
        s.route(ApiUtil.SHOPPING_CART_DELETE, r -> {
            String userId = Db.str(r.user(), "id");
            List<String> ids = Arrays.asList(String.valueOf(r.param("ids")).split(","));
            db.table("carts").removeIf(c -> Db.str(c, "userId").equals(userId) && ids.contains(Db.str(c, "cartId")));
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.PRODUCT_FOLLOW, r -> follow(db, r, "goodsFollows", "productTranslationId"));
        s.route(ApiUtil.PRODUCT_FOLLOW_LIST, r -> {
            String userId = Db.str(r.user(), "id"), q = r.param("q");
            List<JsonObject> all = db.filter("goodsFollows", "userId", userId).stream()
                    .map(f -> db.get("goods", Db.str(f, "productTranslationId")))
                    .filter(g -> g != null && !"0".equals(Db.str(g, "status")) && (q == null || Db.str(g, "name").contains(q)))
                    .map(GoodsApi::item).collect(Collectors.toList());
            return Db.page(all, 1, 0);
        });
        s.route(ApiUtil.SHOP_COLLECTION, r -> follow(db, r, "shopFollows", "userSellerId"));
        s.route(ApiUtil.SHOP_COLLECTION_LIST, r -> {
            String userId = Db.str(r.user(), "id"), q = r.param("q");
            JsonArray shops = new JsonArray();
            for (JsonObject f : db.filter("shopFollows", "userId", userId)) {
                JsonObject seller = db.get("sellers", Db.str(f, "userSellerId"));
                if (seller != null && (q == null || Db.str(seller, "name").contains(q))) {
                    shops.add(shop(db, seller));
                }
            }
            return StubServer.data(shops);
        });
        s.route(ApiUtil.SHOP_DETAIL, r -> {
            JsonObject seller = seller(db, r.param("userSellerId"));
            List<JsonObject> goods = db.filter("goods", g -> Db.str(g, "userSellerId").equals(Db.str(seller, "id"))
                    && !"0".equals(Db.str(g, "status")));
            // sort: 1 newest, 2 best selling, 3 price low to high, 4 price high to low (R.array.goods_sort)
            int sort = r.intParam("sort", 1);
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> num(g, sort == 1 ? "create_date" : sort == 2 ? "sale_count" : "minPrice").doubleValue());
            goods.sort(sort == 3 ? by : by.reversed());
            JsonObject page = Db.page(goods.stream().map(GoodsApi::item).collect(Collectors.toList()),
                    r.intParam("page", 1), r.intParam("pageSize", 10));
            JsonObject data = shop(db, seller);
            data.add("productList", page.get("data"));
            page.add("data", data);
            return page;
        });
        s.route(ApiUtil.SHOP_PROFILE, r -> {
            JsonObject seller = seller(db, r.param("id"));
            JsonObject o = new JsonObject();
            o.addProperty("contact_no", Db.str(seller, "contactNo"));
            o.addProperty("email", Db.str(shop(db, seller), "identifier"));
            o.addProperty("seller_type_code", Db.str(seller, "sellerType"));
            o.addProperty("create_date", num(seller, "create_date"));
            o.addProperty("currency", Db.str(seller, "currency"));
            o.addProperty("country_code", Db.str(seller, "country_code"));
            o.addProperty("certificate_photos", Db.str(seller, "certificatePhotos"));
            o.addProperty("qualifications", Db.str(seller, "qualifications"));
            return StubServer.data(o);
        });
    }

    /** A goods record on sale. */
    private static JsonObject goods(Db db, String id) {
        JsonObject g = db.get("goods", id);
        if (g == null || "0".equals(Db.str(g, "status"))) {
            throw new Fail("400", "No such goods");
        }
        return g;
    }

    private static JsonObject seller(Db db, String id) {
        JsonObject seller = db.get("sellers", id);
        if (seller == null) {
            throw new Fail("400", "No such shop");
        }
        return seller;
    }

    /** A seller record as SellerBase. */
    private static JsonObject shop(Db db, JsonObject seller) {
        JsonObject owner = db.get("users", Db.str(seller, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("userSellerId", Db.str(seller, "id"));
        o.addProperty("sellerUserId", Db.str(seller, "userId"));
        o.addProperty("shopName", Db.str(seller, "name"));
        o.addProperty("shopLogo", Db.str(seller, "shopLogo"));
        o.addProperty("identifier", owner == null ? "" : Db.str(owner, "email"));
        return o;
    }

    /** type 1 follows, type 2 unfollows the record named by the param field. */
    private static JsonObject follow(Db db, Request r, String table, String field) {
        String userId = Db.str(r.user(), "id"), id = String.valueOf(r.param(field));
        db.table(table).removeIf(f -> Db.str(f, "userId").equals(userId) && Db.str(f, field).equals(id));
        if ("1".equals(r.param("type"))) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty(field, id);
            db.table(table).add(f);
        }
        return StubServer.data(new JsonObject());
    }

    private static Number num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber();
    }
}
