package com.valrira.dhjy.stubserver;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import static com.valrira.dhjy.stubserver.Api.map;

/**
 * Part of the stand-in for the app's backend: SMS codes, SMS login/registration, password and
 * third-party login, tokens, CSRF tokens, the profile and passwords.
 */
public class AccountApi implements Api {

    /** The salts the app adds to the password before md5 (LoginActivity, HaveAccountBindFragment). */
    static final String[] PASSWORD_SALTS = {"YOUR_PASSWORD_SALT", "@@dianhua#$!"};

    private final Store store;

    public AccountApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(StubServer server) {
        // POST and GET paths are bound separately, so each path answers only with the method it is
        // registered under.
        server.post("verify/code", this::sendLoginCode);
        server.post("verify/forgetCode", this::sendResetCode);
        server.post("verify/sms", this::smsLogin);
        server.post("auth/login", this::login);
        server.get("token/csrf", this::csrf);
        server.get("token/verify", this::verifyToken);
        server.get("token/refresh", this::refreshToken);
        server.get("profile", this::profile);
        server.post("profile/change_pass", this::changePassword);
        server.post("verify/changePassword", this::resetPassword);
    }

    /**
     * A login code goes to any well-formed phone, registered or not, because smsLogin creates the
     * account when it is missing.
     */
    private Object sendLoginCode(Request req) {
        store.issueSms(phone(req), "login");
        req.msg("发送成功");
        return null;
    }

    private Object sendResetCode(Request req) {
        String phone = phone(req);
        // A reset code goes only to registered phones, so the unknown-phone error comes before any
        // code is issued.
        if (store.userByPhone(phone) == null) {
            throw ApiError.bad("该手机号未注册");
        }
        store.issueSms(phone, "reset");
        req.msg("发送成功");
        return null;
    }

    /** Logs in by SMS code; a phone not yet known becomes a new account (without password). */
    private Object smsLogin(Request req) {
        String phone = phone(req);
        // The code is checked before the account is looked up or created.
        store.checkSms(phone, "login", req.need("code"));
        User user = store.userByPhone(phone);
        if (user == null) {
            user = store.addUser(phone);
            // The registration fields are filled only for a new account, so an existing user's
            // values stay as they are. The "provice" parameter name is used as it stands.
            user.user_from = req.param("user_from");
            user.channel_name = req.param("channel_name");
            user.province = req.param("provice");
            user.city = req.param("city");
            user.district = req.param("district");
        }
        return loggedIn(user);
    }

    private Object login(Request req) {
        String type = req.need("type");
        if (type.equals("username")) {
            User user = store.userByPhone(req.need("username"));
            String password = req.need("password");
            // An unknown phone, an account without a password (made by SMS login), and a wrong
            // hash all give the same error.
            if (user == null || user.password == null || !saltedMd5Matches(user.password, password)) {
                throw ApiError.bad("账号或密码错误");
            }
            String openid = req.param("openid");
            String driver = req.param("driver");
            // A binding is stored only when access_token, openid and driver are all non-blank. Its
            // key is "driver:openid", the same key the openid login looks up.
            if (notBlank(req.param("access_token")) && notBlank(openid) && notBlank(driver)) {
                store.bindings.put(driver + ":" + openid, user.id);
            }
            return loggedIn(user);
        }
        if (type.equals("openid")) {
            req.need("access_token");
            Integer userId = store.bindings.get(req.need("driver") + ":" + req.need("openid"));
            if (userId == null) {
                // Code 40001 separates a missing binding from the ordinary bad-request errors.
                throw new ApiError(40001, "该账号尚未绑定");
            }
            return loggedIn(store.users.get(userId));
        }
        throw ApiError.bad("不支持的登录方式");
    }

    private Object csrf(Request req) {
        String token = store.issueCsrf();
        // The CSRF token is returned both at the top level of the response and inside the data
        // map.
        req.topLevel("csrf_token", token);
        return map("csrf_name", "csrf_token", "csrf_token", token);
    }

    private Object verifyToken(Request req) {
        return task(req.user());
    }

