package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.StubServer.Refuse;

import static stubserver.AccountApi.onUser;
import static stubserver.FundApi.yuan;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.ok2;

/**
 * The shop: home page, catalogue lists and search, goods detail and comments, regions and pickup
 * points, delivery addresses and carts. Seeded from stubs/server/seed-shop.json; prices in fen.
 */
class ShopApi {
    static final long DAY = 86400000L;

    static class Goods {
        long id, listPrice, price, deposit;
        String code, name, subtitle, spec, settType = "3", onlyNew = "0", mode = "1,2", rule = "";
        double minWeight = 1, minQuantity = 1, maxBuy, stock;
        int hours, sales, listedDaysAgo, endDays;
        boolean onSale = true;
        List<String> counties = new ArrayList<>();
        Map<String, String> attrs = new LinkedHashMap<>();

        String pic() { return "http://img.example/goods/" + id + ".jpg"; }
        boolean presale() { return "1".equals(settType); }
        String endDate() { return LocalDate.now().plusDays(endDays).toString(); }
    }

    static class Region { String code, name, abb, parent; int type; }
    static class Point { long id; String county, village, remark, address, contacts, contactsPhone, mention; }
    static class Addr { long id; String account, consignee, contactNumber, locationCode, cityCode, areaCode, detailedAddress, isDefault = "N"; }
    static class Row { long id, goods; String account; double qty; }
    static class Remark { long id, goods, contractId, bought, date; String buyer, code, text; int boughtDaysAgo, daysAgo; }

    /** The shop's state: catalogue with live stock, regions, pickup points, remarks, carts and addresses. */
    static class Shop {
        final JsonObject seed = Store.readSeed("seed-shop.json");
        final Map<Long, Goods> goods = new LinkedHashMap<>();
        final Map<String, Region> regions = new LinkedHashMap<>();
        final List<Point> points = list("pickups", Point.class);
        final List<Remark> remarks = list("remarks", Remark.class);
        final List<Row> rows = list("carts", Row.class);
        final List<Addr> addrs = list("addresses", Addr.class);
        long nextId = 1000;

        Shop() {
            list("goods", Goods.class).forEach(g -> goods.put(g.id, g));
            list("regions", Region.class).forEach(rg -> regions.put(rg.code, rg));
            long now = System.currentTimeMillis();
            for (Remark m : remarks) {
                m.id = ++nextId;
                m.bought = now - m.boughtDaysAgo * DAY;
                m.date = now - m.daysAgo * DAY;
            }
            rows.forEach(w -> w.id = ++nextId);
        }

        <T> List<T> list(String key, Class<T> type) {
            return new Gson().fromJson(seed.get(key), TypeToken.getParameterized(List.class, type).getType());
        }

        String regionName(String code) {
            Region rg = regions.get(code);
            return rg == null ? "" : rg.name;
        }

        List<Goods> inCounty(String county) {
            return goods.values().stream().filter(g -> g.onSale && g.counties.contains(county)).collect(Collectors.toList());
        }

        List<Addr> addrs(String account) {
            return addrs.stream().filter(d -> d.account.equals(account)).collect(Collectors.toList());
        }

        List<Row> cart(String account) {
            return rows.stream().filter(w -> w.account.equals(account)).collect(Collectors.toList());
        }

        /** A cart row is valid while its goods are on sale and in stock for at least the minimum purchase. */
        boolean valid(Row w) {
            Goods g = goods.get(w.goods);
            return g.onSale && g.stock > 0 && g.stock >= g.minWeight;
        }

        /** Keeps one default address while the account has any. */
        void fixDefault(String account) {
            List<Addr> mine = addrs(account);
            if (!mine.isEmpty() && mine.stream().noneMatch(d -> "Y".equals(d.isDefault))) mine.get(0).isDefault = "Y";
        }
    }

    static Shop shop(StubServer s) {
        return s.part(Shop.class, Shop::new);
    }

