package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

import static stubserver.AccountApi.onUser;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Funds: the account balance (Store.Account.balance, fen), the bank card withdrawals go to (signed on, validated by
 * a small transfer to the card, signed off) and withdrawals. Channels, banks, account and document kinds come from
 * seed-fund.json.
 */
class FundApi {
    /** One account's fund record; amounts in fen. */
    static class Fund {
        String fundAccount;
        /** The signed card in FundAccountBean's field names, or null. */
        Map<String, Object> card;
        /** The small amount sent to the card at sign-on, to be typed back for validation. */
        long checkAmount;
        long outerTotal;
        int outerCounter;
    }

    static class State {
        final JsonObject seed = Store.readSeed("seed-fund.json");
        final Map<String, Fund> funds = new HashMap<>();
        final Random random = new Random();

        Fund of(Store.Account a) {
            return funds.computeIfAbsent(a.mobile, m -> {
                Fund f = new Fund();
                JsonObject o = seed.getAsJsonObject("accounts").getAsJsonObject(m);
                f.fundAccount = o == null ? "8800" + m : o.get("fundAccount").getAsString();
                if (o != null) {
                    f.outerTotal = o.get("outerTotal").getAsLong();
                    f.outerCounter = o.get("outerCounter").getAsInt();
                    JsonObject c = o.getAsJsonObject("card");
                    f.card = card(f, k -> c.has(k) ? c.get(k).getAsString() : "");
                    f.card.put("validate", c.get("validate").getAsBoolean());
                }
                return f;
            });
        }

        /** A card from sign-on values, with the names of its codes (null where a code is unknown). */
        Map<String, Object> card(Fund f, Function<String, String> v) {
            JsonObject ch = find(seed.getAsJsonArray("channels"), v.apply("bankProCode"));
            JsonObject bank = ch == null ? null : find(ch.getAsJsonArray("banks"), v.apply("channelBankNo"));
            JsonObject kind = find(seed.getAsJsonArray("cards"), v.apply("bankAccountType"));
            JsonObject id = find(seed.getAsJsonArray("idkinds"), v.apply("idKind"));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("fundAccount", f.fundAccount);
            c.put("holderName", v.apply("holderName"));
            c.put("bankProCode", v.apply("bankProCode"));
            c.put("bankName", ch == null ? null : ch.get("name").getAsString());
            c.put("channelBankNo", v.apply("channelBankNo"));
            c.put("bankNo", v.apply("channelBankNo"));
            c.put("channelBankName", bank == null ? null : bank.get("name").getAsString());
            c.put("bankAccount", v.apply("bankAccount"));
            c.put("bankAccountTypeCode", v.apply("bankAccountType"));
            c.put("bankAccountTypeName", kind == null ? null : kind.get("name").getAsString());
            c.put("idKindCode", v.apply("idKind"));
            c.put("idKindName", id == null ? null : id.get("name").getAsString());
            c.put("idNo", v.apply("idNo"));
            c.put("mobile", v.apply("mobile"));
            c.put("sign", true);
            c.put("validate", false);
            return c;
        }
    }

