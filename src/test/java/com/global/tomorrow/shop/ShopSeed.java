package com.global.tomorrow.shop;

import com.global.tomorrow.StandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer;

/** Sellers, goods and comments put straight into the stand-in's tables, shaped as their owners store them. */
class ShopSeed {

    /** A seller "id" owned by a new user with this email. */
    static void seller(String id, String name, String email) {
        StubServer s = StandIn.server();
        // Holding the server's monitor keeps this method's reads and inserts together against
        // other code that locks the same server.
        synchronized (s) {
            // The owner's generated id is read from this record and stored as the seller's userId,
            // which goods later follows to find the email.
            JsonObject owner = s.db.addUser(name, email, "", "pw");
            // contactNo, sellerType, currency and the empty photo fields are the same for every
            // seeded seller; only id, name and userId vary.
            s.db.insert("sellers", JsonParser.parseString("{\"id\":\"" + id + "\",\"userId\":\"" + owner.get("id").getAsString()
                    + "\",\"name\":\"" + name + "\",\"shopLogo\":\"\",\"contactNo\":\"555-01\",\"sellerType\":\"2\",\"currency\":\"usd\","
                    + "\"certificatePhotos\":\"\",\"qualifications\":\"\",\"create_date\":0}").getAsJsonObject());
        }
    }

    /** Goods "id" (product "p"+id) of seller "s" with one spec "id"+"1" at this price; created at the given time. */
    static void goods(String id, String seller, String name, double price, String currency, long created) {
        StubServer s = StandIn.server();
        synchronized (s) {
            // The seller must already be seeded, because its name becomes shopName and its owner's
            // email becomes identifier on the goods row.
            JsonObject sellerRecord = s.db.get("sellers", seller);
            String email = s.db.get("users", sellerRecord.get("userId").getAsString()).get("email").getAsString();
            // For goods("11", "s1", "Wool hat", 20.0, ...) this gives productId "p11", one spec
            // with id "111", minPrice and maxPrice 20.0, and sale_count 20, the price cut to an
            // int; the spec's languagePrice equals price, and its detailList always holds one
            // Color/Red pair.
            s.db.insert("goods", JsonParser.parseString("{\"id\":\"" + id + "\",\"productId\":\"p" + id + "\",\"name\":\"" + name
                    + "\",\"currency\":\"" + currency + "\",\"languageCurrency\":\"" + currency + "\",\"showPicture\":\"7\","
                    + "\"introductionPicture\":\"\",\"description\":\"Soft and warm\",\"postage\":5.0,\"placeOfDelivery\":\"CN\","
                    + "\"origin\":\"CN\",\"minPrice\":" + price + ",\"maxPrice\":" + price + ",\"sale_count\":" + (int) price
                    + ",\"propertyList\":[{\"id\":\"" + id + "1\",\"picture\":\"8\",\"price\":" + price + ",\"currency\":\""
                    + currency + "\",\"languageCurrency\":\"" + currency + "\",\"languagePrice\":" + price + ",\"activity\":null,"
                    + "\"detailList\":[{\"id\":\"u1\",\"propertyKey\":\"Color\",\"propertyValue\":\"Red\"}]}],\"postages\":[],"
                    + "\"userSellerId\":\"" + seller + "\",\"shopName\":\"" + sellerRecord.get("name").getAsString()
                    + "\",\"identifier\":\"" + email + "\",\"status\":\"1\",\"create_date\":" + created + "}").getAsJsonObject());
        }
    }

    /** A cart row of the user for goods "goodsId"'s spec, as PRODUCT_CART stores it. */
    static void cart(String cartId, String userId, String goodsId, int count) {
        StubServer s = StandIn.server();
        synchronized (s) {
            // Only the first spec is used, so product_property_id is always the id+"1" spec that
            // goods created.
            JsonObject g = s.db.get("goods", goodsId), p = g.getAsJsonArray("propertyList").get(0).getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("cartId", cartId);
            c.addProperty("id", g.get("productId").getAsString());
            c.addProperty("productTranslationId", goodsId);
            c.addProperty("product_property_id", p.get("id").getAsString());
            c.addProperty("productName", g.get("name").getAsString());
            c.addProperty("purchaseCount", count);
            // Price, currencies and the Color detail come from the spec; the next loop takes
            // postage, seller id, shop name and identifier from the goods row.
            for (String k : new String[]{"price", "currency", "languageCurrency", "languagePrice", "detailList"}) {
                c.add(k, p.get(k));
            }
            for (String k : new String[]{"postage", "userSellerId", "shopName", "identifier"}) {
                c.add(k, g.get(k));
            }
            c.addProperty("userId", userId);
            // The row is appended to the carts table as built, tied to the buyer through userId.
            s.db.table("carts").add(c);
        }
    }
}
