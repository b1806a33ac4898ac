package com.torvalia.adsdk.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for the PTG API ad server. PtgApiServer PORT DIR serves on 127.0.0.1 /ad?code_id=X from
 * DIR/X.json, or [] where there is none, and /report?code_id=X; it prints each request's URI.
 */
public class PtgApiServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            System.out.println(uri);
            File file = new File(args[1], String.valueOf(uri.getQuery()).replaceFirst(".*code_id=([^&]*).*", "$1") + ".json");
            byte[] body = !uri.getPath().equals("/ad") ? new byte[0] : file.isFile() ? Files.readAllBytes(file.toPath()) : "[]".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
