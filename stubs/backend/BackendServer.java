// Stand-in for the app's own server, which can't be had: an in-memory HTTP server on this machine.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers the app's requests under /qm/api/ with the envelope its listeners read:
 * {"code":1,"desc":...,"data":...} for success, code 0 with a desc for a refusal and code -1 when
 * the session is unknown. Each area of the app registers its endpoints from its own class and
 * keeps its state there; uploaded files are kept and served under /qm/upload/.
 */
public class BackendServer {

    public interface Endpoint {
        Object handle(Call call);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Map<Class<?>, Object> areas = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/qm/", this::serve);
        reset();
    }

    /**
     * Drops every account, post and record, leaving a server as new.
     */
    public synchronized void reset() {
        routes.clear();
        areas.clear();
        uploads.clear();
        add(new AccountArea(this));
        add(new AdvertArea(this));
        add(new ChatArea(this));
        add(new HomeArea(this));
        add(new FollowArea(this));
        add(new BlackArea(this));
        add(new ReportArea(this));
        add(new TopicArea(this));
        add(new AddressArea(this));
        add(new AccountSettingArea(this));
        add(new MineArea(this));
        add(new ShareArea(this));
        add(new VideoArea(this));
        add(new PartyArea(this));
        add(new GroupArea(this));
        add(new NoticeArea(this));
        add(new FansArea(this));
        add(new VisitArea(this));
        add(new WalletArea(this));
    }

    private void add(Object area) {
        areas.put(area.getClass(), area);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * host:port, the form the app's qm.server setting takes.
     */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /**
     * Keeps an uploaded file and gives the path the app loads it by.
     */
    String keep(String fileName, byte[] data) {
        String name = uploads.size() + 1 + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, data);
        return "/upload/" + name;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/qm/upload/") && uploads.containsKey(path.substring("/qm/upload/".length()))) {
                out = uploads.get(path.substring("/qm/upload/".length()));
                type = "application/octet-stream";
            } else if (path.startsWith("/qm/api/") && routes.containsKey(path.substring("/qm/api/".length()))) {
                Call call = new Call(this, exchange.getRequestURI().getRawQuery(),
                        exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
                out = GSON.toJson(answer(routes.get(path.substring("/qm/api/".length())), call)).getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
                out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Map<String, Object> answer(Endpoint endpoint, Call call) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data = endpoint.handle(call);
            envelope.put("code", 1);
            if (data instanceof Desc) {
                envelope.put("desc", ((Desc) data).desc);
                envelope.put("data", ((Desc) data).data);
            } else {
                envelope.put("desc", "成功");
                envelope.put("data", data);
            }
        } catch (Refusal refusal) {
            envelope.put("code", refusal.code);
            envelope.put("desc", refusal.getMessage());
        }
        return envelope;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A success answer with its own desc.
     */
    static Desc ok(String desc, Object data) {
        return new Desc(desc, data);
    }

    static final class Desc {
        final String desc;
        final Object data;

        Desc(String desc, Object data) {
            this.desc = desc;
            this.data = data;
        }
    }

    /**
     * Thrown by an endpoint to refuse a request: code 0 with the given desc.
     */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(String desc) {
            this(0, desc);
        }

        Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /**
     * Whether text holds the keyword; no keyword (null or empty) matches everything.
     */
    static boolean matches(String text, String keyword) {
        return keyword == null || keyword.isEmpty() || (text != null && text.contains(keyword));
    }

    /**
     * The angle in radians between two places on the earth's surface (haversine); times the
     * earth's radius it is the distance between them.
     */
    static double arc(double longitude1, double latitude1, double longitude2, double latitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLon = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Builds a JSON object from alternating keys and values.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
