/*
 * Stand-in for the online translation service that support.TranslationService.translate calls (the real
 * service can't be had here). A small HTTP server on this machine that translates word by word
 * from the bilingual word list beside this file (words.tsv: from, to, word, translation; each line
 * serves both directions). A pair the list doesn't hold is answered with an error.
 *   GET /translate?text=...&from=en&to=es  -> 200, the translated text (UTF-8)
 *                                          -> 400, "unsupported language pair" for other pairs
 * Run: java -cp target/classes translation.TranslationServer [port] (default 8089).
 */
package translation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TranslationServer {
    /** "from>to" -> (word -> translation) */
    private final Map<String, Map<String, String>> dictionaries = new HashMap<>();
    private HttpServer server;

    public TranslationServer(Path wordList) throws IOException {
        for (String line : Files.readAllLines(wordList, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length < 4 || line.startsWith("#")) continue;
            add(f[0], f[1], f[2], f[3]);
            add(f[1], f[0], f[3], f[2]);
        }
    }

    private void add(String from, String to, String word, String translation) {
        dictionaries.computeIfAbsent(from + ">" + to, k -> new HashMap<>())
                .putIfAbsent(word.toLowerCase(Locale.ROOT), translation);
    }

    /** Word by word; a word the list doesn't hold stays as it is. Null for an unknown pair. */
    public String translate(String text, String from, String to) {
        Map<String, String> words = dictionaries.get(from + ">" + to);
        if (words == null) return null;
        StringBuilder out = new StringBuilder();
        for (String token : text.trim().split("\\s+")) {
            int end = token.length();
            while (end > 0 && !Character.isLetterOrDigit(token.charAt(end - 1))) end--;
            String word = token.substring(0, end);
            String translation = words.get(word.toLowerCase(Locale.ROOT));
            if (out.length() > 0) out.append(' ');
            out.append(translation != null ? translation : word).append(token.substring(end));
        }
        return out.toString();
    }

    /** Starts on the given port (0: any free one) of this machine and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/translate", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    query.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String text = query.get("text");
        String result = text == null ? null : translate(text, query.get("from"), query.get("to"));
        int status = result != null ? 200 : 400;
        byte[] body = (result != null ? result : "unsupported language pair").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** The word list shipped beside this file, from the project folder. */
    public static Path defaultWordList() {
        return Paths.get("stubs/translation/words.tsv");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        int bound = new TranslationServer(defaultWordList()).start(port);
        System.out.println("translation stand-in on http://localhost:" + bound + "/");
    }
}
