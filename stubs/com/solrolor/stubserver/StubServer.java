/*
 * Stand-in for the app's own backend (the server behind BuildConfigHelper.getApiUrl()), which
 * can't be had: a small HTTP(S) server on this machine, state kept in memory (Backend, Services).
 * It serves
 *  - the binary Thrift calls the app POSTs to <apiUrl>v2/users, v2/search, ... /v2/payments, ...
 *    (ThriftModule's endpoints), read and written by Firefly's ThriftCodec over the sdk.v2
 *    service interfaces;
 *  - the REST calls of common.api.RestApi (chat/incrementCountOfReadMessages, photo/delete,
 *    photo/update);
 *  - the presigned photo uploads (PUT /upload/<key>, handed out by BinaryObjectService.upload)
 *    and the uploaded photos (GET /blob/<id>);
 *  - the gifts' pictures (GET /gifts/<gift id>.png, plain placeholders in the gifts folder).
 * Start: java com.solrolor.stubserver.StubServer, with -Dstubserver.port (default 8090),
 * -Dstubserver.tls.keystore=<PKCS12 file> to serve HTTPS (the file is made with the JDK's keytool,
 * for the names in -Dstubserver.tls.hosts, when it does not exist; -Dstubserver.tls.password,
 * default changeit) and -Dstubserver.xmpp.register=<command with {user} and {password}> to create
 * each new user's chat login. Tests use start(...), stop(), phoneCode(...), joined(...) and grantPurchase(...).
 */
package com.solrolor.stubserver;

import com.google.gson.Gson;
import com.meituan.firefly.ThriftCodec;
import com.solrolor.sdk.v2.*;
import com.solrolor.sdk.v2.payments.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import javax.net.ssl.*;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.transport.*;

public final class StubServer {

    private final Backend backend = new Backend();
    private final Map<String, Object[]> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String scheme;

