// Stand-in for the platform's backend API, which can't be had here: the server's state (seed data, users, tokens, lists) and what each endpoint does with it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the server knows: the seed (reseller, layouts, content, plans, events, users) and
 * what the calls change (tokens, registrations, lists, likes, positions, tickets...). All methods
 * are synchronized; the HTTP side (BackendServer) only parses requests and writes answers.
 */
final class Store {

    static final long MINUTE = 60_000L;
    static final long DAY = 24 * 60 * MINUTE;
    private static final long TOKEN_SECONDS = 24 * 60 * 60;
    private static final long LOGIN_CODE_MILLIS = 15 * MINUTE;
    private static final long STREAM_ALIVE_MILLIS = 2 * MINUTE;
    private static final int HISTORY_SIZE = 10;
    private static final int CATEGORY_PAGE_SIZE = 10;

    /**
     * An error answer: the HTTP status and the body {"code","message"} that the app's CustomError
     * reads.
     */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /**
     * Who a user-level call is for: the token's user, the account profile it names (null for the
     * user as a whole) and the language it asks in.
     */
    static final class Viewer {
        final String userId;
        final String profileId;
        final boolean kids;
        String lang = "en";

        Viewer(String userId, String profileId, boolean kids) {
            this.userId = userId;
            this.profileId = profileId;
            this.kids = kids;
        }

        /**
         * The key the per-viewer lists are kept under: the profile, or the user without one.
         */
        String owner() {
            return profileId != null ? profileId : userId;
        }
    }

    private static final class Content {
        final String type;
        final JsonObject item;

        Content(String type, JsonObject item) {
            this.type = type;
            this.item = item;
        }
    }

    private static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final String server;

    private final JsonObject basicReseller;
    private final JsonObject fullReseller;
    private final JsonObject applicationLayout;
    private final JsonObject tabLayout;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, Content> contents = new LinkedHashMap<>();
    private final Map<String, JsonObject> plans = new LinkedHashMap<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private final Map<String, JsonObject> reservations = new LinkedHashMap<>();
    private final Map<String, JsonObject> polls = new LinkedHashMap<>();
    private final Map<String, JsonObject> insideAds = new LinkedHashMap<>();
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, JsonObject> tvPrograms = new LinkedHashMap<>();
    private final List<JsonObject> campaigns = new ArrayList<>();
    private final List<JsonObject> tritonSongs = new ArrayList<>();
    /**
     * TVs (smart TV and Roku apps) waiting to be logged in from a phone: by the code or device id
     * they show, or by the login request a Roku sent.
     */
    private final Map<String, JsonObject> tvDevices = new LinkedHashMap<>();
    /**
     * Seed user records by user id: {"password", "socialLogin", "services", "notifications",
     * ..., "user": the UserDTO}.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();

    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Session> gameTokens = new HashMap<>();
    private final Map<String, String> gameRefreshTokens = new HashMap<>();
    private final Map<String, Session> loginCodes = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> wishlists = new HashMap<>();
    private final Map<String, LinkedHashSet<String>> favoriteVods = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Set<String>> dislikes = new HashMap<>();
    private final Map<String, LinkedHashMap<String, Long>> positions = new HashMap<>();
    private final Map<String, Deque<String>> searchHistory = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> devices = new HashMap<>();
    private final Map<String, List<JsonObject>> reminders = new HashMap<>();
    private final Map<String, Set<String>> pollVoters = new HashMap<>();
    private final Map<String, Integer> impressions = new HashMap<>();
    private final Map<String, JsonObject> streams = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> gameAnswers = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    /**
     * Mails the server would have sent (password resets, event invitations), newest last.
     */
    private final List<JsonObject> outbox = new ArrayList<>();
    private int nextNumber = 1;
    private final Map<String, JsonObject> chats = new LinkedHashMap<>();

    Store(String server) {
        this.server = server;
        long now = System.currentTimeMillis();
        JsonObject seed = JsonParser.parseString(readSeed().replace("${server}", server)).getAsJsonObject();

        JsonObject reseller = seed.getAsJsonObject("reseller");
        basicReseller = reseller.getAsJsonObject("basic");
        fullReseller = reseller.getAsJsonObject("full");
        applicationLayout = seed.getAsJsonObject("applicationLayout");
        tabLayout = seed.getAsJsonObject("tabLayout");

        for (JsonObject c : objects(seed, "categories")) categories.put(str(c, "id"), c);
        for (JsonObject v : objects(seed, "vods")) contents.put(str(v, "id"), new Content("vod", v));
        for (JsonObject c : objects(seed, "channels")) contents.put(str(c, "id"), new Content("channel", c));
        for (JsonObject r : objects(seed, "radios")) contents.put(str(r, "id"), new Content("radio", r));
        for (JsonObject t : objects(seed, "tritons")) contents.put(str(t, "id"), new Content("triton", t));
        for (JsonObject w : objects(seed, "workbooks")) contents.put(str(w, "id"), new Content("workbook", w));
        for (JsonObject y : objects(seed, "youtube")) contents.put(str(y, "id"), new Content("youtube_video", y));
        for (JsonObject n : objects(seed, "news")) contents.put(str(n, "id"), new Content("inside_news", n));
        for (JsonObject p : objects(seed, "plans")) plans.put(str(p, "id"), p);
        for (JsonObject c : objects(seed, "coupons")) {
            c.addProperty("expiresAt", now + c.get("validDays").getAsLong() * DAY);
            coupons.put(str(c, "code").toUpperCase(Locale.ROOT), c);
        }
        for (JsonObject e : objects(seed, "events")) {
            e.addProperty("eventStart", now + e.remove("startOffsetDays").getAsLong() * DAY);
            events.put(str(e, "id"), e);
        }
        for (JsonObject r : objects(seed, "reservations")) {
            r.addProperty("usedDate", 0L);
            reservations.put(str(r, "id"), r);
        }
        for (JsonObject p : objects(seed, "polls")) polls.put(str(p, "id"), p);
        for (JsonObject a : objects(seed, "insideAds")) insideAds.put(str(a, "id"), a);
        campaigns.addAll(objects(seed, "campaigns"));
        tritonSongs.addAll(objects(seed, "tritonSongs"));
        for (JsonObject p : objects(seed, "tvPrograms")) {
            long start = now + p.get("startOffsetMinutes").getAsLong() * MINUTE;
            p.addProperty("startDateTime", start);
            p.addProperty("endDateTime", start + p.get("durationMinutes").getAsLong() * MINUTE);
            tvPrograms.put(str(p, "id"), p);
        }
        for (JsonObject g : objects(seed, "games")) {
            long start = now + g.remove("startOffsetMinutes").getAsLong() * MINUTE;
            g.addProperty("startDate", start);
            g.addProperty("endDate", start + g.remove("durationMinutes").getAsLong() * MINUTE);
            for (JsonObject e : objects(g, "events")) {
                long eventStart = now + e.remove("startOffsetMinutes").getAsLong() * MINUTE;
                long seconds = e.remove("durationSeconds").getAsLong();
                e.addProperty("startDate", eventStart);
                e.addProperty("endDate", eventStart + seconds * 1000);
                e.addProperty("duration", seconds);
            }
            games.put(str(g, "id"), g);
        }
        for (JsonObject tv : objects(seed, "tvDevices")) {
            tv.addProperty("createdDate", now - tv.remove("createdMinutesAgo").getAsLong() * MINUTE);
            tvDevices.put(str(tv, "deviceId"), tv);
        }
        for (JsonObject u : objects(seed, "users")) {
            for (JsonObject s : objects(u, "services")) {
                s.addProperty("activeTo", now + s.remove("activeDays").getAsLong() * DAY);
            }
            for (JsonObject n : objects(u, "notifications")) {
                n.addProperty("sentDate", now - n.remove("sentMinutesAgo").getAsLong() * MINUTE);
                n.addProperty("read", false);
            }
            for (JsonObject w : objects(u, "wins")) {
                w.addProperty("createdDate", now - w.remove("daysAgo").getAsLong() * DAY);
            }
            u.add("paymentAccounts", new JsonArray());
            u.add("cashouts", new JsonArray());
            u.addProperty("number", nextNumber++);
            users.put(str(u.getAsJsonObject("user"), "id"), u);
            // the programmes the user asked to be reminded of
            for (String programId : strings(u.getAsJsonArray("reminderProgramIds"))) addReminder(str(u.getAsJsonObject("user"), "id"), programId);
        }
        for (JsonObject c : objects(seed, "chats")) {
            for (JsonObject m : objects(c, "messages")) {
                m.addProperty("date", now - m.remove("sentMinutesAgo").getAsLong() * MINUTE);
            }
            chats.put(str(c, "id"), c);
        }
    }

