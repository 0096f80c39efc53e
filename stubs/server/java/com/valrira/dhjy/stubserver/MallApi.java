package com.valrira.dhjy.stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.valrira.dhjy.stubserver.Api.map;
import static com.valrira.dhjy.stubserver.Api.page;

/**
 * Part of the stand-in for the app's backend: the mall (goods with their SKUs, the teaching-aid
 * book), the course cart, and the orders of goods, books, courses and coin recharges with their
 * states. Catalogues come from stubserver/mall.json. Orders are made unpaid; a course order is
 * settled only from the user's coins when they suffice, and no other order is ever paid here (the
 * payment parameters carry no merchant or signature, and the payment stand-ins answer unpaid).
 */
public class MallApi implements Api {

    public static final String UNPAID = "1";
    /** Paid, waiting to be shipped. */
    public static final String PAID = "2";
    public static final String SHIPPED = "4";

    static class Sku {
        String id;
        String title;
        String price;
        String yprice;
        int stock;
    }

    static class Goods {
        String id;
        String title;
        String cover = "";
        List<String> imgs = new ArrayList<>();
        String description;
        String notice_pic = "";
        String price;
        String yprice;
        int special;
        List<Sku> sku = new ArrayList<>();
    }

    static class Commodity {
        String id;
        String title;
        String img = "";
        String price;
        /** Orders of at least this much ship free. */
        String shipping;
        String postage;
        String specification;
        String desc;
    }

    /** A course, a package of courses (cids), or a character's video: what a course order holds. */
    static class Course {
        /** "c101", "p201" or "w501": the course, package or character it is in carts and in what is owned. */
        String key;
        String id;
        String name;
        String sname = "";
        String img = "";
        String price;
        int yprice;
        int videos;
        int q_num;
        String cids = "";
        int expire_day;
        int is_package;
    }

    /** An order: kind "product", "commodity", "course" or "charge". */
    public static class Order {
        public final String id;
        public final String orderid;
        public final int userId;
        public final String kind;
        public final long created;
        public String status = UNPAID;
        /** Set when shipped. */
        public String company;
        public String number;
        Goods goods;
        Sku sku;
        Commodity commodity;
        public int quantity = 1;
        final List<Course> items = new ArrayList<>();
        public String addressId;
        public String remark = "";
        public BigDecimal amount = BigDecimal.ZERO;
        Long paid;

        Order(String id, String orderid, int userId, String kind, long created) {
            this.id = id;
            this.orderid = orderid;
            this.userId = userId;
            this.kind = kind;
            this.created = created;
        }
    }

    private final Store store;
    private final int pageSize;
    private final Map<String, Goods> goods = new LinkedHashMap<>();
    private final Map<String, Sku> skus = new HashMap<>();
    private final Map<String, Goods> goodsOfSku = new HashMap<>();
    private final Commodity commodity;
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, Course> packages = new LinkedHashMap<>();
    /** Every order by id, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** The cart of each user: course and package ids ("c101", "p201") in the order added. */
    public final Map<Integer, Set<String>> carts = new HashMap<>();
    /** What each user owns through paid course orders: "c101", "p201". */
    public final Map<Integer, Set<String>> owned = new HashMap<>();
    private StubServer server;

