/*
 * Part of the stand-in for the app's own backend: the web pages that the Remote Config server's
 * values (stubs/com/google/firebase/remoteconfig/server_values.xml) point the app at, under /pages/.
 *  - /pages/offline-matchmaking?partner=...&firstName=...&email=...&token=...: stands in for the
 *    offline matchmaking partners' sign-up page (OfflineMatchmakingActivity's WebView). A sign-up
 *    is kept and answered with the link solrolor://open?offline-services=YES, which the screen
 *    intercepts; "No thanks" is the same link with NO.
 *  - /pages/random-match?id=...: stands in for the random match page (RandomChatFragment): pairs
 *    the user with another one who signed up and is not paused, deleted or blocked.
 *  - /pages/random-chat/<user id>?id=...: stands in for the random chat page with that user.
 *    Both random pages link to the other user's profile and to closing the overlay, as
 *    RandomChatDeeplinkHandler reads them.
 *  - /pages/profile-rating: stands in for the rating badge's overlay page (PopupHtmlOverlayTutorial,
 *    over the home deck): says in words what the badge on a profile's card means.
 */
package com.solrolor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Pages implements HttpHandler {

    private static final String CLOSE = "solrolor://open?action=overlay-close";
    private static final String PROFILE = "solrolor://screen?action=profile&id=";

    private final Backend backend;
    private final Random random = new Random();
    /** The offline matchmaking sign-ups: partner, user id (or null), name, e-mail, phone, country. */
    private final List<String[]> offlineSignUps = new ArrayList<>();

    Pages(Backend backend) {
        this.backend = backend;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            synchronized (backend) {
                if (path.equals("/pages/offline-matchmaking")) {
                    page(exchange, "Offline matchmaking partners' sign-up page", signUpForm(query, ""));
                } else if (path.equals("/pages/offline-matchmaking/signup")) {
                    signUp(exchange, query);
                } else if (path.equals("/pages/random-match")) {
                    Backend.User me = user(query.get("id"));
                    page(exchange, "Random match page", randomChat(me, randomPartner(me)));
                } else if (path.startsWith("/pages/random-chat/")) {
                    page(exchange, "Random chat page", randomChat(user(query.get("id")),
                            user(path.substring("/pages/random-chat/".length()))));
                } else if (path.equals("/pages/profile-rating")) {
                    page(exchange, "rating badge's overlay page", "<h1>Top rated in the region</h1>"
                            + "<p>The badge on a profile shows that it is one of the top rated profiles in its region:"
                            + " the profiles that other users like most. The number on the badge tells how near the top"
                            + " it is: in the top 3, the top 10 or the top 25.</p><p>Touch to close.</p>");
                } else {
                    send(exchange, 404, "Not found: " + path);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private String signUpForm(Map<String, String> q, String note) {
        return "<h1>Meet in person</h1><p>Sign up and our matchmakers will invite you to an event near you.</p>"
                + "<p>" + esc(note) + "</p>"
                + "<form method=\"get\" action=\"/pages/offline-matchmaking/signup\">"
                + hidden("partner", q.get("partner")) + hidden("token", q.get("token")) + hidden("country", q.get("country"))
                + field("First name", "firstName", q.get("firstName")) + field("Last name", "lastName", q.get("lastName"))
                + field("E-mail", "email", q.get("email")) + field("Phone", "phone", q.get("phone"))
                + "<button type=\"submit\">Sign up</button></form>"
                + "<p><a href=\"solrolor://open?offline-services=NO\">No thanks</a></p>";
    }

    /** Keeps the sign-up and answers with the link the app intercepts; a missing name or contact shows the form again. */
    private void signUp(HttpExchange exchange, Map<String, String> q) throws IOException {
        String name = q.getOrDefault("firstName", "").trim();
        String email = q.getOrDefault("email", "").trim();
        String phone = q.getOrDefault("phone", "").trim();
        if (name.isEmpty() || (email.isEmpty() && phone.isEmpty())) {
            page(exchange, "Offline matchmaking partners' sign-up page", signUpForm(q, "Please give your name and an e-mail address or phone number."));
            return;
        }
        Backend.User user = backend.tokens.get(q.get("token"));
        offlineSignUps.add(new String[]{q.get("partner"), user == null ? null : String.valueOf(user.id), name, email, phone, q.get("country")});
        exchange.getResponseHeaders().set("Location", "solrolor://open?offline-services=YES");
        exchange.sendResponseHeaders(302, -1);
    }

    private Backend.User randomPartner(Backend.User me) {
        List<Backend.User> others = new ArrayList<>();
        for (Backend.User user : backend.users.values()) {
            if (user != me && user.complete() && !user.paused && !user.deleted
                    && (me == null || !me.blocked.contains(user.id) && !user.blocked.contains(me.id))) {
                others.add(user);
            }
        }
        return others.isEmpty() ? null : others.get(random.nextInt(others.size()));
    }

    private String randomChat(Backend.User me, Backend.User other) {
        String close = "<p><a href=\"" + CLOSE + "\">Close</a></p>";
        if (me == null) {
            return "<p>Sign in to the app to chat.</p>" + close;
        }
        if (other == null) {
            return "<p>No one is free to chat right now. Try again later.</p>" + close;
        }
        String avatar = other.avatarUrl();
        return "<h1>Chat with " + esc(other.profile.firstName) + "</h1>"
                + (avatar.isEmpty() ? "" : "<img width=\"120\" height=\"120\" src=\"" + esc(avatar) + "\">")
                + "<p><a href=\"" + PROFILE + other.id + "\">See " + esc(other.profile.firstName) + "'s profile</a></p>" + close;
    }

    private Backend.User user(String id) {
        try {
            return id == null ? null : backend.users.get(Integer.valueOf(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    private static String field(String label, String name, String value) {
        return "<p><label>" + label + " <input name=\"" + name + "\" value=\"" + esc(value) + "\"></label></p>";
    }

    private static void page(HttpExchange exchange, String standsInFor, String body) throws IOException {
        send(exchange, 200, "<!DOCTYPE html>\n<!-- Stand-in for the " + standsInFor + ", served by the backend stand-in. -->\n"
                + "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + body + "</body></html>");
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    String value = decode(pair.substring(eq + 1));
                    // A placeholder the app left unfilled (no phone number) counts as no value.
                    fields.put(decode(pair.substring(0, eq)), value.matches("<\\w+>") ? "" : value);
                }
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
