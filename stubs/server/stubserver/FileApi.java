// Part of the stand-in for the app's REST backend: uploading, deleting and serving files.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FileApi {

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.UPLOAD, r -> {
            r.user();
            if (r.files.isEmpty()) {
                throw new Fail("400", "No file");
            }
            List<String> ids = new ArrayList<>();
            for (Request.Part p : r.files) {
                String id = db.nextId("files");
                db.files.put(id, p);
                ids.add(id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("attachmentId", String.join(",", ids));
            return StubServer.data(o);
        });
        s.route(ApiUtil.FILE_DELETE, r -> {
            r.user();
            for (String id : String.valueOf(r.param("ids")).split(",")) {
                db.files.remove(id);
            }
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.FILE, r -> {
            Request.Part p = db.files.get(r.path.substring(ApiUtil.FILE.length()));
            if (p == null) {
                throw new Fail("404", "No such file");
            }
            return p;
        });
    }
}
