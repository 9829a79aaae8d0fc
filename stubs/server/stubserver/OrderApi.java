package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

import stubserver.ShopApi.Addr;
import stubserver.ShopApi.Goods;
import stubserver.ShopApi.Point;
import stubserver.ShopApi.Shop;
import stubserver.StubServer.Refuse;

import static stubserver.AccountApi.onUser;
import static stubserver.FundApi.yuan;
import static stubserver.ShopApi.map;
import static stubserver.ShopApi.qty;
import static stubserver.StubServer.ok;

/**
 * Orders (contracts): creation from the cart or one goods, lists and detail, cancel, receipt,
 * payment by balance or baitiao, WeChat prepay and its result query, pickup codes and reviews.
 * Status: 20 unpaid, 21 awaiting pickup, 22 awaiting receipt, 23 closed, 24 awaiting shipment,
 * 25 done, 26 reviewed, 27 presale balance due.
 */
public class OrderApi {
    static final Map<String, String> DESC = Map.of("20", "待付款", "21", "待自提", "22", "待收货", "23", "已关闭",
            "24", "待发货", "25", "已完成", "26", "已评价", "27", "待补齐尾款");
    static final long CLOSE_AFTER = 30 * 60000L, CONFIRM_AFTER = 7 * ShopApi.DAY;

    static class Order {
        int id;
        String no, account, status = "20", mode, settType, onlyNew, contacts, phone, buttleName, wholeAddress, pickNo, deviceId;
        long goods, unitPrice, price, total, deposit, created, depositTime, surplusTime, shipped;
        double qty;
        boolean paid;
    }

    /** One WeChat prepay: the orders it pays, each with the status it pays from. */
    static class Trade {
        String no, account;
        Map<String, String> stages = new LinkedHashMap<>();
        long fen;
        boolean paid;
    }

    static class Orders {
        final List<Order> list = new ArrayList<>();
        final Map<String, Trade> trades = new LinkedHashMap<>();
        final Random random = new Random();
        final Shop sh;
        int nextId = 1000;

        Orders(Shop sh) {
            this.sh = sh;
            long now = System.currentTimeMillis();
            for (JsonObject o : sh.list("orders", JsonObject.class)) {
                String account = o.get("account").getAsString();
                Point p = o.has("point") ? sh.points.stream().filter(x -> x.id == o.get("point").getAsLong()).findFirst().get() : null;
                Addr d = o.has("address") ? sh.addrs.stream().filter(x -> x.id == o.get("address").getAsLong()).findFirst().get() : null;
                Order order = build(this, sh, account, sh.goods.get(o.get("goods").getAsLong()), o.get("qty").getAsDouble(),
                        o.get("mode").getAsString(), p, d, now - o.get("daysAgo").getAsLong() * ShopApi.DAY);
                String status = o.get("status").getAsString();
                if (status.equals("20")) sh.goods.get(order.goods).stock -= order.qty;
                if (!status.equals("20") && !status.equals("23")) {
                    advance(this, order, order.created + 3600000L);
                    if (status.equals("22") || status.equals("25")) order.shipped = order.created + ShopApi.DAY;
                }
                order.status = status;
            }
        }
    }

    static Orders orders(StubServer s) {
        return s.part(Orders.class, () -> new Orders(ShopApi.shop(s)));
    }

    /** A new customer has never paid an order. */
    static boolean isNew(StubServer s, Store.Account a) {
        return orders(s).list.stream().noneMatch(o -> o.account.equals(a.mobile) && o.paid);
    }

    /**
     * Test code only: WeChat reports the order(s) (comma-separated numbers) paid. The latest open prepay
     * holding each order is settled, so getOrderdoQuery answers SUCCESS for it, and its orders move on as
     * after any payment; an order without an open prepay moves on alone.
     */
    public static void payAtWeChat(StubServer s, String contractNos) {
        synchronized (s.store) {
            Orders os = orders(s);
            long now = System.currentTimeMillis();
            for (String no : contractNos.split(",")) {
                Order o = os.list.stream().filter(x -> x.no.equals(no)).findFirst().orElseThrow(() -> new IllegalArgumentException("no order " + no));
                Trade t = null;
                for (Trade x : os.trades.values()) if (!x.paid && o.status.equals(x.stages.get(no))) t = x;
                if (t == null) {
                    if (o.status.equals("20") || o.status.equals("27")) advance(os, o, now);
                    continue;
                }
                t.paid = true;
                for (Map.Entry<String, String> e : t.stages.entrySet()) {
                    os.list.stream().filter(x -> x.no.equals(e.getKey()) && x.status.equals(e.getValue())).forEach(x -> advance(os, x, now));
                }
            }
        }
    }

