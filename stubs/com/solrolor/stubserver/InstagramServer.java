/*
 * Stand-in for Instagram's API (https://api.instagram.com, v1, as the app's ig.IGApi calls it),
 * which can't be had here: GET /v1/users/self/media/recent?access_token=... answers with the
 * media of the user behind the token, newest first, in the API's {meta, data} form; an unknown token
 * gets meta code 400 with error_type OAuthAccessTokenException. The users and their posts are set
 * up by the caller (addUser, post), as Instagram's own accounts would be; the token is what the
 * sign-in page's redirect hands the app. A post's image is served at its link's media/ address
 * (https://www.instagram.com/p/<code>/media/?size=..., where the app loads it from), as it was posted.
 * build/hosts points api.instagram.com and www.instagram.com at 127.0.0.4; tests use start(...) and stop().
 */
package com.solrolor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InstagramServer extends HttpsStandIn {

    private final Map<String, String> usernames = new HashMap<>();
    /** token -> the user's posts, oldest first. */
    private final Map<String, List<JsonObject>> media = new HashMap<>();
    /** a post's link path (/p/<code>/) -> its image. */
    private final Map<String, byte[]> images = new HashMap<>();
    private long nextId = 2000000000000000001L;

    private InstagramServer(String host, int port, File keyStore, String password) throws IOException {
        super(host, port, keyStore, password);
    }

    public static InstagramServer start(String host, int port, File keyStore, String password) throws IOException {
        return new InstagramServer(host, port, keyStore, password);
    }

    /** An Instagram user reached with accessToken. */
    public synchronized void addUser(String accessToken, String username) {
        usernames.put(accessToken, username);
        media.put(accessToken, new ArrayList<>());
    }

    /** A photo post of the token's user with its caption and image (JPEG); returns the post's link. */
    public synchronized String post(String accessToken, String caption, byte[] image) {
        JsonObject item = new JsonObject();
        String id = String.valueOf(nextId++);
        String link = "https://www.instagram.com/p/" + Long.toString(Long.parseLong(id), 36) + "/";
        item.addProperty("id", id + "_" + usernames.get(accessToken));
        item.addProperty("type", "image");
        item.addProperty("link", link);
        JsonObject text = new JsonObject();
        text.addProperty("text", caption);
        item.add("caption", text);
        JsonObject user = new JsonObject();
        user.addProperty("username", usernames.get(accessToken));
        item.add("user", user);
        media.get(accessToken).add(item);
        images.put(link.substring("https://www.instagram.com".length()), image);
        return link;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        JsonObject meta = new JsonObject();
        answer.add("meta", meta);
        int status;
        synchronized (this) {
            String path = exchange.getRequestURI().getPath();
            byte[] image = path.endsWith("/media/") ? images.get(path.substring(0, path.length() - "media/".length())) : null;
            if (image != null) {
                respond(exchange, 200, "image/jpeg", image);
                return;
            }
            List<JsonObject> posts = media.get(query.get("access_token"));
            if (!exchange.getRequestURI().getPath().equals("/v1/users/self/media/recent")) {
                status = 404;
                meta.addProperty("error_type", "APINotFoundError");
                meta.addProperty("error_message", "this endpoint has been retired or does not exist");
            } else if (posts == null) {
                status = 400;
                meta.addProperty("error_type", "OAuthAccessTokenException");
                meta.addProperty("error_message", "The access_token provided is invalid.");
            } else {
                status = 200;
                JsonArray data = new JsonArray();
                for (int i = posts.size() - 1; i >= 0; i--) {
                    data.add(posts.get(i));
                }
                answer.add("data", data);
                answer.add("pagination", new JsonObject());
            }
        }
        meta.addProperty("code", status);
        respond(exchange, status, answer);
    }
}
