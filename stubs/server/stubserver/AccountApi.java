/*
 * Answers the account calls from in-memory state: accounts, tokens and SMS codes sit in the shared
 * Store, while each mobile's code purpose, the code checkActive last confirmed and the seeded
 * promoters sit in maps the handlers capture. Code login, checkActive and setPassword accept a
 * code only if it matches the stored one and was sent for the purpose asked, while registration
 * matches the code alone; registering, code login and setPassword then remove it. Calls behind
 * onUser resolve the token first and answer relogin without an account. New passwords are
 * lower-cased when set and compared ignoring case.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.fail2;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.ok2;
import static stubserver.StubServer.relogin;

/**
 * Accounts: app version and its update package, token check, SMS codes (registration, code login, forgotten passwords), registration, login,
 * passwords, logout, configured texts and promoter codes.
 */
class AccountApi {
    static void register(StubServer s) {
        Store st = s.store;
        JsonObject configs = Store.readSeed("seed-account.json").getAsJsonObject("configs");
        // The purpose ("register", "codeLogin", "forget") of the last code sent to each mobile.
        Map<String, String> codeTypes = new HashMap<>();
        Map<String, JsonObject> promoters = new HashMap<>();
        st.seed.getAsJsonArray("accounts").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Store.Account a = st.accounts.get(o.get("mobile").getAsString());
            if (o.has("payPassword")) a.payPassword = Store.md5(o.get("payPassword").getAsString());
            if (o.has("promoter")) promoters.put(a.mobile, o.getAsJsonObject("promoter"));
        });
        s.on("appVersion/getAppVersion", r -> {
            JsonObject latest = st.seed.getAsJsonObject("latestVersion");
            if (compareVersions(r.get("version"), latest.get("appVersion").getAsString()) >= 0) {
                return ok2(null);
            }
            return ok2(latest);
        });
        // The update package the version reply's updateUrl names: a small file naming the latest version.
        s.on("download/mycounty.apk", r -> ("mycounty android " + st.seed.getAsJsonObject("latestVersion").get("appVersion").getAsString())
                .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        s.on("app/confirmToken.json", r -> st.byToken(r.get("token")) == null ? fail("登录已失效") : ok(null));
        s.on("app/sendRegActive.json", r -> {
            String mobile = r.get("mobile");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
            if (st.accounts.containsKey(mobile)) return fail("该手机号已注册");
            st.sendCode(mobile);
            codeTypes.put(mobile, "register");
            return ok(null);
        });
        s.on("app/appRegister.json", r -> {
            String mobile = r.get("mobile");
            if (st.accounts.containsKey(mobile)) return fail("该手机号已注册");
            String code = st.smsCodes.get(mobile);
            if (code == null || !code.equals(r.get("code"))) return fail("验证码错误");
            if (r.get("password").isEmpty() || !r.get("password").equals(r.get("rePassword"))) return fail("两次密码不一致");
            Store.Account a = new Store.Account();
            a.mobile = mobile;
            a.password = r.get("password").toLowerCase();
            st.accounts.put(mobile, a);
            st.smsCodes.remove(mobile);
            return ok(Map.of("isSuccess", "1"));
        });
        s.on("app/login.json", r -> {
            Store.Account a = st.accounts.get(r.get("account"));
            if (a == null) return fail("账号不存在");
            if (!a.password.equalsIgnoreCase(r.get("password"))) return fail("密码错误");
            return ok(Map.of("token", st.newToken(a)));
        });
        s.on("app/sendActive.json", r -> {
            String mobile = r.get("mobile"), type = r.get("codeType");
            if (!List.of("codeLogin", "forget").contains(type)) return fail("验证码类型不正确");
            if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
            if (!st.accounts.containsKey(mobile)) return fail("该手机号未注册");
            st.sendCode(mobile);
            codeTypes.put(mobile, type);
            return ok(Map.of("isSuccess", "1"));
        });
        // The code each mobile last confirmed through checkActive: SetPwdActivity then sets the password without one.
        Map<String, String> checked = new HashMap<>();
        s.on("app/checkActive.json", r -> {
            if (!codeOk(st, codeTypes, r.get("mobile"), r.get("checkCode"), r.get("codeType"))) return fail("验证码错误");
            checked.put(r.get("mobile"), r.get("checkCode"));
            return ok(null);
        });
        s.on("app/codeLogin.json", r -> {
            Store.Account a = st.accounts.get(r.get("mobile"));
            if (a == null) return fail("该手机号未注册");
            if (!codeOk(st, codeTypes, a.mobile, r.get("checkCode"), "codeLogin")) return fail("验证码错误");
            st.smsCodes.remove(a.mobile);
            return ok(Map.of("token", st.newToken(a)));
        });
        s.on("app/setPassword.json", r -> {
            Store.Account a = st.accounts.get(r.get("mobile"));
            if (a == null) return fail("该手机号未注册");
            String type = r.get("pwdType"), pwd = r.get("password").toLowerCase();
            if (!type.equals("password") && !type.equals("payPwd")) return fail("密码类型不正确");
            String code = r.get("checkCode").isEmpty() ? checked.getOrDefault(a.mobile, "") : r.get("checkCode");
            if (!codeOk(st, codeTypes, a.mobile, code, "forget")) return fail("验证码错误");
            if (pwd.isEmpty() || !pwd.equalsIgnoreCase(r.get("rePassword"))) return fail("两次密码不一致");
            if (type.equals("password")) a.password = pwd; else a.payPassword = pwd;
            st.smsCodes.remove(a.mobile);
            return ok(null);
        });
        onUser(s, "app/modifyPwd.json", (r, a) -> {
            String type = r.get("pwdType"), pwd = r.get("newPwd").toLowerCase();
            if (!type.equals("password") && !type.equals("payPwd")) return fail("密码类型不正确");
            String old = type.equals("password") ? a.password : a.payPassword;
            if (r.get("flag").equals("1")) {
                if (old == null) return fail("尚未设置支付密码");
                if (!old.equalsIgnoreCase(r.get("oldPwd"))) return fail("原密码错误");
            } else if (r.get("flag").equals("2")) {
                if (old != null) return fail("密码已设置，请输入原密码修改");
            } else {
                return fail("参数错误");
            }
            if (pwd.isEmpty() || !pwd.equalsIgnoreCase(r.get("newPwd2"))) return fail("两次输入的新密码不相同");
            if (type.equals("password")) a.password = pwd; else a.payPassword = pwd;
            return ok(null);
        });
        onUser(s, "app/isSetPayPwd.json", (r, a) -> a.payPassword == null ? fail("未设置支付密码") : ok(null));
        onUser(s, "app/logOut.json", (r, a) -> {
            st.tokens.remove(r.get("token"));
            return ok(null);
        });
        s.on("app/getConfig.json", r -> {
            JsonElement text = configs.get(r.get("code"));
            if (text == null) return fail("配置不存在");
            return ok(Map.of("isSuccess", "1", "conList", List.of(Map.of("value", text.getAsString()))));
        });
        onUser(s, "app/buyerConfig.json", (r, a) -> ok(Map.of("content", configs.get("aboutUs").getAsString())));
        // Basebean2: a non-promoter is answered 403 without a message, so the profile tab just hides the icon.
        s.on("campaign/isPromoter", r -> promoters.containsKey(r.get("promotersName")) ? ok2(null) : fail2("403", ""));
        // Each promoter's QR codes: the invitation with its mobile as the promoter code.
        promoters.forEach((mobile, p) -> p.getAsJsonArray("qrCodes").forEach(q -> s.on(
                StubServer.path(p.get("imagePath").getAsString() + "/" + q.getAsString()), r -> Pictures.qr(invitation(mobile)))));
        s.on("campaign/getCode", r -> {
            JsonObject p = promoters.get(r.get("promotersName"));
            if (p == null) return fail2("403", "您还不是推广员");
            List<Map<String, String>> codes = new java.util.ArrayList<>();
            for (JsonElement q : p.getAsJsonArray("qrCodes")) codes.add(Map.of("qrCodeUrl", q.getAsString()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("imagePath", p.get("imagePath").getAsString());
            data.put("mallPromotersPlatform", codes);
            return ok2(data);
        });
    }

    /** A promoter's invitation: the registration page with the promoter code. */
    static String invitation(String mobile) {
        return "http://m.example/register?promoterCode=" + mobile;
    }

    /** Registers a handler for a call that needs login: an unknown or logged-out token answers "-4". */
    static void onUser(StubServer s, String path, BiFunction<StubServer.Req, Store.Account, Object> h) {
        s.on(path, r -> {
            Store.Account a = s.store.byToken(r.get("token"));
            return a == null ? relogin() : h.apply(r, a);
        });
    }

    /** Whether code is the last code sent to mobile, and was sent for that purpose. */
    static boolean codeOk(Store st, Map<String, String> codeTypes, String mobile, String code, String type) {
        return !code.isEmpty() && code.equals(st.smsCodes.get(mobile)) && type.equals(codeTypes.get(mobile));
    }

    /** Compares dotted version names part by part as numbers. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
