package com.valrira.dhjy.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.valrira.dhjy.stubserver.Api.map;

/**
 * Part of the stand-in for the app's backend: the user's credits (from the shared ledger), the
 * credits store with its gifts, favourites and exchange orders, the delivery addresses and the
 * region lists, the credits lottery, the credits ranking and the share link. Catalogue, prizes and
 * regions come from stubserver/credits.json; everything else is kept per user.
 */
public class CreditsApi implements Api {

    static class Gift {
        String pid;
        String title;
        String image = "";
        int price;
        int stock;
        String shelf_time;
        int exchanged;
    }

    static class Prize {
        int disorder;
        int type;
        String name;
        int amount;
        int weight;
    }

    static class Place {
        String id;
        String name;
        List<Place> cities = new ArrayList<>();
        List<Place> areas = new ArrayList<>();
    }

    static class Address {
        String id;
        String realname;
        String mobile;
        String address;
        Place province;
        Place city;
        Place area;
        boolean isDefault;
    }

    static class Order {
        String id;
        int userId;
        Gift gift;
        int quantity;
        int total;
        String state = "1";
        long time;
        String express_id = "";
        String express_no = "";
        String realname;
        String mobile;
        String address;
    }

    static class Draw {
        int userId;
        Prize prize;
        long day;
    }

    private static final int DAY_MILLIS = 86_400_000;

    private final Store store;
    private final int pageSize;
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Prize> prizes = new ArrayList<>();
    private final int lotteryCost;
    private final int dailyDraws;
    private final String shareBase;
    private final List<Place> provinces = new ArrayList<>();
    final Map<Integer, Set<String>> favourites = new HashMap<>();
    final Map<Integer, List<Address>> addresses = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Draw> draws = new ArrayList<>();

