package com.valrira.dhjy.stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Part of the stand-in for the app's backend: the coin balance and study cards, the cash-back
 * records (rebates, withdrawals, the bound payout account) and the question bank with the user's
 * answers. Subjects and questions come from stubserver/wallet.json, which issues no cards (only tests
 * do, through issueCard). Rebates are credited
 * only by an invitee's paid order, which never happens here, and nothing is ever paid out.
 */
public class WalletApi implements Api {

    /** A cash-back entry or a withdrawal of one user; status "1" withdrawable, "2" frozen. */
    public static class Record {
        public final String money;
        public final String desc;
        public final String status;
        public final long time;

        public Record(String money, String desc, String status, long time) {
            this.money = money;
            this.desc = desc;
            this.status = status;
            this.time = time;
        }
    }

    static class Card {
        String key;
        int coins;
    }

    /** A study card that a user recharged with. */
    public static class CardRecharge {
        public final String key;
        public final int coins;
        public final long time;

        CardRecharge(String key, int coins, long time) {
            this.key = key;
            this.coins = coins;
            this.time = time;
        }
    }

    static class Subject {
        int id;
        String name;
    }

    static class Chapter {
        int cid;
        String title;
    }

    static class Question {
        int id;
        int sid;
        int cid;
        String content;
        List<String> options;
        String answer;
    }

    static class Answer {
        final Question question;
        final String answer;
        final boolean right;
        final int timelen;
        final long time;

        Answer(Question question, String answer, boolean right, int timelen, long time) {
            this.question = question;
            this.answer = answer;
            this.right = right;
            this.timelen = timelen;
            this.time = time;
        }
    }

    private final Store store;
    private final Map<String, Card> cards = new HashMap<>();
    private final Set<String> usedCards = new HashSet<>();
    private final Map<Integer, Integer> coins = new HashMap<>();
    /** Study-card recharges by user id, oldest first. */
    public final Map<Integer, List<CardRecharge>> cardRecharges = new HashMap<>();
    /** Cash-back entries by user id, newest last. */
    public final Map<Integer, List<Record>> rebates = new HashMap<>();
    /** Withdrawal requests by user id, newest last. */
    public final Map<Integer, List<Record>> withdrawals = new HashMap<>();
    /** The bound payout account by user id: {account, real name}. */
    public final Map<Integer, String[]> accounts = new HashMap<>();
    private final List<Subject> subjects = new ArrayList<>();
    private final Map<Integer, Chapter> chapters = new HashMap<>();
    private final Map<Integer, Question> questions = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Answer>> answers = new HashMap<>();
    private final int questionCredits;

