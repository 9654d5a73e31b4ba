// Stand-in for the platform's backend API, which can't be had here: an HTTP server on 127.0.0.1 that serves the endpoints the app's jobs call (main API under /web/, load balancer under /loadbalancer/).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Routes the app's Retrofit calls to the Store. The app reaches it through UrlHandler's base
 * address ("web/" for ApiInterface, ApiAuthInterface, ApiBasicInterface and the two inside-game
 * interfaces; "loadbalancer/" for ApiInterfaceLoadbalancer), and the configurations call hands out
 * this server's own addresses. App-level keys (client ids, "YOUR_ACCESS_TOKEN") are taken as
 * they come; user-level calls need "Bearer token" with a token this server issued.
 */
public class BackendServer {

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final String base;
    private final ServerSocket stations;
    private final String stationsBase;

    /**
     * One request: its path parameters, query, form fields, JSON body, multipart file and
     * headers.
     */
    static final class Request {
        final String method;
        final Headers headers;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final Map<String, List<String>> form;
        final JsonElement json;
        byte[] file;
        String fileType;

        Request(String method, Headers headers, Map<String, List<String>> query, Map<String, List<String>> form, JsonElement json) {
            this.method = method;
            this.headers = headers;
            this.query = query;
            this.form = form;
            this.json = json;
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        boolean queryFlag(String name) {
            return "true".equalsIgnoreCase(query(name));
        }

        String form(String name) {
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> formAll(String name) {
            return form.getOrDefault(name, Collections.emptyList());
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String auth() {
            return header("Authorization");
        }

        JsonObject jsonObject() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        }
    }

    /**
     * An answer that is not plain JSON with status 200.
     */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                    + escape(title) + "</h1>" + body + "</body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        static Reply noContent() {
            return new Reply(204, null, new byte[0]);
        }

        /** Where a redirect sends the browser, or null. */
        String location;

        static Reply redirect(String location) {
            Reply reply = new Reply(302, null, new byte[0]);
            reply.location = location;
            return reply;
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        InetAddress bound = server.getAddress().getAddress();
        String host = bound instanceof java.net.Inet6Address ? "[" + bound.getHostAddress() + "]" : bound.getHostAddress();
        base = "http://" + host + ":" + server.getAddress().getPort();
        stations = new ServerSocket(0, 0, bound);
        stationsBase = "http://" + host + ":" + stations.getLocalPort();
        store = new Store(base);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "standin-backend");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        addMainRoutes();
        addAccountRoutes();
        addContentRoutes();
        addShopRoutes();
        addEventRoutes();
        addInsideGameRoutes();
        addLoadbalancerRoutes();
        addPageRoutes();
        addMiniOrangeRoutes();
        addInsideChatRoutes();
    }

    /**
     * Starts a server on 127.0.0.1; port 0 takes any free port.
     */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            backend.executor.execute(backend::serveStations);
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The requests served so far, as "METHOD /path?query", oldest first: each once its answer is ready to send. */
    public java.util.List<String> requests() {
        synchronized (requests) {
            return new java.util.ArrayList<>(requests);
        }
    }

    private final java.util.List<String> requests = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /**
     * The server's address with a trailing slash, e.g. "http://127.0.0.1:8080/"; the main API is
     * at baseUrl() + "web/".
     */
    public String baseUrl() {
        return base + "/";
    }

    /**
     * Changes a reseller setting (e.g. "autoSignIn"), as the platform's administrators do.
     */
    public void setResellerFlag(String name, boolean value) {
        store.setResellerFlag(name, value);
    }

    /**
     * Changes a reseller text setting (e.g. "purchaseTypeAndroid"), as the platform's administrators do.
     */
    public void setResellerValue(String name, String value) {
        store.setResellerValue(name, value);
    }

    /**
     * Starts one of the seed's campaigns that are set up but not running, as the platform's administrators do.
     */
    public void startCampaign(String campaignId) {
        store.startCampaign(campaignId);
    }

    /** How often an inside ad has been shown, as the load balancer counts. */
    public int impressions(String insideAdId) {
        return store.impressions(insideAdId);
    }

