package com.valrira.dhjy.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.valrira.dhjy.stubserver.Api.map;

/**
 * Part of the stand-in for the app's backend: joining the cash-back programme (an SMS code to the
 * cash-back phone; only a user who invited a friend may join), its summary, the invited friends,
 * withdrawal requests, and the recharge history. The money itself lives in WalletApi (rebates,
 * withdrawals, the bound account, the study-card recharges) and the recharge orders in MallApi. A
 * rebate is credited only by an invitee's paid order, which never happens here, and a withdrawal is
 * only ever recorded as a pending request: nothing is paid out.
 */
public class CashBackApi implements Api {

    /** Refused join: the client then shows the invite notice. */
    static final int NOT_QUALIFIED = 41000;

    private final Store store;
    private StubServer server;
    /** Who invited whom: invitee id to inviter id. */
    public final Map<Integer, Integer> invitedBy = new HashMap<>();
    /** The cash-back phone of each user who joined. */
    public final Map<Integer, String> rebatePhones = new HashMap<>();

    public CashBackApi(Store store) {
        this.store = store;
    }

    @Override
    public void routes(StubServer server) {
        this.server = server;
        server.post("mobile/rebate/rebate_sms_code", this::sendCode);
        server.post("mobile/rebate/joinRebate", this::join);
        server.get("mobile/rebate/getRebateBaseInfo", this::info);
        server.get("mobile/rebate/inviterList", this::invitees);
        server.post("mobile/rebate/applyMoney", this::applyMoney);
        server.get("charge/log", this::rechargeLog);
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        return phone;
    }

    private Object sendCode(Request req) {
        req.user();
        store.issueSms(phone(req.param("mobile")), "rebate");
        req.msg("发送成功");
        return null;
    }

