/*
 * Stand-in for the app's backend, which can't be had here: a small server on the JDK's HTTP
 * server at localhost:8080, where ApiClient.BASE_URL points by default. It answers the paths the
 * app calls, computed from the videos in videos.tsv (videoCode, title, description, views, date):
 *   getTrendingVideos.php   most viewed first, a page of 10 from offset
 *   getNotificationVideo1.php   the newest video
 *   getUserId.php   one id per deviceid, the same id again for the same device
 * Run: java stubs/backend/Backend.java [videos.tsv]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class Backend {

    static final int PAGE = 10;
    static List<String[]> videos;
    static final Map<String, String> userIds = new HashMap<>();

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/backend/videos.tsv");
        videos = Files.readAllLines(data).stream().skip(1).filter(line -> !line.isBlank())
                .map(line -> line.split("\t")).collect(Collectors.toList());

        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/getTrendingVideos.php", exchange -> {
            int offset = Integer.parseInt(query(exchange).getOrDefault("offset", "0"));
            reply(exchange, videos.stream()
                    .sorted(Comparator.comparingLong((String[] video) -> Long.parseLong(video[3])).reversed())
                    .skip(offset).limit(PAGE).map(Backend::json).collect(Collectors.joining(",", "[", "]")));
        });
        server.createContext("/getNotificationVideo1.php", exchange ->
                reply(exchange, json(videos.stream().max(Comparator.comparing(video -> video[4])).get())));
        server.createContext("/getUserId.php", exchange -> {
            String deviceId = query(exchange).getOrDefault("deviceid", "");
            String userId;
            synchronized (userIds) {
                userId = userIds.computeIfAbsent(deviceId, id -> String.valueOf(userIds.size() + 1));
            }
            reply(exchange, quote(userId));
        });
        server.start();
        System.out.println("Backend stand-in on http://localhost:8080/ with " + videos.size() + " videos");
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    static String json(String[] video) {
        return "{\"videoCode\":" + quote(video[0]) + ",\"title\":" + quote(video[1])
                + ",\"description\":" + quote(video[2]) + "}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
