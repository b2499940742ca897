/*
 * Base of the stand-ins for the outside services the app calls (GraphServer for Facebook's Graph
 * API, InstagramServer for Instagram's API, BranchServer for Branch's link API), which can't be had
 * here: an HTTPS server on one loopback address of this machine, serving with the key in the
 * stand-ins' key store (target/stub-tls.p12, made by StubServer.start or stubs/xmpp/start.sh for
 * the host names in build/hosts). Each subclass answers its service's requests from state it keeps.
 */
package com.solrolor.stubserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.KeyStoreBuilderParameters;
import javax.net.ssl.SSLContext;

abstract class HttpsStandIn {

    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Serves HTTPS on host:port with the key in the PKCS12 keyStore. */
    HttpsStandIn(String host, int port, File keyStore, String password) throws IOException {
        try {
            // The key manager that picks the key by the host name the client asks for (SNI).
            KeyManagerFactory keys = KeyManagerFactory.getInstance("NewSunX509");
            keys.init(new KeyStoreBuilderParameters(KeyStore.Builder.newInstance("PKCS12", null, keyStore,
                    new KeyStore.PasswordProtection(password.toCharArray()))));
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(host, port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot use key store " + keyStore, e);
        }
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Throwable t) {
                respond(exchange, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Answers one request. */
    abstract void handle(HttpExchange exchange) throws IOException;

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The request body, un-gzipped when it says so. */
    static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** The name=value pairs of a query string or a form-urlencoded body. */
    static Map<String, String> form(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            values.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return values;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static void respond(HttpExchange exchange, int status, JsonElement body) throws IOException {
        respond(exchange, status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
