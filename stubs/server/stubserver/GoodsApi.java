// Part of the stand-in for the app's REST backend: home, categories, goods lists, ranking.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class GoodsApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.HOME_INDEX, r -> {
            List<JsonObject> goods = onSale(db);
            if ("2".equals(r.param("type"))) {
                goods.sort(by("create_date").reversed());
                JsonObject page = Db.page(goods, r.intParam("page", 1), r.intParam("pageSize", 10));
                JsonArray rows = new JsonArray();
                for (JsonElement g : page.getAsJsonArray("data")) {
                    // a bottom cell of the home grid: half a row of grid_span_count (300)
                    JsonObject row = item(g.getAsJsonObject());
                    row.addProperty("type", 6);
                    row.addProperty("spanCount", 150);
                    rows.add(row);
                }
                page.add("data", rows);
                return page;
            }
            JsonObject top = new JsonObject();
            top.add("headlines", items(goods.stream().filter(GoodsApi::onPromotion), by("create_date"), 5));
            top.add("newList", items(goods.stream(), by("create_date"), 3));
            top.add("hotList", items(goods.stream(), by("sale_count"), 4));
            top.add("bestList", items(goods.stream(), by("distributionRatio"), 6));
            // top rated: the average score of the goods' comments
            Map<String, Double> score = new HashMap<>();
            goods.forEach(g -> db.filter("comments", "productTranslationId", Db.str(g, "id")).stream()
                    .mapToDouble(c -> c.get("productScore").getAsDouble()).average().ifPresent(a -> score.put(Db.str(g, "id"), a)));
            top.add("rateTopList", items(goods.stream().filter(g -> score.containsKey(Db.str(g, "id"))),
                    Comparator.comparingDouble(g -> score.get(Db.str(g, "id"))), 4));
            JsonArray lives = new JsonArray();
            db.filter("lives", l -> l.has("living") && l.get("living").getAsBoolean()).forEach(lives::add);
            top.add("livePlayList", lives);
            top.add("carousel", slides(goods));
            return StubServer.data(top);
        });
        s.route(ApiUtil.HOME_INDEX_CAROUSEL, r -> {
            JsonObject result = new JsonObject();
            result.add("slideList", slides(onSale(db)));
            JsonObject o = new JsonObject();
            o.add("result", result);
            return o;
        });
        s.route(ApiUtil.GET_ALL_CATEGORY, r -> {
            JsonArray all = new JsonArray();
            db.table("categories").forEach(all::add);
            return StubServer.data(all);
        });
        s.route(ApiUtil.GET_CATEGORY, r -> {
            JsonObject c = node(db.table("categories"), r.param("id"));
            if (c == null) {
                throw new Fail("400", "No such category");
            }
            return StubServer.data(c);
        });
        s.route(ApiUtil.RANKING_ATTRIBUTE, r -> {
            JsonArray a = new JsonArray();
            db.filter("attributes", "categoryId", String.valueOf(r.param("category_id"))).forEach(a::add);
            return StubServer.data(a);
        });
        s.route(ApiUtil.BUYER_PRODUCT_LIST, r -> {
            Predicate<JsonObject> p = g -> true;
            String categoryId = r.param("categoryId"), name = r.param("name");
            if (categoryId != null) {
                Set<String> ids = new HashSet<>();
                collect(node(db.table("categories"), categoryId), ids);
                p = p.and(g -> ids.contains(Db.str(g, "categoryId")));
            }
            if (name != null) {
                p = p.and(g -> Db.str(g, "name").toLowerCase().contains(name.toLowerCase()));
            }
            for (String field : new String[]{"origin", "placeOfDelivery"}) {
                Set<String> regions = codes(r.param(field));
                if (regions != null) {
                    p = p.and(g -> regions.contains(region(db, Db.str(g, field))));
                }
            }
            Set<String> saleTypes = codes(r.param("saleType")), sellerTypes = codes(r.param("sellerType"));
            if (saleTypes != null) {
                p = p.and(g -> properties(g).stream().anyMatch(pr -> pr.has("activity") && pr.get("activity").isJsonObject()
                        && saleTypes.contains(Db.str(pr.getAsJsonObject("activity"), "type"))));
            }
            if (sellerTypes != null) {
                p = p.and(g -> {
                    JsonObject seller = db.get("sellers", Db.str(g, "userSellerId"));
                    return seller != null && sellerTypes.contains(Db.str(seller, "sellerType"));
                });
            }
            if (r.param("minPrice") != null && r.param("maxPrice") != null) {
                double min = Double.parseDouble(r.param("minPrice")), max = Double.parseDouble(r.param("maxPrice"));
                p = p.and(g -> price(g) >= min && price(g) <= max);
            }
            if (r.param("attribute_id") != null) {
                // a ranking attribute names a property key the goods carry
                JsonObject a = db.get("attributes", r.param("attribute_id"));
                String key = a == null ? null : Db.str(a, "name");
                p = p.and(g -> properties(g).stream().flatMap(pr -> properties(pr, "detailList").stream())
                        .anyMatch(u -> Db.str(u, "propertyKey").equals(key)));
            }
            List<JsonObject> goods = onSale(db).stream().filter(p).collect(Collectors.toList());
            // R.array.goods_sort: 1 newest, 2 best selling, 3 price up, 4 price down; ranking by attribute: best selling
            int sort = r.intParam("sort", 2);
            Comparator<JsonObject> order = sort == 1 ? by("create_date").reversed() : sort == 3 ? by("minPrice")
                    : sort == 4 ? by("minPrice").reversed() : by("sale_count").reversed();
            goods.sort(order);
            JsonObject page = Db.page(goods, r.intParam("page", 1), r.intParam("pageSize", 10));
            JsonArray rows = new JsonArray();
            page.getAsJsonArray("data").forEach(g -> rows.add(item(g.getAsJsonObject())));
            page.add("data", rows);
            return page;
        });
    }

    private static List<JsonObject> onSale(Db db) {
        return db.filter("goods", "status", "1");
    }

    private static Comparator<JsonObject> by(String field) {
        return Comparator.comparingDouble(g -> g.has(field) ? g.get(field).getAsDouble() : 0);
    }

    /** The first n goods, highest first, as HomeBase rows. */
    private static JsonArray items(Stream<JsonObject> goods, Comparator<JsonObject> order, int n) {
        JsonArray a = new JsonArray();
        goods.sorted(order.reversed()).limit(n).forEach(g -> a.add(item(g)));
        return a;
    }

    /** The newest three goods as carousel slides. */
    private static JsonArray slides(List<JsonObject> goods) {
        JsonArray a = new JsonArray();
        goods.stream().sorted(by("create_date").reversed()).limit(3).map(GoodsApi::item).forEach(g -> {
                    JsonObject slide = new JsonObject();
                    slide.addProperty("pic_url", Db.str(g, "showPicture"));
                    slide.addProperty("the_id", Db.str(g, "id"));
                    slide.addProperty("type", "1");
                    a.add(slide);
                });
        return a;
    }

    private static List<JsonObject> properties(JsonObject g) {
        return properties(g, "propertyList");
    }

    /** The records of a list field (none when absent). */
    private static List<JsonObject> properties(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? Arrays.asList(StubServer.GSON.fromJson(o.get(field), JsonObject[].class)) : new ArrayList<>();
    }

    private static boolean onPromotion(JsonObject g) {
        return properties(g).stream().anyMatch(pr -> pr.has("activity") && pr.get("activity").isJsonObject());
    }

    private static double price(JsonObject g) {
        return g.has("minPrice") ? g.get("minPrice").getAsDouble() : 0;
    }

    /** A comma list as a set ("1,4," -> {1, 4}); null when absent or empty. */
    private static Set<String> codes(String list) {
        return list == null || list.isEmpty() ? null : new HashSet<>(Arrays.asList(list.split(",")));
    }

    /** The region id of a country (by name or code) among the seeded countries. */
    private static String region(Db db, String country) {
        JsonObject c = db.find("countries", "countriesName", country);
        c = c != null ? c : db.find("countries", "countriesCode", country);
        return c == null ? "" : Db.str(c, "regionId");
    }

    /** The category with this id at any level of the tree, or null. */
    private static JsonObject node(List<JsonObject> level, String id) {
        for (JsonObject c : level) {
            if (Db.str(c, "id").equals(id)) {
                return c;
            }
            JsonObject found = node(properties(c, c.has("secondList") ? "secondList" : "thirdList"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The ids of a category and of everything below it. */
    private static void collect(JsonObject c, Set<String> ids) {
        if (c == null) {
            return;
        }
        ids.add(Db.str(c, "id"));
        for (String children : new String[]{"secondList", "thirdList"}) {
            if (c.has(children)) {
                c.getAsJsonArray(children).forEach(e -> collect(e.getAsJsonObject(), ids));
            }
        }
    }

    /** A "goods" record as a list row (GoodsItem): the first picture, the lowest price. */
    static JsonObject item(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "productId", "name", "currency", "placeOfDelivery", "languageCurrency"}) {
            o.addProperty(k, Db.str(g, k));
        }
        o.addProperty("productTranslationId", Db.str(g, "id"));
        o.addProperty("price", g.has("minPrice") ? g.get("minPrice").getAsDouble() : 0);
        o.addProperty("languagePrice", g.has("languageMinPrice") ? g.get("languageMinPrice").getAsDouble() : 0);
        o.addProperty("postage", g.has("postage") ? g.get("postage").getAsDouble() : 0);
        String[] pictures = Db.str(g, "showPicture").replaceAll("^,+", "").split(",");
        o.addProperty("showPicture", pictures[0]);
        return o;
    }
}