    public CreditsApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("credits");
        pageSize = Store.intOf(seed, "page_size", 10);
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            gifts.add(store.gson.fromJson(e, Gift.class));
        }
        JsonObject lottery = seed.getAsJsonObject("lottery");
        lotteryCost = Store.intOf(lottery, "cost", 200);
        dailyDraws = Store.intOf(lottery, "daily_times", 3);
        for (JsonElement e : lottery.getAsJsonArray("prizes")) {
            prizes.add(store.gson.fromJson(e, Prize.class));
        }
        shareBase = seed.get("share_base").getAsString();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            provinces.add(store.gson.fromJson(e, Place.class));
        }
    }

    @Override
    public void routes(StubServer s) {
        s.get("credits/my", this::myCredits);
        s.get("mobile/credits", this::storePage);
        s.get("mobile/credits/detail", this::detail);
        s.get("mobile/credits/add_favorite/{id}", req -> favourite(req, true));
        s.get("mobile/credits/remove_favorite/{id}", req -> favourite(req, false));
        s.post("mobile/credits/submit", this::submit);
        s.get("mobile/credits/order", this::orderList);
        s.get("mobile/credits/order/{id}", this::orderDetail);
        s.get("mobile/credits/address", this::addressList);
        s.post("mobile/credits/add_address", req -> saveAddress(req, null));
        s.get("mobile/credits/edit_address/{id}", this::addressDetail);
        s.post("mobile/credits/edit_address/{id}", req -> saveAddress(req, ownAddress(req)));
        s.post("mobile/credits/remove_address/{id}", this::removeAddress);
        s.get("district/province", req -> places(provinces));
        s.get("district/area/{id}", req -> places(find(provinces, req.pathParam("id")).cities));
        s.get("district/city/{id}", req -> places(findCity(req.pathParam("id")).areas));
        s.get("credits/lottery", this::lottery);
        s.get("credits/dolottery", this::doLottery);
        s.get("rank/credits_rank", this::rank);
        s.get("mobile/package/shareUrl", req -> map("share_url", shareBase + req.user().id));
    }

    // ---- credits ----

    /** Sum of the user's ledger lines of a category (all categories when null), by sign. */
    private int sum(User user, String category, int sign) {
        int sum = 0;
        for (Store.Credit c : store.ledger) {
            if (c.userId == user.id && (category == null || c.category.equals(category)) && c.delta * sign > 0) {
                sum += c.delta * sign;
            }
        }
        return sum;
    }

    private Object myCredits(Request req) {
        User u = req.user();
        return map("total", store.credits(u), "get", sum(u, null, 1), "expend", sum(u, null, -1),
                "task", sum(u, "task", 1), "question", sum(u, "question", 1), "lottery", sum(u, "lottery", 1),
                "refund", sum(u, "refund", 1), "exercises", sum(u, "exercises", 1),
                "dolottery", sum(u, "dolottery", -1), "redeem", sum(u, "redeem", -1));
    }

    // ---- store, favourites, exchanges ----

    private Gift gift(String pid) {
        for (Gift g : gifts) {
            if (g.pid.equals(pid)) {
                return g;
            }
        }
        throw ApiError.bad("礼品不存在");
    }

    /** One page of gifts, sorted by the one key sent (new, price_order, exchange): 1 ascending, 2 descending. */
    private Object storePage(Request req) {
        User u = req.user();
        List<Gift> sorted = new ArrayList<>(gifts);
        Comparator<Gift> order = null;
        String key = null;
        if (req.param("new") != null) {
            order = Comparator.comparing(g -> g.shelf_time);
            key = "new";
        } else if (req.param("price_order") != null) {
            order = Comparator.comparingInt(g -> g.price);
            key = "price_order";
        } else if (req.param("exchange") != null) {
            order = Comparator.comparingInt(g -> g.exchanged);
            key = "exchange";
        }
        if (order != null) {
            sorted.sort(req.intParam(key, 1) == 2 ? order.reversed() : order);
        }
        int page = Math.max(1, req.intParam("page", 1));
        List<Object> products = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(sorted.size(), page * pageSize); i++) {
            Gift g = sorted.get(i);
            products.add(map("pid", g.pid, "title", g.title, "image", g.image, "price", String.valueOf(g.price)));
        }
        return map("credits", store.credits(u), "address_counts", String.valueOf(addressesOf(u).size()),
                "products", products);
    }

    private Object detail(Request req) {
        User u = req.user();
        Gift g = gift(req.need("id"));
        boolean favourite = favourites.getOrDefault(u.id, Collections.emptySet()).contains(g.pid);
        return map("title", g.title, "image", g.image, "price", String.valueOf(g.price), "favorite", favourite ? 1 : 0);
    }

    private Object favourite(Request req, boolean add) {
        User u = req.user();
        Gift g = gift(req.pathParam("id"));
        Set<String> set = favourites.computeIfAbsent(u.id, k -> new HashSet<>());
        if (add) {
            set.add(g.pid);
        } else {
            set.remove(g.pid);
        }
        return null;
    }

    /** Exchanges quantity of a gift for its price in credits, delivered to one of the user's addresses. */
    private Object submit(Request req) {
        User u = req.user();
        Gift g = gift(req.need("id"));
        int quantity = req.intParam("quantity", 0);
        if (quantity < 1) {
            throw ApiError.bad("兑换数量有误");
        }
        Address a = ownAddress(u, req.need("address_id"));
        if (g.stock < quantity) {
            throw ApiError.bad("库存不足");
        }
        int total = g.price * quantity;
        if (store.credits(u) < total) {
            throw ApiError.bad("积分不足");
        }
        store.addCredits(u, -total, "redeem");
        g.stock -= quantity;
        g.exchanged += quantity;
        Order o = new Order();
        o.id = String.valueOf(store.nextId());
        o.userId = u.id;
        o.gift = g;
        o.quantity = quantity;
        o.total = total;
        o.time = store.now();
        o.realname = a.realname;
        o.mobile = a.mobile;
        o.address = fullAddress(a);
        orders.add(o);
        req.msg("兑换成功");
        return null;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** The start of a "yyyy-MM-dd" day (plus days), or the given fallback when the date is blank. */
    private static long dayStart(String date, int plusDays, long fallback) {
        if (date == null || date.trim().isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim()).getTime() + plusDays * (long) DAY_MILLIS;
        } catch (ParseException e) {
            throw ApiError.bad("日期格式有误");
        }
    }

    /** The user's exchanges, newest first, within [start_time, end_time] and of the state asked; no data when none. */
    private Object orderList(Request req) {
        User u = req.user();
        long from = dayStart(req.param("start_time"), 0, Long.MIN_VALUE);
        long to = dayStart(req.param("end_time"), 1, Long.MAX_VALUE);
        String state = req.param("state");
        List<Object> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id && o.time >= from && o.time < to
                    && (state == null || state.isEmpty() || state.equals(o.state))) {
                rows.add(map("id", o.id, "pid", o.gift.pid, "title", o.gift.title, "image_small", o.gift.image,
                        "quantity", String.valueOf(o.quantity), "total", String.valueOf(o.total), "state", o.state,
                        "create_time", format(o.time, "yyyy-MM-dd HH:mm:ss"),
                        "express_id", o.express_id, "express_no", o.express_no));
            }
        }
        return rows.isEmpty() ? null : rows;
    }

    private Object orderDetail(Request req) {
        User u = req.user();
        for (Order o : orders) {
            if (o.userId == u.id && o.id.equals(req.pathParam("id"))) {
                return map("title", o.gift.title, "image_small", o.gift.image, "quantity", String.valueOf(o.quantity),
                        "total", String.valueOf(o.total), "state", o.state, "create_time", format(o.time, "yyyy-MM-dd HH:mm:ss"),
                        "express_id", o.express_id, "express_no", o.express_no,
                        "realname", o.realname, "mobile", o.mobile, "address", o.address);
            }
        }
        throw ApiError.bad("兑换记录不存在");
    }

    // ---- addresses and regions ----

    private List<Address> addressesOf(User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Address ownAddress(User u, String id) {
        for (Address a : addressesOf(u)) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw ApiError.bad("收货地址不存在");
    }

    private Address ownAddress(Request req) {
        return ownAddress(req.user(), req.pathParam("id"));
    }

    private static String fullAddress(Address a) {
        return a.province.name + " " + a.city.name + " " + a.area.name + " " + a.address;
    }

    private static Place find(List<Place> places, String id) {
        for (Place p : places) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        throw ApiError.bad("地区不存在");
    }

    private Place findCity(String id) {
        for (Place p : provinces) {
            for (Place c : p.cities) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        throw ApiError.bad("地区不存在");
    }

    /** A region list keyed by id, as the district endpoints answer. */
    private static Object places(List<Place> places) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Place p : places) {
            out.put(p.id, map("id", p.id, "name", p.name));
        }
        return out;
    }

    /** Each address carries the flat names (Address bean) and the nested ones (AddressForGiftBean). */
    private Object addressList(Request req) {
        List<Object> rows = new ArrayList<>();
        for (Address a : addressesOf(req.user())) {
            rows.add(map("id", a.id, "realname", a.realname, "mobile", a.mobile, "address", a.address,
                    "province_name", a.province.name, "city_name", a.city.name, "area_name", a.area.name,
                    "province", map("id", a.province.id, "name", a.province.name),
                    "city", map("id", a.city.id, "name", a.city.name),
                    "area", map("id", a.area.id, "name", a.area.name),
                    "default", a.isDefault ? 1 : 0));
        }
        return rows;
    }

    private Object addressDetail(Request req) {
        Address a = ownAddress(req);
        return map("realname", a.realname, "mobile", a.mobile, "address", a.address,
                "province_id", a.province.id, "city_id", a.city.id, "area_id", a.area.id,
                "province_name", a.province.name, "city_name", a.city.name, "area_name", a.area.name,
                "default", a.isDefault ? "1" : "0");
    }

    /** Adds (a == null) or edits an address; one set as default takes the mark from the others. */
    private Object saveAddress(Request req, Address a) {
        User u = req.user();
        String mobile = req.need("mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw ApiError.bad("手机号有误");
        }
        Place province = find(provinces, req.need("province_id"));
        Place city = find(province.cities, req.need("city_id"));
        Place area = find(city.areas, req.need("area_id"));
        List<Address> list = addressesOf(u);
        if (a == null) {
            a = new Address();
            a.id = String.valueOf(store.nextId());
            list.add(a);
        }
        a.realname = req.need("realname");
        a.mobile = mobile;
        a.address = req.need("address");
        a.province = province;
        a.city = city;
        a.area = area;
        // The first address is the default whatever was asked.
        a.isDefault = "1".equals(req.param("default")) || list.size() == 1;
        if (a.isDefault) {
            for (Address other : list) {
                other.isDefault = other == a;
            }
        }
        return null;
    }

    private Object removeAddress(Request req) {
        addressesOf(req.user()).remove(ownAddress(req));
        return null;
    }

    // ---- lottery ----

    private int drawsLeft(User u) {
        int used = 0;
        for (Draw d : draws) {
            if (d.userId == u.id && d.day == store.today()) {
                used++;
            }
        }
        return Math.max(0, dailyDraws - used);
    }

    private Object lottery(Request req) {
        User u = req.user();
        List<Object> winners = new ArrayList<>();
        for (int i = draws.size() - 1; i >= 0 && winners.size() < 10; i--) {
            Draw d = draws.get(i);
            if (d.prize.type != 0) {
                winners.add(map("nick", nickOf(store.users.get(d.userId)), "name", d.prize.name));
            }
        }
        return map("lotlist", winners, "lottery_image", "",
                "my_info", map("credits", store.credits(u), "times", drawsLeft(u)));
    }

    /** One draw: costs lotteryCost credits, at most dailyDraws a day; the prize is drawn by weight. */
    private Object doLottery(Request req) {
        User u = req.user();
        int left = drawsLeft(u);
        if (left <= 0) {
            throw ApiError.bad("抽奖次数没有了，请明天再来吧");
        }
        if (store.credits(u) < lotteryCost) {
            throw ApiError.bad("积分不足，请赚点积分再来吧");
        }
        store.addCredits(u, -lotteryCost, "dolottery");
        int total = 0;
        for (Prize p : prizes) {
            total += p.weight;
        }
        int pick = store.random.nextInt(total);
        Prize prize = prizes.get(0);
        for (Prize p : prizes) {
            prize = p;
            pick -= p.weight;
            if (pick < 0) {
                break;
            }
        }
        if (prize.type == 1) {
            store.addCredits(u, prize.amount, "lottery");
        }
        Draw d = new Draw();
        d.userId = u.id;
        d.prize = prize;
        d.day = store.today();
        draws.add(d);
        return map("type", prize.type, "name", prize.name, "amount", prize.amount,
                "credits", store.credits(u), "times", left - 1, "disorder", prize.disorder);
    }

    // ---- ranking ----

    private static String nickOf(User u) {
        if (u.nick != null && !u.nick.isEmpty()) {
            return u.nick;
        }
        return u.phone == null || u.phone.length() < 11 ? "用户" + u.id : u.phone.substring(0, 3) + "****" + u.phone.substring(7);
    }

    /** Credits earned by each user since a time (the whole ledger from Long.MIN_VALUE). */
    private Map<Integer, Integer> earned(long since) {
        Map<Integer, Integer> out = new LinkedHashMap<>();
        for (User u : store.users.values()) {
            out.put(u.id, 0);
        }
        for (Store.Credit c : store.ledger) {
            if (c.delta > 0 && c.time >= since && out.containsKey(c.userId)) {
                out.put(c.userId, out.get(c.userId) + c.delta);
            }
        }
        return out;
    }

    /** User ids by credits, most first (ties by id). */
    private static List<Integer> ranked(Map<Integer, Integer> credits) {
        List<Integer> ids = new ArrayList<>(credits.keySet());
        ids.sort(Comparator.comparing((Integer id) -> -credits.get(id)).thenComparing(id -> id));
        return ids;
    }

    /** Percentage of the users with fewer credits than the user. */
    private static double beat(Map<Integer, Integer> credits, int userId) {
        int below = 0;
        for (int c : credits.values()) {
            if (c < credits.get(userId)) {
                below++;
            }
        }
        return 100.0 * below / credits.size();
    }

    private List<Object> page(List<Integer> ids, Map<Integer, Integer> credits, int page) {
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(ids.size(), page * pageSize); i++) {
            User u = store.users.get(ids.get(i));
            rows.add(map("user_id", String.valueOf(u.id), "nick", nickOf(u), "avatar", u.avatar,
                    "rank", String.valueOf(i + 1), "credits", String.valueOf(credits.get(u.id))));
        }
        return rows;
    }

    /** The total ranking and the last 7 days' (weekstar), by credits earned, with the user's own place. */
    private Object rank(Request req) {
        User u = req.user();
        int page = Math.max(1, req.intParam("page", 1));
        Map<Integer, Integer> total = earned(Long.MIN_VALUE);
        Map<Integer, Integer> week = earned(store.now() - 7L * DAY_MILLIS);
        List<Integer> totalIds = ranked(total);
        List<Integer> weekIds = ranked(week);
        Map<String, Object> my = map("user_id", String.valueOf(u.id), "nick", nickOf(u), "avatar", u.avatar,
                "rank", totalIds.indexOf(u.id) + 1, "credits", total.get(u.id), "beat", beat(total, u.id),
                "week_rank", weekIds.indexOf(u.id) + 1, "week_credits", week.get(u.id), "week_beat", beat(week, u.id));
        return map("my", my, "weekstar", page(weekIds, week, page), "total_rank", page(totalIds, total, page));
    }
}