    private static String readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/standin/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/standin/seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
    }

    // ---------------------------------------------------------------- tokens and accounts

    /**
     * The OAuth password grant: the username (or an e-mail or custom name of the user) with the
     * password, or with a TV login code issued for that user.
     */
    synchronized JsonObject passwordGrant(String username, String password) {
        JsonObject record = findUser(username);
        if (record == null || password == null || !passwordMatches(record, password)) {
            throw new ApiError(400, 400, "Bad credentials");
        }
        String token = newSecret();
        String userId = userId(record);
        tokens.put(token, new Session(userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", TOKEN_SECONDS);
        answer.addProperty("scope", "services");
        return answer;
    }

    private boolean passwordMatches(JsonObject record, String password) {
        if (password.equals(str(record, "password"))) {
            return true;
        }
        Session code = loginCodes.get(password);
        return code != null && code.expiresAt > System.currentTimeMillis() && code.userId.equals(userId(record));
    }

    /**
     * The user a "Bearer token" header belongs to; 401 for a missing, unknown or expired token.
     */
    synchronized String userFor(String authorization) {
        Session session = bearer(tokens, authorization);
        if (session == null || !users.containsKey(session.userId)) {
            throw new ApiError(401, 401, "Full authentication is required to access this resource");
        }
        return session.userId;
    }

    /**
     * The token's user, looking at the account profile a call names: it must be one of the
     * user's profiles; an empty id means the user as a whole.
     */
    synchronized Viewer viewer(String authorization, String profileId) {
        String userId = userFor(authorization);
        if (profileId == null || profileId.isEmpty() || profileId.equals(userId)) {
            return new Viewer(userId, null, false);
        }
        for (JsonObject p : objects(user(userId), "accountProfiles")) {
            if (profileId.equals(str(p, "id"))) {
                return new Viewer(userId, profileId, bool(p, "kidsProfile"));
            }
        }
        throw new ApiError(403, 403, "account profile " + profileId + " is not the user's");
    }

    static String bearerToken(String authorization) {
        return authorization == null || !authorization.startsWith("Bearer ") ? null : authorization.substring("Bearer ".length()).trim();
    }

    private static Session bearer(Map<String, Session> sessions, String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        Session session = sessions.get(authorization.substring("Bearer ".length()).trim());
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return session;
    }

    synchronized JsonObject customUsername(String name) {
        JsonObject record = findUser(name);
        if (record == null) {
            throw new ApiError(404, 600, "no user " + name);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("newUsername", str(record.getAsJsonObject("user"), "username"));
        return answer;
    }

    /**
     * Adds a user from the app's RegisterUser body: 400 without username (an e-mail) or password,
     * 409 (code 622) when the username or e-mail is taken, 403 when the reseller takes no
     * registrations from the app.
     */
    synchronized JsonObject register(JsonObject body, boolean fromApp) {
        if (fromApp && bool(basicReseller, "restrictUserRegistrationFromApp")) {
            throw new ApiError(403, 403, "registration from the app is closed");
        }
        String username = body == null ? null : str(body, "username");
        String password = body == null ? null : str(body, "password");
        if (isBlank(username) || isBlank(password) || !username.contains("@")) {
            throw new ApiError(400, 400, "username (an e-mail) and password are required");
        }
        username = username.trim().toLowerCase(Locale.ROOT);
        JsonArray emails = body.has("emails") && body.get("emails").isJsonArray() ? body.getAsJsonArray("emails") : new JsonArray();
        if (emails.size() == 0) {
            emails.add(username);
        }
        if (findUser(username) != null) {
            throw new ApiError(409, 622, "user " + username + " already exists");
        }
        for (JsonElement e : emails) {
            if (findUser(e.getAsString()) != null) {
                throw new ApiError(409, 622, "e-mail " + e.getAsString() + " is taken");
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "user-" + newId());
        user.addProperty("username", username);
        user.add("emails", emails);
        user.addProperty("userType", "user");
        user.add("accountProfiles", new JsonArray());
        copyProfileFields(body, user);
        JsonObject record = new JsonObject();
        record.addProperty("password", password);
        record.add("services", new JsonArray());
        record.add("notifications", new JsonArray());
        record.add("follows", new JsonArray());
        record.add("wins", new JsonArray());
        record.addProperty("extraLives", 0);
        record.add("paymentAccounts", new JsonArray());
        record.add("cashouts", new JsonArray());
        record.addProperty("number", nextNumber++);
        record.add("user", user);
        users.put(str(user, "id"), record);
        JsonObject answer = userDto(str(user, "id"));
        answer.addProperty("newUser", true);
        return answer;
    }

    private static final String[] PROFILE_FIELDS = {"firstname", "lastname", "phone", "gender", "dateOfBirth", "city",
            "state", "zip", "country", "address", "image", "sports", "favoriteActor", "yearOfBirth",
            "subscribedForEmailMarketing", "voucherCode", "attributes"};

    private static void copyProfileFields(JsonObject from, JsonObject to) {
        for (String field : PROFILE_FIELDS) {
            if (from.has(field) && !from.get(field).isJsonNull()) {
                to.add(field, from.get(field).deepCopy());
            }
        }
    }

    /**
     * Who the e-mail belongs to: social accounts (with the network they log in with) and password
     * accounts; both lists empty for an unknown address. A reset mail goes to the password ones.
     */
    synchronized JsonObject forgotPassword(String email) {
        JsonArray social = new JsonArray();
        JsonArray plain = new JsonArray();
        String loggedType = null;
        JsonObject record = isBlank(email) ? null : findUser(email);
        if (record != null) {
            String username = str(record.getAsJsonObject("user"), "username");
            if (!isBlank(str(record, "socialLogin"))) {
                social.add(username);
                loggedType = str(record, "socialLogin");
            } else {
                plain.add(username);
                JsonObject mail = new JsonObject();
                mail.addProperty("to", email);
                mail.addProperty("subject", "Reset your password");
                mail.addProperty("resetCode", newSecret().substring(0, 12));
                outbox.add(mail);
            }
        }
        JsonObject answer = new JsonObject();
        if (loggedType != null) {
            answer.addProperty("loggedType", loggedType);
        }
        answer.add("userWithSocial", social);
        answer.add("userWithoutSocial", plain);
        return answer;
    }

    /**
     * A code for logging a TV in: valid for 15 minutes, as the password of the user's username.
     */
    synchronized JsonObject issueLoginCode(String userId) {
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        } while (loginCodes.containsKey(code));
        long expiresAt = System.currentTimeMillis() + LOGIN_CODE_MILLIS;
        loginCodes.put(code, new Session(userId, expiresAt));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("expiresAt", expiresAt);
        return answer;
    }

    synchronized JsonObject loginWithCode(String code) {
        Session session = code == null ? null : loginCodes.get(code.trim());
        if (session == null || session.expiresAt < System.currentTimeMillis() || !users.containsKey(session.userId)) {
            throw new ApiError(404, 404, "unknown or expired code");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("usr", str(user(session.userId), "username"));
        answer.addProperty("code", code.trim());
        return answer;
    }

    // ---------------------------------------------------------------- user

    synchronized JsonObject userDto(String userId) {
        JsonObject user = user(userId).deepCopy();
        user.add("favoriteVodIds", toArray(list(favoriteVods, userId)));
        return user;
    }

    /**
     * Applies a RegisterUser body to the user; a new username must be free.
     */
    synchronized JsonObject updateUser(String userId, JsonObject body) {
        if (body == null) {
            throw new ApiError(400, 400, "no user in the body");
        }
        JsonObject user = user(userId);
        String username = str(body, "username");
        if (!isBlank(username) && !username.equalsIgnoreCase(str(user, "username"))) {
            JsonObject other = findUser(username);
            if (other != null && !userId(other).equals(userId)) {
                throw new ApiError(409, 622, "user " + username + " already exists");
            }
            user.addProperty("username", username.trim().toLowerCase(Locale.ROOT));
        }
        if (body.has("emails") && body.get("emails").isJsonArray() && body.getAsJsonArray("emails").size() > 0) {
            user.add("emails", body.get("emails").deepCopy());
        }
        copyProfileFields(body, user);
        return userDto(userId);
    }

    synchronized JsonObject changePassword(String userId, String oldPassword, String newPassword) {
        JsonObject record = users.get(userId);
        if (oldPassword == null || !oldPassword.equals(str(record, "password"))) {
            throw new ApiError(400, 630, "invalid old password");
        }
        if (isBlank(newPassword)) {
            throw new ApiError(400, 400, "new password is required");
        }
        record.addProperty("password", newPassword);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        return answer;
    }

    /**
     * Removes the user with their tokens and lists.
     */
    synchronized void removeAccount(String userId) {
        users.remove(userId);
        tokens.values().removeIf(s -> s.userId.equals(userId));
        gameTokens.values().removeIf(s -> s.userId.equals(userId));
        loginCodes.values().removeIf(s -> s.userId.equals(userId));
        favoriteVods.remove(userId);
        wishlists.remove(userId);
        positions.remove(userId);
        searchHistory.remove(userId);
        devices.remove(userId);
        reminders.remove(userId);
        for (Set<String> set : likes.values()) set.remove(userId);
        for (Set<String> set : dislikes.values()) set.remove(userId);
    }

    synchronized boolean hasActiveSubscription(String userId) {
        for (JsonObject service : activeServices(userId)) {
            JsonObject plan = plans.get(str(service, "planId"));
            if (plan != null && plan.get("price").getAsLong() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every service the user ever had, expired ones too.
     */
    synchronized JsonArray allServices(String userId, String lang) {
        JsonArray answer = new JsonArray();
        for (JsonObject service : objects(users.get(userId), "services")) {
            answer.add(serviceDto(service, lang));
        }
        return answer;
    }

    /**
     * The UserServicesDTO: the active services, and the options their plans give.
     */
    synchronized JsonObject userServices(String userId, String lang) {
        JsonObject answer = new JsonObject();
        int number = users.get(userId).get("number").getAsInt();
        answer.addProperty("id", number);
        JsonArray services = new JsonArray();
        boolean download = false;
        boolean insideGame = false;
        for (JsonObject service : activeServices(userId)) {
            services.add(serviceDto(service, lang));
            JsonObject plan = plans.get(str(service, "planId"));
            download |= bool(plan, "downloadOfflineOption");
            insideGame |= bool(plan, "insideGameOption");
        }
        answer.add("services", services);
        JsonObject options = new JsonObject();
        options.addProperty("id", number);
        options.addProperty("downloadOfflineOption", download);
        options.addProperty("insideGameOption", insideGame);
        answer.add("userOptions", options);
        return answer;
    }

    private JsonObject serviceDto(JsonObject service, String lang) {
        JsonObject dto = new JsonObject();
        dto.addProperty("id", str(service, "id"));
        dto.addProperty("activeTo", service.get("activeTo").getAsLong());
        dto.addProperty("cancelled", bool(service, "cancelled"));
        JsonObject plan = plans.get(str(service, "planId"));
        if (plan != null) {
            dto.add("packagePlan", planDto(plan, lang));
        }
        return dto;
    }

    private List<JsonObject> activeServices(String userId) {
        List<JsonObject> active = new ArrayList<>();
        long now = System.currentTimeMillis();
        JsonObject record = users.get(userId);
        if (record == null) {
            return active;
        }
        for (JsonObject service : objects(record, "services")) {
            if (service.get("activeTo").getAsLong() > now) {
                active.add(service);
            }
        }
        return active;
    }

    /**
     * Gives the user the plan for its duration, added to what is left of an active service of it.
     */
    private JsonObject grantPlan(String userId, JsonObject plan, String via) {
        long now = System.currentTimeMillis();
        long days = plan.has("durationInDays") ? plan.get("durationInDays").getAsLong() : 30;
        for (JsonObject service : activeServices(userId)) {
            if (str(plan, "id").equals(str(service, "planId"))) {
                service.addProperty("activeTo", service.get("activeTo").getAsLong() + days * DAY);
                return service;
            }
        }
        JsonObject service = new JsonObject();
        service.addProperty("id", "svc-" + newId());
        service.addProperty("planId", str(plan, "id"));
        service.addProperty("activeTo", now + days * DAY);
        service.addProperty("via", via);
        users.get(userId).getAsJsonArray("services").add(service);
        return service;
    }

    synchronized JsonObject uploadAvatar(String userId, byte[] data, String contentType) {
        if (data == null || data.length == 0) {
            throw new ApiError(400, 400, "no image in the upload");
        }
        String id = newId();
        uploads.put(id, data);
        uploadTypes.put(id, contentType == null ? "application/octet-stream" : contentType);
        user(userId).addProperty("image", server + "/web/uploads/" + id);
        return userDto(userId);
    }

    synchronized byte[] upload(String id) {
        return uploads.get(id);
    }

    synchronized String uploadType(String id) {
        return uploadTypes.get(id);
    }

    synchronized JsonObject registerDevice(String userId, String deviceId, String type, String os, String osVersion,
                                           String name, String appVersion) {
        if (isBlank(deviceId)) {
            throw new ApiError(400, 400, "deviceId is required");
        }
        JsonObject device = new JsonObject();
        device.addProperty("id", deviceId);
        device.addProperty("kind", type);
        device.addProperty("osVersion", osVersion);
        device.addProperty("os", os);
        device.addProperty("name", name);
        device.addProperty("appVersion", appVersion);
        devices.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(deviceId, device);
        return device;
    }

    /**
     * Temporary credentials for the chat's cloud storage: random, valid for an hour.
     */
    synchronized JsonObject temporaryKey(String userId) {
        // These fields share their names with AWS STS temporary credentials, but the values are
        // random hex that no AWS service signed or would accept. Real STS access key ids also have
        // their own fixed prefix, not STANDIN.
        JsonObject key = new JsonObject();
        key.addProperty("accessKeyId", "STANDIN" + newSecret().substring(0, 13).toUpperCase(Locale.ROOT));
        key.addProperty("secretAccessKey", newSecret());
        key.addProperty("sessionToken", newSecret() + newSecret());
        key.addProperty("expiration", System.currentTimeMillis() + 60 * MINUTE);
        return key;
    }

    synchronized JsonObject followStatus(String userId, String liveUserId) {
        boolean following = false;
        for (JsonElement e : users.get(userId).getAsJsonArray("follows")) {
            following |= e.getAsString().equals(liveUserId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("insideLiveUserId", liveUserId);
        answer.addProperty("isFollowing", following);
        return answer;
    }

    /**
     * The user with whether pushes are allowed on the device asked about (allowed until turned
     * off).
     */
    synchronized JsonObject userDto(String userId, String deviceId) {
        JsonObject user = userDto(userId);
        if (!isBlank(deviceId)) {
            user.addProperty("allowedNotifications", allowsNotifications(userId, deviceId));
        }
        return user;
    }

    synchronized JsonObject toggleNotifications(String userId, String deviceId) {
        if (isBlank(deviceId)) {
            throw new ApiError(400, 400, "deviceId is required");
        }
        JsonObject device = devices.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(deviceId, k -> {
            JsonObject d = new JsonObject();
            d.addProperty("id", deviceId);
            return d;
        });
        boolean allowed = !allowsNotifications(userId, deviceId);
        device.addProperty("allowedNotifications", allowed);
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceId", deviceId);
        answer.addProperty("allowedNotifications", allowed);
        return answer;
    }

    private boolean allowsNotifications(String userId, String deviceId) {
        JsonObject device = devices.getOrDefault(userId, Collections.emptyMap()).get(deviceId);
        return device == null || !device.has("allowedNotifications") || bool(device, "allowedNotifications");
    }

    synchronized JsonObject follow(String userId, String liveUserId, boolean follow) {
        if (isBlank(liveUserId)) {
            throw new ApiError(400, 400, "no inside live user");
        }
        JsonArray follows = users.get(userId).getAsJsonArray("follows");
        List<String> list = strings(follows);
        list.remove(liveUserId);
        if (follow) list.add(liveUserId);
        users.get(userId).add("follows", toArray(list));
        return followStatus(userId, liveUserId);
    }

    // ---------------------------------------------------------------- TV logins

    /**
     * A phone logs a TV in as its user: the TV named by the device id it shows (as a QR code) or
     * by the code it shows, once. The access token sent along must be the caller's own.
     */
    synchronized void loginDevice(Viewer viewer, String callerToken, String deviceId, String code, String accessToken) {
        JsonObject tv = null;
        if (!isBlank(code)) {
            for (JsonObject candidate : tvDevices.values()) {
                if (code.trim().equals(str(candidate, "code"))) tv = candidate;
            }
        } else if (!isBlank(deviceId)) {
            tv = tvDevices.get(deviceId);
        }
        if (tv == null || tv.has("userId")) {
            throw new ApiError(404, 404, isBlank(code) ? "no TV " + deviceId + " waiting for a login" : "wrong code " + code);
        }
        logTvIn(tv, viewer, callerToken, accessToken);
    }

    synchronized JsonObject rokuLoginData(String id) {
        JsonObject tv = id == null ? null : tvDevices.get(id);
        if (tv == null || tv.has("userId") || !"roku".equals(str(tv, "kind"))) {
            throw new ApiError(404, 404, "no Roku login request " + id);
        }
        JsonObject initiator = new JsonObject();
        initiator.addProperty("id", id);
        initiator.addProperty("country", str(tv, "country"));
        initiator.addProperty("deviceName", str(tv, "deviceName"));
        initiator.addProperty("createdDate", tv.get("createdDate").getAsLong());
        return initiator;
    }

    synchronized void confirmRokuLogin(Viewer viewer, String callerToken, String accessToken, String id) {
        rokuLoginData(id);
        logTvIn(tvDevices.get(id), viewer, callerToken, accessToken);
    }

    private void logTvIn(JsonObject tv, Viewer viewer, String callerToken, String accessToken) {
        if (!isBlank(accessToken) && !accessToken.equals(callerToken)) {
            throw new ApiError(403, 403, "the access token is not the caller's");
        }
        String token = newSecret();
        tokens.put(token, new Session(viewer.userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        tv.addProperty("userId", viewer.userId);
        if (viewer.profileId != null) tv.addProperty("accountProfileId", viewer.profileId);
        tv.addProperty("token", token);
        tv.addProperty("loggedInAt", System.currentTimeMillis());
        tv.remove("code");
    }

    // ---------------------------------------------------------------- payout accounts and cash-outs

    synchronized JsonArray paymentAccounts(String userId) {
        return users.get(userId).getAsJsonArray("paymentAccounts").deepCopy();
    }

    /**
     * Saves a card for payouts: a valid number (Luhn), a month and year not past, a 3 or 4 digit
     * CVC. Only its brand, last digits and expiry are kept.
     */
    synchronized JsonArray addPaymentCard(String userId, JsonObject card) {
        String number = card == null ? "" : nullToEmpty(str(card, "number")).replaceAll("[\\s-]", "");
        int month = card != null && card.has("expMonth") ? card.get("expMonth").getAsInt() : 0;
        int year = card != null && card.has("expYear") ? card.get("expYear").getAsInt() : 0;
        if (year < 100) year += 2000;
        java.time.YearMonth now = java.time.YearMonth.now();
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            throw new ApiError(400, 400, "invalid card number");
        }
        if (month < 1 || month > 12 || java.time.YearMonth.of(year, month).isBefore(now)) {
            throw new ApiError(400, 400, "invalid expiry");
        }
        if (!nullToEmpty(str(card, "cvc")).matches("\\d{3,4}")) {
            throw new ApiError(400, 400, "invalid cvc");
        }
        JsonArray accounts = users.get(userId).getAsJsonArray("paymentAccounts");
        String brand = number.startsWith("4") ? "Visa" : number.matches("5[1-5].*|2[2-7].*") ? "Mastercard"
                : number.matches("3[47].*") ? "American Express" : "Card";
        JsonObject account = new JsonObject();
        account.addProperty("id", "pa-" + newId());
        account.addProperty("name", brand + " **** " + number.substring(number.length() - 4));
        account.addProperty("expiration", String.format(Locale.ROOT, "%02d/%02d", month, year % 100));
        account.addProperty("isDefault", false);
        accounts.add(account);
        if (bool(card, "isDefault") || accounts.size() == 1) {
            makeDefault(accounts, str(account, "id"));
        }
        return accounts.deepCopy();
    }

    synchronized JsonArray setDefaultPaymentAccount(String userId, String id) {
        JsonArray accounts = users.get(userId).getAsJsonArray("paymentAccounts");
        if (!makeDefault(accounts, id)) {
            throw new ApiError(404, 404, "no payment account " + id);
        }
        return accounts.deepCopy();
    }

    private static boolean makeDefault(JsonArray accounts, String id) {
        boolean found = false;
        for (JsonObject a : objects(accounts)) found |= str(a, "id").equals(id);
        if (found) {
            for (JsonObject a : objects(accounts)) a.addProperty("isDefault", str(a, "id").equals(id));
        }
        return found;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * Asks to pay out part of the Inside Game balance to an e-mail; the amount leaves the balance
     * at once.
     */
    synchronized JsonObject cashout(String userId, JsonObject body) {
        long amount = body != null && body.has("amount") ? body.get("amount").getAsLong() : 0;
        String email = body == null ? null : str(body, "email");
        JsonObject user = user(userId);
        long balance = user.has("balanceInsideGame") ? user.get("balanceInsideGame").getAsLong() : 0;
        if (amount <= 0 || amount > balance) {
            throw new ApiError(400, 400, "amount must be between 1 and the balance " + balance);
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, 400, "invalid e-mail");
        }
        user.addProperty("balanceInsideGame", balance - amount);
        JsonObject request = new JsonObject();
        request.addProperty("id", "co-" + newId());
        request.addProperty("amount", amount);
        request.addProperty("email", email);
        request.addProperty("status", "pending");
        request.addProperty("createdDate", System.currentTimeMillis());
        users.get(userId).getAsJsonArray("cashouts").add(request);
        return request.deepCopy();
    }

    // ---------------------------------------------------------------- notifications

    synchronized JsonArray notifications(String userId) {
        List<JsonObject> list = objects(users.get(userId), "notifications");
        list.sort(Comparator.comparingLong((JsonObject n) -> n.get("sentDate").getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject n : list) answer.add(n.deepCopy());
        return answer;
    }

    /**
     * Marks the user's notifications read and answers the ones still unread (none), which the app
     * stores as its unread count.
     */
    synchronized JsonArray readAllNotifications(String userId) {
        for (JsonObject n : objects(users.get(userId), "notifications")) {
            n.addProperty("read", true);
        }
        return new JsonArray();
    }

    synchronized void removeNotifications(String userId) {
        users.get(userId).add("notifications", new JsonArray());
    }

    // ---------------------------------------------------------------- reseller and layouts

    /**
     * A reseller setting, as the platform's administrators change it; it applies to the basic and the full reseller,
     * and to the tab layout where that has the setting too.
     */
    synchronized void setResellerFlag(String name, boolean value) {
        basicReseller.addProperty(name, value);
        fullReseller.addProperty(name, value);
        if (tabLayout.has(name)) tabLayout.addProperty(name, value);
    }

    synchronized void setResellerValue(String name, String value) {
        basicReseller.addProperty(name, value);
        fullReseller.addProperty(name, value);
        if (tabLayout.has(name)) tabLayout.addProperty(name, value);
    }

    synchronized JsonObject basicReseller(String resellerId) {
        checkReseller(resellerId);
        return basicReseller.deepCopy();
    }

    synchronized JsonObject fullReseller(String resellerId, String lang) {
        if (!isBlank(resellerId)) {
            checkReseller(resellerId);
        }
        JsonObject answer = fullReseller.deepCopy();
        answer.remove("categoryIds");
        JsonArray list = new JsonArray();
        for (JsonElement id : fullReseller.getAsJsonArray("categoryIds")) {
            list.add(categoryDto(categories.get(id.getAsString()), lang));
        }
        answer.add("categories", list);
        return answer;
    }

    synchronized JsonObject serverUrls(String resellerId) {
        checkReseller(resellerId);
        JsonObject answer = new JsonObject();
        answer.addProperty("coreApiUrl", server + "/web/");
        answer.addProperty("lbApiUrl", server + "/loadbalancer/");
        answer.addProperty("buyPageUrl", server + "/web/buy");
        answer.addProperty("insideAdUrl", server + "/inside-ad-ima?");
        // Where a taken card payment would lead; none is taken here, so no page is served there.
        answer.addProperty("welcomePageUrl", server + "/web/buy/welcome");
        answer.addProperty("cancelPageUrl", server + "/web/buy/cancel");
        answer.addProperty("buyIdealUrl", server + "/web/buy?ideal=true");
        return answer;
    }

    private void checkReseller(String resellerId) {
        if (resellerId == null || !resellerId.equals(str(basicReseller, "id"))) {
            throw new ApiError(404, 603, "no reseller " + resellerId);
        }
    }

    synchronized JsonObject applicationLayout(Viewer viewer) {
        JsonObject answer = applicationLayout.deepCopy();
        answer.remove("contentIds");
        answer.add("content", featuredList(applicationLayout.getAsJsonArray("contentIds"), viewer, null));
        return answer;
    }

    /**
     * The tab layout with every category and content reference filled in, category names in
     * the asked language, and content that a kids profile may not see left out.
     */
    synchronized JsonObject tabLayout(Viewer viewer, String resellerId) {
        if (!isBlank(resellerId)) {
            checkReseller(resellerId);
        }
        JsonObject answer = tabLayout.deepCopy();
        answer.remove("featuredContentIds");
        answer.add("featuredContent", featuredList(tabLayout.getAsJsonArray("featuredContentIds"), viewer, null));
        JsonArray layouts = new JsonArray();
        for (JsonObject layout : objects(tabLayout, "layouts")) {
            JsonObject out = layout.deepCopy();
            if (layout.has("categoryIds")) {
                out.remove("categoryIds");
                JsonArray list = new JsonArray();
                for (JsonElement id : layout.getAsJsonArray("categoryIds")) {
                    JsonObject category = categories.get(id.getAsString());
                    if (category != null && bool(category, "isActive")) {
                        JsonObject dto = categoryDto(category, viewer.lang);
                        dto.add("content", featuredList(category.getAsJsonArray("contentIds"), viewer, str(category, "categoryImageType")));
                        list.add(dto);
                    }
                }
                out.add("categories", list);
            }
            if (layout.has("contentIds")) {
                out.remove("contentIds");
                out.add("content", featuredList(layout.getAsJsonArray("contentIds"), viewer, null));
            }
            if (layout.has("profileCategoryIds")) {
                out.remove("profileCategoryIds");
                JsonArray list = new JsonArray();
                for (JsonElement id : layout.getAsJsonArray("profileCategoryIds")) {
                    list.add(categoryDto(categories.get(id.getAsString()), viewer.lang));
                }
                out.add("profileCategories", list);
            }
            layouts.add(out);
        }
        answer.add("layouts", layouts);
        return answer;
    }

    /**
     * A VOD's details tab: the other episodes of its series, and the VODs that share a category
     * with it. Null (no content) when there is nothing to show.
     */
    synchronized JsonObject movieTabLayout(Viewer viewer, String vodId, boolean excludeWithoutProductCode) {
        Content vod = contents.get(vodId);
        if (vod == null || !"vod".equals(vod.type)) {
            throw new ApiError(404, 404, "no vod " + vodId);
        }
        JsonArray layoutCategories = new JsonArray();
        String seriesId = str(vod.item, "seriesId");
        if (!isBlank(seriesId)) {
            List<String> episodes = new ArrayList<>();
            for (Map.Entry<String, Content> e : contents.entrySet()) {
                if (seriesId.equals(str(e.getValue().item, "seriesId")) && !e.getKey().equals(vodId)) episodes.add(e.getKey());
            }
            addRelated(layoutCategories, "episodes-" + vodId, "Episodes", episodes, viewer, excludeWithoutProductCode);
        }
        LinkedHashSet<String> related = new LinkedHashSet<>();
        for (JsonObject category : categories.values()) {
            List<String> ids = strings(category.getAsJsonArray("contentIds"));
            if (ids.contains(vodId)) related.addAll(ids);
        }
        related.remove(vodId);
        related.removeIf(id -> !"vod".equals(contents.get(id).type)
                || (!isBlank(seriesId) && seriesId.equals(str(contents.get(id).item, "seriesId"))));
        addRelated(layoutCategories, "related-" + vodId, "More like this", new ArrayList<>(related), viewer, excludeWithoutProductCode);
        if (layoutCategories.size() == 0) {
            return null;
        }
        JsonObject layout = new JsonObject();
        layout.addProperty("nameEn", "Details");
        layout.addProperty("type", "scroll");
        layout.addProperty("showTitles", true);
        // The platform sends every flag of a layout; the app reads them unboxed.
        for (String flag : new String[]{"showSubscribedContentOnTop", "showSubscribedContentOnBottom", "showWatermark",
                "hasSideFeaturedContent", "showInfoForActiveUsers", "continueWatching", "hasFeaturedContent",
                "showSeasonScreen", "hasFavoritesForProfileScreen"}) {
            layout.addProperty(flag, false);
        }
        layout.addProperty("showInfoForLikes", true);
        layout.addProperty("orientation", -1);
        layout.add("categories", layoutCategories);
        JsonObject tab = new JsonObject();
        tab.addProperty("id", "vod-tab-" + vodId);
        tab.addProperty("name", title(vod, viewer.lang));
        tab.addProperty("resellerId", str(basicReseller, "id"));
        tab.addProperty("menuBarPosition", str(tabLayout, "menuBarPosition"));
        tab.addProperty("orientation", str(tabLayout, "orientation"));
        tab.addProperty("hasFeaturedContent", false);
        JsonArray layouts = new JsonArray();
        layouts.add(layout);
        tab.add("layouts", layouts);
        JsonObject answer = new JsonObject();
        answer.add("vodInTabLayout", tab);
        return answer;
    }

    private void addRelated(JsonArray into, String id, String name, List<String> ids, Viewer viewer, boolean excludeWithoutProductCode) {
        JsonArray content = new JsonArray();
        for (String contentId : ids) {
            Content c = contents.get(contentId);
            if (excludeWithoutProductCode && isBlank(str(c.item, "googleInAppProductId"))) continue;
            if (viewer.kids && isAdult(c)) continue;
            content.add(featured(c, viewer, null));
        }
        if (content.size() == 0) {
            return;
        }
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("type", "vod");
        category.addProperty("isActive", true);
        JsonObject info = new JsonObject();
        info.addProperty("languageCode", "en");
        info.addProperty("name", name);
        category.add("categoryInfo", info);
        JsonArray infos = new JsonArray();
        infos.add(info.deepCopy());
        category.add("categoryInfos", infos);
        category.add("content", content);
        into.add(category);
    }

    private JsonObject categoryDto(JsonObject category, String lang) {
        JsonObject dto = category.deepCopy();
        dto.remove("contentIds");
        JsonObject chosen = null;
        for (JsonObject info : objects(category, "categoryInfos")) {
            if (chosen == null || str(info, "languageCode").equalsIgnoreCase(lang)) chosen = info;
        }
        if (chosen != null) dto.add("categoryInfo", chosen.deepCopy());
        return dto;
    }

    synchronized JsonArray categories(String lang) {
        JsonArray answer = new JsonArray();
        for (JsonObject category : categories.values()) {
            String type = str(category, "type");
            if (bool(category, "isActive") && !"recommendation".equals(type) && !"mylist".equals(type) && !"continue-watching".equals(type)) {
                answer.add(categoryDto(category, lang));
            }
        }
        return answer;
    }

    synchronized JsonArray categoryContent(Viewer viewer, String categoryId) {
        return featuredList(category(categoryId).getAsJsonArray("contentIds"), viewer, null);
    }

    /**
     * The VODs of a category; a page of ten unless the whole list (viewAllPage) is asked for.
     */
    synchronized JsonArray vodsInCategory(Viewer viewer, String categoryId, String viewAllPage) {
        JsonObject category = category(categoryId);
        JsonArray answer = new JsonArray();
        for (String id : strings(category.getAsJsonArray("contentIds"))) {
            Content c = contents.get(id);
            if (c == null || !"vod".equals(c.type) || (viewer.kids && isAdult(c))) continue;
            if ("false".equals(viewAllPage) && answer.size() >= CATEGORY_PAGE_SIZE) break;
            answer.add(featured(c, viewer, str(category, "categoryImageType")));
        }
        return answer;
    }

    private JsonObject category(String categoryId) {
        JsonObject category = categories.get(categoryId);
        if (category == null) {
            throw new ApiError(404, 404, "no category " + categoryId);
        }
        return category;
    }

    synchronized JsonObject vod(Viewer viewer, String id) {
        Content c = contents.get(id);
        if (c == null || !"vod".equals(c.type)) {
            throw new ApiError(404, 404, "no vod " + id);
        }
        return view(c, viewer);
    }

    synchronized JsonArray channelLineup(Viewer viewer) {
        List<Content> channels = new ArrayList<>();
        for (Content c : contents.values()) if ("channel".equals(c.type)) channels.add(c);
        channels.sort(Comparator.comparingInt(c -> c.item.has("position") ? c.item.get("position").getAsInt() : Integer.MAX_VALUE));
        JsonArray answer = new JsonArray();
        for (Content c : channels) answer.add(featured(c, viewer, null));
        return answer;
    }

    synchronized JsonArray radios(Viewer viewer) {
        JsonArray answer = new JsonArray();
        for (Content c : contents.values()) if ("radio".equals(c.type)) answer.add(featured(c, viewer, null));
        return answer;
    }

    /**
     * The channels with a programme guide, in lineup order, each with its programmes by start.
     */
    synchronized JsonArray epg(Viewer viewer) {
        JsonArray answer = new JsonArray();
        for (JsonElement e : channelLineup(viewer)) {
            Content c = contents.get(str(e.getAsJsonObject(), "id"));
            if (!bool(c.item, "hasEPG")) continue;
            List<JsonObject> programs = new ArrayList<>();
            for (JsonObject p : tvPrograms.values()) if (str(c.item, "id").equals(str(p, "channelId"))) programs.add(p);
            programs.sort(Comparator.comparingLong(p -> p.get("startDateTime").getAsLong()));
            JsonArray list = new JsonArray();
            for (JsonObject p : programs) {
                JsonObject program = new JsonObject();
                for (String key : new String[]{"id", "title", "description", "startDateTime", "endDateTime"}) program.add(key, p.get(key).deepCopy());
                list.add(program);
            }
            JsonObject channel = view(c, viewer);
            channel.add("programs", list);
            answer.add(channel);
        }
        return answer;
    }

    synchronized JsonObject randomTriton() {
        List<Content> tritons = new ArrayList<>();
        for (Content c : contents.values()) if ("triton".equals(c.type)) tritons.add(c);
        if (tritons.isEmpty()) {
            throw new ApiError(404, 404, "no triton stations");
        }
        return tritons.get(random.nextInt(tritons.size())).item.deepCopy();
    }

    /**
     * A YouTube playlist's videos as YouTube's data API lists them: a snippet each, with the video's id and thumbnail.
     */
    synchronized JsonObject youtubePlaylistItems(String playlistId) {
        Content c = playlistId == null ? null : contents.get(playlistId);
        if (c == null || !"youtube_video".equals(c.type) || !"playlist".equals(str(c.item, "type"))) {
            throw new ApiError(404, 404, "no playlist " + playlistId);
        }
        // The whole playlist comes back in one answer, with no nextPageToken, pageInfo, kind or
        // etag. YouTube's data API pages playlistItems.list results instead: five items a page by
        // default, up to fifty when maxResults asks, and a client follows nextPageToken for the
        // rest. Each item here also carries only a snippet with title, resourceId.videoId and a
        // medium thumbnail, where YouTube's items carry more fields.
        JsonArray items = new JsonArray();
        for (JsonObject video : objects(c.item, "videos")) {
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", str(video, "title"));
            JsonObject resourceId = new JsonObject();
            resourceId.addProperty("videoId", str(video, "videoId"));
            snippet.add("resourceId", resourceId);
            JsonObject thumbnail = new JsonObject();
            // The thumbnail is an image on this server, named after the video id, not one on
            // YouTube's own image host as in the real API's snippet.
            thumbnail.addProperty("url", server + "/web/images/" + str(video, "videoId") + ".png");
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", thumbnail);
            snippet.add("thumbnails", thumbnails);
            JsonObject item = new JsonObject();
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return answer;
    }

    /**
     * The songs a Triton station plays, each as "artist - song".
     */
    synchronized List<String> tritonSongTitles(String stationId) {
        List<String> titles = new ArrayList<>();
        for (JsonObject s : tritonSongs) {
            if (stationId.equals(str(s, "stationId"))) {
                titles.add(str(s, "artist") + " - " + str(s, "song"));
            }
        }
        return titles;
    }

    synchronized JsonObject tritonInfo(String stationId, String artist, String song) {
        Content station = contents.get(stationId);
        if (station == null || !"triton".equals(station.type)) {
            throw new ApiError(404, 404, "no triton station " + stationId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("image", str(station.item, "image"));
        for (JsonObject s : tritonSongs) {
            if (stationId.equals(str(s, "stationId")) && str(s, "artist").equalsIgnoreCase(nullToEmpty(artist))
                    && str(s, "song").equalsIgnoreCase(nullToEmpty(song))) {
                answer.addProperty("image", str(s, "image"));
            }
        }
        answer.addProperty("artist", artist);
        answer.addProperty("song", song);
        return answer;
    }

    // ---------------------------------------------------------------- access

    /**
     * Whether the viewer may play the content: content in no plan is open to every user, other
     * content needs an active service of a plan that has it; a kids profile never gets content
     * for adults. The content itself goes along, with the pre-roll ad when there is one.
     */
    synchronized JsonObject checkAccess(Viewer viewer, String dataId, String dataType) {
        Content c = dataId == null ? null : contents.get(dataId);
        if (c == null || (!isBlank(dataType) && !c.type.equals(dataType))) {
            throw new ApiError(404, 404, "no " + (isBlank(dataType) ? "content" : dataType) + " " + dataId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", c.type);
        answer.add("content", view(c, viewer));
        List<String> plansWith = plansContaining(dataId);
        boolean granted;
        if (viewer.kids && isAdult(c)) {
            granted = false;
            answer.addProperty("code", 403);
            answer.addProperty("message", "not for a kids profile");
        } else if (plansWith.isEmpty()) {
            granted = true;
        } else {
            granted = false;
            for (JsonObject service : activeServices(viewer.userId)) {
                granted |= plansWith.contains(str(service, "planId"));
            }
            if (!granted) {
                answer.addProperty("code", 403);
                answer.addProperty("message", "no active plan of the user includes this content");
                answer.add("plans", toArray(plansWith));
            }
        }
        // The check names no device: a user who already streams on as many devices as the plans allow gets no other.
        int maxDevices = maxDevices(viewer.userId);
        if (granted && maxDevices > 0 && streamingDevices(viewer.userId, null).size() >= maxDevices) {
            granted = false;
            answer.addProperty("code", 627);
            answer.addProperty("message", "the user already streams on " + maxDevices + " devices");
        }
        answer.addProperty("hasAccess", granted);
        if (bool(basicReseller, "hasAdvertisement")) {
            JsonObject campaign = findCampaign("preroll", c.type, viewer.userId);
            if (campaign != null && campaign.getAsJsonArray("insideAdIds").size() > 0) {
                answer.add("preroll", insideAds.get(campaign.getAsJsonArray("insideAdIds").get(0).getAsString()).deepCopy());
            }
        }
        return answer;
    }

    private List<String> plansContaining(String contentId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject plan : plans.values()) {
            for (String key : new String[]{"channelIds", "vodIds", "radioIds"}) {
                if (strings(plan.getAsJsonArray(key)).contains(contentId)) ids.add(str(plan, "id"));
            }
        }
        return ids;
    }

    private static boolean isAdult(Content c) {
        return "18+".equals(str(c.item, "contentRating")) || bool(c.item, "isAdult");
    }

    // ---------------------------------------------------------------- search

    /**
     * Content whose title holds every word of the query (any case); the query goes into the
     * viewer's search history.
     */
    synchronized JsonArray search(Viewer viewer, String query) {
        if (isBlank(query)) {
            throw new ApiError(400, 400, "query is required");
        }
        Deque<String> history = searchHistory.computeIfAbsent(viewer.owner(), k -> new ArrayDeque<>());
        history.remove(query.trim());
        history.addFirst(query.trim());
        while (history.size() > HISTORY_SIZE) history.removeLast();

        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        JsonArray answer = new JsonArray();
        for (Content c : contents.values()) {
            if (viewer.kids && isAdult(c)) continue;
            String title = allTitles(c).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= title.contains(w);
            if (all) answer.add(featured(c, viewer, null));
        }
        return answer;
    }

    synchronized JsonArray searchHistory(Viewer viewer, String userId) {
        if (!isBlank(userId) && !userId.equals(viewer.userId)) {
            throw new ApiError(403, 403, "not the user's history");
        }
        JsonArray answer = new JsonArray();
        for (String q : searchHistory.getOrDefault(viewer.owner(), new ArrayDeque<>())) {
            JsonObject item = new JsonObject();
            item.addProperty("query", q);
            answer.add(item);
        }
        return answer;
    }

    // ---------------------------------------------------------------- lists

    /**
     * The {user} of the per-viewer list paths: the token's user or one of their profiles.
     */
    synchronized Viewer listOwner(String authorization, String pathUser, String lang) {
        Viewer viewer = viewer(authorization, pathUser);
        viewer.lang = lang;
        return viewer;
    }

    synchronized void addToWishlist(Viewer viewer, JsonObject body) {
        String contentId = body == null ? null : str(body, "contentId");
        if (contentId == null || !contents.containsKey(contentId)) {
            throw new ApiError(404, 404, "no content " + contentId);
        }
        wishlists.computeIfAbsent(viewer.owner(), k -> new LinkedHashSet<>()).add(contentId);
    }

    synchronized void removeFromWishlist(Viewer viewer, String contentId) {
        LinkedHashSet<String> list = wishlists.get(viewer.owner());
        if (list == null || !list.remove(contentId)) {
            throw new ApiError(404, 404, contentId + " is not on the list");
        }
    }

    synchronized JsonArray wishlist(Viewer viewer, String imageType) {
        JsonArray answer = new JsonArray();
        List<String> ids = new ArrayList<>(list(wishlists, viewer.owner()));
        Collections.reverse(ids);
        for (String id : ids) answer.add(featured(contents.get(id), viewer, imageType));
        return answer;
    }

    /**
     * The viewer's list grouped by the categories its items are in.
     */
    synchronized JsonArray wishlistCategories(Viewer viewer) {
        JsonArray answer = new JsonArray();
        Set<String> listed = list(wishlists, viewer.owner());
        for (JsonObject category : categories.values()) {
            JsonArray content = new JsonArray();
            for (String id : strings(category.getAsJsonArray("contentIds"))) {
                if (listed.contains(id)) content.add(featured(contents.get(id), viewer, str(category, "categoryImageType")));
            }
            if (content.size() > 0) {
                JsonObject dto = categoryDto(category, viewer.lang);
                dto.add("content", content);
                answer.add(dto);
            }
        }
        return answer;
    }

    /**
     * Likes and dislikes exclude each other; the answer holds the new counts.
     */
    synchronized JsonObject rate(String userId, String contentId, String action) {
        if (contentId == null || !contents.containsKey(contentId)) {
            throw new ApiError(404, 404, "no content " + contentId);
        }
        Set<String> liked = likes.computeIfAbsent(contentId, k -> new HashSet<>());
        Set<String> disliked = dislikes.computeIfAbsent(contentId, k -> new HashSet<>());
        switch (action) {
            case "like":
                liked.add(userId);
                disliked.remove(userId);
                break;
            case "unlike":
                liked.remove(userId);
                break;
            case "dislike":
                disliked.add(userId);
                liked.remove(userId);
                break;
            default:
                disliked.remove(userId);
                break;
        }
        Content c = contents.get(contentId);
        JsonObject answer = new JsonObject();
        answer.addProperty("contentId", contentId);
        answer.addProperty("likes", count(c, "likes", liked));
        answer.addProperty("dislikes", count(c, "dislikes", disliked));
        answer.addProperty("likedByUser", liked.contains(userId));
        answer.addProperty("dislikedByUser", disliked.contains(userId));
        return answer;
    }

    /**
     * VODs the viewer has not listed or finished, those in the categories of what they listed,
     * liked or watched first, then by likes.
     */
    synchronized JsonArray recommended(Viewer viewer, String imageType) {
        Set<String> listed = list(wishlists, viewer.owner());
        Map<String, Long> watched = positions.getOrDefault(viewer.owner(), new LinkedHashMap<>());
        Set<String> interests = new HashSet<>(listed);
        interests.addAll(watched.keySet());
        for (Map.Entry<String, Set<String>> e : likes.entrySet()) {
            if (e.getValue().contains(viewer.userId)) interests.add(e.getKey());
        }
        Set<String> near = new HashSet<>();
        for (JsonObject category : categories.values()) {
            List<String> ids = strings(category.getAsJsonArray("contentIds"));
            for (String id : ids) if (interests.contains(id)) near.addAll(ids);
        }
        List<Content> candidates = new ArrayList<>();
        for (Map.Entry<String, Content> e : contents.entrySet()) {
            Content c = e.getValue();
            if (!"vod".equals(c.type) || listed.contains(e.getKey()) || isFinished(c, watched.get(e.getKey()))
                    || (viewer.kids && isAdult(c))) continue;
            candidates.add(c);
        }
        candidates.sort(Comparator.comparing((Content c) -> !near.contains(str(c.item, "id")))
                .thenComparing(c -> -count(c, "likes", likes.get(str(c.item, "id")))));
        JsonArray answer = new JsonArray();
        for (Content c : candidates) answer.add(featured(c, viewer, imageType));
        return answer;
    }

    /**
     * Content the viewer started and did not finish, the last watched first, with its position.
     */
    synchronized JsonArray continueWatching(Viewer viewer, String categoryId, String imageType) {
        category(categoryId);
        List<String> ids = new ArrayList<>(positions.getOrDefault(viewer.owner(), new LinkedHashMap<>()).keySet());
        Collections.reverse(ids);
        JsonArray answer = new JsonArray();
        for (String id : ids) {
            Content c = contents.get(id);
            Long position = positions.get(viewer.owner()).get(id);
            if (c == null || isFinished(c, position)) continue;
            JsonObject dto = featured(c, viewer, imageType);
            dto.addProperty("lastWatchedIndex", position);
            answer.add(dto);
        }
        return answer;
    }

    synchronized JsonArray lastWatchedIndexes(Viewer viewer, List<String> vodIds) {
        JsonArray answer = new JsonArray();
        Map<String, Long> watched = positions.getOrDefault(viewer.owner(), new LinkedHashMap<>());
        for (String id : vodIds) {
            if (watched.containsKey(id)) {
                JsonObject index = new JsonObject();
                index.addProperty("contentId", id);
                index.addProperty("index", watched.get(id));
                answer.add(index);
            }
        }
        return answer;
    }

    private static boolean isFinished(Content c, Long position) {
        if (position == null || !c.item.has("duration")) {
            return false;
        }
        long duration = c.item.get("duration").getAsLong();
        return duration > 0 && position >= duration * 95 / 100;
    }

    // ---------------------------------------------------------------- polls and campaigns

    synchronized JsonObject pollForUser(Viewer viewer, String pollId, String userId) {
        if (!viewer.userId.equals(userId)) {
            throw new ApiError(403, 403, "not the user's poll results");
        }
        return pollDto(poll(pollId), viewer.userId);
    }

    synchronized JsonObject vote(String userId, String pollId, String answerId) {
        JsonObject poll = poll(pollId);
        Set<String> voters = pollVoters.computeIfAbsent(pollId, k -> new HashSet<>());
        if (bool(poll, "oneTimeVote") && voters.contains(userId)) {
            throw new ApiError(400, 400, "already voted");
        }
        JsonObject chosen = null;
        for (JsonObject answer : objects(poll, "answers")) {
            if (str(answer, "id").equals(answerId)) chosen = answer;
        }
        if (chosen == null) {
            throw new ApiError(404, 404, "no answer " + answerId + " in poll " + pollId);
        }
        chosen.addProperty("votes", chosen.get("votes").getAsInt() + 1);
        voters.add(userId);
        return pollDto(poll, userId);
    }

    private JsonObject poll(String pollId) {
        JsonObject poll = polls.get(pollId);
        if (poll == null) {
            throw new ApiError(404, 404, "no poll " + pollId);
        }
        return poll;
    }

    private JsonObject pollDto(JsonObject poll, String userId) {
        JsonObject dto = poll.deepCopy();
        int total = 0;
        for (JsonObject answer : objects(poll, "answers")) total += answer.get("votes").getAsInt();
        dto.addProperty("totalVotes", total);
        dto.addProperty("userVoted", pollVoters.getOrDefault(str(poll, "id"), Collections.emptySet()).contains(userId));
        return dto;
    }

    /**
     * The campaign for a placement (and content type): its ads and poll. Null when none runs
     * there, or its poll is one the user has already answered and it has no ads.
     */
    synchronized JsonObject activeCampaign(String userId, String placement, String contentType) {
        JsonObject campaign = findCampaign(placement, contentType, userId);
        if (campaign == null) {
            return null;
        }
        JsonObject answer = new JsonObject();
        JsonArray ads = new JsonArray();
        for (JsonElement id : campaign.getAsJsonArray("insideAdIds")) ads.add(insideAds.get(id.getAsString()).deepCopy());
        answer.add("insideAds", ads);
        String pollId = str(campaign, "pollId");
        if (!isBlank(pollId) && !pollVoters.getOrDefault(pollId, Collections.emptySet()).contains(userId)) {
            answer.add("insidePoll", pollDto(polls.get(pollId), userId));
        }
        answer.addProperty("priority", str(campaign, "priority"));
        return answer;
    }

    private JsonObject findCampaign(String placement, String contentType, String userId) {
        for (JsonObject campaign : campaigns) {
            if (!str(campaign, "placement").equals(placement)) continue;
            if (campaign.has("active") && !bool(campaign, "active")) continue;
            if (!isBlank(contentType) && !strings(campaign.getAsJsonArray("contentTypes")).contains(contentType)) continue;
            String pollId = str(campaign, "pollId");
            boolean pollLeft = !isBlank(pollId) && !pollVoters.getOrDefault(pollId, Collections.emptySet()).contains(userId);
            if (campaign.getAsJsonArray("insideAdIds").size() > 0 || pollLeft) {
                return campaign;
            }
        }
        return null;
    }

    synchronized void startCampaign(String campaignId) {
        for (JsonObject campaign : campaigns) {
            if (str(campaign, "id").equals(campaignId)) {
                campaign.addProperty("active", true);
                return;
            }
        }
        throw new ApiError(404, 404, "no campaign " + campaignId);
    }

    synchronized JsonObject insideAd(String id) {
        JsonObject ad = insideAds.get(id);
        return ad == null ? null : ad.deepCopy();
    }

    synchronized void countImpression(String adId) {
        if (adId == null || !insideAds.containsKey(adId)) {
            throw new ApiError(404, 404, "no inside ad " + adId);
        }
        impressions.merge(adId, 1, Integer::sum);
    }

    synchronized int impressions(String adId) {
        return impressions.getOrDefault(adId, 0);
    }

    // ---------------------------------------------------------------- streams

    /**
     * Keeps a stream alive and saves the position (seconds) for continue watching. A user with
     * plans may have as many devices streaming at once as the largest of them allows (code 627).
     */
    synchronized void heartbeat(Viewer viewer, String contentId, long position, String deviceId, String sessionId) {
        if (contentId == null || !contents.containsKey(contentId)) {
            throw new ApiError(404, 404, "no content " + contentId);
        }
        if (isBlank(deviceId)) {
            throw new ApiError(400, 400, "deviceId is required");
        }
        int maxDevices = maxDevices(viewer.userId);
        Set<String> otherDevices = streamingDevices(viewer.userId, deviceId);
        if (maxDevices > 0 && otherDevices.size() >= maxDevices) {
            throw new ApiError(403, 627, "the user already streams on " + otherDevices.size() + " devices");
        }
        long now = System.currentTimeMillis();
        JsonObject stream = new JsonObject();
        stream.addProperty("userId", viewer.userId);
        stream.addProperty("deviceId", deviceId);
        stream.addProperty("contentId", contentId);
        stream.addProperty("lastBeat", now);
        streams.put(streamKey(deviceId, sessionId), stream);
        LinkedHashMap<String, Long> watched = positions.computeIfAbsent(viewer.owner(), k -> new LinkedHashMap<>());
        watched.remove(contentId);
        watched.put(contentId, Math.max(0, position));
    }

    /** The most devices that the user's active plans let stream at once; 0 without plans. */
    private int maxDevices(String userId) {
        int maxDevices = 0;
        for (JsonObject service : activeServices(userId)) {
            JsonObject plan = plans.get(str(service, "planId"));
            if (plan != null && plan.has("maxDevices")) maxDevices = Math.max(maxDevices, plan.get("maxDevices").getAsInt());
        }
        return maxDevices;
    }

    /** The devices on which the user streams now, but for the one given (null: all). */
    private Set<String> streamingDevices(String userId, String exceptDevice) {
        long now = System.currentTimeMillis();
        streams.values().removeIf(s -> s.get("lastBeat").getAsLong() < now - STREAM_ALIVE_MILLIS);
        Set<String> devices = new HashSet<>();
        for (JsonObject s : streams.values()) {
            if (userId.equals(str(s, "userId")) && !str(s, "deviceId").equals(exceptDevice)) devices.add(str(s, "deviceId"));
        }
        return devices;
    }

    synchronized void endStream(String userId, String deviceId, String sessionId) {
        JsonObject stream = streams.get(streamKey(deviceId, sessionId));
        if (stream == null || !userId.equals(str(stream, "userId"))) {
            throw new ApiError(404, 404, "no open stream " + sessionId);
        }
        streams.remove(streamKey(deviceId, sessionId));
    }

    /**
     * A stream is known by its session id; the app sends an empty one (nothing in it sets one), so then by the device.
     */
    private static String streamKey(String deviceId, String sessionId) {
        return isBlank(sessionId) ? "device:" + deviceId : sessionId;
    }

    /**
     * Stops the streams the user has open on one device, as asked from another device.
     */
    synchronized JsonObject stopActivePlayer(String userId, String deviceId) {
        if (isBlank(deviceId)) {
            throw new ApiError(400, 400, "deviceId is required");
        }
        int stopped = 0;
        for (Iterator<JsonObject> it = streams.values().iterator(); it.hasNext(); ) {
            JsonObject s = it.next();
            if (userId.equals(str(s, "userId")) && deviceId.equals(str(s, "deviceId"))) {
                it.remove();
                stopped++;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("stopped", stopped);
        return answer;
    }

    // ---------------------------------------------------------------- plans and purchases

    synchronized JsonArray packagePlans(String userId, boolean checkWithUserServices, String paymentType, String lang) {
        JsonArray answer = new JsonArray();
        List<JsonObject> active = activeServices(userId);
        for (JsonObject plan : plans.values()) {
            if (!bool(plan, "isForSale")) continue;
            if (!isBlank(paymentType) && !strings(plan.getAsJsonArray("paymentOptions")).contains(paymentType)) continue;
            JsonObject dto = planDto(plan, lang);
            if (checkWithUserServices) {
                for (JsonObject service : active) {
                    if (str(plan, "id").equals(str(service, "planId"))) {
                        dto.addProperty("purchased", true);
                        dto.addProperty("purchasedByUser", true);
                        dto.addProperty("expiration_date", service.get("activeTo").getAsLong());
                    }
                }
            }
            answer.add(dto);
        }
        return answer;
    }

    /**
     * The plan a VOD can be bought with: the cheapest for sale that has it.
     */
    synchronized JsonObject planForVod(String vodId, String lang) {
        JsonObject best = null;
        for (String planId : plansContaining(vodId)) {
            JsonObject plan = plans.get(planId);
            if (bool(plan, "isForSale") && (best == null || plan.get("price").getAsLong() < best.get("price").getAsLong())) {
                best = plan;
            }
        }
        if (best == null) {
            throw new ApiError(404, 602, "no plan for sale has " + vodId);
        }
        return planDto(best, lang);
    }

    /**
     * Redeems a coupon for the plan it is for (or only checks it can be); the answer is the
     * user's services afterwards.
     */
    synchronized JsonObject redeemCoupon(String userId, String code, String planId, boolean checkOnly, String lang) {
        JsonObject coupon = coupon(code);
        if (!isBlank(planId) && !planId.equals(str(coupon, "planId"))) {
            throw new ApiError(400, 632, "coupon " + code + " is not for plan " + planId);
        }
        if (!checkOnly) {
            grantPlan(userId, plans.get(str(coupon, "planId")), "coupon " + str(coupon, "code"));
            coupon.addProperty("uses", coupon.get("uses").getAsInt() - 1);
        }
        return userServices(userId, lang);
    }

    private JsonObject coupon(String code) {
        JsonObject coupon = code == null ? null : coupons.get(code.trim().toUpperCase(Locale.ROOT));
        if (coupon == null) {
            throw new ApiError(400, 632, "no coupon " + code);
        }
        if (coupon.get("expiresAt").getAsLong() < System.currentTimeMillis() || coupon.get("uses").getAsInt() <= 0) {
            throw new ApiError(400, 633, "coupon " + code + " has expired");
        }
        return coupon;
    }

    synchronized JsonObject buyFreePlan(String userId, String planId) {
        JsonObject plan = plan(planId);
        if (plan.get("price").getAsLong() > 0) {
            throw new ApiError(402, 402, "plan " + planId + " is not free");
        }
        JsonObject service = grantPlan(userId, plan, "free");
        JsonObject answer = new JsonObject();
        answer.addProperty("serviceId", str(service, "id"));
        answer.addProperty("activeTo", service.get("activeTo").getAsLong());
        return answer;
    }

    synchronized JsonObject plan(String planId) {
        JsonObject plan = planId == null ? null : plans.get(planId);
        if (plan == null) {
            throw new ApiError(404, 602, "no plan " + planId);
        }
        return plan;
    }

    synchronized JsonObject planDto(JsonObject plan, String lang) {
        JsonObject dto = plan.deepCopy();
        dto.remove("channelIds");
        dto.remove("vodIds");
        dto.remove("radioIds");
        dto.add("channels", items(plan.getAsJsonArray("channelIds")));
        dto.add("vods", items(plan.getAsJsonArray("vodIds")));
        dto.add("radios", items(plan.getAsJsonArray("radioIds")));
        JsonObject info = null;
        for (JsonObject i : objects(plan, "packagePlanInfos")) {
            if (info == null || str(i, "languageCode").equalsIgnoreCase(lang)) info = i;
        }
        if (info != null) dto.add("packagePlanInfo", info.deepCopy());
        return dto;
    }

    /**
     * A Razorpay order for a VOD or a plan. Creating it charges nothing: paying it happens in
     * Razorpay, which can't be reached here, so it stays unpaid.
     */
    synchronized JsonObject razorpayOrder(String vodId, String planId, String currency) {
        long amount;
        String cur;
        if (!isBlank(planId)) {
            JsonObject plan = plan(planId);
            amount = plan.get("price").getAsLong();
            cur = str(plan, "currency");
        } else {
            Content vod = vodId == null ? null : contents.get(vodId);
            if (vod == null || !"vod".equals(vod.type)) {
                throw new ApiError(404, 404, "no vod " + vodId);
            }
            amount = Math.round(vod.item.get("price").getAsDouble() * 100);
            cur = str(vod.item, "currency");
        }
        // Only id, entity, amount, currency and status are set, and the order is never stored or
        // looked up again. An order that Razorpay creates also carries amount_paid, amount_due,
        // receipt, attempts, notes and created_at, and Razorpay keeps it so its payments can be
        // checked later.
        JsonObject order = new JsonObject();
        order.addProperty("id", "order_" + newId());
        order.addProperty("entity", "order");
        order.addProperty("amount", amount);
        order.addProperty("currency", isBlank(currency) ? cur : currency);
        order.addProperty("status", "created");
        return order;
    }

    synchronized JsonObject razorpaySubscription(String planId) {
        plan(planId);
        // Only id, plan_id and status are set, and nothing is stored. A Razorpay subscription also
        // has entity, customer, billing counts such as total_count, and a short_url for paying.
        // Its plan_id names a plan created in Razorpay, while here it is only checked against this
        // store's own plans.
        JsonObject subscription = new JsonObject();
        subscription.addProperty("id", "sub_" + newId());
        subscription.addProperty("plan_id", planId);
        subscription.addProperty("status", "created");
        return subscription;
    }

    /**
     * Cancels the renewal of one of the user's services; it stays active until it runs out.
     */
    synchronized JsonObject cancelService(String userId, String serviceId) {
        for (JsonObject service : objects(users.get(userId), "services")) {
            if (str(service, "id").equals(serviceId)) {
                service.addProperty("cancelled", true);
                JsonObject answer = new JsonObject();
                answer.addProperty("id", serviceId);
                answer.addProperty("status", "cancelled");
                answer.addProperty("activeTo", service.get("activeTo").getAsLong());
                return answer;
            }
        }
        throw new ApiError(404, 601, "no service " + serviceId);
    }

    synchronized JsonObject stripePaymentUrl(String planId, String welcomePageUrl, String cancelPageUrl, boolean ideal) {
        JsonObject plan = plan(planId);
        if (plan.get("price").getAsLong() <= 0) {
            throw new ApiError(400, 400, "plan " + planId + " is free");
        }
        String url = server + "/web/buy?planId=" + enc(planId)
                + "&welcomePageUrl=" + enc(welcomePageUrl) + "&cancelPageUrl=" + enc(cancelPageUrl) + "&ideal=" + ideal;
        JsonObject answer = new JsonObject();
        answer.addProperty("url", url);
        return answer;
    }

    // ---------------------------------------------------------------- events and tickets

    synchronized JsonArray events(String lang) {
        JsonArray answer = new JsonArray();
        List<JsonObject> list = new ArrayList<>(events.values());
        list.sort(Comparator.comparingLong(e -> e.get("eventStart").getAsLong()));
        for (JsonObject e : list) answer.add(e.deepCopy());
        return answer;
    }

    synchronized JsonObject eventSharing(String userId, String eventId) {
        event(eventId);
        String webUrl = server + "/web/events/" + enc(eventId) + "?ref=" + enc(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("webUrl", webUrl);
        answer.addProperty("qrCodeUrl", server + "/web/images/qr-" + enc(eventId) + ".png");
        return answer;
    }

    /**
     * Sends the invitation to each well-formed address of the comma-separated list.
     */
    synchronized JsonObject shareEvent(String userId, String eventId, String emails) {
        JsonObject event = event(eventId);
        JsonArray sent = new JsonArray();
        for (String email : nullToEmpty(emails).split("[,;\\s]+")) {
            if (email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                JsonObject mail = new JsonObject();
                mail.addProperty("to", email);
                mail.addProperty("subject", "Invitation: " + str(event.getAsJsonObject("info"), "name"));
                mail.addProperty("link", server + "/web/events/" + enc(eventId) + "?ref=" + enc(userId));
                outbox.add(mail);
                sent.add(email);
            }
        }
        if (sent.size() == 0) {
            throw new ApiError(400, 400, "no valid e-mail address");
        }
        JsonObject answer = new JsonObject();
        answer.add("sent", sent);
        return answer;
    }

    synchronized JsonObject eventById(String eventId) {
        return event(eventId).deepCopy();
    }

    private JsonObject event(String eventId) {
        JsonObject event = eventId == null ? null : events.get(eventId);
        if (event == null) {
            throw new ApiError(404, 404, "no event " + eventId);
        }
        return event;
    }

    /**
     * A warder checks a ticket in. ok is false for a ticket already checked in, with who did it.
     */
    synchronized JsonObject checkInTicket(String warderId, String reservationId, boolean again) {
        JsonObject warder = user(warderId);
        if (!"warder".equals(str(warder, "userType"))) {
            throw new ApiError(403, 403, "only warders check tickets");
        }
        JsonObject reservation = reservations.get(reservationId);
        if (reservation == null) {
            throw new ApiError(404, 404, "no reservation " + reservationId);
        }
        boolean used = reservation.get("usedDate").getAsLong() > 0;
        JsonObject answer = new JsonObject();
        if (used && !again) {
            answer.addProperty("ok", false);
        } else {
            reservation.addProperty("usedDate", System.currentTimeMillis());
            reservation.addProperty("markedByUsername", str(warder, "username"));
            reservation.addProperty("markedByFirstName", str(warder, "firstname"));
            reservation.addProperty("markedByLastName", str(warder, "lastname"));
            answer.addProperty("ok", true);
        }
        answer.add("reservation", reservation.deepCopy());
        return answer;
    }

    // ---------------------------------------------------------------- reminders

    synchronized JsonArray addReminder(String userId, String programId) {
        JsonObject program = tvProgram(programId);
        List<JsonObject> list = reminders.computeIfAbsent(userId, k -> new ArrayList<>());
        boolean known = false;
        for (JsonObject r : list) known |= programId.equals(str(r.getAsJsonObject("tvProgram"), "id"));
        if (!known) list.add(programEntry(program, "rem-"));
        return toArrayOf(list);
    }

    synchronized JsonArray reminders(String userId) {
        return toArrayOf(reminders.getOrDefault(userId, new ArrayList<>()));
    }

    synchronized JsonArray deleteReminder(String userId, String id) {
        List<JsonObject> list = reminders.getOrDefault(userId, new ArrayList<>());
        if (!list.removeIf(r -> str(r, "id").equals(id))) {
            throw new ApiError(404, 404, "no reminder " + id);
        }
        return toArrayOf(list);
    }

    private JsonObject tvProgram(String programId) {
        JsonObject program = programId == null ? null : tvPrograms.get(programId);
        if (program == null) {
            throw new ApiError(404, 606, "no tv programme " + programId);
        }
        return program;
    }

    private JsonObject programEntry(JsonObject program, String idPrefix) {
        JsonObject tvProgram = new JsonObject();
        for (String key : new String[]{"id", "title", "description", "startDateTime", "endDateTime"}) {
            tvProgram.add(key, program.get(key).deepCopy());
        }
        Content channel = contents.get(str(program, "channelId"));
        if (channel != null) tvProgram.addProperty("channelLogoLightBg", str(channel.item, "logoLightBg"));
        JsonObject entry = new JsonObject();
        entry.addProperty("id", idPrefix + newId());
        entry.add("tvProgram", tvProgram);
        return entry;
    }

    // ---------------------------------------------------------------- inside game

    /**
     * Inside Game's own password grant, with the app user's username and password (or TV code).
     */
    synchronized JsonObject gameToken(String username, String password) {
        JsonObject record = findUser(username);
        if (record == null || password == null || !passwordMatches(record, password)) {
            throw new ApiError(401, 401, "Bad credentials");
        }
        return issueGameToken(userId(record));
    }

    synchronized JsonObject refreshGameToken(String refreshToken) {
        String userId = refreshToken == null ? null : gameRefreshTokens.remove(refreshToken);
        if (userId == null || !users.containsKey(userId)) {
            throw new ApiError(401, 401, "invalid refresh token");
        }
        return issueGameToken(userId);
    }

    private JsonObject issueGameToken(String userId) {
        String access = newSecret();
        String refresh = newSecret();
        gameTokens.put(access, new Session(userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        gameRefreshTokens.put(refresh, userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("expires_in", TOKEN_SECONDS);
        return answer;
    }

    /**
     * The user of an inside-game token; the {userId} of a path must be that user.
     */
    synchronized String gameUserFor(String authorization, String pathUserId) {
        Session session = bearer(gameTokens, authorization);
        if (session == null || !users.containsKey(session.userId)) {
            throw new ApiError(401, 401, "Full authentication is required to access this resource");
        }
        if (pathUserId != null && !pathUserId.equals(session.userId)) {
            throw new ApiError(403, 403, "not the token's user");
        }
        return session.userId;
    }

    /**
     * A game with its events; test games only when debug is asked for. Right answers stay on
     * the server.
     */
    synchronized JsonObject game(String gameId, boolean debug) {
        JsonObject game = gameId == null ? null : games.get(gameId);
        if (game == null || (bool(game, "test") && !debug)) {
            throw new ApiError(404, 404, "no game " + gameId);
        }
        JsonObject dto = game.deepCopy();
        for (JsonObject e : objects(dto, "events")) {
            e.remove("correctAnswerId");
            Map<String, String> given = gameAnswers.getOrDefault(str(e, "id"), Collections.emptyMap());
            for (JsonObject a : objects(e, "answers")) {
                a.addProperty("inGameUsers", Collections.frequency(given.values(), str(a, "id")));
            }
        }
        return dto;
    }

    synchronized JsonObject answerQuestion(String userId, String gameId, String eventId, String answerId) {
        JsonObject event = null;
        for (JsonObject e : objects(games.getOrDefault(gameId, new JsonObject()), "events")) {
            if (str(e, "id").equals(eventId)) event = e;
        }
        if (event == null) {
            throw new ApiError(404, 404, "no question " + eventId + " in game " + gameId);
        }
        JsonObject answer = null;
        for (JsonObject a : objects(event, "answers")) {
            if (str(a, "id").equals(answerId)) answer = a;
        }
        if (answer == null) {
            throw new ApiError(404, 404, "no answer " + answerId);
        }
        Map<String, String> given = gameAnswers.computeIfAbsent(eventId, k -> new HashMap<>());
        if (given.containsKey(userId)) {
            throw new ApiError(400, 400, "already answered");
        }
        given.put(userId, answerId);
        // The answer to an answer is the question's correct one, with how many players chose it
        // (those still in the game) and how many answered.
        JsonObject correct = null;
        for (JsonObject a : objects(event, "answers")) {
            if (str(a, "id").equals(str(event, "correctAnswerId"))) correct = a;
        }
        JsonObject dto = correct.deepCopy();
        dto.addProperty("inGameUsers", Collections.frequency(given.values(), str(correct, "id")));
        dto.addProperty("onlineUsers", given.size());
        awardIfAllRight(userId, games.get(gameId));
        return dto;
    }

    /**
     * A player who has answered every question of a game right wins its prize, once; a money
     * prize goes to the Inside Game balance.
     */
    private void awardIfAllRight(String userId, JsonObject game) {
        for (JsonObject e : objects(game, "events")) {
            if (!"question".equals(str(e, "type"))) continue;
            String given = gameAnswers.getOrDefault(str(e, "id"), Collections.emptyMap()).get(userId);
            if (given == null || !given.equals(str(e, "correctAnswerId"))) return;
        }
        JsonObject record = users.get(userId);
        for (JsonObject w : objects(record, "wins")) {
            if (str(game, "id").equals(str(w, "gameId"))) return;
        }
        JsonObject win = new JsonObject();
        win.addProperty("id", "win-" + str(game, "id") + "-" + userId);
        win.addProperty("gameId", str(game, "id"));
        win.addProperty("gameName", str(game, "name"));
        win.addProperty("createdDate", System.currentTimeMillis());
        win.addProperty("winnerPrizeType", str(game, "winnerPrizeType"));
        win.addProperty("prize", game.get("prize").getAsDouble());
        if (game.has("prizeUrl")) win.addProperty("prizeUrl", str(game, "prizeUrl"));
        record.getAsJsonArray("wins").add(win);
        if ("money".equals(str(game, "winnerPrizeType"))) {
            JsonObject user = record.getAsJsonObject("user");
            long balance = user.has("balanceInsideGame") ? user.get("balanceInsideGame").getAsLong() : 0;
            user.addProperty("balanceInsideGame", balance + game.get("prize").getAsLong());
        }
    }

    synchronized JsonObject extraLives(String userId) {
        JsonObject answer = new JsonObject();
        answer.addProperty("insideGameExtraLives", users.get(userId).get("extraLives").getAsInt());
        return answer;
    }

    synchronized JsonArray wins(String userId) {
        return users.get(userId).getAsJsonArray("wins").deepCopy();
    }

    /**
     * Users by the prizes they won, the most first; "this_week" counts the last seven days' wins
     * only, any other type all of them.
     */
    synchronized JsonArray leaderboard(String type) {
        long since = "this_week".equals(type) ? System.currentTimeMillis() - 7 * DAY : Long.MIN_VALUE;
        List<JsonObject> scores = new ArrayList<>();
        for (JsonObject record : users.values()) {
            double prize = 0;
            for (JsonObject w : objects(record, "wins")) {
                if (w.get("createdDate").getAsLong() >= since) prize += w.has("prize") ? w.get("prize").getAsDouble() : 0;
            }
            if (prize <= 0) continue;
            JsonObject user = record.getAsJsonObject("user");
            JsonObject score = new JsonObject();
            score.addProperty("userId", str(user, "id"));
            score.addProperty("username", str(user, "firstname"));
            score.addProperty("image", str(user, "image"));
            score.addProperty("prize", prize);
            scores.add(score);
        }
        scores.sort(Comparator.comparingDouble((JsonObject s) -> s.get("prize").getAsDouble()).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject s : scores) answer.add(s);
        return answer;
    }

    // ---------------------------------------------------------------- content views

    private JsonArray featuredList(JsonArray ids, Viewer viewer, String imageType) {
        JsonArray list = new JsonArray();
        if (ids == null) {
            return list;
        }
        for (JsonElement e : ids) {
            String id = e.getAsString();
            if (polls.containsKey(id)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.addProperty("type", "inside_poll");
                item.addProperty("name", str(polls.get(id), "question"));
                item.add("poll", pollDto(polls.get(id), viewer.userId));
                list.add(item);
                continue;
            }
            Content c = contents.get(id);
            if (c != null && !(viewer.kids && isAdult(c))) {
                list.add(featured(c, viewer, imageType));
            }
        }
        return list;
    }

    /**
     * The FeaturedContentDTO of a content: its title, description, the image for the asked image
     * type, the counts, and the content itself under its type (vod, channel, radio).
     */
    private JsonObject featured(Content c, Viewer viewer, String imageType) {
        JsonObject f = new JsonObject();
        String id = str(c.item, "id");
        f.addProperty("id", id);
        f.addProperty("type", c.type);
        f.addProperty("name", title(c, viewer.lang));
        f.addProperty("description", description(c, viewer.lang));
        String image = str(c.item, "image");
        if ("portrait".equals(imageType) || "poster".equals(imageType)) {
            image = c.item.has("posterImage") ? str(c.item, "posterImage") : image;
        } else if ("alternate".equals(imageType)) {
            image = c.item.has("alternateImage") ? str(c.item, "alternateImage") : image;
        }
        f.addProperty("image", image);
        f.addProperty("detailScreenImage", c.item.has("posterImage") ? str(c.item, "posterImage") : str(c.item, "image"));
        f.addProperty("published", !c.item.has("published") || bool(c.item, "published"));
        // Only an unpublished trailer is still to come; the app shows its date in place of the name.
        f.addProperty("trailerPublished", !"trailer".equals(c.type) || f.get("published").getAsBoolean());
        f.addProperty("showPlayerIcon", true);
        if (c.item.has("duration")) f.addProperty("duration", c.item.get("duration").getAsInt());
        if (c.item.has("url")) f.addProperty("url", str(c.item, "url"));
        f.addProperty("likes", count(c, "likes", likes.get(id)));
        f.addProperty("dislikes", count(c, "dislikes", dislikes.get(id)));
        f.addProperty("likedByUser", likes.getOrDefault(id, Collections.emptySet()).contains(viewer.userId));
        f.addProperty("dislikedByUser", dislikes.getOrDefault(id, Collections.emptySet()).contains(viewer.userId));
        Long position = positions.getOrDefault(viewer.owner(), new LinkedHashMap<>()).get(id);
        if (position != null) f.addProperty("lastWatchedIndex", position);
        if (!"triton".equals(c.type)) f.add(c.type, view(c, viewer));
        JsonObject info = new JsonObject();
        info.addProperty("languageCode", viewer.lang);
        info.addProperty("name", title(c, viewer.lang));
        info.addProperty("description", description(c, viewer.lang));
        JsonArray infos = new JsonArray();
        infos.add(info);
        f.add("infos", infos);
        return f;
    }

    /**
     * The content as its model reads it, with the viewer's likes and position.
     */
    private JsonObject view(Content c, Viewer viewer) {
        JsonObject item = c.item.deepCopy();
        String id = str(c.item, "id");
        if ("vod".equals(c.type) || "channel".equals(c.type)) {
            item.addProperty("likes", count(c, "likes", likes.get(id)));
            item.addProperty("dislikes", count(c, "dislikes", dislikes.get(id)));
            item.addProperty("likedByUser", likes.getOrDefault(id, Collections.emptySet()).contains(viewer.userId));
            item.addProperty("dislikedByUser", dislikes.getOrDefault(id, Collections.emptySet()).contains(viewer.userId));
        }
        if ("vod".equals(c.type)) {
            Long position = positions.getOrDefault(viewer.owner(), new LinkedHashMap<>()).get(id);
            if (position != null) item.addProperty("lastWatchedIndex", position);
            JsonObject info = null;
            for (JsonObject i : objects(c.item, "videoOnDemandInfos")) {
                if (info == null || str(i, "languageCode").equalsIgnoreCase(viewer.lang)) info = i;
            }
            if (info != null) item.add("videoOnDemandInfo", info.deepCopy());
            JsonArray categoriesOf = new JsonArray();
            for (JsonObject category : categories.values()) {
                if (strings(category.getAsJsonArray("contentIds")).contains(id)) categoriesOf.add(categoryDto(category, viewer.lang));
            }
            item.add("categories", categoriesOf);
        }
        return item;
    }

    private JsonArray items(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (String id : strings(ids)) {
            Content c = contents.get(id);
            if (c != null) list.add(c.item.deepCopy());
        }
        return list;
    }

    private static String title(Content c, String lang) {
        switch (c.type) {
            case "vod":
                String title = null;
                for (JsonObject info : objects(c.item, "videoOnDemandInfos")) {
                    if (title == null || str(info, "languageCode").equalsIgnoreCase(lang)) title = str(info, "title");
                }
                return title;
            case "radio":
                return c.item.has("radioInfo") ? str(c.item.getAsJsonObject("radioInfo"), "name") : null;
            default:
                return str(c.item, "name");
        }
    }

    private static String allTitles(Content c) {
        StringBuilder all = new StringBuilder(nullToEmpty(title(c, "en")));
        for (JsonObject info : objects(c.item, "videoOnDemandInfos")) all.append(' ').append(str(info, "title"));
        for (JsonObject name : objects(c.item, "serieNames")) all.append(' ').append(str(name, "name"));
        return all.toString();
    }

    private static String description(Content c, String lang) {
        if ("vod".equals(c.type)) {
            String description = null;
            for (JsonObject info : objects(c.item, "videoOnDemandInfos")) {
                if (description == null || str(info, "languageCode").equalsIgnoreCase(lang)) description = str(info, "description");
            }
            return description;
        }
        if ("radio".equals(c.type) && c.item.has("radioInfo")) {
            return str(c.item.getAsJsonObject("radioInfo"), "infoMessage");
        }
        return str(c.item, "description");
    }

    private static int count(Content c, String key, Set<String> users) {
        int base = c.item.has(key) ? c.item.get(key).getAsInt() : 0;
        return base + (users == null ? 0 : users.size());
    }

    // ---------------------------------------------------------------- MiniOrange single sign-on

    private final Map<String, String> miniOrangeCodes = new HashMap<>();

    /**
     * The stand-in sign-in page's check of a platform user's username (or e-mail) and password:
     * a code that the platform's callback redeems once.
     */
    synchronized String miniOrangeSignIn(String username, String password) {
        JsonObject record = findUser(username);
        if (record == null || password == null || !password.equals(str(record, "password"))) {
            throw new ApiError(401, 401, "Bad credentials");
        }
        String code = newSecret();
        miniOrangeCodes.put(code, userId(record));
        return code;
    }

    /**
     * The platform's callback: the signed-in user, with a one-time password (tempData) that the
     * password grant takes for a minute; 401 for an unknown or used code.
     */
    synchronized JsonObject miniOrangeCallback(String code) {
        String userId = code == null ? null : miniOrangeCodes.remove(code);
        if (userId == null || !users.containsKey(userId)) {
            throw new ApiError(401, 401, "unknown or used sign-in code");
        }
        String temp = newSecret();
        loginCodes.put(temp, new Session(userId, System.currentTimeMillis() + 60_000));
        JsonObject answer = userDto(userId);
        answer.addProperty("tempData", temp);
        answer.addProperty("newUser", false);
        return answer;
    }

    synchronized void endServices(String userId) {
        for (JsonObject service : objects(users.get(userId), "services")) {
            service.addProperty("activeTo", Math.min(service.get("activeTo").getAsLong(), System.currentTimeMillis() - 1));
        }
    }

    // ---------------------------------------------------------------- inside chat

    static final String CHAT_TOPIC_ARN_PREFIX = "arn:aws:sns:us-east-1:000000000000:";

    /**
     * The chat server's calls carry the user's own username and password (HTTP Basic).
     */
    synchronized String chatUserFor(String authorization) {
        String credentials = null;
        if (authorization != null && authorization.startsWith("Basic ")) {
            try {
                credentials = new String(java.util.Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                credentials = null;
            }
        }
        int colon = credentials == null ? -1 : credentials.indexOf(':');
        JsonObject record = colon < 0 ? null : findUser(credentials.substring(0, colon));
        if (record == null || !passwordMatches(record, credentials.substring(colon + 1))) {
            throw new ApiError(401, 401, "Bad credentials");
        }
        return userId(record);
    }

    /**
     * The SNS topic of a chat topic name: "dm_<reseller>", "usr_<user>" or "ch_<channel>".
     */
    JsonObject chatTopicArn(String topic) {
        if (isBlank(topic) || !topic.matches("(dm|usr|ch)_[A-Za-z0-9_-]+")) {
            throw new ApiError(404, 404, "no chat topic " + topic);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("arn", CHAT_TOPIC_ARN_PREFIX + topic);
        return answer;
    }

    synchronized JsonArray chatsOf(String userId, String askedFor) {
        if (!userId.equals(askedFor)) {
            throw new ApiError(403, 403, "not the caller's chats");
        }
        JsonArray answer = new JsonArray();
        for (JsonObject chat : chats.values()) {
            if (strings(chat.getAsJsonArray("userIds")).contains(userId)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(chat, "id"));
                answer.add(item);
            }
        }
        return answer;
    }

    /**
     * The chat between exactly these users, made when there is none yet; the caller must be one of them.
     */
    synchronized JsonObject openChat(String userId, JsonObject body) {
        Set<String> wanted = new HashSet<>(body == null || !body.has("userIds") ? Collections.emptyList() : strings(body.getAsJsonArray("userIds")));
        if (wanted.size() < 2 || !wanted.contains(userId) || !users.keySet().containsAll(wanted)) {
            throw new ApiError(400, 400, "userIds must name the caller and other users");
        }
        JsonObject found = null;
        for (JsonObject chat : chats.values()) {
            if (new HashSet<>(strings(chat.getAsJsonArray("userIds"))).equals(wanted)) found = chat;
        }
        if (found == null) {
            found = new JsonObject();
            found.addProperty("id", "chat-" + newId());
            found.add("userIds", toArray(wanted));
            found.add("messages", new JsonArray());
            chats.put(str(found, "id"), found);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", str(found, "id"));
        return answer;
    }

    /**
     * The latest messages of a chat of the caller's (newest first), or those sent before a time.
     */
    synchronized JsonArray chatMessages(String userId, String chatId, String before) {
        JsonObject chat = chats.get(chatId);
        if (chat == null || !strings(chat.getAsJsonArray("userIds")).contains(userId)) {
            throw new ApiError(404, 404, "no chat " + chatId);
        }
        long limit = isBlank(before) ? Long.MAX_VALUE : Long.parseLong(before);
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject m : objects(chat, "messages")) {
            if (m.get("date").getAsLong() < limit) messages.add(m);
        }
        messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("date").getAsLong()).reversed());
        JsonArray answer = new JsonArray();
        for (JsonObject m : messages.subList(0, Math.min(20, messages.size()))) {
            JsonObject sender = user(str(m, "fromId"));
            JsonObject item = m.deepCopy();
            item.addProperty("chatId", chatId);
            item.addProperty("fromName", str(sender, "firstname") + " " + str(sender, "lastname"));
            item.addProperty("fromImage", str(sender, "image"));
            answer.add(item);
        }
        return answer;
    }

    /**
     * A message the apps published to the chat's core SNS topic: kept in its chat when the sender takes part in it.
     */
    synchronized void chatMessagePublished(JsonObject notification) {
        JsonObject message = notification == null ? null : JsonParser.parseString(str(notification, "Message")).getAsJsonObject();
        JsonObject chat = message == null ? null : chats.get(str(message, "chatId"));
        if (chat == null || !strings(chat.getAsJsonArray("userIds")).contains(str(message, "fromId")) || isBlank(str(message, "message"))) {
            throw new ApiError(400, 400, "not a message of a known chat");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", "msg-" + newId());
        stored.addProperty("fromId", str(message, "fromId"));
        stored.addProperty("message", str(message, "message"));
        stored.addProperty("date", message.get("date").getAsLong());
        chat.getAsJsonArray("messages").add(stored);
    }

    synchronized List<String> chatTexts(String chatId) {
        List<String> texts = new ArrayList<>();
        for (JsonObject m : objects(chats.get(chatId), "messages")) texts.add(str(m, "message"));
        return texts;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * A user by username, any of their e-mails, or their custom login name, in any case.
     */
    private JsonObject findUser(String login) {
        if (isBlank(login)) {
            return null;
        }
        String wanted = login.trim();
        for (JsonObject record : users.values()) {
            JsonObject user = record.getAsJsonObject("user");
            if (wanted.equalsIgnoreCase(str(user, "username")) || wanted.equalsIgnoreCase(str(record, "customUsername"))) {
                return record;
            }
            for (String email : strings(user.getAsJsonArray("emails"))) {
                if (wanted.equalsIgnoreCase(email)) return record;
            }
        }
        return null;
    }

    private JsonObject user(String userId) {
        JsonObject record = users.get(userId);
        if (record == null) {
            throw new ApiError(404, 600, "no user " + userId);
        }
        return record.getAsJsonObject("user");
    }

    private static String userId(JsonObject record) {
        return str(record.getAsJsonObject("user"), "id");
    }

    private static LinkedHashSet<String> list(Map<String, LinkedHashSet<String>> lists, String owner) {
        return lists.getOrDefault(owner, new LinkedHashSet<>());
    }

    private String newId() {
        return Long.toString(Math.abs(random.nextLong()), 36);
    }

    private String newSecret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format(Locale.ROOT, "%02x", b));
        return hex.toString();
    }

    static List<JsonObject> objects(JsonObject parent, String key) {
        return parent == null || !parent.has(key) || !parent.get(key).isJsonArray() ? new ArrayList<>() : objects(parent.getAsJsonArray(key));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsString());
        return list;
    }

    private static JsonArray toArray(Iterable<String> values) {
        JsonArray array = new JsonArray();
        for (String v : values) array.add(new JsonPrimitive(v));
        return array;
    }

    private static JsonArray toArrayOf(List<JsonObject> values) {
        JsonArray array = new JsonArray();
        for (JsonObject v : values) array.add(v.deepCopy());
        return array;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String enc(String s) {
        return URLEncoder.encode(nullToEmpty(s), StandardCharsets.UTF_8);
    }
}
