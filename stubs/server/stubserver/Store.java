/*
 * Keeps the stub backend's accounts, login tokens and SMS codes in memory. The constructor loads
 * accounts from the seed file, storing each password as a 32-character lowercase hex MD5 digest
 * and a missing balance as 0. Tokens map to mobiles, so byToken finds an account by looking up the
 * token's mobile in the accounts map.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The stub backend's state, in memory, seeded from stubs/server/seed.json. */
public class Store {
    public static final Path SEED = Path.of("stubs/server/seed.json");

    public final JsonObject seed;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** The last SMS code sent to each mobile (the SMS gateway is a device: codes are only logged). */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static class Account {
        public String mobile;
        public String password;
        public String payPassword;
        /** Account balance in fen. */
        public long balance;
    }

    public Store() {
        seed = readSeed("seed.json");
        seed.getAsJsonArray("accounts").forEach(e -> {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.mobile = o.get("mobile").getAsString();
            a.password = md5(o.get("password").getAsString());
            a.balance = o.has("balance") ? o.get("balance").getAsLong() : 0;
            accounts.put(a.mobile, a);
        });
    }

    /** Reads a seed data file from stubs/server/. */
    public static JsonObject readSeed(String name) {
        Path file = SEED.resolveSibling(name);
        try {
            return new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + file.toAbsolutePath(), e);
        }
    }

    /** The account a token belongs to, or null when the token is unknown or logged out. */
    public Account byToken(String token) {
        String mobile = tokens.get(token);
        return mobile == null ? null : accounts.get(mobile);
    }

    public String newToken(Account a) {
        String token = new BigInteger(130, random).toString(32);
        tokens.put(token, a.mobile);
        return token;
    }

    public String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[stub] SMS to " + mobile + ": code " + code);
        return code;
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
