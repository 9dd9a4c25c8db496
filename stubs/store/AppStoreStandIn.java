/*
 * Stand-in for the app store's answer to "what is the latest version of this app": a small HTTP
 * server on this machine's loopback address, not the store. It answers every GET with the version
 * name it was started with. The app's update check reads its address from the string resource
 * store_version_url.
 *
 * Run: java -cp target/classes store.AppStoreStandIn <port> <latest version name>
 */
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class AppStoreStandIn {
    private AppStoreStandIn() {
    }

    public static HttpServer start(int port, String latestVersionName) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body = latestVersionName.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Store stand-in on port " + args[0] + " answers " + args[1]);
    }
}