    public MallApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("mall");
        pageSize = Store.intOf(seed, "page_size", 10);
        for (Goods g : store.list(seed, "goods", Goods.class)) {
            goods.put(g.id, g);
            for (Sku sku : g.sku) {
                skus.put(sku.id, sku);
                goodsOfSku.put(sku.id, g);
            }
        }
        commodity = store.gson.fromJson(seed.get("commodity"), Commodity.class);
        for (Course c : store.list(seed, "courses", Course.class)) {
            c.key = "c" + c.id;
            courses.put(c.id, c);
        }
        for (Course p : store.list(seed, "packages", Course.class)) {
            p.key = "p" + p.id;
            p.is_package = 1;
            for (String cid : p.cids.split(",")) {
                Course c = courses.get(cid);
                p.videos += c.videos;
                p.q_num += c.q_num;
                p.sname = c.sname;
            }
            packages.put(p.id, p);
        }
    }

    @Override
    public void routes(StubServer server) {
        this.server = server;
        server.get("mobile/product", this::goodsList);
        server.get("mobile/product/detail", this::goodsDetail);
        server.post("mobile/product/submit_order", this::submitSkuOrder);
        server.get("mobile/product/order_info", this::skuOrderInfo);
        server.post("mobile/product/confirm_order", this::confirm);
        server.get("mobile/product/order_list", this::mallOrders);
        server.get("mobile/commodity", req -> commodity);
        server.post("mobile/commodity/submit_order", this::submitPaperOrder);
        server.get("mobile/commodity/order_info", this::paperOrderInfo);
        server.post("mobile/commodity/confirm_order", this::confirm);
        server.get("buy/cart_show", req -> cart(req.user()));
        server.get("buy/cart_count", req -> map("count", cartOf(req.user()).size()));
        server.post("buy/cart_add", this::cartAdd);
        server.post("buy/cart_del", this::cartDel);
        server.post("buy/submit_order", this::submitCourseOrder);
        server.get("buy/order_info", this::courseOrderInfo);
        server.post("buy/affirm_pay", this::payWithCoins);
        server.get("mobile/order", this::courseOrders);
        server.post("charge/order_submit", this::submitRecharge);
        server.get("pay/majia", this::payParams);
    }

    // ---- goods ----

    private Object goodsList(Request req) {
        boolean special = req.intParam("special", 0) == 1;
        List<Goods> shown = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!special || g.special == 1) {
                shown.add(g);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : page(shown, req, pageSize)) {
            rows.add(map("id", g.id, "title", g.title, "cover", g.cover, "price", g.price));
        }
        return map("data", rows);
    }

    /** The user's orders of a kind, newest first. */
    private List<Order> ordersOf(User user, String kind) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == user.id && o.kind.equals(kind)) {
                mine.add(0, o);
            }
        }
        return mine;
    }

    private Goods goods(String id) {
        Goods g = goods.get(id);
        if (g == null) {
            throw ApiError.bad("商品不存在");
        }
        return g;
    }

    /** Items sold: the quantities of the paid orders of the goods. */
    private int sales(Goods g) {
        int sold = 0;
        for (Order o : orders.values()) {
            if (o.goods == g && o.paid != null) {
                sold += o.quantity;
            }
        }
        return sold;
    }

    private Object goodsDetail(Request req) {
        Goods g = goods(req.need("id"));
        List<Map<String, Object>> sku = new ArrayList<>();
        for (Sku s : g.sku) {
            sku.add(map("id", s.id, "title", s.title, "price", s.price, "yprice", s.yprice,
                    "stock", String.valueOf(s.stock)));
        }
        return map("title", g.title, "cover", g.cover, "imgs", g.imgs, "description", g.description,
                "notice_pic", g.notice_pic, "price", g.price, "yprice", g.yprice,
                "sales", String.valueOf(sales(g)), "sku", sku);
    }

    // ---- orders of goods and of the book ----

    private Order newOrder(User user, String kind) {
        int id = store.nextId();
        String day = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(store.now()));
        Order order = new Order(String.valueOf(id), day + id, user.id, kind, store.now());
        orders.put(order.id, order);
        return order;
    }

    private static int quantity(Request req) {
        int quantity = req.intParam("quantity", 0);
        if (quantity < 1) {
            throw ApiError.bad("购买数量有误");
        }
        return quantity;
    }

    private Object submitSkuOrder(Request req) {
        User user = req.user();
        Sku sku = skus.get(req.need("sku_id"));
        if (sku == null) {
            throw ApiError.bad("商品不存在");
        }
        int quantity = quantity(req);
        if (quantity > sku.stock) {
            throw ApiError.bad("库存不足");
        }
        Order order = newOrder(user, "product");
        order.goods = goodsOfSku.get(sku.id);
        order.sku = sku;
        order.quantity = quantity;
        order.amount = new BigDecimal(sku.price).multiply(BigDecimal.valueOf(quantity));
        return map("id", order.id);
    }

    private Object submitPaperOrder(Request req) {
        User user = req.user();
        if (!commodity.id.equals(req.need("commodity_id"))) {
            throw ApiError.bad("商品不存在");
        }
        Order order = newOrder(user, "commodity");
        order.commodity = commodity;
        order.quantity = quantity(req);
        order.amount = total(order).add(postage(order));
        return map("id", order.id);
    }

    private static BigDecimal total(Order order) {
        return new BigDecimal(order.commodity.price).multiply(BigDecimal.valueOf(order.quantity));
    }

    private static BigDecimal postage(Order order) {
        return total(order).compareTo(new BigDecimal(order.commodity.shipping)) >= 0
                ? BigDecimal.ZERO : new BigDecimal(order.commodity.postage);
    }

    /** The user's own order of a kind, or a refusal. */
    private Order own(User user, String id, String kind) {
        Order order = orders.get(id);
        if (order == null || order.userId != user.id || !order.kind.equals(kind)) {
            throw ApiError.bad("订单不存在");
        }
        return order;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private String time(Long millis) {
        return millis == null ? null
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** The order's address, else the user's default one, in the shape of the order beans. */
    private Map<String, Object> address(User user, Order order) {
        List<CreditsApi.Address> list = server.api(CreditsApi.class).addresses.get(user.id);
        for (CreditsApi.Address a : list == null ? new ArrayList<CreditsApi.Address>() : list) {
            if (order.addressId == null ? a.isDefault : a.id.equals(order.addressId)) {
                return map("id", a.id, "user_id", String.valueOf(user.id), "realname", a.realname,
                        "mobile", a.mobile, "default", a.isDefault ? "1" : "0", "province_id", a.province.id,
                        "city_id", a.city.id, "area_id", a.area.id, "province_name", a.province.name,
                        "city_name", a.city.name, "area_name", a.area.name, "address", a.address);
            }
        }
        return null;
    }

    private Object skuOrderInfo(Request req) {
        User user = req.user();
        Order o = own(user, req.need("order_id"), "product");
        Map<String, Object> product = map("title", o.goods.title, "cover", o.goods.cover, "id", o.sku.id,
                "product_id", o.goods.id, "product_title", o.sku.title, "price", o.sku.price,
                "yprice", o.sku.yprice, "stock", String.valueOf(o.sku.stock));
        return map("id", o.id, "address", address(user, o), "need_address", 1, "status", o.status,
                "product", product, "product_count", String.valueOf(o.quantity),
                "product_amount", money(o.amount), "discount", money(BigDecimal.ZERO),
                "postage", money(BigDecimal.ZERO), "amount", money(o.amount), "remark", o.remark,
                "create_time", time(o.created), "pay_time", time(o.paid));
    }

    private Object paperOrderInfo(Request req) {
        User user = req.user();
        Order o = own(user, req.need("order_id"), "commodity");
        Map<String, Object> book = map("title", o.commodity.title, "pic", o.commodity.img,
                "price", o.commodity.price, "specification", o.commodity.specification,
                "quantity", String.valueOf(o.quantity));
        return map("id", o.id, "orderid", o.orderid, "uid", String.valueOf(user.id), "status", o.status,
                "commodity_id", o.commodity.id, "commodity", book, "address", address(user, o),
                "total", money(total(o)), "decrease", money(BigDecimal.ZERO), "coupon", money(BigDecimal.ZERO),
                "postage", money(postage(o)), "money", money(o.amount), "remark", o.remark,
                "create_time", time(o.created), "pay_time", time(o.paid));
    }

    /** Attaches the address and the remark to an unpaid order of goods or of the book. */
    private Object confirm(Request req) {
        User user = req.user();
        Order o = own(user, req.need("order_id"), req.path.startsWith("mobile/product") ? "product" : "commodity");
        if (!UNPAID.equals(o.status)) {
            throw ApiError.bad("订单已支付");
        }
        String addressId = req.param("address_id");
        if (addressId == null || addressId.isEmpty()) {
            throw ApiError.bad("请选择收货地址");
        }
        o.addressId = addressId;
        if (address(user, o) == null) {
            o.addressId = null;
            throw ApiError.bad("收货地址不存在");
        }
        o.remark = req.param("remark") == null ? "" : req.param("remark");
        return map("id", o.id);
    }

    private Object mallOrders(Request req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : page(ordersOf(req.user(), "product"), req, pageSize)) {
            rows.add(map("id", o.id, "orderid", o.orderid, "create_time", time(o.created), "money", money(o.amount),
                    "product_cover", o.goods.cover, "product_title", o.goods.title, "sku_title", o.sku.title,
                    "status", o.status, "logistics", o.company == null ? null : map("company", o.company, "number", o.number)));
        }
        return map("orders", rows);
    }

    // ---- the course cart and course orders ----

    private Set<String> cartOf(User user) {
        return carts.computeIfAbsent(user.id, k -> new LinkedHashSet<>());
    }

    private Set<String> ownedBy(User user) {
        return owned.computeIfAbsent(user.id, k -> new HashSet<>());
    }

    private Course item(String key) {
        Course c = key.startsWith("p") ? packages.get(key.substring(1)) : courses.get(key.substring(1));
        Map<String, Object> word = key.startsWith("w") ? server.api(CourseApi.class).wordItem(key.substring(1)) : null;
        if (word != null) {
            c = new Course();
            c.key = key;
            c.id = (String) word.get("id");
            c.name = (String) word.get("title");
            c.price = (String) word.get("price");
        }
        if (c == null) {
            throw ApiError.bad("课程不存在");
        }
        return c;
    }

    private Object cart(User user) {
        List<Map<String, Object>> chapters = new ArrayList<>();
        List<Map<String, Object>> packs = new ArrayList<>();
        for (String key : cartOf(user)) {
            Course c = item(key);
            (c.is_package == 1 ? packs : chapters).add(map("id", c.id, "name", c.name, "sname", c.sname,
                    "img", c.img, "price", c.price, "yprice", c.yprice, "videos", c.videos,
                    "total_videos", String.valueOf(c.videos), "q_num", c.q_num, "is_package", c.is_package,
                    "cids", c.cids, "count", c.is_package == 1 ? c.cids.split(",").length : 1,
                    "qty", 1, "expire_day", c.expire_day));
        }
        return map("uid", String.valueOf(user.id), "contents", map("chapters", chapters, "packages", packs));
    }

    private Object cartAdd(Request req) {
        User user = req.user();
        String key = (req.intParam("is_package", 0) == 1 ? "p" : "c") + req.need("id");
        item(key);
        if (ownedBy(user).contains(key)) {
            throw ApiError.bad("您已购买该课程");
        }
        if (!cartOf(user).add(key)) {
            throw ApiError.bad("已在购物车中");
        }
        req.msg("已加入购物车");
        return map("count", cartOf(user).size());
    }

    /** The keys of comma-separated ids, e.g. "101,102" with prefix "c". */
    private static List<String> keys(String prefix, String ids) {
        List<String> out = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(prefix + id.trim());
                }
            }
        }
        return out;
    }

    private Object cartDel(Request req) {
        User user = req.user();
        List<String> keys = keys("c", req.param("chapters"));
        keys.addAll(keys("p", req.param("packages")));
        if (keys.isEmpty()) {
            throw ApiError.bad("请选择要删除的课程");
        }
        cartOf(user).removeAll(keys);
        return cart(user);
    }

    private Object submitCourseOrder(Request req) {
        User user = req.user();
        List<String> keys = keys("c", req.param("chapters"));
        keys.addAll(keys("p", req.param("packages")));
        keys.addAll(keys("w", req.param("video")));
        if (keys.isEmpty()) {
            throw ApiError.bad("请选择要购买的课程");
        }
        List<Course> items = new ArrayList<>();
        for (String key : keys) {
            if (ownedBy(user).contains(key)) {
                throw ApiError.bad("您已购买" + item(key).name);
            }
            items.add(item(key));
        }
        Order order = newOrder(user, "course");
        for (Course c : items) {
            order.items.add(c);
            order.amount = order.amount.add(new BigDecimal(c.price));
        }
        return map("id", order.id);
    }

    private int coins(User user) {
        return server.api(WalletApi.class).coins(user);
    }

    private Object courseOrderInfo(Request req) {
        User user = req.user();
        Order o = own(user, req.need("order_id"), "course");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Course c : o.items) {
            items.add(map("id", c.id, "title", c.name, "price", c.price, "is_package", c.is_package));
        }
        return map("id", o.id, "orderid", o.orderid, "status", o.status, "price", o.amount.intValue(),
                "coins", coins(user), "items", items);
    }

    /** Settles an unpaid course order from the user's coins, only when they suffice. */
    private Object payWithCoins(Request req) {
        User user = req.user();
        Order o = own(user, req.need("order_id"), "course");
        if (!UNPAID.equals(o.status)) {
            throw ApiError.bad("订单已支付");
        }
        if (req.intParam("is_coin", 0) != 1) {
            throw ApiError.bad("请选择支付方式");
        }
        int price = o.amount.intValue();
        if (coins(user) < price) {
            throw new ApiError(42001, "点化币余额不足");
        }
        server.api(WalletApi.class).addCoins(user, -price);
        o.status = PAID;
        o.paid = store.now();
        for (Course c : o.items) {
            ownedBy(user).add(c.key);
            cartOf(user).remove(c.key);
        }
        req.msg("购买成功");
        return null;
    }

    /** Course orders: type 0 the unpaid ones, 1 the paid ones. */
    private Object courseOrders(Request req) {
        String status = req.intParam("type", 0) == 0 ? UNPAID : PAID;
        List<Order> shown = new ArrayList<>();
        for (Order o : ordersOf(req.user(), "course")) {
            if (o.status.equals(status)) {
                shown.add(o);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : page(shown, req, pageSize)) {
            StringBuilder title = new StringBuilder();
            for (Course c : o.items) {
                title.append(title.length() == 0 ? "" : "、").append(c.name);
            }
            rows.add(map("id", o.id, "orderid", o.orderid, "title", title.toString(),
                    "price", o.amount.intValue(), "status", o.status, "create_time", time(o.created)));
        }
        return rows;
    }

    // ---- recharges and payment parameters ----

    private Object submitRecharge(Request req) {
        User user = req.user();
        int amount = req.intParam("amount", 0);
        if (amount < 1) {
            throw ApiError.bad("充值金额有误");
        }
        Order order = newOrder(user, "charge");
        order.amount = BigDecimal.valueOf(amount);
        return map("orderid", order.id);
    }

    /**
     * The parameters an app hands to Alipay or WeChat for an unpaid order. The stand-in has no
     * merchant account: nothing is signed, and no payment ever comes back to mark the order paid.
     */
    private Object payParams(Request req) {
        User user = req.user();
        Order o = own(user, req.need("orderid"), req.need("type"));
        if (!UNPAID.equals(o.status)) {
            throw ApiError.bad("订单已支付");
        }
        String subject = o.kind.equals("charge") ? "点化币充值" : o.kind.equals("product") ? o.goods.title : o.commodity.title;
        if ("wxpay".equals(req.need("payport"))) {
            return map("appid", "", "partnerid", "", "prepayid", "", "package", "Sign=WXPay",
                    "packagevalue", "Sign=WXPay", "noncestr", store.randomHex(16),
                    "timestamp", String.valueOf(store.now() / 1000), "sign", "");
        }
        return map("partner", "", "seller_id", "", "out_trade_no", o.orderid, "subject", subject,
                "body", subject, "total_fee", money(o.amount), "notify_url", "", "sign", "");
    }
}
