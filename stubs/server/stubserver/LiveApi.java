// Part of the stand-in for the app's REST backend: live streams.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

/**
 * Table "lives": LivePlay.Data JSON (id = livePlayId) + "living" (true between LIVE_START and LIVE_FINISH), "userId"
 * (the anchor) and the filter fields "countriesId", "regionId" (the country's region), "livePlayType", "categoryId".
 * The push and play addresses name no real media server: the pusher and player are stand-ins.
 */
class LiveApi {

    static void register(StubServer s) {
        Db db = s.db;
        // Living streams, newest first; regionId is a region (type "1") or a country (type "0").
        s.route(ApiUtil.LIVE_LIST, r -> {
            String region = r.param("regionId"), field = "1".equals(r.param("type")) ? "regionId" : "countriesId";
            List<JsonObject> l = db.filter("lives", o -> Db.str(o, "living").equals("true")
                    && (region == null || Db.str(o, field).equals(region))
                    && (r.param("livePlayType") == null || Db.str(o, "livePlayType").equals(r.param("livePlayType")))
                    && (r.param("categoryId") == null || Db.str(o, "categoryId").equals(r.param("categoryId")))
                    && (r.param("title") == null || Db.str(o, "title").contains(r.param("title"))));
            Collections.reverse(l);
            return Db.page(l, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        // A new room (not yet living) and its push address.
        s.route(ApiUtil.LIVE_PUBLISH, r -> {
            JsonObject u = r.user(), o = new JsonObject(), country = db.find("countries", "countriesId", r.param("countriesId"));
            String id = db.nextId("lives");
            o.addProperty("id", id);
            o.addProperty("livePlayId", id);
            o.addProperty("groupId", r.param("groupId") != null ? r.param("groupId") : "live" + id);
            o.addProperty("title", r.param("title"));
            o.addProperty("picture", r.param("picture"));
            o.addProperty("photo", Db.str(u, "headPortrait"));
            o.addProperty("name", Db.str(u, "realName"));
            o.addProperty("flvPlayUrl", "http://localhost/live/" + id + ".flv");
            o.addProperty("living", false);
            o.addProperty("userId", Db.str(u, "id"));
            o.addProperty("countriesId", r.param("countriesId"));
            o.addProperty("regionId", country == null ? "" : Db.str(country, "regionId"));
            o.addProperty("livePlayType", r.param("livePlayType"));
            o.addProperty("categoryId", r.param("categoryId"));
            db.insert("lives", o);
            JsonObject push = new JsonObject();
            push.addProperty("livePlayId", id);
            push.addProperty("pushUrl", "rtmp://localhost/live/" + id);
            return StubServer.data(push);
        });
        s.route(ApiUtil.LIVE_START, r -> living(db, r, true));
        s.route(ApiUtil.LIVE_FINISH, r -> living(db, r, false));
    }

    /** The user's own stream goes on or off the air. */
    private static JsonObject living(Db db, Request r, boolean on) {
        JsonObject o = db.get("lives", String.valueOf(r.param("livePlayId")));
        if (o == null || !Db.str(o, "userId").equals(Db.str(r.user(), "id"))) {
            throw new Fail("400", "No such live stream");
        }
        o.addProperty("living", on);
        return StubServer.data(new JsonObject());
    }
}
