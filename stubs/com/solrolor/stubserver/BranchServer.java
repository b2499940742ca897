/*
 * Stand-in for Branch's link service (https://api2.branch.io, as the served Branch SDK 5.0.1 calls
 * it), which can't be had here. It answers the SDK's JSON POSTs:
 *  - v1/install and v1/open start a session for the app's Branch key (one that does not start with
 *    "key_" is refused): the device (hardware_id) keeps its identity and fingerprint ids across
 *    sessions, each session gets a new id; a session the app opened with one of its links (the
 *    android_app_link_url the SDK sends) answers with the data the link was made with;
 *  - v1/url makes a short link for an identity it gave out, keeping the link's channel, feature,
 *    tags and data (link(url) returns them);
 *  - v1/profile (setIdentity) ties the app's user id to the session's identity: a user id seen before
 *    takes back the identity it was tied to; v1/logout gives the device a new identity;
 *  - v1/close ends the session.
 * build/hosts points api2.branch.io and api.branch.io at 127.0.0.5; tests use start(...) and stop().
 */
package com.solrolor.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BranchServer extends HttpsStandIn {

    private static final String LINK_DOMAIN = "https://bnc.lt/";

    /** hardware_id -> identity id; the fingerprint id is the identity id's twin. */
    private final Map<String, String> identities = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    /** the app's user id -> identity id. */
    private final Map<String, String> users = new HashMap<>();
    /** short link -> the request that made it. */
    private final Map<String, JsonObject> links = new LinkedHashMap<>();
    private long nextId = 700000000000000001L;

    private BranchServer(String host, int port, File keyStore, String password) throws IOException {
        super(host, port, keyStore, password);
    }

    public static BranchServer start(String host, int port, File keyStore, String password) throws IOException {
        return new BranchServer(host, port, keyStore, password);
    }

    /** What the short link was made with (channel, feature, tags, data...), or null for a link it did not make. */
    public synchronized JsonObject link(String url) {
        return links.get(url);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String text = new String(body(exchange), StandardCharsets.UTF_8);
        JsonObject request = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject answer = new JsonObject();
        int status;
        synchronized (this) {
            status = answer(path, request, answer);
        }
        respond(exchange, status, answer);
    }

    private int answer(String path, JsonObject request, JsonObject answer) {
        String key = string(request, "branch_key");
        if (key == null || !key.startsWith("key_")) {
            return error(answer, 400, "Invalid or missing app id, Branch key, or secret");
        }
        switch (path) {
            case "v1/install":
            case "v1/open": {
                String device = string(request, "hardware_id");
                String identity = string(request, "identity_id");
                if (identity == null || !identities.containsValue(identity)) {
                    identity = identities.computeIfAbsent(device == null ? "device-" + nextId : device, d -> String.valueOf(nextId++));
                }
                String session = String.valueOf(nextId++);
                sessions.put(session, identity);
                JsonObject data = new JsonObject();
                String url = string(request, "android_app_link_url");
                JsonObject clicked = url == null ? null : links.get(url);
                if (clicked != null) {
                    if (clicked.has("data") && clicked.get("data").isJsonObject()) {
                        clicked.getAsJsonObject("data").entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
                    }
                    data.addProperty("~referring_link", url);
                }
                data.addProperty("+clicked_branch_link", clicked != null);
                data.addProperty("+is_first_session", path.equals("v1/install"));
                answer.addProperty("session_id", session);
                answer.addProperty("identity_id", identity);
                answer.addProperty("device_fingerprint_id", identity);
                answer.addProperty("link", LINK_DOMAIN + "a/" + key + "?%24identity_id=" + identity);
                answer.addProperty("data", data.toString());
                return 200;
            }
            case "v1/url": {
                if (!identities.containsValue(string(request, "identity_id"))) {
                    return error(answer, 400, "No identity; open a session first");
                }
                String url = LINK_DOMAIN + Long.toString(nextId++, 36);
                links.put(url, request);
                answer.addProperty("url", url);
                return 200;
            }
            case "v1/profile":
            case "v1/logout": {
                String session = string(request, "session_id");
                if (!sessions.containsKey(session)) {
                    return error(answer, 400, "No session; open one first");
                }
                String identity = path.equals("v1/logout") ? String.valueOf(nextId++)
                        : users.computeIfAbsent(string(request, "identity"), u -> sessions.get(session));
                identities.put(string(request, "hardware_id"), identity);
                sessions.put(session, identity);
                answer.addProperty("session_id", session);
                answer.addProperty("identity_id", identity);
                answer.addProperty("link", LINK_DOMAIN + "a/" + key + "?%24identity_id=" + identity);
                return 200;
            }
            case "v1/close":
                sessions.remove(string(request, "session_id"));
                return 200;
            default:
                return error(answer, 404, "Unknown request: " + path);
        }
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }

    private static int error(JsonObject answer, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        answer.add("error", error);
        return code;
    }
}