    /** A new token for the same user (also for a recently expired token); the old one stops working. */
    private Object refreshToken(Request req) {
        String token = store.refreshToken(req.token());
        // A null result from refreshToken means the token can't be refreshed, and that is answered
        // as unauthorized.
        if (token == null) {
            throw ApiError.unauthorized();
        }
        return map("token", token);
    }

    private Object profile(Request req) {
        User user = req.user();
        return map("uid", String.valueOf(user.id), "nick", user.nick, "avatar", user.avatar,
                "phone", user.phone, "unread", user.unread, "is_rebate", user.is_rebate,
                "task", task(user));
    }

    private Object changePassword(Request req) {
        User user = req.user();
        String old = req.need("old_password");
        // The new passwords are validated first, so a mismatch or length error is reported before
        // a wrong old password. The old password is compared with the stored value exactly as
        // sent, without salt or hash.
        String password = newPassword(req.need("new_password"), req.need("new_password2"));
        if (user.password == null || !user.password.equals(old)) {
            throw ApiError.bad("原密码错误");
        }
        user.password = password;
        req.msg("密码修改成功");
        return null;
    }

    private Object resetPassword(Request req) {
        String phone = phone(req);
        String code = req.need("code");
        // The order of checks is new-password validity, then a registered phone, then the reset
        // code.
        String password = newPassword(req.need("newpass"), req.need("newpass2"));
        User user = store.userByPhone(phone);
        if (user == null) {
            throw ApiError.bad("该手机号未注册");
        }
        store.checkSms(phone, "reset", code);
        user.password = password;
        req.msg("密码修改成功");
        return null;
    }

    /** LoginResponseBean: a new token, and the day's login bonus (credits, once a day). */
    private Object loggedIn(User user) {
        int bonus = 0;
        // The bonus is paid only when adding today to loginDays reports a change. The configured
        // value defaults to 5, and a value of zero or below pays nothing. The bonus, or 0, is
        // returned under "cridits", the key as it stands.
        if (user.loginDays.add(store.today())) {
            bonus = store.config("login_credits", 5);
            if (bonus > 0) {
                store.addCredits(user, bonus, "task");
            }
        }
        return map("token", store.issueToken(user), "user_id", String.valueOf(user.id),
                "cridits", bonus, "enter_school", user.enter_school);
    }

    /** The study streak: days logged in in a row up to today, and today's task credits. */
    private Object task(User user) {
        long day = store.today();
        int count = 0;
        // The count runs back from today. With today, today-1 and today-2 recorded and today-3
        // missing, the count is 3. If today itself is missing, the count is 0.
        while (user.loginDays.contains(day - count)) {
            count++;
        }
        int credits = 0;
        // Today's task credits include the login bonus, because loggedIn books it under "task".
        for (Store.Credit c : store.ledger) {
            if (c.userId == user.id && c.category.equals("task") && store.dayOf(c.time) == day) {
                credits += c.delta;
            }
        }
        return map("count", String.valueOf(count), "credits", String.valueOf(credits));
    }

    private static String phone(Request req) {
        String phone = req.need("phone");
        // The phone must be exactly 11 digits starting with 1, so a "+86" prefix or spaces fail.
        if (!phone.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        return phone;
    }

    private static String newPassword(String password, String again) {
        if (!password.equals(again)) {
            throw ApiError.bad("两次输入的密码不一致");
        }
        // The length bounds are inclusive, so 6 and 16 characters pass and 5 or 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            throw ApiError.bad("密码长度应为6-16位");
        }
        return password;
    }

    /** The app sends md5(raw password + salt), in hex, with one of two salts. */
    static boolean saltedMd5Matches(String raw, String sent) {
        for (String salt : PASSWORD_SALTS) {
            // Each salt is tried in turn, and the hex is compared without regard to case, so an
            // upper-case hash also matches.
            if (md5(raw + salt).equalsIgnoreCase(sent)) {
                return true;
            }
        }
        return false;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // The signum 1 reads the digest as a positive number, and %032x pads leading zeros so
            // the result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 must be present on every Java platform, so this exception is not expected to
            // occur.
            throw new IllegalStateException(e);
        }
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
