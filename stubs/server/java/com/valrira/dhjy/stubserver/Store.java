package com.valrira.dhjy.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend: the state that the areas share, in memory (users,
 * tokens, SMS codes, CSRF tokens, third-party bindings, the credits ledger), the seed files and
 * the clock. An area's own state lives in its Api module. Every method runs under the store's
 * lock, as do the handlers (see StubServer), so the state is never seen half-changed.
 */
public class Store {

    /** One line of the credits ledger: +delta earned or -delta spent, by category. */
    public static class Credit {
        public final int userId;
        public final int delta;
        public final String category;
        public final long time;

        Credit(int userId, int delta, String category, long time) {
            this.userId = userId;
            this.delta = delta;
            this.category = category;
            this.time = time;
        }
    }

    private static class Session {
        final int userId;
        final long issued;

        Session(int userId, long issued) {
            this.userId = userId;
            this.issued = issued;
        }
    }

    private static class Sms {
        final String code;
        final long issued;

        Sms(String code, long issued) {
            this.code = code;
            this.issued = issued;
        }
    }

    public final Gson gson = new Gson();
    public final SecureRandom random = new SecureRandom();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final List<Credit> ledger = new ArrayList<>();
    /** "driver:openid" of a third-party account -> user id. */
    public final Map<String, Integer> bindings = new HashMap<>();
    /** Uploaded files by name, served back at files/NAME. */
    public final Map<String, Request.Upload> files = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Long> csrf = new HashMap<>();
    private final Map<String, JsonObject> seeds = new HashMap<>();
    private final JsonObject config;
    private long clockSkew;
    private int lastId;

    public Store() {
        JsonObject accounts = seed("accounts");
        config = accounts.has("config") ? accounts.getAsJsonObject("config") : new JsonObject();
        if (accounts.has("users")) {
            for (JsonElement e : accounts.getAsJsonArray("users")) {
                User user = gson.fromJson(e, User.class);
                user.created = now();
                users.put(user.id, user);
                lastId = Math.max(lastId, user.id);
                int credits = intOf(e.getAsJsonObject(), "credits", 0);
                if (credits != 0) {
                    addCredits(user, credits, "get");
                }
            }
        }
    }

    /** The seed file stubserver/NAME.json of stubs/server/resources (empty when there is none). */
    public synchronized JsonObject seed(String name) {
        return seeds.computeIfAbsent(name, n -> {
            InputStream in = Store.class.getClassLoader().getResourceAsStream("stubserver/" + n + ".json");
            if (in == null) {
                return new JsonObject();
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
    }

    /** The objects of a seed's array key, read as type (an empty list where the key is absent). */
    public <T> List<T> list(JsonObject seed, String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(gson.fromJson(e, type));
            }
        }
        return out;
    }

    /** A number of the "config" object of accounts.json. */
    public int config(String key, int fallback) {
        return intOf(config, key, fallback);
    }

    public static int intOf(JsonObject object, String key, int fallback) {
        return object.has(key) ? object.get(key).getAsInt() : fallback;
    }

    /** Keeps an uploaded picture under a new name and answers that name. */
    public synchronized String keep(Request.Upload file) {
        String name = randomHex(8) + ".jpg";
        files.put(name, file);
        return name;
    }

    // ---- clock ----

    public synchronized long now() {
        return System.currentTimeMillis() + clockSkew;
    }

    /** Moves the server's clock on (tests: let tokens or codes expire). */
    public synchronized void advance(long millis) {
        clockSkew += millis;
    }

    /** The epoch day of a time, in the server's time zone. */
    public long dayOf(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    public long today() {
        return dayOf(now());
    }

    // ---- users and tokens ----

    public synchronized int nextId() {
        return ++lastId;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (user.phone != null && user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User addUser(String phone) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.created = now();
        users.put(user.id, user);
        return user;
    }

    /** A new random token for the user, valid for config token_ttl_days. */
    public synchronized String issueToken(User user) {
        String token = randomHex(16);
        sessions.put(token, new Session(user.id, now()));
        return token;
    }

    /** The user of a known, unexpired token; else null. */
    public synchronized User userForToken(String token) {
        return sessionUser(token, config("token_ttl_days", 30));
    }

    /**
     * Trades a token, even one expired less than token_refresh_days ago after issue, for a new
     * one; the old one stops working. Null when the token is unknown or too old.
     */
    public synchronized String refreshToken(String token) {
        User user = sessionUser(token, config("token_refresh_days", 90));
        if (user == null) {
            return null;
        }
        sessions.remove(token);
        return issueToken(user);
    }

    private User sessionUser(String token, int days) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null || now() - session.issued >= days * 86_400_000L) {
            return null;
        }
        return users.get(session.userId);
    }

    // ---- SMS codes ----

    /**
     * Issues a 6-digit code for phone and purpose ("login", "reset"...). No SMS gateway exists, so
     * the code is printed on stdout; it must never go into a response.
     */
    public synchronized String issueSms(String phone, String purpose) {
        Sms previous = sms.get(purpose + ":" + phone);
        if (previous != null && now() - previous.issued < config("sms_interval_seconds", 60) * 1000L) {
            throw ApiError.bad("验证码发送太频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(purpose + ":" + phone, new Sms(code, now()));
        lastSms.put(phone, code);
        System.out.println("[stand-in server] SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up the code issued for phone and purpose; refuses a wrong or old one. */
    public synchronized void checkSms(String phone, String purpose, String code) {
        Sms issued = sms.get(purpose + ":" + phone);
        if (issued == null) {
            throw ApiError.bad("请先获取验证码");
        }
        if (now() - issued.issued > config("sms_ttl_minutes", 10) * 60_000L) {
            throw ApiError.bad("验证码已过期，请重新获取");
        }
        if (!issued.code.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        sms.remove(purpose + ":" + phone);
    }

    /** The last code issued for a phone, whatever its purpose (tests read it here). */
    public synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    // ---- CSRF tokens ----

    public synchronized String issueCsrf() {
        String token = randomHex(16);
        csrf.put(token, now() + config("csrf_ttl_minutes", 120) * 60_000L);
        return token;
    }

    public synchronized boolean checkCsrf(String token) {
        Long expires = token == null ? null : csrf.get(token);
        return expires != null && expires > now();
    }

    // ---- credits ledger ----

    public synchronized void addCredits(User user, int delta, String category) {
        ledger.add(new Credit(user.id, delta, category, now()));
    }

    /** The user's balance: the sum of the ledger. */
    public synchronized int credits(User user) {
        int sum = 0;
        for (Credit c : ledger) {
            if (c.userId == user.id) {
                sum += c.delta;
            }
        }
        return sum;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }
}