    /** Test code only: the seller ships an order awaiting shipment (24 → 22), which starts its 7 days to auto-confirm. */
    public static void ship(StubServer s, String contractNo) {
        synchronized (s.store) {
            Order o = orders(s).list.stream().filter(x -> x.no.equals(contractNo) && x.status.equals("24")).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no order awaiting shipment " + contractNo));
            o.status = "22";
            o.shipped = System.currentTimeMillis();
        }
    }

    static void register(StubServer s) {
        Shop sh = ShopApi.shop(s);
        Orders os = orders(s);
        onUser(s, "app/cart/listing/createTradeContract.json", (r, a) -> {
            Goods g = ShopApi.goods(sh, r.get("tradeId"));
            double q = qty(r.get("totalWeight"));
            String mode = r.get("distributeMode");
            Object at = where(s, sh, a, g, q, mode, r.get("whButtleId"), r.get("deliveryAddressId"));
            if (mode.equals("1") && q < g.minQuantity) throw new Refuse("您所选购的商品至少要有一件满足最低起配量");
            return ok(result(List.of(create(os, sh, a, g, q, mode, at))));
        });
        onUser(s, "app/cart/order.json", (r, a) -> {
            JsonObject[] items = new Gson().fromJson(r.get("cartJsonListStr"), JsonObject[].class);
            if (items == null || items.length == 0) throw new Refuse("商品不能为空");
            List<ShopApi.Row> rows = new ArrayList<>();
            List<Object> places = new ArrayList<>();
            boolean delivery = false, reached = false;
            for (JsonObject it : items) {
                ShopApi.Row w = sh.cart(a.mobile).stream().filter(x -> x.id == it.get("id").getAsLong()).findFirst()
                        .orElseThrow(() -> new Refuse("购物车商品不存在"));
                Goods g = sh.goods.get(w.goods);
                double q = it.get("totalWeight").getAsDouble();
                String mode = it.get("distributeMode").getAsString();
                places.add(where(s, sh, a, g, q, mode, it.get("whButtleId").getAsString(), it.get("deliveryAddressId").getAsString()));
                delivery |= mode.equals("1");
                reached |= mode.equals("1") && q >= g.minQuantity;
                rows.add(w);
            }
            if (delivery && !reached) throw new Refuse("您所选购的商品至少要有一件满足最低起配量");
            List<Order> made = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                made.add(create(os, sh, a, sh.goods.get(rows.get(i).goods), items[i].get("totalWeight").getAsDouble(),
                        items[i].get("distributeMode").getAsString(), places.get(i)));
            }
            sh.rows.removeAll(rows);
            return ok(result(made));
        });
        onUser(s, "app/buyer/contractList.json", (r, a) -> {
            List<Order> mine = mine(os, a).stream().filter(o -> r.get("contractStatus").isEmpty() || o.status.equals(r.get("contractStatus")))
                    .sorted(Comparator.comparingInt(o -> -o.id)).collect(Collectors.toList());
            int size = r.get("pageSize").isEmpty() ? 10 : Math.max(1, Integer.parseInt(r.get("pageSize")));
            int page = r.get("currentPage").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("currentPage")));
            return ok(map("totalPage", (mine.size() + size - 1) / size, "tradeContractListVO",
                    mine.stream().skip((long) (page - 1) * size).limit(size).map(o -> row(sh, o)).collect(Collectors.toList())));
        });
        onUser(s, "app/getContractNumByStatus.json", (r, a) -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (int i = 20; i <= 27; i++) {
                String k = String.valueOf(i);
                counts.put(k, mine(os, a).stream().filter(o -> o.status.equals(k)).count());
            }
            return ok(counts);
        });
        onUser(s, "app/buyer/contractView.json", (r, a) -> ok(map("tradeContractListVO", view(sh, byId(os, a, r.get("id"))))));
        onUser(s, "app/closeContract.json", (r, a) -> {
            Order o = byId(os, a, r.get("id"));
            if (!o.status.equals("20")) throw new Refuse("该订单不能取消");
            close(sh, o);
            return ok(null);
        });
        onUser(s, "app/confirmInspectGoods.json", (r, a) -> {
            Order o = byId(os, a, r.get("id"));
            if (!o.status.equals("22")) throw new Refuse("该订单不能确认收货");
            o.status = "25";
            return ok(null);
        });
        onUser(s, "app/buyer/linePayment.json", (r, a) -> {
            boolean baitiao = r.get("payType").equals("04");
            if (!baitiao && !r.get("payType").equals("01")) throw new Refuse("不支持的支付方式");
            List<Order> list = payable(s, os, a, baitiao ? r.get("contractNo") : r.get("contractNos"));
            long fen = list.stream().mapToLong(OrderApi::due).sum();
            if (baitiao) {
                if (list.size() != 1 || !r.get("termId").matches("\\d{1,9}")) throw new Refuse("您还没选择白条分期");
                if (!BaitiaoApi.charge(s, a, fen, list.get(0).no, Integer.parseInt(r.get("termId")))) throw new Refuse("白条可用额度不足或分期不可用");
            } else {
                if (a.balance < fen) throw new Refuse("余额不足");
                a.balance -= fen;
            }
            long now = System.currentTimeMillis();
            list.forEach(o -> advance(os, o, now));
            return ok(null);
        });
        BiFunction<StubServer.Req, Store.Account, Object> prepay = (r, a) -> {
            List<Order> list = payable(s, os, a, r.get("nos").isEmpty() ? r.get("orderNo") : r.get("nos"));
            Trade t = new Trade();
            t.fen = list.stream().mapToLong(OrderApi::due).sum();
            if (t.fen <= 0) throw new Refuse("支付金额须大于0");
            t.no = "WX" + System.currentTimeMillis() + (os.trades.size() + 1);
            t.account = a.mobile;
            list.forEach(o -> t.stages.put(o.no, o.status));
            os.trades.put(t.no, t);
            JsonObject wx = sh.seed.getAsJsonObject("wechat");
            // The prepay id here is random hex made locally, while WeChat Pay issues a real one
            // from its unified order call, so WeChat does not know this payment request; the trade
            // is marked paid only through payAtWeChat, not by a notice from WeChat.
            Map<String, Object> pay = map("appid", wx.get("appid").getAsString(), "noncestr", hex(os, 32), "package", "Sign=WXPay",
                    "partnerid", wx.get("partnerid").getAsString(), "prepayid", "wx" + hex(os, 28), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            String signed = pay.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            pay.put("sign", Store.md5(signed + "&key=" + wx.get("key").getAsString()).toUpperCase());
            pay.put("prepay_id", pay.remove("prepayid"));
            Goods g = sh.goods.get(list.get(0).goods);
            pay.putAll(map("outTradeNo", t.no, "codePath", r.get("tradeType").equals("3") ? "weixin://wxpay/bizpayurl?pr=" + hex(os, 10) : null,
                    "timeExpire", wx.get("expireMinutes").getAsString(), "body", g.name + (list.size() > 1 ? "等" + list.size() + "笔订单" : ""),
                    "money", yuan(t.fen)));
            return ok(pay);
        };
        onUser(s, "app/WeChat/payPrepaid.json", prepay);
        onUser(s, "app/WeChat/payMergePrepaid.json", prepay);
        onUser(s, "app/WeChat/getOrderdoQuery.json", (r, a) -> {
            Trade t = os.trades.get(r.get("outTradeNo"));
            if (t == null || !t.account.equals(a.mobile)) throw new Refuse("交易不存在");
            return ok(map("state", t.paid ? "SUCCESS" : "NOTPAY", "outTradeNo", t.no));
        });
        onUser(s, "app/getPickNo.json", (r, a) -> {
            Order o = mine(os, a).stream().filter(x -> x.no.equals(r.get("contractNo"))).findFirst().orElseThrow(() -> new Refuse("订单不存在"));
            if (!o.mode.equals("2")) throw new Refuse("该订单不是自提订单");
            if (o.pickNo == null) throw new Refuse("订单未支付，暂无提货码");
            return ok(map("pickNo", o.pickNo, "contratNo", o.no, "buttleName", o.buttleName, "detailAddress", o.wholeAddress,
                    "contactsPhone", o.phone, "QRCodePath", "http://img.example/pickup/" + o.pickNo + ".png"));
        });
        // The pickup code's QR picture, only for a pickup code that a paid order holds.
        s.on("pickup/", r -> os.list.stream().filter(o -> o.pickNo != null && r.path.equals("pickup/" + o.pickNo + ".png")).findFirst()
                .map(o -> Pictures.qr(o.pickNo)).orElse(null));
        onUser(s, "app/insertComments.json", (r, a) -> {
            Order o = byId(os, a, r.get("contractId"));
            if (!o.status.equals("25")) throw new Refuse("该订单不能评价");
            if (!r.get("remarkCode").matches("[123]")) throw new Refuse("请选择评价等级");
            if (r.get("remarkComments").isEmpty()) throw new Refuse("请输入评价！");
            ShopApi.Remark m = new ShopApi.Remark();
            m.id = ++sh.nextId;
            m.goods = o.goods;
            m.contractId = o.id;
            m.buyer = a.mobile;
            m.code = r.get("remarkCode");
            m.text = r.get("remarkComments");
            m.bought = o.created;
            m.date = System.currentTimeMillis();
            sh.remarks.add(m);
            o.status = "26";
            return ok(null);
        });
        s.on("campaign/saveOrderDeviceID", r -> {
            for (String no : r.get("contractNo").split(",")) {
                Order o = os.list.stream().filter(x -> x.no.equals(no)).findFirst().orElseThrow(() -> new Refuse("订单不存在"));
                o.deviceId = r.get("deviceId");
            }
            return ok(null);
        });
    }

    /** Checks one goods line of a new order and returns its pickup point ("2") or delivery address ("1"). */
    static Object where(StubServer s, Shop sh, Store.Account a, Goods g, double q, String mode, String pointId, String addrId) {
        ShopApi.checkGoods(s, g, a);
        ShopApi.checkQty(g, q);
        if (!Arrays.asList(g.mode.split(",")).contains(mode)) throw new Refuse("该商品不支持此收货方式");
        if (mode.equals("2")) {
            Point p = sh.points.stream().filter(x -> String.valueOf(x.id).equals(pointId) && "1".equals(x.mention)).findFirst()
                    .orElseThrow(() -> new Refuse("请选择自提点"));
            if (!g.counties.contains(p.county)) throw new Refuse("该自提点不能提取此商品");
            return p;
        }
        Addr d = sh.addrs(a.mobile).stream().filter(x -> String.valueOf(x.id).equals(addrId)).findFirst()
                .orElseThrow(() -> new Refuse("请选择收货地址"));
        if (!g.counties.contains(d.areaCode)) throw new Refuse("收货地址不在配送范围内");
        return d;
    }

    /** A checked order: its quantity is taken from the stock. */
    static Order create(Orders os, Shop sh, Store.Account a, Goods g, double q, String mode, Object at) {
        g.stock -= q;
        g.sales += (int) q;
        return build(os, sh, a.mobile, g, q, mode, at instanceof Point ? (Point) at : null, at instanceof Addr ? (Addr) at : null,
                System.currentTimeMillis());
    }

    static Order build(Orders os, Shop sh, String account, Goods g, double q, String mode, Point p, Addr d, long created) {
        Order o = new Order();
        o.id = ++os.nextId;
        o.no = new SimpleDateFormat("yyyyMMdd").format(new Date(created)) + o.id;
        o.account = account;
        o.goods = g.id;
        o.qty = q;
        o.mode = mode;
        o.settType = g.settType;
        o.onlyNew = g.onlyNew;
        o.unitPrice = g.listPrice;
        o.price = g.price;
        o.total = Math.round(g.price * q);
        o.deposit = g.presale() ? Math.round(g.deposit * q) : 0;
        o.created = created;
        if (p != null) {
            o.buttleName = p.remark;
            o.contacts = p.contacts;
            o.phone = p.contactsPhone;
            o.wholeAddress = p.address;
        } else {
            o.contacts = d.consignee;
            o.phone = d.contactNumber;
            o.wholeAddress = ShopApi.wholeAddress(sh, d);
        }
        os.list.add(o);
        return o;
    }

    static Map<String, Object> result(List<Order> made) {
        return map("result", "1", "tips", "", "contractList", made.stream()
                .map(o -> map("contractNo", o.no, "contractId", String.valueOf(o.id), "pickNo", "")).collect(Collectors.toList()));
    }

    /** The caller's orders, after unpaid ones past 30 minutes closed and received-waiting ones past 7 days confirmed. */
    static List<Order> mine(Orders os, Store.Account a) {
        long now = System.currentTimeMillis();
        List<Order> mine = os.list.stream().filter(o -> o.account.equals(a.mobile)).collect(Collectors.toList());
        for (Order o : mine) {
            if (o.status.equals("20") && now >= o.created + CLOSE_AFTER) close(os.sh, o);
            if (o.status.equals("22") && now >= o.shipped + CONFIRM_AFTER) o.status = "25";
        }
        return mine;
    }

    static void close(Shop sh, Order o) {
        Goods g = sh.goods.get(o.goods);
        o.status = "23";
        g.stock += o.qty;
        g.sales -= (int) o.qty;
    }

    static Order byId(Orders os, Store.Account a, String id) {
        return mine(os, a).stream().filter(o -> String.valueOf(o.id).equals(id)).findFirst().orElseThrow(() -> new Refuse("订单不存在"));
    }

    /** The caller's orders by comma-separated numbers, each unpaid (20) or owing its presale balance (27). */
    static List<Order> payable(StubServer s, Orders os, Store.Account a, String nos) {
        List<Order> list = new ArrayList<>();
        boolean fresh = isNew(s, a);
        for (String no : nos.split(",")) {
            Order o = mine(os, a).stream().filter(x -> x.no.equals(no)).findFirst().orElseThrow(() -> new Refuse("订单不存在"));
            if (!o.status.equals("20") && !o.status.equals("27")) throw new Refuse("订单状态已变更，请刷新");
            if ("1".equals(o.onlyNew) && !fresh) throw new Refuse("此商品为新客专享商品，只限新客购买");
            list.add(o);
        }
        return list;
    }

    /** What the next payment of an order is: the presale deposit, the presale balance, or the whole total. */
    static long due(Order o) {
        return o.status.equals("27") ? o.total - o.deposit : "1".equals(o.settType) ? o.deposit : o.total;
    }

    /** A payment moves the order on: a presale deposit to 27, otherwise to 21 (self-pickup, with a pickup code) or 24. */
    static void advance(Orders os, Order o, long now) {
        o.paid = true;
        if (o.status.equals("20") && "1".equals(o.settType)) {
            o.status = "27";
            o.depositTime = now;
            return;
        }
        if (o.status.equals("27")) o.surplusTime = now;
        else o.depositTime = now;
        o.status = o.mode.equals("2") ? "21" : "24";
        if (o.mode.equals("2")) o.pickNo = String.format("%08d", os.random.nextInt(100000000));
    }

    static Map<String, Object> row(Shop sh, Order o) {
        Goods g = sh.goods.get(o.goods);
        return map("id", o.id, "contractNo", o.no, "contractStatus", o.status, "contractStatusDesc", DESC.get(o.status),
                "settType", o.settType, "isOnlyNew", o.onlyNew, "distributeMode", o.mode, "sellerCompanyName", ShopApi.seller(sh, g),
                "varietyName", g.name, "varietyPic", g.pic(), "contractWeight", o.qty, "unitPrice", o.unitPrice,
                "activeUnitPrice", o.price, "totalPrice", o.total, "buyerDeposit", o.deposit);
    }

    static Map<String, Object> view(Shop sh, Order o) {
        Goods g = sh.goods.get(o.goods);
        long now = System.currentTimeMillis();
        return map("contractNo", o.no, "contractStatus", o.status, "settType", o.settType, "sellerCompanyName", ShopApi.seller(sh, g),
                "varietyPic", g.pic(), "unitPrice", o.price, "totalPrice", o.total, "buyerDeposit", o.deposit,
                "autoCloseTime", o.status.equals("20") ? Math.max(0, o.created + CLOSE_AFTER - now) : 0,
                "autoConfirmTime", o.status.equals("22") ? Math.max(0, o.shipped + CONFIRM_AFTER - now) : 0,
                "transDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created)),
                "depositTime", o.depositTime == 0 ? null : String.valueOf(o.depositTime),
                "surplusTime", o.surplusTime == 0 ? null : String.valueOf(o.surplusTime),
                "tradeContractReceipt", map("receiptType", o.mode, "contacts", o.contacts, "phone", o.phone,
                        "buttleName", o.buttleName, "wholeAddress", o.wholeAddress),
                "goodsList", List.of(map("contractId", o.id, "varietyName", g.name, "contractWeight", o.qty)));
    }

    static String hex(Orders os, int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(os.random.nextInt(16)));
        return b.toString();
    }
}
