/*
 * Serves 1-based pages of stubs/wallpapers.json on loopback at /live, shuffled by a Random seeded
 * with the sort parameter, so a given seed repeats its order.
 */
package wallpaperserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/** Stand-in for the wallpaper server: pages of stubs/wallpapers.json, shuffled by the sort seed. */
public class WallpaperServer {

    public static HttpServer start(int port) throws IOException {
        JsonArray all = JsonParser.parseString(Files.readString(Path.of("stubs/wallpapers.json"))).getAsJsonArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/live", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&"))
                query.put(pair.split("=")[0], pair.split("=")[1]);
            List<JsonElement> items = new ArrayList<>(all.asList());
            Collections.shuffle(items, new Random(Long.parseLong(query.get("sort"))));
            int size = Integer.parseInt(query.get("pageSize"));
            int from = Math.min((Integer.parseInt(query.get("page")) - 1) * size, items.size());
            byte[] bytes = new Gson().toJson(Map.of("data", items.subList(from, Math.min(from + size, items.size())))).getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
