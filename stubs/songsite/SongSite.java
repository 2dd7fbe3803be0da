// Stand-in for the song site, which can't be reached from here: a small HTTP server on 127.0.0.1 and a free port.
// It answers /person-names/<name>/ with a page whose <audio id="player2"> links to that name's mp3, for each
// name it holds a song file for (404 otherwise), and serves those files under /songs/<name>.mp3. Names are
// looked up among its own files, never joined into a path.
package songsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class SongSite {

    private final Map<String, File> songs = new HashMap<String, File>();
    private final HttpServer server;

    /** Serves the mp3 files of the folder, each under its name without ".mp3". */
    public SongSite(File folder) throws IOException {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".mp3")) {
                    songs.put(name.substring(0, name.length() - 4), file);
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/person-names/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String name = nameAfter(exchange, "/person-names/", "/");
                if (!songs.containsKey(name)) {
                    send(exchange, 404, "text/html", "<html><body>No song for this name</body></html>");
                    return;
                }
                send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + name + "</h1>"
                        + "<audio id=\"player2\" src=\"" + url() + "/songs/" + name + ".mp3\"></audio></body></html>");
            }
        });
        server.createContext("/songs/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = songs.get(nameAfter(exchange, "/songs/", ".mp3"));
                if (file == null) {
                    send(exchange, 404, "text/plain", "Not found");
                    return;
                }
                exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
                exchange.sendResponseHeaders(200, file.length());
                OutputStream body = exchange.getResponseBody();
                Files.copy(file.toPath(), body);
                body.close();
            }
        });
        server.start();
    }

    /** The base address, without a trailing slash, as Glob.song_site takes it. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String nameAfter(HttpExchange exchange, String prefix, String suffix) {
        String name = exchange.getRequestURI().getPath().substring(prefix.length());
        return name.endsWith(suffix) ? name.substring(0, name.length() - suffix.length()) : name;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream body = exchange.getResponseBody();
        body.write(bytes);
        body.close();
    }
}
