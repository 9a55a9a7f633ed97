/*
 * The stand-in for the app's company server.
 *
 * The app POSTs form fields (application/x-www-form-urlencoded, company_code always added) to
 * <Server><Folder><path>, e.g. http://store.example/online_api/2.0/Setting, and reads JSON
 * answers. This server answers those paths on this machine: the app's URLs stay as they are and
 * the JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=<port>) sends them here, so
 * requests arrive in absolute form and are routed on the part of the path after the API folder
 * ("online_api/2.0/"), whatever the host. A PDF catalogue's file (uploads/pdf_catalogue/...) is a
 * PDF made from its stored row; any other image path (uploads/..., *.jpg, *.png, ...) gets a small
 * placeholder PNG.
 *
 * Data stay in memory, seeded at start from the JSON files in stubs/server/data/ (see Store), and
 * every answer is computed from them and from what is sent: a login checks the stored user and
 * password, settings are the stored company settings, a new client session is stored, and so on.
 * The paths served are the table in routes(); one class per area of the app adds its paths
 * (StartApi, LoginApi, HomeApi, KamApi).
 *
 * In tests: JfStubServer server = JfStubServer.startOnFreePort(); ... server.port() ...
 * server.store() ... server.stop();
 * From a shell (classes compiled as test sources, gson on the class path):
 *   java -cp target/test-classes:<gson-2.8.5.jar> jfserver.JfStubServer 8080 [data folder]
 */
package jfserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static jfserver.Store.str;

public class JfStubServer {

    /** The API folder of NetworkCommunication.Folder and Constants.FOLDER. */
    public static final String FOLDER = "online_api/2.0/";
    public static final Path DATA = Paths.get("stubs", "server", "data");

    /** One path's handler: the JSON answer for a request. */
    public interface Api {
        String answer(Req q) throws Exception;
    }

    private volatile Store store;
    private final Path dataDir;
    private final Map<String, Api> routes = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final ToolsApi.RateSocket rateSocket;

    /** The path -> handler table. */
    private void routes() {
        StartApi.addTo(routes);
        LoginApi.addTo(routes);
        HomeApi.addTo(routes);
        KamApi.addTo(routes);
        AccountApi.addTo(routes);
        CartApi.addTo(routes);
        ToolsApi.addTo(routes);
        BrowseApi.addTo(routes);
        CatalogueAdminApi.addTo(routes);
        EnquiryApi.addTo(routes);
        TryOnApi.addTo(routes);
    }

    private JfStubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        store = new Store(dataDir);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        // One thread: requests are answered one after another, so the data need no locking.
        http.setExecutor(executor);
        http.start();
        rateSocket = ToolsApi.RateSocket.start(() -> store);
    }

    /** Starts on a free port with the seed data of stubs/server/data (relative to the working directory). */
    public static JfStubServer startOnFreePort() throws IOException {
        return new JfStubServer(0, DATA);
    }

    public static JfStubServer start(int port, Path dataDir) throws IOException {
        return new JfStubServer(port, dataDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The data, for tests to check or change what the server holds. */
    public Store store() {
        return store;
    }

    /** Reloads the seed data, so that each test starts from the same server state. */
    public void reset() throws IOException {
        store = new Store(dataDir);
        requests.clear();
    }

    /** The paths asked so far, in order ("Setting", "Login", "uploads/..."). */
    public List<String> requests() {
        return requests;
    }

    /** The live-rate WebSocket's address on this machine (for setting live_rate_socket_url). */
    public String rateSocketUrl() {
        return rateSocket.url();
    }

    public void stop() {
        http.stop(0);
        try {
            rateSocket.close();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        JfStubServer server = start(port, args.length > 1 ? Paths.get(args[1]) : DATA);
        System.out.println("jfserver: company server stand-in on 127.0.0.1:" + server.port()
                + " (use it as the HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // The request target is absolute (http://host/online_api/2.0/Setting) through the
            // proxy setting, or a plain path when called directly; getPath() is the path in both.
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            int folder = path.indexOf(FOLDER);
            if (folder >= 0) {
                String api = path.substring(folder + FOLDER.length()).replaceFirst("/$", "");
                requests.add(api);
                answerApi(ex, api);
            } else if (routes.containsKey(path)) {
                // An outside service the app's libraries call on their own host (the try-on login): the
                // JSON body is handed on as the field "body".
                requests.add(path);
                Map<String, String> params = new HashMap<>();
                params.put("body", new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", routes.get(path).answer(new Req(path, params, store)).getBytes(StandardCharsets.UTF_8));
            } else if (ex.getRequestMethod().equalsIgnoreCase("PUT")) {
                // A file upload (S3 PutObject, path-style through setting aws_s3_endpoint): taken,
                // answered with the MD5 of the body as ETag, as S3 does.
                requests.add(path);
                byte[] body = ex.getRequestBody().readAllBytes();
                ex.getResponseHeaders().set("ETag", String.format("\"%032x\"",
                        new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(body))));
                send(ex, 200, "application/xml", new byte[0]);
            } else if (path.startsWith("uploads/pdf_catalogue/")) {
                // A PDF catalogue's file, made from its stored row.
                requests.add(path);
                byte[] pdf = CatalogueAdminApi.pdfCatalogueFile(store, path.substring("uploads/pdf_catalogue/".length()));
                if (pdf == null) {
                    notFound(ex, path);
                } else {
                    send(ex, 200, "application/pdf", pdf);
                }
            } else if (path.startsWith("uploads/") || path.contains("/uploads/") || path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                requests.add(path);
                send(ex, 200, "image/png", Placeholder.png(path));
            } else {
                requests.add(path);
                // A company page that a setting links to (terms, privacy policy, about us, contact us).
                String page = AccountApi.companyPage(store, path);
                if (page != null) {
                    send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                } else {
                    notFound(ex, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Req.error("Server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, String api) throws Exception {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Api handler = routes.get(api);
        String body;
        int status = 200;
        if (handler == null) {
            System.err.println("jfserver: no handler for " + api + " " + params);
            status = 404;
            body = Req.error("Unknown path: " + api);
        } else if (!companyCodeOk(params.get("company_code")) && !api.startsWith("Calculator/") && !api.equalsIgnoreCase("Cart/CartSummary")) { // the app sends none there
            body = Req.error("Invalid company code");
        } else {
            body = handler.answer(new Req(api, params, store));
        }
        // A few paths are pages the app shows in its web view (StaticPage, Cart/CartSummary).
        send(ex, status, body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The app sends the company code Base64-encoded (Constants.getCompanyCode()); the plain code is taken too. */
    private boolean companyCodeOk(String sent) {
        if (sent == null) {
            return false;
        }
        String code = str(store.company, "code");
        if (sent.trim().equals(code)) {
            return true;
        }
        try {
            return new String(Base64.getMimeDecoder().decode(sent.trim()), StandardCharsets.UTF_8).equals(code);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    /** 404 with {error: "Not found: <path>"}. */
    private static void notFound(HttpExchange ex, String path) throws IOException {
        send(ex, 404, "application/json; charset=utf-8", Req.error("Not found: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
