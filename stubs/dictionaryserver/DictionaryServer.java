// Stands in for the public dictionary service (api.dictionaryapi.dev) that DigiNtwrkCntroll calls.
// Serves GET .../entries/{lang}/{word} on this machine in that service's JSON form, built from the
// word file shipped beside this class (words.txt), and the service's 404 error body for words the
// file lacks. Run: java -cp target/classes dictionaryserver.DictionaryServer [port] [wordFile];
// the app is pointed at it with -Ddictionary.base.url=http://127.0.0.1:PORT/api/v2/.
package dictionaryserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DictionaryServer {
    public static final String WORD_FILE = "stubs/dictionaryserver/words.txt";
    private static HttpServer running;

    private final Map<String, List<String[]>> words = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    public DictionaryServer(Path wordFile) throws IOException {
        for (String line : Files.readAllLines(wordFile, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = Arrays.copyOf(line.split("\t", -1), 7);
            words.computeIfAbsent(f[0].toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(f);
        }
    }

    /** Starts one server per class loader on a free port and points the app's client at it. */
    public static synchronized String startForApp() throws IOException {
        if (running == null) {
            running = new DictionaryServer(Paths.get(WORD_FILE)).start(0);
        }
        String url = "http://127.0.0.1:" + running.getAddress().getPort() + "/api/v2/";
        System.setProperty("dictionary.base.url", url);
        return url;
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().split("/", -1);
        int i = Arrays.asList(parts).lastIndexOf("entries");
        Object body;
        int status;
        if (!"GET".equals(exchange.getRequestMethod()) || i < 0 || parts.length != i + 3) {
            status = 404;
            body = Map.of("title", "Not Found", "message", "Unknown path.", "resolution", "Use GET entries/{lang}/{word}.");
        } else {
            String lang = URLDecoder.decode(parts[i + 1], StandardCharsets.UTF_8);
            String word = URLDecoder.decode(parts[i + 2], StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
            List<String[]> rows = "en".equals(lang) ? words.get(word) : null;
            if (rows == null) {
                status = 404;
                body = notFound();
            } else {
                status = 200;
                // Always one entry per word here, while the public service can answer one word
                // with several entries.
                body = List.of(entry(rows));
            }
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> notFound() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "No Definitions Found");
        m.put("message", "Sorry pal, we couldn't find definitions for the word you were looking for.");
        m.put("resolution", "You can try the search again at later time or head to the web instead.");
        return m;
    }

    /** One entry: the word, its phonetic and one meaning per part of speech, in file order. */
    private static Map<String, Object> entry(List<String[]> rows) {
        Map<String, Map<String, Object>> meanings = new LinkedHashMap<>();
        for (String[] f : rows) {
            Map<String, Object> meaning = meanings.computeIfAbsent(f[2], pos -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("partOfSpeech", pos);
                m.put("definitions", new ArrayList<>());
                return m;
            });
            Map<String, Object> def = new LinkedHashMap<>();
            def.put("definition", f[3]);
            if (f[4] != null && !f[4].isEmpty()) def.put("example", f[4]);
            def.put("synonyms", split(f[5]));
            def.put("antonyms", split(f[6]));
            ((List<Object>) meaning.get("definitions")).add(def);
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("word", rows.get(0)[0]);
        e.put("phonetic", rows.get(0)[1]);
        // Phonetics carry only text and the entry has no source or licence fields, whereas the
        // public service adds audio links to phonetics and sourceUrls and license to each entry.
        e.put("phonetics", List.of(Map.of("text", rows.get(0)[1])));
        e.put("meanings", new ArrayList<>(meanings.values()));
        return e;
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String w : s.split(",")) if (!w.isBlank()) out.add(w.trim());
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path file = Paths.get(args.length > 1 ? args[1] : WORD_FILE);
        HttpServer server = new DictionaryServer(file).start(port);
        System.out.println("dictionary stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/api/v2/");
    }
}
