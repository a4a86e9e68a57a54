// Part of the stand-in for the app's REST backend: home, categories, goods lists, ranking.
package stubserver;

import com.google.gson.JsonObject;

class GoodsApi {

    static void register(StubServer s) {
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
