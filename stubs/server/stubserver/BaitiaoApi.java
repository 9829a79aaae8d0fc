/*
 * Each account's Bt record is built on first use from its entry in seed-baitiao.json, with seeded
 * bills dated daysAgo back and their first paid periods marked paid at their close time; an
 * account without an entry starts at status 0 with no bills. Bill splits the amount into monthly
 * periods, the first taking the remainder, each charged the whole amount times the term's rate as
 * interest. Limits, bill lists and the repay call all work from the periods' paid flags, and repay
 * debits the account balance. Uploads are parsed from the multipart body and kept by path, and an
 * application may name only paths its own account uploaded.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.AccountApi.onUser;
import static stubserver.FundApi.fen;
import static stubserver.FundApi.yuan;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.relogin;

/**
 * Baitiao credit: each account's application state (auditStauts "0" none, 1 under review, 2 approved, 3 refused with
 * a reason, 4 to complete, 5 to activate), its uploaded files, and for a member its record, guarantors and bills with
 * their periods. The credit limit is the sum of the guarantees; the used limit is the unpaid principal, so it moves
 * with each baitiao payment ({@link #charge}) and repayment. Seeded from seed-baitiao.json; amounts in fen.
 */
class BaitiaoApi {
    static final Map<String, String> DESC = Map.of("0", "未申请", "1", "审核中", "2", "已通过", "3", "未通过", "4", "待完善", "5", "待激活");

    static class Period {
        long id, close, principal, interest, breach, paidTime;
        int n;
        boolean paid;

        long due() {
            return principal + interest + breach;
        }
    }

    static class Bill {
        long id, amount, time;
        String no, contractNo, sellerName;
        double ratio;
        JsonArray goods;
        final List<Period> periods = new ArrayList<>();

        List<Period> unpaid() {
            List<Period> l = new ArrayList<>();
            for (Period p : periods) if (!p.paid) l.add(p);
            return l;
        }
    }

    static class Bt {
        String status = "0", reason = "";
        JsonObject member;
        JsonArray guarantees = new JsonArray();
        final List<Bill> bills = new ArrayList<>();
        final List<String> files = new ArrayList<>();
        Map<String, String> application;

        long creditLimit() {
            long c = 0;
            for (JsonElement g : guarantees) c += g.getAsJsonObject().get("creditLimit").getAsLong();
            return c;
        }

        /** Sum over the periods, paid or not, of principal only or of the whole due amount. */
        long sum(boolean paid, boolean principalOnly) {
            long t = 0;
            for (Bill b : bills) for (Period p : b.periods) if (p.paid == paid) t += principalOnly ? p.principal : p.due();
            return t;
        }

        long usable() {
            return creditLimit() - sum(false, true);
        }
    }

    static class State {
        final JsonObject seed = Store.readSeed("seed-baitiao.json");
        final Map<String, Bt> records = new HashMap<>();
        /** Uploaded files by the path answered for them. */
        final Map<String, byte[]> files = new HashMap<>();
        long nextId = 1;

        Bt of(Store.Account a) {
            return records.computeIfAbsent(a.mobile, m -> {
                Bt bt = new Bt();
                JsonObject o = seed.getAsJsonObject("accounts").getAsJsonObject(m);
                if (o == null) return bt;
                bt.status = o.get("auditStauts").getAsString();
                if (o.has("auditMessage")) bt.reason = o.get("auditMessage").getAsString();
                bt.member = o.getAsJsonObject("member");
                if (o.has("guarantees")) bt.guarantees = o.getAsJsonArray("guarantees");
                if (!o.has("bills")) return bt;
                for (JsonElement e : o.getAsJsonArray("bills")) {
                    JsonObject b = e.getAsJsonObject();
                    long time = System.currentTimeMillis() - b.get("daysAgo").getAsLong() * ShopApi.DAY;
                    Bill bill = bill(b.get("amount").getAsLong(), b.get("periods").getAsInt(), time, b.get("contractNo").getAsString(), b.getAsJsonArray("goods"));
                    for (Period p : bill.periods) {
                        p.paid = p.n <= b.get("paid").getAsInt();
                        p.paidTime = p.paid ? p.close : 0;
                        JsonElement breach = b.getAsJsonObject("breach").get(String.valueOf(p.n));
                        if (breach != null) p.breach = breach.getAsLong();
                    }
                    bt.bills.add(bill);
                }
                return bt;
            });
        }

        /** The service rate per period of a term, or -1 when no term has that many periods. */
        double rate(int periods) {
            for (JsonElement t : seed.getAsJsonArray("terms")) {
                if (t.getAsJsonObject().get("periods").getAsInt() == periods) return t.getAsJsonObject().get("rate").getAsDouble();
            }
            return -1;
        }

