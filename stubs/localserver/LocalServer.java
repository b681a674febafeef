package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for every outside server the app calls (the placeholder .example hosts). Serves files
 * from a folder on 127.0.0.1: GET /HOST/PATH answers ROOT/HOST/PATH, a folder answers its index.json.
 * The app is pointed at it by the system property launcher.server (see com.lib.request.Request).
 * Run: java -cp target/classes localserver.LocalServer FOLDER [PORT]
 */
public final class LocalServer {
    private final HttpServer server;
    private final File root;
    /** Headers of the last request, for checks. */
    public volatile com.sun.net.httpserver.Headers lastHeaders;
    /** Path and body of the last request, for checks. */
    public volatile String lastPath;
    public volatile String lastBody;

    private LocalServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts serving [root] on [port] (0: any free port) and points the app at it. */
    public static LocalServer start(File root, int port) throws IOException {
        LocalServer s = new LocalServer(root, port);
        System.setProperty("launcher.server", s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("launcher.server");
    }

    private void serve(HttpExchange ex) throws IOException {
        lastHeaders = ex.getRequestHeaders();
        lastBody = new String(ex.getRequestBody().readAllBytes());
        lastPath = ex.getRequestURI().getPath();
        File file = new File(root, ex.getRequestURI().getPath());
        if (file.isDirectory()) file = new File(file, "index.json");
        boolean ok = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        byte[] body = ok ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
        ex.getResponseHeaders().set("Content-Type", ok ? type(file.getName()) : "text/plain");
        ex.sendResponseHeaders(ok ? 200 : 404, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1);
        switch (ext) {
            case "json": return "application/json";
            case "txt": return "text/plain";
            case "svg": return "image/svg+xml";
            case "png": return "image/png";
            case "zip": return "application/zip";
            default: return "application/octet-stream";
        }
    }

    public static void main(String[] args) throws IOException {
        LocalServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " at " + s.url());
    }
}