    private List<User> invitees(int inviterId) {
        List<User> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : invitedBy.entrySet()) {
            if (e.getValue() == inviterId && store.users.get(e.getKey()) != null) {
                out.add(store.users.get(e.getKey()));
            }
        }
        return out;
    }

    private List<User> indirectInvitees(int inviterId) {
        List<User> out = new ArrayList<>();
        for (User friend : invitees(inviterId)) {
            out.addAll(invitees(friend.id));
        }
        return out;
    }

    /** Joins with a code sent to the cash-back phone; a user who invited no one yet is refused (41000). */
    private Object join(Request req) {
        User user = req.user();
        String phone = phone(req.param("mobile"));
        store.checkSms(phone, "rebate", req.need("verify_code"));
        if (invitees(user.id).isEmpty()) {
            throw new ApiError(NOT_QUALIFIED, "邀请好友注册后才能开通返现");
        }
        user.is_rebate = 1;
        rebatePhones.put(user.id, phone);
        req.msg("开通成功");
        return null;
    }

    private User member(Request req) {
        User user = req.user();
        if (user.is_rebate != 1) {
            throw ApiError.bad("您还没有开通返现");
        }
        return user;
    }

    private static BigDecimal sum(List<WalletApi.Record> records, String status) {
        BigDecimal sum = BigDecimal.ZERO;
        if (records != null) {
            for (WalletApi.Record r : records) {
                if (status == null || status.equals(r.status)) {
                    sum = sum.add(new BigDecimal(r.money));
                }
            }
        }
        return sum;
    }

    /** Withdrawable: the withdrawable rebates less every withdrawal asked for. */
    private BigDecimal balance(User user) {
        WalletApi wallet = server.api(WalletApi.class);
        return sum(wallet.rebates.get(user.id), "1").subtract(sum(wallet.withdrawals.get(user.id), null));
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.DOWN).toPlainString();
    }

    private Object info(Request req) {
        User user = member(req);
        WalletApi wallet = server.api(WalletApi.class);
        String[] account = wallet.accounts.get(user.id);
        return map("phone", rebatePhones.get(user.id), "balance", money(balance(user)),
                "invite_num", String.valueOf(invitees(user.id).size()), "invite_num2", String.valueOf(indirectInvitees(user.id).size()),
                "already_money", money(sum(wallet.withdrawals.get(user.id), "1")),
                "freeze_money", money(sum(wallet.rebates.get(user.id), "2")),
                "alipay_account", account == null ? "" : account[0]);
    }

    /** The friends the user invited (indirect 0) or that they invited in turn (indirect 1). */
    private Object invitees(Request req) {
        User user = req.user();
        List<Object> list = new ArrayList<>();
        for (User friend : req.intParam("indirect", 0) == 1 ? indirectInvitees(user.id) : invitees(user.id)) {
            String phone = friend.phone == null || friend.phone.length() < 11 ? "" : friend.phone.substring(0, 3) + "****" + friend.phone.substring(7);
            list.add(map("nick", friend.nick == null ? "超级学员" + friend.id : friend.nick, "avatar", friend.avatar,
                    "phone", phone, "create_time", day(friend.created)));
        }
        return list;
    }

    /** Records a pending withdrawal to the bound account; it is never paid out here. */
    private Object applyMoney(Request req) {
        User user = member(req);
        String phone = phone(req.param("mobile"));
        if (!phone.equals(rebatePhones.get(user.id))) {
            throw ApiError.bad("请使用开通返现的手机号");
        }
        String[] account = server.api(WalletApi.class).accounts.get(user.id);
        if (account == null || !account[0].equals(req.param("account"))) {
            throw ApiError.bad("请先绑定提现账号");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.need("money"));
        } catch (NumberFormatException e) {
            throw ApiError.bad("提现金额有误");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw ApiError.bad("提现金额有误");
        }
        if (money.compareTo(balance(user)) > 0) {
            throw ApiError.bad("可提现余额不足");
        }
        store.checkSms(phone, "rebate", req.need("verify_code"));
        server.api(WalletApi.class).withdrawals.computeIfAbsent(user.id, k -> new ArrayList<>())
                .add(new WalletApi.Record(money(money), "提现到支付宝 " + account[0] + "（审核中）", "0", store.now()));
        req.msg("申请已提交");
        return null;
    }

    /** RecharHistoryBean: the user's coin recharge orders and study cards, newest first. */
    private Object rechargeLog(Request req) {
        User user = req.user();
        List<Map.Entry<Long, Object>> rows = new ArrayList<>();
        MallApi mall = server.api(MallApi.class);
        if (mall != null) {
            for (MallApi.Order o : mall.orders.values()) {
                if (o.userId == user.id && o.kind.equals("charge")) {
                    boolean paid = MallApi.PAID.equals(o.status);
                    rows.add(0, new AbstractMap.SimpleEntry<>(o.created, map("title", "在线充值 " + o.orderid, "coins", o.amount.intValue(),
                            "money", money(o.amount), "status", paid ? "已到账" : "未支付", "create_time", day(o.created))));
                }
            }
        }
        // A card's money is its coins at the exchange of 1 that charge answers.
        for (WalletApi.CardRecharge c : server.api(WalletApi.class).cardRecharges.getOrDefault(user.id, new ArrayList<>())) {
            rows.add(0, new AbstractMap.SimpleEntry<>(c.time, map("title", "学习卡充值 ****" + c.key.substring(c.key.length() - 4),
                    "coins", c.coins, "money", money(BigDecimal.valueOf(c.coins)), "status", "已到账", "create_time", day(c.time))));
        }
        rows.sort((a, b) -> Long.compare(b.getKey(), a.getKey()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Long, Object> row : rows) {
            list.add(row.getValue());
        }
        int size = Math.max(1, req.intParam("page_size", 10));
        int from = Math.min(list.size(), Math.max(0, (req.intParam("page", 1) - 1) * size));
        return map("total", list.size(), "list", list.subList(from, Math.min(list.size(), from + size)));
    }

    private String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
