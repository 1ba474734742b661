package wallpaperserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the wallpaper server: answers GET /live?page=&pageSize=&sort=... from
 * stubs/wallpapers.json, ordered by the sort seed, one page (counted from 1) at a time.
 */
public class WallpaperServer {

    /** Starts on the loopback port given (0 for a free one). */
    public static HttpServer start(int port) throws IOException {
        JsonArray all = JsonParser.parseString(Files.readString(Path.of("stubs/wallpapers.json"))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            List<JsonElement> items = new ArrayList<>();
            all.forEach(items::add);
            Collections.shuffle(items, new Random(Long.parseLong(query.get("sort"))));
            int size = Integer.parseInt(query.get("pageSize"));
            int from = Math.min((Integer.parseInt(query.get("page")) - 1) * size, items.size());
            JsonArray page = new JsonArray();
            items.subList(from, Math.min(from + size, items.size())).forEach(page::add);
            JsonObject body = new JsonObject();
            body.add("data", page);
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