        /** A bill of amount fen in equal periods a month apart (the first takes the remainder), each with its service fee. */
        Bill bill(long amount, int periods, long time, String contractNo, JsonArray goods) {
            double rate = rate(periods);
            Bill b = new Bill();
            b.id = nextId++;
            b.no = "BT" + DateTimeFormatter.ofPattern("yyyyMMdd").format(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault())) + String.format("%04d", b.id);
            b.contractNo = contractNo;
            b.sellerName = seed.get("sellerName").getAsString();
            b.amount = amount;
            b.time = time;
            b.ratio = Math.round(rate * periods * 10000) / 10000.0;
            b.goods = goods;
            for (int i = 1; i <= periods; i++) {
                Period p = new Period();
                p.id = nextId++;
                p.n = i;
                p.close = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).plusMonths(i).toInstant().toEpochMilli();
                p.principal = principal(amount, periods, i);
                p.interest = Math.round(amount * rate);
                b.periods.add(p);
            }
            return b;
        }
    }

    /** Period i's share of amount over periods equal periods; the first takes the remainder. */
    static long principal(long amount, int periods, int i) {
        return amount / periods + (i == 1 ? amount % periods : 0);
    }

    /**
     * Pays contractNo's fen with baitiao: charges an approved member's usable limit and creates a bill with terms
     * periods (terms is also the id of that plan in whiteterms). False when not approved, short of limit, or no plan
     * has that many periods.
     */
    static boolean charge(StubServer s, Store.Account a, long fen, String contractNo, int terms) {
        State st = s.part(State.class, State::new);
        Bt bt = st.of(a);
        if (!bt.status.equals("2") || fen <= 0 || fen > bt.usable() || st.rate(terms) < 0) return false;
        bt.bills.add(st.bill(fen, terms, System.currentTimeMillis(), contractNo, new JsonArray()));
        return true;
    }

    static void register(StubServer s) {
        State st = s.part(State.class, State::new);
        onUser(s, "app/hasBaitiao.json", (r, a) -> {
            Bt bt = st.of(a);
            return ok(Map.of("auditStauts", bt.status, "auditStatusDesc", DESC.get(bt.status), "auditMessage", bt.reason));
        });
        s.on("app/picUploadStream.json", r -> {
            List<String[]> parts = parts(r);
            Store.Account a = null;
            for (String[] p : parts) if (p[0].equals("token")) a = s.store.byToken(p[2]);
            if (a == null) return relogin();
            Bt bt = st.of(a);
            List<String> paths = new ArrayList<>();
            for (String[] p : parts) {
                if (!p[0].equals("files") || p[2].isEmpty()) continue;
                String path = "upload/" + a.mobile + "/" + st.nextId++ + "-" + p[1];
                st.files.put(path, p[2].getBytes(StandardCharsets.ISO_8859_1));
                bt.files.add(path);
                paths.add(path);
            }
            return paths.isEmpty() ? fail("请选择要上传的图片") : ok(Map.of("result", paths));
        });
        onUser(s, "app/setBaitiaoAttrValues.json", (r, a) -> {
            Bt bt = st.of(a);
            if (bt.status.equals("1")) return fail("白条申请审核中");
            if (bt.status.equals("2")) return fail("您已是白条会员");
            if (bt.status.equals("5")) return fail("白条申请已通过，待激活");
            Map<String, String> app = new LinkedHashMap<>();
            for (String k : List.of("coupleId", "idBooks", "marriagePhoto", "contractPhoto", "credit")) {
                for (String p : r.get(k).split(",")) if (!p.isEmpty() && !bt.files.contains(p)) return fail("图片未上传");
                if (!r.get(k).isEmpty()) app.put(k, r.get(k));
            }
            if (app.isEmpty()) return fail("请上传申请资料");
            bt.application = app;
            bt.status = "1";
            bt.reason = "";
            return ok(null);
        });
        onUser(s, "app/whitebars/member.json", (r, a) -> {
            Bt bt = st.of(a);
            if (!bt.status.equals("2")) return fail("您还不是白条会员");
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : List.of("name", "no", "address", "levelName", "startDateStr", "endDateStr")) m.put(k, bt.member.get(k).getAsString());
            m.put("telephone", a.mobile);
            List<String> names = new ArrayList<>();
            for (JsonElement g : bt.guarantees) names.add(g.getAsJsonObject().get("guarantee").getAsString());
            m.put("guarantee", String.join("、", names));
            m.put("creditLimit", bt.creditLimit());
            m.put("usedLimit", bt.sum(false, true));
            m.put("usableLimit", bt.usable());
            m.put("repayment", bt.sum(true, false));
            m.put("norepayment", bt.sum(false, false));
            return ok(Map.of("member", m));
        });
        onUser(s, "app/whitebars/myBills.json", (r, a) -> {
            String flag = r.get("flag");
            if (!flag.equals("1") && !flag.equals("2")) return fail("参数错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Bill b : st.of(a).bills) {
                List<Period> unpaid = b.unpaid();
                if (unpaid.isEmpty() != flag.equals("2")) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(b.id));
                Period last = b.periods.get(b.periods.size() - 1);
                Period cur = unpaid.isEmpty() ? last : unpaid.get(0);
                m.put("currentRepayTime", unpaid.isEmpty() ? last.paidTime : cur.close);
                m.put("currentPeriod", cur.n);
                m.put("termPeriods", b.periods.size());
                m.put("currentRepayAmount", unpaid.isEmpty() ? null : cur.due());
                long paid = 0;
                for (Period p : b.periods) if (p.paid) paid += p.due();
                m.put("repayAmount", unpaid.isEmpty() ? String.valueOf(paid) : null);
                List<Map<String, String>> goods = new ArrayList<>();
                for (JsonElement g : b.goods) goods.add(Map.of("varietyName", g.getAsJsonObject().get("varietyName").getAsString()));
                m.put("goodsList", goods);
                rows.add(m);
            }
            rows.sort((x, y) -> Long.compare((Long) x.get("currentRepayTime"), (Long) y.get("currentRepayTime")) * (flag.equals("1") ? 1 : -1));
            return ok(Map.of("data", rows));
        });
        onUser(s, "app/whitebars/myBillInfo.json", (r, a) -> {
            Bill b = null;
            for (Bill x : st.of(a).bills) if (String.valueOf(x.id).equals(r.get("id"))) b = x;
            if (b == null) return fail("账单不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            m.put("no", b.no);
            m.put("contractNo", b.contractNo);
            m.put("sellerName", b.sellerName);
            m.put("contractAmount", b.amount);
            long norepayment = 0;
            for (Period p : b.unpaid()) norepayment += p.due();
            m.put("norepayment", norepayment);
            m.put("serviceRatio", b.ratio);
            m.put("contractTime", b.time);
            List<Map<String, Object>> details = new ArrayList<>();
            for (Period p : b.periods) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", p.id);
                d.put("closeDate", p.close);
                d.put("currentPeriods", p.n);
                d.put("termPeriods", b.periods.size());
                d.put("repayAmount", p.due());
                d.put("repayPrincipal", p.principal);
                d.put("repayInterest", p.interest);
                d.put("repayBreach", p.breach);
                d.put("status", p.paid ? "2" : "1");
                details.add(d);
            }
            m.put("billDetailList", details);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonElement g : b.goods) {
                JsonObject o = g.getAsJsonObject();
                goods.add(Map.of("projectId", o.get("projectId").getAsLong(), "varietyPic", o.get("varietyPic").getAsString()));
            }
            m.put("goodsList", goods);
            return ok(Map.of("data", m));
        });
        onUser(s, "app/whitebars/repay.json", (r, a) -> {
            List<Period> pay = new ArrayList<>();
            for (Bill b : st.of(a).bills) {
                if (r.get("type").equals("0") && String.valueOf(b.id).equals(r.get("id"))) {
                    pay = b.unpaid();
                    if (pay.isEmpty()) return fail("账单已还清");
                }
                for (Period p : b.periods) {
                    if (r.get("type").equals("1") && String.valueOf(p.id).equals(r.get("id"))) {
                        if (p.paid) return fail("该期已还款");
                        pay.add(p);
                    }
                }
            }
            if (pay.isEmpty()) return fail("账单不存在");
            long due = 0;
            for (Period p : pay) due += p.due();
            if (due > a.balance) return fail("余额不足");
            a.balance -= due;
            for (Period p : pay) {
                p.paid = true;
                p.paidTime = System.currentTimeMillis();
            }
            return ok(null);
        });
        onUser(s, "app/whitebars/guarantees.json", (r, a) -> {
            Bt bt = st.of(a);
            return bt.status.equals("2") ? ok(Map.of("data", bt.guarantees)) : fail("您还不是白条会员");
        });
        onUser(s, "app/whitebars/whiteterms.json", (r, a) -> {
            Bt bt = st.of(a);
            if (!bt.status.equals("2")) return fail("您还不是白条会员");
            long amount = fen(r.get("amount"));
            if (amount <= 0) return fail("金额不正确");
            if (amount > bt.usable()) return fail("白条可用额度不足");
            List<Map<String, Object>> terms = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("terms")) {
                int n = e.getAsJsonObject().get("periods").getAsInt();
                long interest = Math.round(amount * st.rate(n));
                terms.add(Map.of("id", n, "periods", n, "repay", yuan(principal(amount, n, 1) + interest), "interest", yuan(interest)));
            }
            return ok(Map.of("terms", terms));
        });
    }

    /** The parts of a multipart body, each {name, filename, content as ISO-8859-1 text}. */
    static List<String[]> parts(StubServer.Req r) {
        List<String[]> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!b.find()) return parts;
        for (String chunk : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk);
            if (h < 0 || chunk.length() < h + 6 || !name.find() || name.start() > h) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(chunk.substring(0, h));
            parts.add(new String[]{name.group(1), file.find() ? file.group(1) : "", chunk.substring(h + 4, chunk.length() - 2)});
        }
        return parts;
    }
}
