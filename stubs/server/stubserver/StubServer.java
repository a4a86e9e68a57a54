// Part of the stand-in for the app's REST backend: the HTTP server and its route table.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** Answers one route: returns the body (a String as is, a Request.Part as its bytes, anything else as JSON). */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    public static final Gson GSON = new Gson();

    public final Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private boolean verbose;

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.verbose = true;
        System.out.println("Stand-in server listening on http://localhost:" + s.port());
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        s.reset();
        FileApi.register(s);
        AccountApi.register(s);
        GoodsApi.register(s);
        ShopApi.register(s);
        OrderApi.register(s);
        BuyerApi.register(s);
        SellerApi.register(s);
        ProductApi.register(s);
        DistributionApi.register(s);
        LiveApi.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress(port), 0);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        s.http.createContext("/", s::dispatch);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Fresh state from the seed. */
    public synchronized void reset() {
        db.reset();
    }

    /** A path ending in "/" also answers every path below it. */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** {"data": d} */
    public static JsonObject data(Object d) {
        JsonObject o = new JsonObject();
        o.add("data", d instanceof JsonElement ? (JsonElement) d : GSON.toJsonTree(d));
        return o;
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        for (int i = path.lastIndexOf('/'); h == null && i >= 0; i = path.lastIndexOf('/', i - 1)) {
            h = routes.get(path.substring(0, i + 1));
        }
        return h;
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Handler h = find(ex.getRequestURI().getPath());
            if (h == null) {
                throw new Fail("404", "No such interface: " + ex.getRequestURI().getPath());
            }
            Request r = new Request(ex, db);
            Object body;
            synchronized (this) {
                body = h.handle(r);
            }
            if (body instanceof Request.Part) {
                Request.Part p = (Request.Part) body;
                String t = URLConnection.guessContentTypeFromName(p.name);
                type = t != null ? t : "application/octet-stream";
                out = p.bytes;
            } else {
                out = (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = "404".equals(f.code) ? 404 : 400;
            out = error(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = error("500", String.valueOf(e));
        }
        if (verbose) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] error(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }
}
