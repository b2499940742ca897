/*
 * Stand-in for Facebook's Graph API (https://graph.facebook.com, as the served Facebook SDK 8.2
 * calls it), which can't be had here: it answers, for the user behind an access token,
 *  - GET [/vX.Y]/me?fields=... with the listed fields of the user's profile (id always);
 *  - GET [/vX.Y]/me/albums?fields=... with the user's albums;
 *  - GET [/vX.Y]/<album id>/photos?fields=... with the album's photos;
 *  - GET /<photo id>/picture with the photo's image (its source), as a photo's address serves it;
 *  - POST [/vX.Y] with batch=[{method, relative_url}, ...] (form or multipart body), each request
 *    answered as above, as {code, body} in a JSON array.
 * An unknown token gets Graph's OAuthException (code 190), an unknown path a GraphMethodException.
 * The users are set up by the caller (addUser, addAlbum), as Facebook's own accounts would be.
 * build/hosts points graph.facebook.com at 127.0.0.3; tests use start(...) and stop().
 */
package com.solrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GraphServer extends HttpsStandIn {

    /** The API version and slashes before a path's first node. */
    private static final Pattern VERSION = Pattern.compile("^/*(v\\d+\\.\\d+)?/*");

    private static final class User {
        final String id;
        final Map<String, String> profile;
        final List<JsonObject> albums = new ArrayList<>();

        User(String id, Map<String, String> profile) {
            this.id = id;
            this.profile = profile;
        }
    }

    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    /** album id -> its photos. */
    private final Map<String, List<JsonObject>> photos = new LinkedHashMap<>();
    /** photo id -> its image. */
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private long nextId = 100000000000001L;

    private GraphServer(String host, int port, File keyStore, String password) throws IOException {
        super(host, port, keyStore, password);
    }

    public static GraphServer start(String host, int port, File keyStore, String password) throws IOException {
        return new GraphServer(host, port, keyStore, password);
    }

    /** A Facebook user reached with accessToken, with profile fields (first_name, gender, birthday as MM/dd/yyyy...); returns its id. */
    public synchronized String addUser(String accessToken, Map<String, String> profile) {
        User user = new User(String.valueOf(nextId++), new LinkedHashMap<>(profile));
        usersByToken.put(accessToken, user);
        return user.id;
    }

    /** An album of the token's user (type "profile" for profile pictures) holding photos with these images (JPEG), the first its cover; returns its id. */
    public synchronized String addAlbum(String accessToken, String name, String type, byte[]... photoImages) {
        JsonObject album = new JsonObject();
        album.addProperty("id", String.valueOf(nextId++));
        album.addProperty("name", name);
        album.addProperty("type", type);
        album.addProperty("created_time", "2020-01-01T00:00:00+0000");
        album.addProperty("photo_count", photoImages.length);
        usersByToken.get(accessToken).albums.add(album);
        List<JsonObject> list = new ArrayList<>();
        for (byte[] image : photoImages) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", String.valueOf(nextId++));
            photo.addProperty("source", "https://graph.facebook.com/" + photo.get("id").getAsString() + "/picture");
            images.put(photo.get("id").getAsString(), image);
            list.add(photo);
        }
        if (!list.isEmpty()) {
            album.add("cover_photo", list.get(0));
        }
        photos.put(album.get("id").getAsString(), list);
        return album.get("id").getAsString();
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> params = form(uri.getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            params.putAll(bodyParams(exchange));
        }
        String path = VERSION.matcher(uri.getPath()).replaceFirst("");
        byte[] image;
        synchronized (this) {
            image = path.endsWith("/picture") ? images.get(path.substring(0, path.length() - "/picture".length())) : null;
        }
        if (image != null) {
            respond(exchange, 200, "image/jpeg", image);
            return;
        }
        if (path.isEmpty() && params.containsKey("batch")) {
            JsonArray answers = new JsonArray();
            for (JsonElement request : JsonParser.parseString(params.get("batch")).getAsJsonArray()) {
                String[] relative = request.getAsJsonObject().get("relative_url").getAsString().split("\\?", 2);
                Map<String, String> requestParams = form(relative.length > 1 ? relative[1] : null);
                if (!requestParams.containsKey("access_token") && params.containsKey("access_token")) {
                    requestParams.put("access_token", params.get("access_token"));
                }
                JsonObject answer = new JsonObject();
                JsonObject body = new JsonObject();
                answer.addProperty("code", answer(VERSION.matcher(relative[0]).replaceFirst(""), requestParams, body));
                answer.addProperty("body", body.toString());
                answers.add(answer);
            }
            respond(exchange, 200, answers);
            return;
        }
        JsonObject body = new JsonObject();
        int code = answer(path, params, body);
        respond(exchange, code, body);
    }

    /** Fills body with the answer to one Graph request and returns its HTTP status. */
    private synchronized int answer(String path, Map<String, String> params, JsonObject body) {
        User user = usersByToken.get(params.get("access_token"));
        if (user == null) {
            return error(body, "Invalid OAuth access token.", "OAuthException", 190);
        }
        String[] parts = path.split("/");
        String node = parts[0].equals("me") ? user.id : parts[0];
        String edge = parts.length > 1 ? parts[1] : "";
        List<String> fields = fields(params.get("fields"));
        if (node.equals(user.id) && edge.isEmpty()) {
            body.addProperty("id", user.id);
            for (Map.Entry<String, String> field : user.profile.entrySet()) {
                if (fields.isEmpty() || fields.contains(field.getKey())) {
                    body.addProperty(field.getKey(), field.getValue());
                }
            }
            return 200;
        }
        if (node.equals(user.id) && edge.equals("albums")) {
            return list(body, user.albums, fields);
        }
        if (edge.equals("photos") && user.albums.stream().anyMatch(a -> a.get("id").getAsString().equals(node))) {
            return list(body, photos.get(node), fields);
        }
        return error(body, "Unsupported get request: " + path, "GraphMethodException", 100);
    }

    private static int list(JsonObject body, List<JsonObject> items, List<String> fields) {
        JsonArray data = new JsonArray();
        for (JsonObject item : items) {
            JsonObject shown = new JsonObject();
            for (String key : item.keySet()) {
                if (key.equals("id") || fields.isEmpty() || fields.contains(key)) {
                    shown.add(key, item.get(key));
                }
            }
            data.add(shown);
        }
        body.add("data", data);
        return 200;
    }

    private static int error(JsonObject body, String message, String type, int code) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", type);
        error.addProperty("code", code);
        body.add("error", error);
        return 400;
    }

    private static List<String> fields(String list) {
        List<String> fields = new ArrayList<>();
        for (String field : list == null ? new String[0] : list.replaceAll("\\{[^}]*}", "").split(",")) {
            if (!field.trim().isEmpty()) {
                fields.add(field.trim());
            }
        }
        return fields;
    }

    /** The parameters of a form-urlencoded or multipart/form-data body. */
    private static Map<String, String> bodyParams(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body(exchange), StandardCharsets.UTF_8);
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/form-data") || !boundary.find()) {
            return form(text.trim());
        }
        Map<String, String> params = new LinkedHashMap<>();
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher partName = name.matcher(split < 0 ? "" : part.substring(0, split));
            if (partName.find()) {
                String value = part.substring(split + 4);
                params.put(partName.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return params;
    }
}
