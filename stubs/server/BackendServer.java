/*
 * Stand-in for the shop's backend server, which can't be had here: a small working replacement on
 * the JDK alone. It answers the app's calls (brands, vehicles, products, arrivals, enquiry,
 * feedback) from the data files beside it, filtered by the request's ids, and appends each
 * enquiry and feedback it receives to a file and prints it.
 * Start it from the project's root: java stubs/server/BackendServer.java [port] (8080 by default).
 */
package backend;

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
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private final HttpServer server;
    private final Path data;
    private final Path received;

    public BackendServer(int port, Path data, Path received) throws IOException {
        this.data = data;
        this.received = received;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get("stubs", "server");
        new BackendServer(port, data, data.resolve("received.txt")).start();
        System.out.println("Backend stand-in on http://127.0.0.1:" + port + "/");
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String answer;
        int status = 200;
        switch (call) {
            case "brands":
                answer = json(rows("brands.tsv"), 0, "brand_id", "brand_name");
                break;
            case "vehicles":
                answer = json(rows("vehicles.tsv", query.get("brand_id")), 0, "brand_id", "vehicle_id", "vehicle_name");
                break;
            case "products":
                answer = json(rows("products.tsv", query.get("brand_id"), query.get("vehicle_id")), 2,
                        "name", "price", "listprice", "stock");
                break;
            case "arrivals":
                List<String[]> arrivals = new ArrayList<>();
                for (String[] row : rows("arrivals.tsv")) {
                    arrivals.add(new String[] {row[0], Base64.getEncoder().encodeToString(Files.readAllBytes(data.resolve(row[1])))});
                }
                answer = json(arrivals, 0, "description", "image");
                break;
            case "enquiry":
            case "feedback":
                answer = store(call, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                break;
            default:
                status = 404;
                answer = "unknown call " + call;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * "empty" when the form has no mobile; else the form is appended to the received file and
     * printed, and the answer is "success".
     */
    private synchronized String store(String call, String body) throws IOException {
        Map<String, String> fields = form(body);
        if (fields.getOrDefault("mobile", "").isEmpty()) {
            return "empty";
        }
        String line = call + "\t" + fields + System.lineSeparator();
        Files.write(received, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.print("Received " + line);
        return "success";
    }

    /**
     * The tab-separated rows of a data file whose first columns equal the given ids; lines
     * starting with # are comments.
     */
    private List<String[]> rows(String file, String... ids) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (!line.startsWith("#") && !line.isEmpty() && Arrays.asList(row).subList(0, ids.length).equals(Arrays.asList(ids))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * A JSON array of objects, one a row, naming the row's columns from the given one on.
     */
    private static String json(List<String[]> rows, int from, String... names) {
        StringBuilder out = new StringBuilder("[");
        for (String[] row : rows) {
            out.append(out.length() > 1 ? "," : "").append('{');
            for (int i = 0; i < names.length; i++) {
                out.append(i > 0 ? "," : "").append(quote(names[i])).append(':').append(quote(row[from + i]));
            }
            out.append('}');
        }
        return out.append(']').toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }
}
