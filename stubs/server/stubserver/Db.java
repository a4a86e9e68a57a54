// Part of the stand-in for the app's REST backend: its state, in-memory schemaless tables of JSON records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Db {

    public static final String SEED = "stubs/server/seed.json";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Uploaded files by attachment id. */
    public final Map<String, Request.Part> files = new HashMap<>();

    /** Fresh state: the seed's tables (each a list of records), no tokens, no files. */
    void reset() {
        tables.clear();
        ids.clear();
        tokens.clear();
        files.clear();
        try {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                for (JsonElement e : t.getValue().getAsJsonArray()) {
                    table(t.getKey()).add(e.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The table's records (created empty when new); add to and remove from it directly. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A new id for the table: above every numeric "id" it holds or has been given. */
    public String nextId(String table) {
        long n = ids.getOrDefault(table, 0L);
        for (JsonObject o : table(table)) {
            String id = str(o, "id");
            if (id.matches("\\d{1,18}")) {
                n = Math.max(n, Long.parseLong(id));
            }
        }
        ids.put(table, ++n);
        return String.valueOf(n);
    }

    /** Adds the record, giving it an "id" when it has none; returns it. */
    public JsonObject insert(String table, JsonObject o) {
        if (!o.has("id")) {
            o.addProperty("id", nextId(table));
        }
        table(table).add(o);
        return o;
    }

    /** The records whose field, as a string, equals value. */
    public List<JsonObject> filter(String table, String field, String value) {
        return filter(table, o -> str(o, field).equals(value));
    }

    public List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** The first record whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        List<JsonObject> l = filter(table, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The record with this "id", or null. */
    public JsonObject get(String table, String id) {
        return find(table, "id", id);
    }

    /** Removes the record with this "id"; true when there was one. */
    public boolean remove(String table, String id) {
        return table(table).removeIf(o -> str(o, "id").equals(id));
    }

    /** {"totalPage": pages, "data": [the page's records]}; page counts from 1, pageSize <= 0 means all. */
    public static JsonObject page(List<JsonObject> all, int page, int pageSize) {
        int size = pageSize > 0 ? pageSize : Math.max(all.size(), 1);
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        JsonArray data = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(data::add);
        JsonObject o = new JsonObject();
        o.addProperty("totalPage", (all.size() + size - 1) / size);
        o.add("data", data);
        return o;
    }

    /** The field as a string ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new user with the fields the app's profile reads. */
    public JsonObject addUser(String realName, String email, String mobilePhoneNo, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("realName", realName);
        u.addProperty("email", email);
        u.addProperty("mobilePhoneNo", mobilePhoneNo);
        u.addProperty("password", password);
        u.addProperty("birthday", "");
        u.addProperty("headPortrait", "");
        u.addProperty("isDistributor", false);
        return insert("users", u);
    }

    /** A new token for the user. */
    public String token(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(user, "id"));
        return t;
    }

    /** The user a token belongs to, or null. */
    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : get("users", id);
    }
}