    static void register(StubServer s) {
        Store st = s.store;
        Shop sh = shop(s);
        // Every goods picture is served as a 64 by 64 PNG of one solid colour picked from the
        // picture's path, not as a photo of the goods, so different goods can be told apart but
        // show nothing of what they are.
        sh.goods.values().forEach(g -> s.on(StubServer.path(g.pic()), r -> Pictures.placeholder(r.path)));
        s.on("index", r -> ok2(home(sh, r.get("county"))));
        s.on("index/hotGoods", r -> ok2(map("list", hot(sh, r.get("county"), Integer.MAX_VALUE))));
        s.on("app/region/getWarehouseRegion.json", r -> ok(map("list", sh.regions.values().stream()
                .filter(g -> g.parent.equals(r.get("parentCode")) && (r.get("type").isEmpty() || r.get("type").equals(String.valueOf(g.type))))
                .map(g -> map("id", Integer.parseInt(g.code), "code", g.code, "regionName", g.name, "parentCode", g.parent, "abbname", g.abb, "regionType", g.type))
                .collect(Collectors.toList()))));
        s.on("app/buyerListing/onListing.json", r -> ok(listing(sh, r, st.byToken(r.get("token")))));
        s.on("app/listing/detail.json", r -> ok(detail(sh, goods(sh, r.get("id")), r.get("remarkCode"))));
        s.on("app/getRemarkByPage.json", r -> {
            Goods g = goods(sh, r.get("pieceId"));
            return ok(map("remarkDTO", remarkDTO(sh, g), "remarkList", remarks(sh, g, r.get("remarkCode"), 20)));
        });
        onUser(s, "app/isNew.json", (r, a) -> ok(map("isNew", OrderApi.isNew(s, a) ? "1" : "0")));
        registerCart(s, sh);
        registerAddresses(s, sh);
        s.on("app/getCounty.json", r -> ok(map("countyList", sh.regions.values().stream()
                .filter(g -> g.type == 3 && (g.code.equals(r.get("areaCode")) || g.parent.equals(r.get("areaCode"))))
                .map(g -> map("county", g.name, "countyCode", g.code, "area", sh.regionName(g.parent)))
                .collect(Collectors.toList()))));
        s.on("app/getButtles.json", r -> ok(map("list", sh.points.stream()
                .filter(p -> p.county.equals(r.get("countyCode")) && (r.get("mention").isEmpty() || r.get("mention").equals(p.mention)))
                .map(p -> point(sh, p)).collect(Collectors.toList()))));
    }

    // ---- home, lists, detail, comments

    static Map<String, Object> home(Shop sh, String county) {
        JsonObject site = sh.seed.getAsJsonObject("sites").getAsJsonObject(county);
        List<Goods> all = sh.inCounty(county);
        all.sort(Comparator.comparingInt((Goods g) -> -g.sales));
        List<Object> sales = all.stream().filter(g -> !g.presale() && "0".equals(g.onlyNew) && g.price < g.listPrice && g.stock > 0).limit(6)
                .map(g -> map("goodsId", String.valueOf(g.id), "title", g.name, "imgUrl", g.pic(), "activeUnitPrice", yuan(g.price),
                        "goodsPrice", yuan(g.listPrice), "minWeight", num(g.minWeight))).collect(Collectors.toList());
        List<Object> fresh = all.stream().filter(g -> !g.presale() && "1".equals(g.onlyNew))
                .map(g -> map("goodsId", String.valueOf(g.id), "title", g.name, "imgUrl", g.pic(), "activeUnitPrice", yuan(g.price),
                        "goodsPrice", yuan(g.listPrice))).collect(Collectors.toList());
        return map("banners", site == null ? List.of() : site.get("banners"), "fastEnters", sh.seed.get("fastEnters"),
                "salesGoods", sales, "newCustomerGoods", fresh, "hotGoods", hot(sh, county, 4),
                "fbanners", site == null ? List.of() : site.get("fbanners"), "f2banners", site == null ? List.of() : site.get("f2banners"));
    }