    /** Changes a user's account fields (a RegisterUser-like JSON object), as the user does on another device. */
    public void updateUser(String userId, String json) {
        store.updateUser(userId, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Ends all of a user's services now, as the platform's administrators do. */
    public void endServices(String userId) {
        store.endServices(userId);
    }

    /** Whether the user follows the inside-live host, as the server keeps it. */
    public boolean follows(String userId, String insideLiveUserId) {
        return store.followStatus(userId, insideLiveUserId).get("isFollowing").getAsBoolean();
    }

    /** The texts of a chat's messages as the chat server keeps them, oldest first. */
    public java.util.List<String> chatMessages(String chatId) {
        return store.chatTexts(chatId);
    }

    public void stop() {
        if (httpsServer != null) {
            httpsServer.stop(0);
        }
        server.stop(0);
        try {
            stations.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println(backend.baseUrl());
    }

    private com.sun.net.httpserver.HttpsServer httpsServer;
    private java.io.File certificateStore;

    /**
     * The same server over HTTPS on this machine's "localhost", with a new self-signed certificate
     * (made by the JDK's keytool; see certificateStore()); started on the first call. E.g.
     * "https://localhost:8443/".
     */
    public synchronized String httpsBaseUrl() {
        if (httpsServer == null) {
            try {
                char[] password = "standin".toCharArray();
                certificateStore = java.io.File.createTempFile("standin-tls", ".p12");
                certificateStore.delete();
                certificateStore.deleteOnExit();
                Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                        "-ext", "SAN=dns:localhost", "-storetype", "PKCS12", "-keystore", certificateStore.getPath(),
                        "-storepass", "standin", "-keypass", "standin").redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
                java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
                try (java.io.InputStream in = new java.io.FileInputStream(certificateStore)) {
                    keys.load(in, password);
                }
                javax.net.ssl.KeyManagerFactory keyManagers = javax.net.ssl.KeyManagerFactory.getInstance(
                        javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
                keyManagers.init(keys, password);
                javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
                tls.init(keyManagers.getKeyManagers(), null, null);
                httpsServer = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                httpsServer.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
                httpsServer.setExecutor(executor);
                httpsServer.createContext("/", this::serve);
                httpsServer.start();
            } catch (IOException | java.security.GeneralSecurityException e) {
                throw new IllegalStateException("cannot serve HTTPS", e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return "https://localhost:" + httpsServer.getAddress().getPort() + "/";
    }

    /**
     * The PKCS12 store (password "standin") with the HTTPS certificate, for a client to trust.
     */
    public java.io.File certificateStore() {
        return certificateStore;
    }

    // ---------------------------------------------------------------- routes

    private void addMainRoutes() {
        on("GET", "/web/services/configurations", r -> store.serverUrls(r.query("id")));
        on("GET", "/web/services/basic/reseller/{resellerId}", r -> {
            if (r.query("r") != null && !r.query("r").equals(r.path("resellerId"))) {
                throw new Store.ApiError(400, 400, "r and the path name different resellers");
            }
            return store.basicReseller(r.path("resellerId"));
        });
        on("GET", "/web/services/basic/server-time", r -> {
            JsonObject time = new JsonObject();
            time.addProperty("serverTime", System.currentTimeMillis());
            return time;
        });
        on("GET", "/web/services/v3/user/reseller", r -> store.fullReseller(r.query("r"), lang(r, viewer(r))));
        on("GET", "/web/services/user/app-layout", r -> store.applicationLayout(viewer(r)));
        on("GET", "/web/services/v3/user/tab-layout", r -> {
            Store.Viewer viewer = store.viewer(r.auth(), r.query("aId"));
            viewer.lang = r.query("ln") != null ? r.query("ln") : "en";
            return store.tabLayout(viewer, r.query("r"));
        });
    }

    private void addAccountRoutes() {
        on("POST", "/web/oauth/token", r -> {
            if (!"password".equals(r.query("grant_type"))) {
                throw new Store.ApiError(400, 400, "unsupported grant type " + r.query("grant_type"));
            }
            return store.passwordGrant(r.form("username"), r.form("password"));
        });
        on("GET", "/web/services/public/custom-username", r -> store.customUsername(r.query("username")));
        on("POST", "/web/services/public/register", r -> store.register(r.jsonObject(), r.queryFlag("fromApp")));
        on("POST", "/web/services/public/forgot-password", r -> store.forgotPassword(r.form("email")));
        on("GET", "/web/services/public/login-with-code", r -> store.loginWithCode(r.query("code")));
        on("GET", "/web/services/user/login-code", r -> {
            String userId = user(r);
            if (r.query("resellerId") != null) {
                store.basicReseller(r.query("resellerId"));
            }
            return store.issueLoginCode(userId);
        });

        on("GET", "/web/services/user", r -> store.userDto(user(r), r.query("deviceId")));
        on("POST", "/web/services/user/toggle-allowed-notifications-for-device", r -> store.toggleNotifications(user(r), r.form("deviceId")));
        on("POST", "/web/services/user/smartTv-login-user", r -> {
            store.loginDevice(store.viewer(r.auth(), r.form("accountProfileId")), Store.bearerToken(r.auth()), r.form("deviceId"),
                    r.form("code"), r.form("accessToken"));
            return new JsonObject();
        });
        on("POST", "/web/services/user/roku-login-confirm", r -> {
            Store.Viewer viewer = viewer(r);
            if (r.form("accessToken") == null) {
                return store.rokuLoginData(r.form("id"));
            }
            store.confirmRokuLogin(viewer, Store.bearerToken(r.auth()), r.form("accessToken"), r.form("id"));
            return new JsonObject();
        });
        on("GET", "/web/services/user/payment-accounts", r -> store.paymentAccounts(user(r)));
        on("POST", "/web/services/user/payment-accounts", r -> store.addPaymentCard(user(r), r.jsonObject()));
        on("POST", "/web/services/user/payment-accounts/{id}/default", r -> store.setDefaultPaymentAccount(user(r), r.path("id")));
        on("POST", "/web/services/user/cashout-requests", r -> store.cashout(user(r), r.jsonObject()));
        on("POST", "/web/services/user/update", r -> store.updateUser(user(r), r.jsonObject()));
        on("POST", "/web/services/user/change-user-password",
                r -> store.changePassword(user(r), r.form("oldPassword"), r.form("newPassword")));
        on("DELETE", "/web/services/user/remove-my-account", r -> {
            store.removeAccount(user(r));
            return new JsonObject();
        });
        on("GET", "/web/services/user/has-active-subscription", r -> new JsonPrimitive(store.hasActiveSubscription(user(r))));
        on("GET", "/web/services/user/services-all", r -> store.allServices(user(r), "en"));
        on("GET", "/web/services/user-v2/user-services", r -> store.userServices(user(r), "en"));
        on("POST", "/web/services/user/devices-full", r -> store.registerDevice(user(r), r.form("deviceId"), r.form("type"),
                r.form("os"), r.form("osVersion"), r.form("name"), r.form("appVersion")));
        on("POST", "/web/services/user/sts-json", r -> store.temporaryKey(user(r)));
        on("POST", "/web/services/user/upload-image", r -> store.uploadAvatar(user(r), r.file, r.fileType));
        on("GET", "/web/services/user/follow-status/{insideLiveUserId}", r -> store.followStatus(user(r), r.path("insideLiveUserId")));
        on("GET", "/web/services/user/inside-live-users/{insideLiveUserId}/follow", r -> store.follow(user(r), r.path("insideLiveUserId"), true));
        on("GET", "/web/services/user/inside-live-users/{insideLiveUserId}/unfollow", r -> store.follow(user(r), r.path("insideLiveUserId"), false));
        on("GET", "/web/services/user/notifications/user", r -> store.notifications(user(r)));
        on("POST", "/web/services/user/read-notification-all", r -> store.readAllNotifications(user(r)));
        on("DELETE", "/web/services/user/notifications", r -> {
            store.removeNotifications(user(r));
            return new JsonObject();
        });
        on("POST", "/web/services/user/stop-active-player", r -> store.stopActivePlayer(user(r), r.form("deviceId")));
    }

    private void addContentRoutes() {
        on("GET", "/web/services/user/reseller-categories", r -> {
            user(r);
            return store.categories("en");
        });
        on("GET", "/web/services/user/radios-v2", r -> store.radios(viewer(r)));
        on("GET", "/web/services/user/reseller/channels/epg", r -> store.epg(viewer(r)));
        on("GET", "/web/services/user/featured-content/category/{categoryId}",
                r -> store.categoryContent(store.viewer(r.auth(), r.query("accountProfileId")), r.path("categoryId")));
        on("GET", "/web/services/user/vods/category/{categoryId}",
                r -> store.vodsInCategory(viewer(r), r.path("categoryId"), r.query("viewAllPage")));
        on("GET", "/web/services/user/movies/{id}", r -> store.vod(viewer(r), r.path("id")));
        on("GET", "/web/services/user/channel-lineup", r -> store.channelLineup(viewer(r)));
        on("GET", "/web/services/user/random-triton", r -> {
            user(r);
            return store.randomTriton();
        });
        on("POST", "/web/services/user/triton-song", r -> {
            user(r);
            return store.tritonInfo(r.form("id"), r.form("artist"), r.form("song"));
        });
        on("GET", "/web/services/user/vod-in-tab/vod/{id}", r -> {
            JsonObject layout = store.movieTabLayout(store.viewer(r.auth(), r.query("accountProfileId")), r.path("id"),
                    r.queryFlag("excludevod"));
            return layout == null ? Reply.noContent() : layout;
        });
        on("POST", "/web/services/user-v2/check-access", r -> store.checkAccess(store.viewer(r.auth(), r.query("accountProfileId")),
                r.form("dataId"), r.form("dataType")));
        on("POST", "/web/services/user/search/content",
                r -> store.search(store.viewer(r.auth(), r.query("accountProfileId")), r.form("query")));
        on("GET", "/web/services/user/search-history",
                r -> store.searchHistory(store.viewer(r.auth(), r.query("accountProfileId")), r.query("userId")));

        on("GET", "/web/services/v3/user/recommendation/{user}",
                r -> store.recommended(store.listOwner(r.auth(), r.path("user"), "en"), r.query("it")));
        on("GET", "/web/services/v3/user/my-list/{user}/categories",
                r -> store.wishlistCategories(store.listOwner(r.auth(), r.path("user"), "en")));
        on("GET", "/web/services/v3/user/my-list/{user}",
                r -> store.wishlist(store.listOwner(r.auth(), r.path("user"), "en"), r.query("it")));
        on("GET", "/web/services/v3/user/cw/{user}/ct/{categoryId}",
                r -> store.continueWatching(store.listOwner(r.auth(), r.path("user"), "en"), r.path("categoryId"), r.query("it")));
        on("POST", "/web/services/v3/user/cw/{user}/tl",
                r -> store.lastWatchedIndexes(store.listOwner(r.auth(), r.path("user"), "en"), r.formAll("vodIds")));
        on("POST", "/web/services/user/wishlists", r -> {
            store.addToWishlist(store.viewer(r.auth(), r.query("accountProfileId")), r.jsonObject());
            return new JsonObject();
        });
        on("DELETE", "/web/services/user/wishlists/{contentId}", r -> {
            store.removeFromWishlist(store.viewer(r.auth(), r.query("accountProfileId")), r.path("contentId"));
            return new JsonObject();
        });
        for (String action : new String[]{"like", "unlike", "dislike", "undislike"}) {
            on("POST", "/web/services/user/" + action, r -> store.rate(user(r), r.form("contentId"), action));
        }
        on("GET", "/web/services/v3/user/poll-results/{pollId}/user/{userId}",
                r -> store.pollForUser(viewer(r), r.path("pollId"), r.path("userId")));
        on("POST", "/web/services/user/vote", r -> store.vote(user(r), r.query("pollId"), r.query("pollAnswerId")));
        on("GET", "/web/services/user/reminders", r -> store.reminders(user(r)));
        on("DELETE", "/web/services/user/reminders/{id}", r -> store.deleteReminder(user(r), r.path("id")));
    }

    private void addShopRoutes() {
        on("GET", "/web/services/user/package-plans",
                r -> store.packagePlans(user(r), r.queryFlag("checkWithUserServices"), r.query("paymentType"), "en"));
        on("GET", "/web/services/user/package-plans-in-details-screen-app/{vodId}", r -> {
            user(r);
            return store.planForVod(r.path("vodId"), "en");
        });
        // checkForCouponAvailability=true asks for the code's availability to be checked as it is redeemed: the app's
        // only call sends it and stores the answer as the user's services, its "plan purchased" outcome.
        on("POST", "/web/services/user-v2/coupon-codes", r -> store.redeemCoupon(user(r), r.form("code"), r.form("packagePlanId"),
                false, "en"));
        on("POST", "/web/services/user/buy-plan", r -> store.buyFreePlan(user(r), r.form("planId")));
        on("GET", "/web/services/user/stripe-payment-url", r -> {
            user(r);
            return store.stripePaymentUrl(r.query("planId"), r.query("welcomePageUrl"), r.query("cancelPageUrl"), r.queryFlag("idealPayment"));
        });
        on("POST", "/web/services/user/razorpay-checkoutId", r -> {
            user(r);
            return store.razorpayOrder(r.form("vodId"), r.form("planId"), r.form("currencyId"));
        });
        on("POST", "/web/services/user/razorpay-subscriptionId", r -> {
            user(r);
            return store.razorpaySubscription(r.form("planId"));
        });
        on("POST", "/web/services/user/subscription/cancel-razorpay", r -> store.cancelService(user(r), r.form("serviceId")));
        // The store's purchase token can't be verified here, so a Play purchase stays unpaid.
        for (String kind : new String[]{"vod", "plan"}) {
            on("POST", "/web/services/user-v2/in-app-purchase-" + kind + "-android", r -> {
                user(r);
                if ("plan".equals(kind)) store.plan(r.form("planId"));
                throw new Store.ApiError(402, 402, "the store's purchase token can't be verified here; nothing was bought");
            });
        }
    }

    private void addEventRoutes() {
        on("GET", "/web/services/user/events", r -> {
            user(r);
            return store.events("en");
        });
        on("GET", "/web/services/user/events/{eventId}", r -> {
            user(r);
            return store.eventById(r.path("eventId"));
        });
        on("GET", "/web/services/user/events/{eventId}/sharing-info", r -> store.eventSharing(user(r), r.path("eventId")));
        on("POST", "/web/services/user/events/{eventId}/sharing-info", r -> store.shareEvent(user(r), r.path("eventId"), r.form("emails")));
        on("POST", "/web/services/warder/reservations/{reservationId}", r -> store.checkInTicket(user(r), r.path("reservationId"), false));
        on("DELETE", "/web/services/warder/reservations/{reservationId}", r -> store.checkInTicket(user(r), r.path("reservationId"), true));
    }

    private void addInsideGameRoutes() {
        on("POST", "/web/inside-game/oauth/token", r -> {
            String grant = r.query("grant_type");
            if ("password".equals(grant)) {
                return store.gameToken(r.form("username"), r.form("password"));
            } else if ("refresh_token".equals(grant)) {
                return store.refreshGameToken(r.form("refresh_token"));
            }
            throw new Store.ApiError(400, 400, "unsupported grant type " + grant);
        });
        on("GET", "/web/inside-game/games/{gameId}", r -> {
            store.gameUserFor(r.auth(), null);
            return store.game(r.path("gameId"), r.queryFlag("debug"));
        });
        on("POST", "/web/inside-game/games/{gameId}/events/{eventId}/answers",
                r -> store.answerQuestion(store.gameUserFor(r.auth(), r.form("userId")), r.path("gameId"), r.path("eventId"), r.form("answerId")));
        on("GET", "/web/inside-game/users/{userId}/extra-lives", r -> store.extraLives(store.gameUserFor(r.auth(), r.path("userId"))));
        on("POST", "/web/inside-game/users/{userId}/extra-lives", r -> {
            store.gameUserFor(r.auth(), r.path("userId"));
            // Lives are paid with Google Pay, whose payment can't be verified here: none is added.
            throw new Store.ApiError(402, 402, "the payment can't be verified here; no life was added");
        });
        on("GET", "/web/inside-game/users/{userId}/wins", r -> store.wins(store.gameUserFor(r.auth(), r.path("userId"))));
        on("GET", "/web/inside-game/leaderboard", r -> {
            store.gameUserFor(r.auth(), null);
            return store.leaderboard(r.query("type"));
        });
    }

    private void addLoadbalancerRoutes() {
        on("GET", "/loadbalancer/campaigns/active", r -> {
            Store.Viewer viewer = store.viewer(r.auth(), r.query("accountProfileId"));
            if (r.query("userId") != null && !r.query("userId").isEmpty() && !r.query("userId").equals(viewer.userId)) {
                throw new Store.ApiError(403, 403, "not the token's user");
            }
            JsonObject campaign = store.activeCampaign(viewer.userId, r.query("placement"), r.query("contentType"));
            return campaign == null ? Reply.noContent() : campaign;
        });
        on("POST", "/loadbalancer/inside-ads/impressions", r -> {
            store.viewer(r.auth(), r.form("accountProfileId"));
            store.countImpression(r.form("insideAdId"));
            return new JsonObject();
        });
        on("POST", "/loadbalancer/streams/heartbeat", r -> {
            Store.Viewer viewer = store.viewer(r.auth(), r.form("accountProfileId"));
            long position;
            try {
                position = Long.parseLong(r.form("position"));
            } catch (NumberFormatException e) {
                throw new Store.ApiError(400, 400, "position must be a number of seconds");
            }
            store.heartbeat(viewer, r.form("contentId"), position,
                    r.form("deviceId"), r.form("sessionId"));
            return new JsonObject();
        });
        on("POST", "/loadbalancer/streams/end", r -> {
            store.endStream(user(r), r.form("deviceId"), r.form("sessionId"));
            return new JsonObject();
        });
        // The stream addresses the app plays (ConnectionHelper): the load balancer answers with the address of the
        // media (a Triton station's address leads at once to the station's stream).
        on("GET", "/loadbalancer/{kind}/{id}", r -> {
            if (!STREAM_KINDS.contains(r.path("kind"))) {
                throw new Store.ApiError(404, 404, "no such stream kind " + r.path("kind"));
            }
            String media = base + "/media/" + r.path("kind") + "-" + r.path("id") + ".mkv";
            if ("triton".equals(r.path("kind"))) {
                return Reply.redirect(stationsBase + "/media/triton-" + r.path("id") + ".mkv");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", media);
            answer.addProperty("ipFilterActive", false);
            return answer;
        });
        // The media, made here in place of the platform's streams: a Matroska file whose only track is a subtitle line
        // each second, so that it plays at the pace of the clock on any device; a VOD lasts twenty seconds, the other
        // kinds ten minutes.
        on("GET", "/media/{name}", r -> {
            String name = r.path("name");
            return new Reply(200, "video/x-matroska", mkv(name, name.startsWith("vod-") ? 20 : 600, new ArrayList<>()));
        });
    }

    /**
     * Triton's stations stream from servers of their own, which name the metadata interval in a lower-case header
     * ("icy-metaint") as players expect; the JDK's HttpServer would write it as "Icy-metaint". So the stations' streams
     * come from this plain socket: one GET a connection, answered with ten minutes of the station.
     */
    private void serveStations() {
        while (!stations.isClosed()) {
            try {
                Socket client = stations.accept();
                executor.execute(() -> serveStation(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveStation(Socket client) {
        try (client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.US_ASCII));
            String[] request = in.readLine().split(" ");
            boolean metadata = false;
            for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
                metadata |= line.replace(" ", "").equalsIgnoreCase("Icy-MetaData:1");
            }
            requests.add(request[0] + " " + request[1]);
            String name = request[1].substring(request[1].lastIndexOf('/') + 1);
            List<Long> secondsAt = new ArrayList<>();
            byte[] media = mkv(name, 600, secondsAt);
            List<String> songs = store.tritonSongTitles(name.substring("triton-".length(), name.length() - ".mkv".length()));
            // A live station's stream runs on with no end and no Content-Length, but this answer
            // is a fixed ten minutes whose length is sent, and the connection closes once it has
            // been written.
            String head = "HTTP/1.1 200 OK\r\nContent-Type: video/x-matroska\r\nConnection: close\r\n";
            if (metadata && !songs.isEmpty()) {
                media = icyStream(media, secondsAt, songs);
                head += "icy-metaint: " + ICY_METADATA_INTERVAL + "\r\n";
            }
            OutputStream out = client.getOutputStream();
            out.write((head + "Content-Length: " + media.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(media);
        } catch (IOException | RuntimeException e) {
            // The player went away, or asked for something else.
        }
    }

    /** Bytes of media between two metadata blocks of a station's stream. */
    private static final int ICY_METADATA_INTERVAL = 256;

    /**
     * A Triton station's stream for a player that asks for the song titles in it: after every ICY_METADATA_INTERVAL
     * bytes of media comes a block with the title of the song on air ("StreamTitle='artist - song';"; a length byte in
     * sixteen-byte units, then the text padded with zeros) when it has changed since the block before, else an empty
     * block. The station plays its songs in turn, ten seconds each.
     */
    private static byte[] icyStream(byte[] media, List<Long> secondsAt, List<String> songs) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        String onAirBefore = null;
        int second = 0;
        for (int from = 0; from < media.length; from += ICY_METADATA_INTERVAL) {
            int to = Math.min(from + ICY_METADATA_INTERVAL, media.length);
            stream.write(media, from, to - from);
            if (to == media.length) {
                break;
            }
            while (second + 1 < secondsAt.size() && secondsAt.get(second + 1) <= to) {
                second++;
            }
            String onAir = songs.get(second / 10 % songs.size());
            byte[] text = onAir.equals(onAirBefore) ? new byte[0]
                    : ("StreamTitle='" + onAir.replace("'", "") + "';").getBytes(StandardCharsets.UTF_8);
            int blocks = (text.length + 15) / 16;
            stream.write(blocks);
            stream.writeBytes(java.util.Arrays.copyOf(text, blocks * 16));
            onAirBefore = onAir;
        }
        return stream.toByteArray();
    }

    private static final List<String> STREAM_KINDS = List.of("channel", "radio", "vod", "triton", "recording", "inside-live");

    /**
     * The media of the given length; secondsAt gets the position in the file of each second's cluster.
     */
    private static byte[] mkv(String name, int seconds, List<Long> secondsAt) {
        ByteArrayOutputStream clusters = new ByteArrayOutputStream();
        List<Long> clusterOffsets = new ArrayList<>();
        for (int second = 0; second < seconds; second++) {
            clusterOffsets.add((long) clusters.size());
            byte[] text = (name + " " + second).getBytes(StandardCharsets.UTF_8);
            byte[] block = new byte[4 + text.length];
            block[0] = (byte) 0x81;
            System.arraycopy(text, 0, block, 4, text.length);
            byte[] group = concat(ebml(0xA1, block), ebml(0x9B, uint(1000)));
            clusters.writeBytes(ebml(0x1F43B675, concat(ebml(0xE7, uint(second * 1000L)), ebml(0xA0, group))));
        }
        byte[] header = ebml(0x1A45DFA3, concat(ebml(0x4286, uint(1)), ebml(0x42F7, uint(1)), ebml(0x42F2, uint(4)),
                ebml(0x42F3, uint(8)), ebml(0x4282, "matroska".getBytes(StandardCharsets.US_ASCII)), ebml(0x4287, uint(2)),
                ebml(0x4285, uint(2))));
        byte[] info = ebml(0x1549A966, concat(ebml(0x2AD7B1, uint(1_000_000)),
                ebml(0x4489, ByteBuffer.allocate(8).putDouble(seconds * 1000.0).array())));
        byte[] tracks = ebml(0x1654AE6B, ebml(0xAE, concat(ebml(0xD7, uint(1)), ebml(0x73C5, uint(1)), ebml(0x83, uint(0x11)),
                ebml(0x86, "S_TEXT/UTF8".getBytes(StandardCharsets.US_ASCII)))));
        // Cues (one per second, before the clusters) make the media seekable, as a VOD file is.
        byte[] cues = cues(clusterOffsets, 0);
        cues = cues(clusterOffsets, info.length + tracks.length + cues.length);
        // The segment's content starts after its four-byte id and eight-byte size.
        long clustersAt = header.length + 12 + info.length + tracks.length + cues.length;
        clusterOffsets.forEach(offset -> secondsAt.add(clustersAt + offset));
        return concat(header, ebml(0x18538067, concat(info, tracks, cues, clusters.toByteArray())));
    }

    /**
     * The cue of each second: its time and its cluster's position in the segment (the clusters start at clustersAt).
     */
    private static byte[] cues(List<Long> clusterOffsets, long clustersAt) {
        ByteArrayOutputStream points = new ByteArrayOutputStream();
        for (int second = 0; second < clusterOffsets.size(); second++) {
            points.writeBytes(ebml(0xBB, concat(ebml(0xB3, uint(second * 1000L)),
                    ebml(0xB7, ebml(0xF1, uint(clustersAt + clusterOffsets.get(second)))))));
        }
        return ebml(0x1C53BB6B, points.toByteArray());
    }

    /**
     * One EBML element: its id, its size in eight bytes, its content.
     */
    private static byte[] ebml(int id, byte[] content) {
        ByteBuffer element = ByteBuffer.allocate(4 + 8 + content.length);
        for (int shift = 24; shift >= 0; shift -= 8) {
            if ((id >>> shift) != 0) {
                element.put((byte) (id >>> shift));
            }
        }
        element.put((byte) 0x01).put(ByteBuffer.allocate(8).putLong(content.length).array(), 1, 7).put(content);
        return java.util.Arrays.copyOf(element.array(), element.position());
    }

    private static byte[] uint(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.writeBytes(part);
        }
        return out.toByteArray();
    }

    /**
     * The pages and files the app opens in a web view or an image view.
     */
    private void addPageRoutes() {
        on("GET", "/web/buy", r -> {
            String cancel = r.query("cancelPageUrl") != null && !r.query("cancelPageUrl").isEmpty() ? r.query("cancelPageUrl") : base + "/web/buy/cancel";
            String item;
            String price;
            if ("vod".equals(r.query("datatype"))) {
                // One VOD's checkout, for the user whose token the app hands the page.
                JsonObject vod = store.vod(store.viewer("Bearer " + r.query("token"), null), r.query("dataId"));
                item = Store.str(vod.getAsJsonObject("videoOnDemandInfo"), "title");
                price = vod.get("price").getAsDouble() + " " + Store.str(vod, "currency");
            } else {
                JsonObject plan = store.plan(r.query("planId"));
                item = planName(plan);
                price = plan.get("price").getAsLong() / 100.0 + " " + Store.str(plan, "currency");
            }
            return Reply.html("Buy " + item, "<p>Price: " + price
                    + "</p><p>Card payments can't be taken on this server, so nothing is charged and it stays unpaid.</p>"
                    + "<p><a id=\"cancel\" href=\"" + escape(cancel) + "\">Back</a></p>");
        });
        on("GET", "/web/buy/cancel", r -> Reply.html("Purchase cancelled", "<p>Nothing was charged.</p>"));
        on("GET", "/web/pages/{name}", r -> Reply.html(r.path("name"), "<p>The reseller's " + escape(r.path("name")) + " page.</p>"));
        on("GET", "/inside-ad-ima", r -> {
            JsonObject ad = store.insideAd(r.query("id"));
            if (ad == null) {
                throw new Store.ApiError(404, 404, "no inside ad " + r.query("id"));
            }
            // The page tells the app through its "Android" interface that the ad plays, stops or fails, and where a
            // click on it leads.
            String media = "local_image".equals(Store.str(ad, "type")) || Store.str(ad, "url").endsWith(".png")
                    ? "<img src=\"" + escape(Store.str(ad, "url")) + "\" onload=\"Android.onLocalAdStart()\" onerror=\"Android.onLocalAdError()\">"
                    : "<video autoplay src=\"" + escape(Store.str(ad, "url")) + "\" onplay=\"Android.onLocalAdStart()\""
                    + " onended=\"Android.onLocalAdStop()\" onerror=\"Android.onLocalAdError()\"></video>";
            String click = escape(new JsonPrimitive(Store.str(ad, "clickActionURL")).toString());
            return Reply.html(Store.str(ad, "name"), media + "<p><a href=\"#\" onclick=\"Android.onLocalAdClickLearnMore(" + click
                    + ")\">More</a></p>");
        });
        on("GET", "/web/images/{name}", r -> new Reply(200, "image/png", png(r.path("name"))));
        // YouTube's data API, which the app reaches here through its YouTube address setting.
        on("GET", "/youtube/v3/playlistItems", r -> store.youtubePlaylistItems(r.query("playlistId")));
        on("GET", "/web/uploads/{id}", r -> {
            byte[] data = store.upload(r.path("id"));
            if (data == null) {
                throw new Store.ApiError(404, 404, "no upload " + r.path("id"));
            }
            return new Reply(200, store.uploadType(r.path("id")), data);
        });
    }

    /**
     * The chat server: topic addresses, chats and their messages. The apps publish messages to the chat's core SNS topic;
     * SNS delivers them to the HTTP endpoint "web/inside-chat/sns" once it is subscribed to that topic.
     */
    private void addInsideChatRoutes() {
        on("GET", "/web/inside-chat/arn/{topic}", r -> {
            store.chatUserFor(r.auth());
            return store.chatTopicArn(r.path("topic"));
        });
        on("GET", "/web/inside-chat/users/{userId}/chats", r -> store.chatsOf(store.chatUserFor(r.auth()), r.path("userId")));
        on("POST", "/web/inside-chat/chats", r -> store.openChat(store.chatUserFor(r.auth()), r.jsonObject()));
        on("GET", "/web/inside-chat/chats/{chatId}/messages",
                r -> store.chatMessages(store.chatUserFor(r.auth()), r.path("chatId"), r.query("before")));
        on("POST", "/web/inside-chat/sns", r -> {
            store.chatMessagePublished(r.jsonObject());
            return Reply.noContent();
        });
    }

    private String user(Request r) {
        return store.userFor(r.auth());
    }

    private Store.Viewer viewer(Request r) {
        return store.viewer(r.auth(), null);
    }

    private static String lang(Request r, Store.Viewer viewer) {
        return r.query("ln") != null ? r.query("ln") : viewer.lang;
    }

    private static String planName(JsonObject plan) {
        for (JsonObject info : Store.objects(plan, "packagePlanInfos")) {
            return Store.str(info, "name");
        }
        return Store.str(plan, "id");
    }

    private void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            Route route = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route candidate : routes) {
                Matcher m = candidate.pattern.matcher(rawPath);
                if (m.matches()) {
                    pathKnown = true;
                    if (candidate.method.equals(method)) {
                        route = candidate;
                        matcher = m;
                        break;
                    }
                }
            }
            if (route == null) {
                send(exchange, error(pathKnown ? 405 : 404, pathKnown ? 405 : 404, (pathKnown ? "method not allowed: " : "no such endpoint: ") + method + " " + rawPath));
                return;
            }
            Object answer;
            try {
                Request request = parse(exchange, method);
                for (int i = 0; i < route.names.size(); i++) {
                    request.path.put(route.names.get(i), decode(matcher.group(i + 1)));
                }
                answer = route.handler.handle(request);
            } catch (Store.ApiError e) {
                answer = error(e.status, e.code, e.getMessage());
            }
            send(exchange, answer);
        } catch (RuntimeException e) {
            send(exchange, error(500, 500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static Reply error(int status, int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("status", status);
        if (status == 401) {
            body.addProperty("error", "unauthorized");
        } else if (status == 400 && "Bad credentials".equals(message)) {
            body.addProperty("error", "invalid_grant");
            body.addProperty("error_description", message);
        }
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, Object answer) throws IOException {
        requests.add(exchange.getRequestMethod().toUpperCase(Locale.ROOT) + " " + exchange.getRequestURI());
        Reply reply = answer instanceof Reply ? (Reply) answer
                : new Reply(200, "application/json; charset=utf-8", String.valueOf(answer).getBytes(StandardCharsets.UTF_8));
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        if (reply.status == 204 || reply.body.length == 0) {
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Request parse(HttpExchange exchange, String method) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        Map<String, List<String>> form = new LinkedHashMap<>();
        JsonElement json = null;
        byte[] file = null;
        String fileType = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form = params(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/json") && body.length > 0) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException e) {
                throw new Store.ApiError(400, 400, "body is not JSON");
            }
        } else if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m.find()) {
                for (byte[][] part : multipart(body, m.group(1))) {
                    String headers = new String(part[0], StandardCharsets.ISO_8859_1);
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                    Matcher partType = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    if (headers.contains("filename=") && file == null) {
                        file = part[1];
                        fileType = partType.find() ? partType.group(1).trim() : null;
                    } else if (name.find()) {
                        form.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(new String(part[1], StandardCharsets.UTF_8));
                    }
                }
            }
        }
        Request request = new Request(method, exchange.getRequestHeaders(), params(exchange.getRequestURI().getRawQuery()), form, json);
        request.file = file;
        request.fileType = fileType;
        return request;
    }

    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /**
     * The parts of a multipart body, each as {headers, content}.
     */
    private static List<byte[][]> multipart(byte[] body, String boundary) {
        List<byte[][]> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            partStart += 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) break;
            byte[] headers = java.util.Arrays.copyOfRange(body, partStart, headerEnd);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            parts.add(new byte[][]{headers, content});
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * A 160x90 PNG in one colour picked from the name, for the seed's image addresses.
     */
    private static byte[] png(String name) {
        int width = 160;
        int height = 90;
        int hash = name.hashCode();
        byte r = (byte) (64 + ((hash >> 16) & 0x7f));
        byte g = (byte) (64 + ((hash >> 8) & 0x7f));
        byte b = (byte) (64 + (hash & 0x7f));
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3];
                for (int x = 0; x < width; x++) {
                    row[1 + x * 3] = r;
                    row[2 + x * 3] = g;
                    row[3 + x * 3] = b;
                }
                for (int y = 0; y < height; y++) deflater.write(row);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteBuffer header = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(png, "IHDR", header.array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * MiniOrange, the outside sign-in provider, as a plain page: its form takes a platform user's
     * username and password and sends the browser to the redirect_uri with a code; the platform's
     * callback there answers the user with a one-time password for the app's login.
     */
    private void addMiniOrangeRoutes() {
        on("GET", "/miniorange/login", r -> Reply.html("Sign in", "<form method=\"post\" action=\"/miniorange/login\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + escape(r.query("redirect_uri")) + "\">"
                + "<p><input name=\"username\" placeholder=\"Username\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
                + "<p><button type=\"submit\">Sign in</button></p></form>"));
        on("POST", "/miniorange/login", r -> {
            String code = store.miniOrangeSignIn(r.form("username"), r.form("password"));
            return Reply.redirect(r.form("redirect_uri") + "?code=" + code);
        });
        on("GET", "/web/services/public/social-miniorange", r -> store.miniOrangeCallback(r.query("code")));
    }
}
