// Stand-in for the app's backend, which is not to be had here. It serves the server list from
// servers.json over HTTP on 127.0.0.1 (a free port), and is the far end of the stand-in tunnel:
// it accepts connections on 127.0.0.1 at each tcp port that the list names.
package backend;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

public final class Backend {
    public final HttpServer http;
    private final ArrayList<ServerSocket> tunnels = new ArrayList<>();

    public Backend() throws IOException, JSONException {
        byte[] list = Files.readAllBytes(Path.of(System.getProperty("basedir", "."), "stubs", "backend", "servers.json"));
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, list.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(list);
            }
        });
        http.start();
        JSONArray tcp = new JSONObject(new String(list, StandardCharsets.UTF_8)).getJSONArray("tcp");
        for (int i = 0; i < tcp.length(); i++) {
            ServerSocket tunnel = new ServerSocket();
            tunnel.setReuseAddress(true);
            tunnel.bind(new InetSocketAddress(loopback, tcp.getInt(i)));
            tunnels.add(tunnel);
            Thread acceptor = new Thread(() -> accept(tunnel));
            acceptor.setDaemon(true);
            acceptor.start();
        }
    }

    /** Holds each tunnel connection open until the client closes it. */
    private static void accept(ServerSocket tunnel) {
        try {
            while (true) {
                Socket client = tunnel.accept();
                Thread reader = new Thread(() -> {
                    try (Socket connection = client) {
                        // Reads and drops whatever the client sends and never writes back, whereas
                        // an OpenVPN server answers in its protocol.
                        while (connection.getInputStream().read() != -1) {
                        }
                    } catch (IOException ignored) {
                    }
                });
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException closed) {
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/servers";
    }

    public void stop() throws IOException {
        http.stop(0);
        for (ServerSocket tunnel : tunnels) {
            tunnel.close();
        }
    }
}