    private StubServer(HttpServer server) {
        this.server = server;
        this.scheme = server instanceof HttpsServer ? "https://" : "http://";
        Services s = new Services(backend, System.getProperty("stubserver.xmpp.register"));
        bind("/v2/registration", RegistrationService.class, s.new Registration());
        bind("/v2/users", UserService.class, s.new Users());
        bind("/v2/search", SearchService.class, s.new Search());
        bind("/v2/settings", SettingsService.class, s.new Settings());
        bind("/v2/billing", BillingService.class, s.new Billing());
        bind("/v2/gift", GiftService.class, s.new Gifts());
        bind("/v2/flirt", FlirtService.class, s.new Flirts());
        bind("/v2/groupchat", GroupChatService.class, new Object());
        bind("/v2/achievement", AchievementService.class, s.new Awards());
        bind("/v2/blob", BinaryObjectService.class, s.new Blobs());
        bind("/v2/card", CardService.class, s.new Others());
        bind("/v2/question", QuestionService.class, s.new Questions());
        bind("/v2/reward", RewardService.class, s.new Awards());
        bind("/v2/statistic", StatisticService.class, s.new Statistics());
        bind("/v2/region-rating", RegionRatingService.class, s.new RegionRatings());
        bind("/v2/payments-google", PaymentGoogleService.class, s.new PaymentsGoogle());
        bind("/v2/payments-internal", PaymentInternalService.class, s.new PaymentsInternal());
        bind("/v2/payments", PaymentService.class, s.new Payments());
        bind("/v2/payments-donna", PaymentDonnaService.class, s.new PaymentsDonna());
        bind("/v2/matchmaker", MatchMakerService.class, new Object());
        bind("/v2/dailypick", DailyPickService.class, s.new DailyPicks());
        bind("/v2/boost", BoostService.class, s.new Boost());
        bind("/v2/nps-measurement", NPSMeasurementService.class, s.new Others());
        bind("/v2/offline-matchmaking", OfflineSubscriptionService.class, s.new OfflineMatchmaking());
        bind("/v2/labels", UserLabelsService.class, s.new Labels());
        bind("/v2/videochat", VideoChatService.class, s.new VideoChat());
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Throwable t) {
                t.printStackTrace();
                respond(exchange, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.createContext("/pages/", new Pages(backend));
        server.setExecutor(executor);
        server.start();
    }

    /** Serves plain HTTP on 127.0.0.1:port (0 picks a free port). */
    public static StubServer start(int port) throws IOException { return start(port, null, null); }

    /** Serves HTTPS with the key in the PKCS12 keyStore (made for stubserver.tls.hosts if missing), or HTTP when it is null. */
    public static StubServer start(int port, File keyStore, String password) throws IOException {
        // Answers leave at once, as a server's do, not held back for the request's TCP acknowledgement.
        System.setProperty("sun.net.httpserver.nodelay", "true");
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (keyStore == null) {
            return new StubServer(HttpServer.create(address, 0));
        }
        char[] secret = (password == null ? "changeit" : password).toCharArray();
        if (!keyStore.exists()) {
            makeKeyStore(keyStore, new String(secret));
        }
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, secret);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, secret);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(address, 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            return new StubServer(https);
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot use key store " + keyStore, e);
        }
    }

    private static void makeKeyStore(File file, String password) throws IOException {
        String hosts = System.getProperty("stubserver.tls.hosts", "prod.datingapp.example,xmpp.datingapp.example,ps.pndsn.com,localhost,graph.facebook.com,api.instagram.com,www.instagram.com,api2.branch.io,api.branch.io");
        String names = "dns:" + String.join(",dns:", hosts.split(","));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "stubserver", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + hosts.split(",")[0], "-ext", "SAN=" + names, "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", password, "-keypass", password).inheritIO().start();
        try {
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed to make " + file);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent to this phone number, or to any number when it is null. */
    public String phoneCode(String phoneNumber) {
        synchronized (backend) {
            return phoneNumber == null ? backend.lastPhoneCode : backend.phoneCodes.get(phoneNumber);
        }
    }

    /** The push token of the device that the user with this login token last set active, or null. */
    public String deviceToken(String userToken) {
        synchronized (backend) {
            Backend.User user = backend.tokens.get(userToken);
            return user == null || user.device == null ? null : user.device.deviceToken;
        }
    }

    /** Dates the account of the user with this login token as made at this time (ms). */
    public void joined(String userToken, long time) {
        synchronized (backend) {
            backend.tokens.get(userToken).profile.joinedTime = time;
        }
    }

    /**
     * Lets a store purchase with this receipt (the Play purchase token, "donna:<user id>" for the
     * partner subscription) be paid: one sent already is applied now, a later one when it comes.
     */
    public void grantPurchase(String receipt) {
        synchronized (backend) {
            backend.grant(receipt);
        }
    }

    public static void main(String[] args) throws IOException {
        String keyStore = System.getProperty("stubserver.tls.keystore");
        StubServer server = start(Integer.getInteger("stubserver.port", 8090),
                keyStore == null ? null : new File(keyStore), System.getProperty("stubserver.tls.password"));
        System.out.println("Stub backend listening on " + server.scheme + "127.0.0.1:" + server.port());
    }

    /** The service interface answers through impl's method of the same name and parameters. */
    private void bind(String path, Class<?> service, Object impl) {
        Object proxy = java.lang.reflect.Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            Method target;
            try {
                target = impl.getClass().getDeclaredMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                throw new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Not served: " + method.getName());
            }
            target.setAccessible(true);
            try {
                return target.invoke(impl, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
        endpoints.put(path, new Object[]{service, proxy});
    }

    private void handle(HttpExchange exchange) throws Exception {
        // The app joins "<apiUrl>/" and "/v2/..." into "//v2/...", which URI reads as an authority.
        String path = exchange.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        String method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host");
        byte[] body = readAll(exchange.getRequestBody());
        Object[] endpoint = endpoints.get(path);
        synchronized (backend) {
            backend.serveAt(scheme + (host != null ? host : "127.0.0.1:" + port()));
            if (endpoint != null && method.equals("POST")) {
                TMemoryBuffer out = new TMemoryBuffer(1024);
                ThriftCodec.process(endpoint[1], (Class<?>) endpoint[0],
                        new TBinaryProtocol(new TMemoryInputTransport(body)), new TBinaryProtocol(out));
                respond(exchange, 200, "application/x-thrift", Arrays.copyOf(out.getArray(), out.length()));
            } else if (path.startsWith("/upload/") && method.equals("PUT")) {
                Object[] upload = backend.uploads.remove(path.substring("/upload/".length()));
                if (upload == null) {
                    respond(exchange, 403, "text/plain", "Unknown or used upload URL".getBytes(StandardCharsets.UTF_8));
                } else {
                    backend.addPhoto(backend.users.get((Integer) upload[0]), (BinaryObjectType) upload[1], body);
                    respond(exchange, 200, "text/plain", new byte[0]);
                }
            } else if (path.startsWith("/blob/") && method.equals("GET")) {
                byte[] blob = backend.blobs.get(Integer.valueOf(path.substring("/blob/".length())));
                respond(exchange, blob == null ? 404 : 200, "image/jpeg", blob == null ? new byte[0] : blob);
            } else if (path.matches("/gifts/\\w+\\.png") && method.equals("GET")) {
                InputStream picture = StubServer.class.getResourceAsStream(path.substring(1));
                respond(exchange, picture == null ? 404 : 200, "image/png", picture == null ? new byte[0] : readAll(picture));
            } else if (path.equals("/chat/incrementCountOfReadMessages") || path.equals("/photo/delete") || path.equals("/photo/update")) {
                rest(exchange, path, body);
            } else {
                respond(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The REST calls of RestApi: the app sends its user id (or login token) in the token or user_id field. */
    private void rest(HttpExchange exchange, String path, byte[] body) throws IOException {
        Map<String, String> fields = path.equals("/photo/update")
                ? multipart(body, exchange.getRequestHeaders().getFirst("Content-Type")) : form(body);
        String who = fields.getOrDefault(path.equals("/photo/update") ? "user_id" : "token", "");
        Backend.User user = backend.tokens.containsKey(who) ? backend.tokens.get(who) : who.matches("\\d+") ? backend.user(Integer.valueOf(who)) : null;
        String error = null;
        Map<String, Object> answer = new LinkedHashMap<>();
        if (path.equals("/chat/incrementCountOfReadMessages")) {
            backend.readCounts.merge(fields.get("chat_id"), 1, Integer::sum);
        } else if (user == null) {
            error = "Unknown user";
        } else if (path.equals("/photo/delete")) {
            error = backend.deletePhoto(user, fields.get("photo_id")) ? null : "No such photo";
        } else if (fields.get("image") == null) {
            error = "No image";
        } else {
            backend.addPhoto(user, "avatar".equals(fields.get("type")) ? BinaryObjectType.USER_AVATAR : BinaryObjectType.USER_PHOTO,
                    fields.get("image").getBytes(StandardCharsets.ISO_8859_1));
            List<Map<String, String>> images = new ArrayList<>();
            for (Photo photo : user.photos) {
                Map<String, String> image = new LinkedHashMap<>();
                image.put("id", String.valueOf(photo.photoId));
                image.put("url", photo.url);
                image.put("thumbnailUrl", photo.defaultThumbnail);
                images.add(image);
            }
            answer.put("profile", Collections.singletonMap("images", images));
        }
        answer.put("errorCode", error == null ? 0 : 1);
        answer.put("errorMessage", error);
        respond(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                fields.put(URLDecoder.decode(nameValue[0], "UTF-8"), URLDecoder.decode(nameValue[1], "UTF-8"));
            }
        }
        return fields;
    }

    /** Parts by name, their bytes kept as ISO-8859-1 characters. */
    private static Map<String, String> multipart(byte[] body, String contentType) {
        Map<String, String> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        Pattern name = Pattern.compile("(?<![A-Za-z])name=\"([^\"]*)\"");
        for (String part : boundary.find() ? new String(body, StandardCharsets.ISO_8859_1).split("\r\n--" + Pattern.quote(boundary.group(1)))
                : new String[0]) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher m = name.matcher(part);
            if (headersEnd > 0 && m.find() && m.start() < headersEnd) {
                parts.put(m.group(1), part.substring(headersEnd + 4));
            }
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void respond(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }
}
