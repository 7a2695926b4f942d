/*
 * Stand-in for the maker's authorization server. It is not the real server: it listens on
 * 127.0.0.1 at the port given as its argument, prints each request and answers every one with
 * "3", the code for a board that cannot be identified. It never lets a board be used.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class LicenseServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LicenseServer::refuse);
        server.start();
        System.out.println("licence stand-in listening on 127.0.0.1:" + port);
    }

    static void refuse(HttpExchange exchange) throws IOException {
        System.out.println("licence request: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] answer = "3\n".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(answer);
        }
    }
}