    static void register(StubServer s) {
        State st = s.part(State.class, State::new);
        onUser(s, "app/fund/balance.json", (r, a) -> {
            Fund f = st.of(a);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fundAccount", f.fundAccount);
            m.put("currentBalance", yuan(a.balance));
            m.put("frozenBalance", yuan(0));
            m.put("canUseBalace", yuan(a.balance));
            m.put("canGetBalance", yuan(a.balance));
            m.put("outerTotal", yuan(f.outerTotal));
            m.put("outerCounter", f.outerCounter);
            return ok(Map.of("fundMoney", m));
        });
        onUser(s, "app/fund/account.json", (r, a) -> {
            Fund f = st.of(a);
            Map<String, Object> c = f.card;
            if (c == null) {
                c = new LinkedHashMap<>();
                c.put("fundAccount", f.fundAccount);
                c.put("sign", false);
                c.put("validate", false);
            }
            return ok(Map.of("fundAccount", c));
        });
        onUser(s, "app/fund/params.json", (r, a) -> {
            List<Map<String, String>> banks = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("channels")) banks.add(nameCode(e.getAsJsonObject()));
            return ok(Map.of("banks", banks, "cards", st.seed.get("cards"), "idkinds", st.seed.get("idkinds")));
        });
        onUser(s, "app/fund/channels.json", (r, a) -> {
            JsonObject ch = find(st.seed.getAsJsonArray("channels"), r.get("code"));
            if (ch == null) return fail("签约渠道不存在");
            List<Map<String, String>> banks = new ArrayList<>();
            for (JsonElement e : ch.getAsJsonArray("banks")) banks.add(nameCode(e.getAsJsonObject()));
            return ok(Map.of("channels", banks));
        });
        onUser(s, "app/fund/signOn.json", (r, a) -> {
            Fund f = st.of(a);
            if (!f.fundAccount.equals(r.get("fundAccount"))) return fail("交易编号不正确");
            if (f.card != null) return fail("已绑定银行卡，请先解绑");
            Map<String, Object> c = st.card(f, r::get);
            String idNo = r.get("idNo");
            if (r.get("holderName").isEmpty()) return fail("客户名称不能为空");
            if (c.get("bankName") == null) return fail("签约渠道不存在");
            if (c.get("channelBankName") == null) return fail("签约银行不存在");
            if (!r.get("bankAccount").matches("\\d{16,19}")) return fail("请输入正确的银行卡号");
            if (c.get("bankAccountTypeName") == null) return fail("账户类型不存在");
            if (c.get("idKindName") == null) return fail("证件类型不存在");
            if (idNo.isEmpty() || r.get("idKind").equals("1") && !idNo.matches("\\d{17}[\\dXx]")) return fail("证件号码不正确");
            if (!r.get("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
            f.card = c;
            f.checkAmount = 1 + st.random.nextInt(99);
            // Unlike the real service, which sends this small amount to the card for the holder to
            // read back, this stub only prints it, so the amount that bindValidate.json expects
            // has to be read from the server output.
            System.out.println("[stub] transfer to card " + r.get("bankAccount") + " of " + a.mobile + ": amount " + yuan(f.checkAmount));
            return ok(null);
        });
        onUser(s, "app/fund/bindValidate.json", (r, a) -> {
            Fund f = st.of(a);
            if (f.card == null) return fail("请先绑定银行卡");
            if (!f.fundAccount.equals(r.get("fundAccount")) || !f.card.get("bankAccount").equals(r.get("bankAccount"))) return fail("银行卡信息不符");
            if (Boolean.TRUE.equals(f.card.get("validate"))) return fail("银行卡已验证");
            if (fen(r.get("tranAmount")) != f.checkAmount) return fail("验证金额不正确");
            f.card.put("validate", true);
            return ok(null);
        });
        onUser(s, "app/fund/signOff.json", (r, a) -> {
            Fund f = st.of(a);
            if (f.card == null) return fail("尚未绑定银行卡");
            if (!f.fundAccount.equals(r.get("fundAccount")) || !f.card.get("bankAccount").equals(r.get("bankAccount"))) return fail("银行卡信息不符");
            f.card = null;
            return ok(null);
        });
        onUser(s, "app/fund/out.json", (r, a) -> {
            Fund f = st.of(a);
            if (f.card == null || !Boolean.TRUE.equals(f.card.get("validate"))) return fail("请先绑定银行卡");
            if (a.payPassword == null) return fail("请先设置支付密码");
            if (!a.payPassword.equalsIgnoreCase(r.get("password"))) return fail("支付密码错误");
            long amount = fen(r.get("amount"));
            if (amount <= 0) return fail("请输入正确的金额");
            if (amount > a.balance) return fail("超出可转出金额");
            a.balance -= amount;
            f.outerTotal += amount;
            f.outerCounter++;
            System.out.println("[stub] withdrawal of " + a.mobile + " to card " + f.card.get("bankAccount") + ": " + yuan(amount) + " " + r.get("remark"));
            return ok(null);
        });
    }

    static JsonObject find(JsonArray list, String code) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        }
        return null;
    }

    static Map<String, String> nameCode(JsonObject o) {
        return Map.of("name", o.get("name").getAsString(), "code", o.get("code").getAsString());
    }

    /** Fen as a yuan text with two decimals, e.g. 12345 -> "123.45". */
    static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** A yuan amount in fen, or -1 when it is not a number with at most two decimals. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).stripTrailingZeros().longValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            return -1;
        }
    }
}