    public WalletApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("wallet");
        questionCredits = Store.intOf(seed, "question_credits", 0);
        for (Card card : store.list(seed, "cards", Card.class)) {
            cards.put(card.key, card);
        }
        subjects.addAll(store.list(seed, "subjects", Subject.class));
        for (Chapter chapter : store.list(seed, "chapters", Chapter.class)) {
            chapters.put(chapter.cid, chapter);
        }
        for (Question question : store.list(seed, "questions", Question.class)) {
            questions.put(question.id, question);
        }
    }

    @Override
    public void routes(StubServer server) {
        server.post("charge/card", this::rechargeCard);
        server.get("charge", this::balance);
        server.get("mobile/rebate/takeOutList", this::withdrawalList);
        server.get("mobile/rebate/getRebateDetails", this::rebateDetails);
        server.get("mobile/rebate/brokerageList", this::brokerageList);
        server.post("mobile/rebate/bindRebateInfo", this::bindAccount);
        server.get("questions/lst", this::subjects);
        server.get("questions", this::nextQuestion);
        server.post("questions/submit_answer", this::submitAnswer);
        server.get("question/look", this::lookAnswers);
        server.get("analyze/device_question/times", this::questionTimes);
    }

    public int coins(User user) {
        return coins.getOrDefault(user.id, 0);
    }

    /** Adds (or, negative, takes) coins; other areas settle orders from the balance this way. */
    public void addCoins(User user, int delta) {
        coins.put(user.id, coins(user) + delta);
    }

    // ---- coins and study cards ----

    /** Issues a study card. The seed issues none, so only tests make one (a card buys coins). */
    public void issueCard(String key, int coins) {
        Card card = new Card();
        card.key = key;
        card.coins = coins;
        cards.put(key, card);
    }

    /** Adds a card's coins once; a key not in the issued list, or used before, is refused. */
    private Object rechargeCard(Request req) {
        User user = req.user();
        Card card = cards.get(req.need("cardkey"));
        if (card == null) {
            throw ApiError.bad("学习卡密码错误");
        }
        if (!usedCards.add(card.key)) {
            throw ApiError.bad("该学习卡已被使用");
        }
        addCoins(user, card.coins);
        cardRecharges.computeIfAbsent(user.id, k -> new ArrayList<>()).add(new CardRecharge(card.key, card.coins, store.now()));
        req.msg("充值成功");
        return map("coins", card.coins);
    }

    private Object balance(Request req) {
        User user = req.user();
        return map("phone", user.phone == null ? 0L : Long.parseLong(user.phone), "avatar", user.avatar, "coins", coins(user),
                "exchange", 1.0f, "limit", 1, "hasecharged488", 0);
    }

    // ---- cash-back ----

    private Object withdrawalList(Request req) {
        return rows(withdrawals.get(req.user().id), null);
    }

    /** The user's cash-back entries, newest first, 10 a page. */
    private Object rebateDetails(Request req) {
        List<Map<String, Object>> all = rows(rebates.get(req.user().id), null);
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * 10);
        return map("list", all.subList(from, Math.min(all.size(), from + 10)));
    }

    /** Status 0: all entries; 1: withdrawable; 2: frozen. */
    private Object brokerageList(Request req) {
        int status = req.intParam("status", 0);
        return rows(rebates.get(req.user().id), status == 0 ? null : String.valueOf(status));
    }

    private List<Map<String, Object>> rows(List<Record> records, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (records != null) {
            for (int i = records.size() - 1; i >= 0; i--) {
                Record r = records.get(i);
                if (status == null || status.equals(r.status)) {
                    out.add(map("money", r.money, "desc", r.desc, "status", r.status, "create_time", time(r.time)));
                }
            }
        }
        return out;
    }

    private Object bindAccount(Request req) {
        User user = req.user();
        accounts.put(user.id, new String[]{req.need("alipay_account"), req.need("alipay_name")});
        req.msg("绑定成功");
        return null;
    }

    // ---- question bank ----

    private Object subjects(Request req) {
        req.user();
        List<Object> out = new ArrayList<>();
        for (Subject s : subjects) {
            int num = 0;
            for (Question q : questions.values()) {
                num += q.sid == s.id ? 1 : 0;
            }
            out.add(map("id", s.id, "name", s.name, "num", num));
        }
        return out;
    }

    /** The first question of the subject (qid; -1 = all) that the user has not answered yet. */
    private Object nextQuestion(Request req) {
        Map<Integer, Answer> mine = answersOf(req.user());
        int subject = req.intParam("qid", -1);
        for (Question q : questions.values()) {
            if ((subject == -1 || q.sid == subject) && !mine.containsKey(q.id)) {
                return map("id", q.id, "title", chapterTitle(q), "content", q.content, "options", q.options);
            }
        }
        throw ApiError.bad("本科目的题目已全部做完");
    }

    /**
     * Answers a question of the bank. questions/submit_answer is shared with the video exercises
     * (CourseApi); whichever area serves the path hands the other's ids on.
     */
    public Object submitAnswer(Request req) {
        User user = req.user();
        Question q = questions.get(req.intParam("id", 0));
        if (q == null) {
            throw ApiError.bad("题目不存在");
        }
        String answer = req.need("answer");
        Map<Integer, Answer> mine = answersOf(user);
        if (mine.containsKey(q.id)) {
            throw ApiError.bad("该题已作答");
        }
        boolean right = q.answer.equalsIgnoreCase(answer);
        mine.put(q.id, new Answer(q, answer, right, req.intParam("timelen", 0), store.now()));
        int credits = right ? questionCredits : 0;
        if (credits > 0) {
            store.addCredits(user, credits, "question");
        }
        int done = 0;
        int correct = 0;
        for (Answer a : mine.values()) {
            if (a.question.sid == q.sid) {
                done++;
                correct += a.right ? 1 : 0;
            }
        }
        return map("answer", q.answer, "istrue", right ? 1 : 0, "credits", credits,
                "correct_rate", (100 * correct / done) + "%", "complete", done,
                "msg", right ? "回答正确" : "回答错误");
    }

    /**
     * The user's answers, newest first, filtered by subject_id, cid (-1 = all), istrue (-1 = all)
     * and time_pattern (week, month, else all); page_size a page. ranges lists the chapters that
     * the subject's answers come from.
     */
    private Object lookAnswers(Request req) {
        int subject = req.intParam("subject_id", -1);
        int cid = req.intParam("cid", -1);
        int istrue = req.intParam("istrue", -1);
        long since = since(req.param("time_pattern"));
        List<Answer> found = new ArrayList<>();
        Map<Integer, String> ranges = new LinkedHashMap<>();
        for (Answer a : answersOf(req.user()).values()) {
            if (subject != -1 && a.question.sid != subject) {
                continue;
            }
            ranges.put(a.question.cid, chapterTitle(a.question));
            if ((cid == -1 || a.question.cid == cid) && (istrue == -1 || (istrue == 1) == a.right) && a.time >= since) {
                found.add(0, a);
            }
        }
        int size = Math.max(1, req.intParam("page_size", 10));
        int from = Math.min(found.size(), (Math.max(1, req.intParam("page", 1)) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (Answer a : found.subList(from, Math.min(found.size(), from + size))) {
            Question q = a.question;
            list.add(map("id", q.id, "title", chapterTitle(q), "content", q.content, "options", q.options,
                    "answer", a.answer, "right_answer", q.answer, "istrue", a.right ? 1 : 0, "create_time", time(a.time)));
        }
        List<Object> rangeList = new ArrayList<>();
        for (Map.Entry<Integer, String> e : ranges.entrySet()) {
            rangeList.add(map("cid", e.getKey(), "title", e.getValue()));
        }
        return map("total", found.size(), "ranges", rangeList, "list", list);
    }

    /** How many questions the user answered in the period (pattern week or month), right, and time spent. */
    private Object questionTimes(Request req) {
        long since = since(req.param("pattern"));
        int count = 0;
        int right = 0;
        int timelen = 0;
        for (Answer a : answersOf(req.user()).values()) {
            if (a.time >= since) {
                count++;
                right += a.right ? 1 : 0;
                timelen += a.timelen;
            }
        }
        return map("count", count, "right", right, "timelen", timelen);
    }

    private Map<Integer, Answer> answersOf(User user) {
        return answers.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
    }

    private String chapterTitle(Question q) {
        Chapter chapter = chapters.get(q.cid);
        return chapter == null ? "" : chapter.title;
    }

    private long since(String pattern) {
        if ("week".equals(pattern)) {
            return store.now() - 7 * 86_400_000L;
        }
        if ("month".equals(pattern)) {
            return store.now() - 30 * 86_400_000L;
        }
        return Long.MIN_VALUE;
    }

    private String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
