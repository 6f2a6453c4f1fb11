/*
 * Stand-in for the operator's servers: the sportsbook and casino REST domains (HTTP), the JSON-RPC bets websocket and
 * the Longshot live-odds websocket, on 127.0.0.1. Every answer comes from the files of a data folder; this class
 * only picks the file:
 *   - HTTP: the request's path names the file: /a/b/c is a/b/c if that file exists, else a/b/c.json, or
 *     a/b/c@k=v&k2=v2.json when the request's query has those values (the file naming the most of them wins).
 *   - Websocket: a message {"method":..., "id":..., "params":...} on the socket at /p is answered with the file
 *     p/<name>.json, where <name> is params.entity if there is one (Longshot) and else the method (JSON-RPC); the
 *     file's JSON object is sent with the request's "id". Then each object of the JSON array p/<name>.updates.json,
 *     if there is one, is sent the same way.
 * In JSON files, ${server} stands for the server's own base URL (e.g. for image URLs), since its port is chosen at
 * start. A request with no file gets a 404 (HTTP) or no answer (websocket); both are printed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer implements Closeable {
    private final Path data;
    private final MockWebServer server = new MockWebServer();
    private volatile long lastActivity = System.nanoTime();
    private volatile boolean closed;

    /** Serves the files of {@code data}. */
    public StandInServer(Path data) {
        this.data = data.toAbsolutePath().normalize();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1 at {@code port}, or at a free port when it is 0. */
    public StandInServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        print("serving " + data + " at " + httpUrl());
        return this;
    }

    /** The base URL of the REST domains, e.g. http://127.0.0.1:40123 (no trailing slash). */
    public String httpUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The URL of the websocket at {@code path}, e.g. ws://127.0.0.1:40123/websocket. */
    public String webSocketUrl(String path) {
        return "ws://127.0.0.1:" + server.getPort() + (path.startsWith("/") ? path : "/" + path);
    }

    /** Milliseconds since the last request or websocket message. */
    public long quietMillis() {
        return (System.nanoTime() - lastActivity) / 1_000_000;
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.shutdown();
    }

    private MockResponse answer(RecordedRequest request) {
        lastActivity = System.nanoTime();
        HttpUrl url = request.getRequestUrl();
        List<String> segments = url.pathSegments().stream().filter(s -> !s.isEmpty()).collect(Collectors.toList());
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            print("websocket " + url.encodedPath());
            return new MockResponse().withWebSocketUpgrade(new Socket(resolve(segments)));
        }
        Path file = httpFile(segments, url);
        String target = request.getMethod() + " " + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
        if (file == null) {
            print(target + " -> 404 (no file)");
            return new MockResponse().setResponseCode(404);
        }
        print(target + " -> " + data.relativize(file));
        try {
            byte[] body = file.toString().endsWith(".json")
                ? readJson(file).getBytes(StandardCharsets.UTF_8)
                : Files.readAllBytes(file);
            return new MockResponse().setHeader("Content-Type", contentType(file)).setBody(new Buffer().write(body));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path httpFile(List<String> segments, HttpUrl url) {
        if (segments.isEmpty()) segments = List.of("index");
        Path exact = resolve(segments);
        if (exact == null) return null;
        if (Files.isRegularFile(exact)) return exact;
        String name = exact.getFileName().toString();
        Path best = null;
        int bestCount = -1;
        try (Stream<Path> files = Files.isDirectory(exact.getParent()) ? Files.list(exact.getParent()) : Stream.empty()) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String n = f.getFileName().toString();
                if (!n.endsWith(".json")) continue;
                n = n.substring(0, n.length() - 5);
                int count;
                if (n.equals(name)) count = 0;
                else if (n.startsWith(name + "@")) count = queryMatches(n.substring(name.length() + 1), url);
                else continue;
                if (count > bestCount) {
                    best = f;
                    bestCount = count;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return best;
    }

    /** The number of k=v pairs in {@code query}, or -1 if the request lacks one of them. */
    private static int queryMatches(String query, HttpUrl url) {
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (!url.queryParameterValues(key).contains(value)) return -1;
        }
        return pairs.length;
    }

    /** The path under the data folder, or null if it would leave it. */
    private Path resolve(List<String> segments) {
        Path p = data;
        for (String s : segments) p = p.resolve(s);
        p = p.normalize();
        return p.startsWith(data) ? p : null;
    }

    private String readJson(Path file) throws IOException {
        return Files.readString(file).replace("${server}", httpUrl());
    }

    private static String contentType(Path file) {
        String n = file.getFileName().toString();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".svg")) return "image/svg+xml";
        return "application/octet-stream";
    }

    private final class Socket extends WebSocketListener {
        private final Path folder;

        Socket(Path folder) {
            this.folder = folder;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            lastActivity = System.nanoTime();
            JsonObject request = JsonParser.parseString(text).getAsJsonObject();
            JsonElement params = request.get("params");
            String name = params != null && params.isJsonObject() && params.getAsJsonObject().has("entity")
                ? params.getAsJsonObject().get("entity").getAsString()
                : request.get("method").getAsString();
            JsonElement id = request.get("id");
            Path file = folder == null ? null : folder.resolve(name + ".json");
            if (file == null || !Files.isRegularFile(file)) {
                print("websocket " + name + " -> no file");
                return;
            }
            print("websocket " + name + " -> " + data.relativize(file));
            send(webSocket, read(file), id);
            Path updates = folder.resolve(name + ".updates.json");
            if (Files.isRegularFile(updates)) {
                JsonArray messages = read(updates).getAsJsonArray();
                print("websocket " + name + " -> " + data.relativize(updates) + " (" + messages.size() + " updates)");
                for (JsonElement message : messages) send(webSocket, message, id);
            }
            lastActivity = System.nanoTime();
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!closed) print("websocket failed: " + t);
        }

        private void send(WebSocket webSocket, JsonElement message, JsonElement id) {
            JsonObject copy = message.getAsJsonObject().deepCopy();
            if (id != null) copy.add("id", id);
            webSocket.send(copy.toString());
        }

        private JsonElement read(Path file) {
            try {
                return JsonParser.parseString(readJson(file));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void print(String line) {
        System.out.println("stand-in server: " + line);
    }
}