    /** Presale goods of the county, best sellers first: their countdown end, yuan prices and deposit. */
    static List<Object> hot(Shop sh, String county, int limit) {
        return sh.inCounty(county).stream().filter(Goods::presale).sorted(Comparator.comparingInt(g -> -g.sales)).limit(limit)
                .map(g -> map("goodsId", String.valueOf(g.id), "title", g.name, "imgUrl", g.pic(), "listingDateeStr", g.endDate(),
                        "activeUnitPrice", g.price / 100.0, "goodsPrice", g.listPrice / 100.0, "deposit", g.deposit / 100.0,
                        "minWeight", num(g.minWeight), "minQuantity", num(g.minQuantity), "leftList", num(g.stock),
                        "deliveryTime", String.valueOf(g.hours), "distributeMode", g.mode)).collect(Collectors.toList());
    }

    /**
     * onListing: the county's goods on sale, filtered by group (varietyCode prefix), name, new-customer
     * and settlement type, sorted by sales ("3"), newest ("1") or price ("2", sortDire "2" up, "1"
     * down), paged. A signed-in caller (the recommend call) gets no goods already in the cart.
     */
    static Map<String, Object> listing(Shop sh, StubServer.Req r, Store.Account a) {
        List<Long> inCart = a == null ? List.of() : sh.cart(a.mobile).stream().map(w -> w.goods).collect(Collectors.toList());
        String name = r.get("varietyName").toLowerCase();
        List<Goods> found = sh.inCounty(r.get("areaCode")).stream()
                .filter(g -> g.code.startsWith(r.get("varietyCode")) && g.name.toLowerCase().contains(name)
                        && (r.get("isOnlyNew").isEmpty() || r.get("isOnlyNew").equals(g.onlyNew))
                        && (r.get("settType").isEmpty() || r.get("settType").equals(g.settType)) && !inCart.contains(g.id))
                .collect(Collectors.toList());
        Comparator<Goods> order = Comparator.comparingInt(g -> -g.sales);
        if (r.get("sortType").equals("1")) order = Comparator.comparingInt(g -> g.listedDaysAgo);
        if (r.get("sortType").equals("2")) {
            order = Comparator.comparingLong(g -> g.price);
            if (r.get("sortDire").equals("1")) order = order.reversed();
        }
        found.sort(order.thenComparingLong(g -> g.id));
        int size = r.get("pageSize").isEmpty() ? 10 : Math.max(1, Integer.parseInt(r.get("pageSize")));
        int page = r.get("currentPage").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("currentPage")));
        List<Object> rows = found.stream().skip((long) (page - 1) * size).limit(size).map(g -> map("id", String.valueOf(g.id),
                "varietyName", g.name, "varietyCode", g.code, "subtitle", g.subtitle, "specification", g.spec, "varietyPic", g.pic(),
                "listUnitPrice", String.valueOf(g.listPrice), "activeUnitPrice", String.valueOf(g.price), "listingDeposit", String.valueOf(g.deposit),
                "settType", g.settType, "isOnlyNew", g.onlyNew, "minWeight", num(g.minWeight), "minQuantity", num(g.minQuantity),
                "surplusWeight", num(g.stock), "distributeMode", g.mode, "listingDateeStr", g.presale() ? g.endDate() : "",
                "listingType", "W")).collect(Collectors.toList());
        return map("totalNum", String.valueOf(found.size()), "pageNo", String.valueOf(page), "pageSize", String.valueOf(size),
                "totalPage", (found.size() + size - 1) / size, "list", rows);
    }

    static Map<String, Object> detail(Shop sh, Goods g, String remarkCode) {
        Map<String, Object> dyn = map("subtitle", g.subtitle, "varietyCode", g.code, "isOnlyNew", g.onlyNew, "settType", g.settType,
                "distributeMode", g.mode, "maxBuyWeight", g.maxBuy > 0 ? num(g.maxBuy) : "", "deliveryTime", String.valueOf(g.hours),
                "preRule", g.rule, "specification", g.spec);
        dyn.putAll(g.attrs);
        Map<String, Object> vo = map("id", g.id, "varietyName", g.name, "varietyPic", g.pic(), "goodsDescript",
                "<p>" + g.name + " " + g.spec + "</p><p>" + g.subtitle + "</p><img src=\"" + g.pic() + "\"/>",
                "activeUnitPrice", g.price, "listUnitPrice", g.listPrice, "listUnitDeposit", g.deposit, "minWeight", g.minWeight,
                "minQuantity", g.minQuantity, "leftList", g.stock, "listWeight", g.stock, "surplusWeight", g.stock,
                "listingDateeStr", g.presale() ? g.endDate() : "", "sellerName", seller(sh, g), "detailDynamicVO", dyn);
        return map("tradeListingDetailVO", vo, "remarkDTO", remarkDTO(sh, g), "remarkList", remarks(sh, g, remarkCode, 3));
    }

    static String seller(Shop sh, Goods g) {
        return sh.regionName(g.counties.isEmpty() ? "" : g.counties.get(0)) + "农资服务中心";
    }

    static Map<String, Object> remarkDTO(Shop sh, Goods g) {
        List<Remark> all = sh.remarks.stream().filter(m -> m.goods == g.id).collect(Collectors.toList());
        long good = all.stream().filter(m -> m.code.equals("1")).count();
        return map("totalNum", all.size(), "praiseNum", good, "neutralNum", all.stream().filter(m -> m.code.equals("2")).count(),
                "negativeCommentNum", all.stream().filter(m -> m.code.equals("3")).count(),
                "praiseRate", all.isEmpty() ? 0 : (double) good / all.size(), "pageNo", 1, "pageSize", 20);
    }

    /** The goods' remarks, newest first, of one rating ("1" good, "2" middle, "3" bad) or all. */
    static List<Object> remarks(Shop sh, Goods g, String code, int limit) {
        return sh.remarks.stream().filter(m -> m.goods == g.id && (code.isEmpty() || code.equals(m.code)))
                .sorted(Comparator.comparingLong(m -> -m.date)).limit(limit)
                .map(m -> map("id", m.id, "pieceId", m.goods, "contractId", m.contractId, "varietyCode", g.code, "buyerCompanyName", m.buyer,
                        "purchaseTime", m.bought, "gmtCreate", m.date, "remarkCode", m.code,
                        "remarkDesc", m.code.equals("1") ? "好评" : m.code.equals("2") ? "中评" : "差评", "remarkComments", m.text))
                .collect(Collectors.toList());
    }

    static Goods goods(Shop sh, String id) {
        Goods g = id.matches("\\d{1,18}") ? sh.goods.get(Long.parseLong(id)) : null;
        if (g == null) throw new Refuse("商品不存在");
        return g;
    }

    /** Refuses goods that can't be bought by this caller: off sale, or new-customer goods for a returning customer. */
    static void checkGoods(StubServer s, Goods g, Store.Account a) {
        if (!g.onSale) throw new Refuse("商品已下架");
        if ("1".equals(g.onlyNew) && !OrderApi.isNew(s, a)) throw new Refuse("此商品为新客专享商品，只限新客购买");
    }

    /** The purchase rules on a quantity: the minimum purchase, the per-customer limit, the stock. */
    static void checkQty(Goods g, double q) {
        if (q < g.minWeight || q <= 0) throw new Refuse("最少购买" + num(g.minWeight) + "个");
        if (g.maxBuy > 0 && q > g.maxBuy) throw new Refuse("最多购买" + num(g.maxBuy) + "个");
        if (q > g.stock) throw new Refuse("库存不足");
    }

    // ---- cart

    static void registerCart(StubServer s, Shop sh) {
        onUser(s, "app/cart/getCartWeight.json", (r, a) -> {
            return ok(map("totalNum", num(sh.cart(a.mobile).stream().filter(sh::valid).mapToDouble(w -> w.qty).sum())));
        });
        onUser(s, "app/cart/addCart.json", (r, a) -> {
            Goods g = goods(sh, r.get("tradeId"));
            checkGoods(s, g, a);
            if (g.presale()) throw new Refuse("预售商品请直接下单");
            Row w = sh.cart(a.mobile).stream().filter(x -> x.goods == g.id).findFirst().orElse(null);
            double q = qty(r.get("totalWeight")) + (w == null ? 0 : w.qty);
            checkQty(g, q);
            if (w == null) {
                w = new Row();
                w.id = ++sh.nextId;
                w.goods = g.id;
                w.account = a.mobile;
                sh.rows.add(w);
            }
            w.qty = q;
            return ok(map("id", w.id, "totalWeight", w.qty));
        });
        onUser(s, "app/cart/cartList.json", (r, a) -> {
            return ok(map("cartList", sh.cart(a.mobile).stream().map(w -> cartRow(sh, w)).collect(Collectors.toList())));
        });
        onUser(s, "app/cart/updateCart.json", (r, a) -> {
            Row w = sh.cart(a.mobile).stream().filter(x -> String.valueOf(x.id).equals(r.get("id"))).findFirst()
                    .orElseThrow(() -> new Refuse("购物车商品不存在"));
            Goods g = sh.goods.get(w.goods);
            checkGoods(s, g, a);
            checkQty(g, qty(r.get("totalWeight")));
            w.qty = qty(r.get("totalWeight"));
            return ok(map("id", w.id, "totalWeight", w.qty, "totalPrice", Math.round(g.price * w.qty)));
        });
        onUser(s, "app/cart/delete.json", (r, a) -> {
            List<String> ids = Arrays.asList(r.get("cartId").split(";"));
            if (!sh.rows.removeIf(w -> w.account.equals(a.mobile) && ids.contains(String.valueOf(w.id)))) throw new Refuse("购物车商品不存在");
            return ok(null);
        });
        onUser(s, "app/cart/cleanCart.json", (r, a) -> {
            sh.rows.removeIf(w -> w.account.equals(a.mobile) && !sh.valid(w));
            return ok(null);
        });
        onUser(s, "app/cart/calculatePrice.json", (r, a) -> {
            List<Object> unavailable = new ArrayList<>();
            for (JsonObject t : new Gson().fromJson(r.get("tradeListJson"), JsonObject[].class)) {
                Goods g = sh.goods.get(t.get("tradeId").getAsLong());
                double q = t.get("num").getAsDouble();
                if (g == null || !g.onSale || q > g.stock || q < g.minWeight || (g.maxBuy > 0 && q > g.maxBuy)) {
                    unavailable.add(map("tradeId", t.get("tradeId").getAsLong(), "surplusAmount", g == null ? "0" : num(g.stock)));
                }
            }
            return ok(map("availableFlag", unavailable.isEmpty(), "tradeList", unavailable));
        });
    }

    static Map<String, Object> cartRow(Shop sh, Row w) {
        Goods g = sh.goods.get(w.goods);
        return map("id", w.id, "tradeId", g.id, "varietyName", g.name, "varietyPic", g.pic(), "specification", g.spec,
                "price", g.price, "totalWeight", w.qty, "totalPrice", String.valueOf(Math.round(g.price * w.qty)),
                "surplusWeight", g.stock, "minWeight", g.minWeight, "minQuantity", g.minQuantity, "maxBuyWeight", g.maxBuy,
                "isOnlyNew", g.onlyNew, "distributeMode", g.mode, "deliveryTime", String.valueOf(g.hours), "tradeType", "1",
                "companyName", seller(sh, g), "isValid", sh.valid(w) ? "1" : "0");
    }

    // ---- addresses

    static void registerAddresses(StubServer s, Shop sh) {
        onUser(s, "app/getOneDisAdress.json", (r, a) -> {
            return ok(map("disAdress", sh.addrs(a.mobile).stream().filter(d -> "Y".equals(d.isDefault)).findFirst().map(d -> addr(sh, d)).orElse(null)));
        });
        onUser(s, "app/getAdress.json", (r, a) -> ok(addrList(sh, a)));
        onUser(s, "app/addAdress.json", (r, a) -> {
            Addr d = new Addr();
            d.id = ++sh.nextId;
            d.account = a.mobile;
            fill(sh, d, r);
            sh.addrs.add(d);
            sh.fixDefault(a.mobile);
            return ok(addrList(sh, a));
        });
        onUser(s, "app/editAdress.json", (r, a) -> {
            fill(sh, mine(sh, a, r.get("id")), r);
            sh.fixDefault(a.mobile);
            return ok(addrList(sh, a));
        });
        onUser(s, "app/delAdress.json", (r, a) -> {
            sh.addrs.remove(mine(sh, a, r.get("id")));
            sh.fixDefault(a.mobile);
            return ok(addrList(sh, a));
        });
        onUser(s, "app/checkAdress.json", (r, a) -> {
            Addr d = mine(sh, a, r.get("id"));
            sh.addrs(a.mobile).forEach(x -> x.isDefault = "N");
            d.isDefault = "Y";
            return ok(addrList(sh, a));
        });
    }

    static Addr mine(Shop sh, Store.Account a, String id) {
        return sh.addrs(a.mobile).stream().filter(d -> String.valueOf(d.id).equals(id)).findFirst().orElseThrow(() -> new Refuse("地址不存在"));
    }

    /** Checks and stores the address fields; the regions must be a province, its city and one of its districts. */
    static void fill(Shop sh, Addr d, StubServer.Req r) {
        if (r.get("consignee").trim().isEmpty()) throw new Refuse("收货人姓名不能为空");
        if (!r.get("contactNumber").matches("1\\d{10}")) throw new Refuse("请输入正确的手机号码");
        Region p = sh.regions.get(r.get("locationCode")), c = sh.regions.get(r.get("cityCode")), t = sh.regions.get(r.get("areaCode"));
        if (p == null || p.type != 1) throw new Refuse("请选择地址省份");
        if (c == null || !c.parent.equals(p.code)) throw new Refuse("请选择地址城市");
        if (t == null || !t.parent.equals(c.code)) throw new Refuse("请选择地址城区或乡镇");
        if (r.get("detailedAddress").trim().isEmpty()) throw new Refuse("详细地址不能为空");
        d.consignee = r.get("consignee").trim();
        d.contactNumber = r.get("contactNumber");
        d.locationCode = p.code;
        d.cityCode = c.code;
        d.areaCode = t.code;
        d.detailedAddress = r.get("detailedAddress").trim();
        if ("Y".equals(r.get("isDefault"))) sh.addrs(d.account).forEach(x -> x.isDefault = "N");
        d.isDefault = "Y".equals(r.get("isDefault")) ? "Y" : "N";
    }

    static Map<String, Object> addrList(Shop sh, Store.Account a) {
        return map("isSuccess", "1", "disList", sh.addrs(a.mobile).stream().map(d -> addr(sh, d)).collect(Collectors.toList()));
    }

    static Map<String, Object> addr(Shop sh, Addr d) {
        return map("id", d.id, "userAccount", d.account, "consignee", d.consignee, "contactNumber", d.contactNumber,
                "locationCode", d.locationCode, "locationName", sh.regionName(d.locationCode), "cityCode", d.cityCode,
                "cityName", sh.regionName(d.cityCode), "areaCode", d.areaCode, "areaName", sh.regionName(d.areaCode),
                "detailedAddress", d.detailedAddress, "isDefault", d.isDefault, "isDeleted", "N");
    }

    static String wholeAddress(Shop sh, Addr d) {
        return sh.regionName(d.locationCode) + sh.regionName(d.cityCode) + sh.regionName(d.areaCode) + d.detailedAddress;
    }

    static Map<String, Object> point(Shop sh, Point p) {
        Region t = sh.regions.get(p.county);
        return map("id", String.valueOf(p.id), "village", p.village, "remark", p.remark, "address", p.address, "contacts", p.contacts,
                "contactsPhone", p.contactsPhone, "countyCode", p.county, "county", t.name,
                "longCode", sh.regionName(sh.regions.get(t.parent).parent) + "-" + t.name + "-" + p.village);
    }

    // ---- small helpers

    /** A map from alternating keys and values (null values kept). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String num(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static double qty(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
