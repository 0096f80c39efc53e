/*
 * Builds an in-memory course catalogue once, in the constructor, from the course, mall and home
 * seeds: it gives every question a number from 1 in the iteration order of the question sets, and
 * registers every video, exercise, package and character by id. The handlers registered in routes
 * then read that catalogue together with per-user maps (comments, likes, ratings, answers, watch
 * records, plays, last video), which they also fill. Ownership is worked out on each request from
 * MallApi's owned keys ("c", "p" or "w" plus an id), so routes must run before any handler,
 * because it sets the server they read MallApi, WalletApi and WorksApi from. Each video counts as
 * videoSeconds long (300 by default), and it is complete once a reported position reaches
 * videoSeconds less completeMargin, so 240 with the defaults.
 */
package com.valrira.dhjy.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
import static com.valrira.dhjy.stubserver.Api.page;

/**
 * Part of the stand-in for the app's backend, the course area: the catalogue of courses with their
 * videos, exercises, sync outlines, packages and characters (stubserver/course.json; titles and
 * prices from stubserver/mall.json, modules from stubserver/home.json), and each user's comments,
 * likes, ratings, answers, watch records and the last video seen. A course is owned only through a
 * paid order (MallApi.owned, "c101", or a package "p201" holding it); a character through its own
 * paid order ("w501") or its course. Video ids (pl_id) go only to owners, and to everyone for free
 * videos.
 */
public class CourseApi implements Api {

    static class Question {
        int id;
        String title;
        List<String> options = new ArrayList<>();
        String answer;
    }

    static class Video {
        String vid;
        String pl_id;
        String title;
        String img = "";
        String isfree = "0";
        String dateline = "";
        List<Question> questions = new ArrayList<>();
        transient Course course;
    }

    static class Exercise {
        String id;
        List<Question> questions = new ArrayList<>();
    }

    static class Section {
        String id;
        String title;
        List<String> videos = new ArrayList<>();
    }

    static class Unit {
        String id;
        String title;
        List<Section> sections = new ArrayList<>();
    }

    static class Course {
        String id;
        String mid = "";
        String title;
        String price;
        String yprice;
        String img = "";
        String author;
        String desc;
        String description = "";
        String desc_img = "";
        String total_video_num;
        /** The subject's name, from the catalogue. */
        transient String subject;
        List<String> textbooks = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        Exercise exercise;
        List<Unit> outline = new ArrayList<>();
    }

    static class Package {
        String id;
        String title;
        String price;
        String yprice;
        String img = "";
        String desc = "";
        String desc_img = "";
        List<String> cids = new ArrayList<>();
    }

    static class Word {
        String id;
        String word;
        String pl_id;
        String price;
        String course;
        List<String> rels = new ArrayList<>();
    }

    static class Comment {
        int id;
        String vid;
        int user;
        String content;
        long time;
        int like;
    }

    /** How far a user has watched a video. */
    static class Record {
        int position;
        boolean complete;
        long watchedSeconds;
    }

    /** A stretch of watching: the video, the seconds watched and when it was reported. */
    static class Play {
        String vid;
        long seconds;
        long time;
    }

    private final Store store;
    private final int videoSeconds;
    private final int completeMargin;
    private final int hotLikes;
    private final int questionCredits;
    private final int pageSize;
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, Package> packages = new LinkedHashMap<>();
    private final Map<String, Word> words = new LinkedHashMap<>();
    private final Map<String, Video> videos = new HashMap<>();
    /** Question sets by id: a video's vid or a course exercise's id. */
    private final Map<String, List<Question>> sets = new HashMap<>();
    private final Map<Integer, Question> questions = new HashMap<>();
    private final Map<Integer, String> setOfQuestion = new HashMap<>();
    private final JsonObject goods = new JsonObject();
    final List<Comment> comments = new ArrayList<>();
    /** Course id -> user id -> stars. */
    final Map<String, Map<Integer, Integer>> ratings = new HashMap<>();
    /** Video id -> the users who liked it. */
    final Map<String, Set<Integer>> likes = new HashMap<>();
    /** User id -> question id -> the answer given. */
    final Map<Integer, Map<Integer, String>> answers = new HashMap<>();
    /** User id -> video id -> record. */
    final Map<Integer, Map<String, Record>> records = new HashMap<>();
    /** User id -> the stretches watched, oldest first. */
    final Map<Integer, List<Play>> plays = new HashMap<>();
    /** User id -> the video last seen. */
    final Map<Integer, String> lastSeen = new HashMap<>();
    private StubServer server;

    public CourseApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("course");
        videoSeconds = Store.intOf(seed, "video_seconds", 300);
        completeMargin = Store.intOf(seed, "complete_margin_seconds", 60);
        hotLikes = Store.intOf(seed, "hot_likes", 3);
        questionCredits = Store.intOf(seed, "question_credits", 5);
        pageSize = Store.intOf(seed, "page_size", 10);
        Map<String, JsonObject> catalogue = byId(store.seed("mall"), "courses");
        Map<String, JsonObject> modules = byId(store.seed("home"), "courses");
        for (JsonElement e : store.seed("mall").getAsJsonArray("goods")) {
            goods.add(e.getAsJsonObject().get("id").getAsString(), e);
        }
        int nextQuestion = 1;
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            Course c = store.gson.fromJson(e, Course.class);
            JsonObject m = catalogue.get(c.id);
            c.title = m.get("name").getAsString();
            c.price = m.get("price").getAsString();
            c.yprice = m.get("yprice").getAsString();
            c.subject = m.get("sname").getAsString();
            if (modules.containsKey(c.id)) {
                c.mid = modules.get(c.id).get("mid").getAsString();
            }
            for (Video v : c.videos) {
                v.course = c;
                videos.put(v.vid, v);
                sets.put(v.vid, v.questions);
            }
            if (c.exercise != null) {
                sets.put(c.exercise.id, c.exercise.questions);
            }
            courses.put(c.id, c);
        }
        for (Map.Entry<String, List<Question>> set : sets.entrySet()) {
            for (Question q : set.getValue()) {
                q.id = nextQuestion++;
                questions.put(q.id, q);
                setOfQuestion.put(q.id, set.getKey());
            }
        }
        Map<String, JsonObject> extras = byId(seed, "packages");
        for (JsonObject p : byId(store.seed("mall"), "packages").values()) {
            Package pk = extras.containsKey(p.get("id").getAsString())
                    ? store.gson.fromJson(extras.get(p.get("id").getAsString()), Package.class) : new Package();
            pk.id = p.get("id").getAsString();
            pk.title = p.get("name").getAsString();
            pk.price = p.get("price").getAsString();
            pk.yprice = p.get("yprice").getAsString();
            for (String cid : p.get("cids").getAsString().split(",")) {
                pk.cids.add(cid.trim());
            }
            packages.put(pk.id, pk);
        }
        for (JsonElement e : seed.getAsJsonArray("words")) {
            Word w = store.gson.fromJson(e, Word.class);
            words.put(w.word, w);
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            Comment c = store.gson.fromJson(e, Comment.class);
            c.id = comments.size() + 1;
            comments.add(c);
        }
    }

    private static Map<String, JsonObject> byId(JsonObject seed, String key) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            }
        }
        return out;
    }

    @Override
    public void routes(StubServer server) {
        this.server = server;
        server.get("chapter/video", this::videoDetail);
        server.get("video/get_comment", this::comments);
        server.post("video/add_comment", this::addComment);
        server.post("video/like", this::like);
        server.get("chapter/star", this::rate);
        server.post("chapter/player_end", this::playEnd);
        server.get("analyze/device_video/times", this::watchTimes);
        server.get("analyze/device_video/distribution", this::distribution);
        server.get("mobile/chapter/detail", this::syncCourse);
        server.get("mobile/chapter/video", this::syncLesson);
        server.get("package/new_detail", this::packageDetail);
        server.get("package/detail_word_app", this::wordDetail);
        server.get("questions/get_video_questions", this::question);
        server.post("questions/submit_answer", this::answer);
        server.get("question/stats", this::stats);
        server.get("chapter/video_rank", this::videoRank);
        server.get("myChapter/subjects_video_history", this::history);
    }

    // ---- ownership ----

    private Set<String> owned(User user) {
        MallApi mall = server.api(MallApi.class);
        Set<String> keys = user == null || mall == null ? null : mall.owned.get(user.id);
        return keys == null ? new HashSet<String>() : keys;
    }

    /** Whether the user owns the course, alone or in a package. */
    boolean owns(User user, Course course) {
        Set<String> keys = owned(user);
        if (keys.contains("c" + course.id)) {
            return true;
        }
        for (Package p : packages.values()) {
            if (keys.contains("p" + p.id) && p.cids.contains(course.id)) {
                return true;
            }
        }
        return false;
    }

    private boolean inCart(User user, String key) {
        MallApi mall = server.api(MallApi.class);
        Set<String> cart = user == null || mall == null ? null : mall.carts.get(user.id);
        return cart != null && cart.contains(key);
    }

    private Course course(String cid) {
        Course c = cid == null ? null : courses.get(cid);
        if (c == null) {
            throw ApiError.bad("课程不存在");
        }
        return c;
    }

    private Video video(String vid) {
        Video v = vid == null ? null : videos.get(vid);
        if (v == null) {
            throw ApiError.bad("视频不存在");
        }
        return v;
    }

    /** The video id for playing: owners and free videos only. */
    private String playId(User user, Video v) {
        return "1".equals(v.isfree) || owns(user, v.course) ? v.pl_id : "";
    }

    private Record record(User user, String vid) {
        Map<String, Record> mine = user == null ? null : records.get(user.id);
        return mine == null ? null : mine.get(vid);
    }

    private int answered(User user, List<Question> set) {
        Map<Integer, String> mine = user == null ? null : answers.get(user.id);
        int count = 0;
        for (Question q : set) {
            if (mine != null && mine.containsKey(q.id)) {
                count++;
            }
        }
        return count;
    }

    private int right(User user, List<Question> set) {
        Map<Integer, String> mine = answers.getOrDefault(user.id, new HashMap<Integer, String>());
        int count = 0;
        for (Question q : set) {
            count += q.answer.equalsIgnoreCase(mine.get(q.id)) ? 1 : 0;
        }
        return count;
    }

    private int buyers(Course course) {
        int count = 0;
        for (User user : store.users.values()) {
            if (owns(user, course)) {
                count++;
            }
        }
        return count;
    }

    // ---- a course and its videos ----

    /** VideoDetailBean: the course with its videos, as the user stands with it. */
    private Object videoDetail(Request req) {
        User user = req.userOrNull();
        Course c = course(req.need("cid"));
        boolean owner = owns(user, c);
        List<Object> list = new ArrayList<>();
        int completeVideos = 0;
        int questionCount = 0;
        int answeredCount = 0;
        int lastStudy = 0;
        String last = user == null ? null : lastSeen.get(user.id);
        String tryVideo = null;
        for (int i = 0; i < c.videos.size(); i++) {
            Video v = c.videos.get(i);
            Record r = record(user, v.vid);
            Set<Integer> likers = likes.getOrDefault(v.vid, new HashSet<Integer>());
            int done = answered(user, v.questions);
            completeVideos += r != null && r.complete ? 1 : 0;
            questionCount += v.questions.size();
            answeredCount += done;
            if (v.vid.equals(last)) {
                lastStudy = i;
            }
            if (tryVideo == null && "1".equals(v.isfree)) {
                tryVideo = v.pl_id;
            }
            list.add(map("vid", v.vid, "pl_id", playId(user, v), "title", v.title, "img", v.img,
                    "isfree", v.isfree, "dateline", v.dateline, "question_num", String.valueOf(v.questions.size()),
                    "complete_question", done, "is_complete", r != null && r.complete ? "1" : "0",
                    "last_position", r == null ? null : String.valueOf(r.position),
                    "like", String.valueOf(likers.size()), "liked", user != null && likers.contains(user.id) ? 1 : 0));
        }
        Map<Integer, Integer> stars = ratings.getOrDefault(c.id, new HashMap<Integer, Integer>());
        double sum = 0;
        for (int s : stars.values()) {
            sum += s;
        }
        Map<String, Object> exercise = c.exercise == null ? map("q_num", "0", "do", "0")
                : map("id", c.exercise.id, "q_num", String.valueOf(c.exercise.questions.size()),
                "do", String.valueOf(answered(user, c.exercise.questions)));
        return map("title", c.title, "author", c.author, "desc", c.desc, "pic_url", c.img, "price", c.price,
                "yprice", c.yprice,
                "star", stars.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / stars.size()),
                "user_star", user == null ? 0 : stars.getOrDefault(user.id, 0),
                "buyer_num", String.valueOf(buyers(c)), "video_num", String.valueOf(c.videos.size()),
                "total_video_num", c.total_video_num, "question_num", String.valueOf(questionCount),
                "complete_video", completeVideos, "complete_question", answeredCount,
                "is_buy", owner ? 1 : 0, "in_cart", inCart(user, "c" + c.id) ? 1 : 0, "last_study", lastStudy,
                "exercise", exercise, "try_video", tryVideo == null ? null : map("pl_id", tryVideo),
                "videos", list);
    }

    private Object comments(Request req) {
        video(req.need("vid"));
        boolean hot = req.intParam("ishot", 0) == 1;
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("page_size", 20));
        List<Comment> kind = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            Comment c = comments.get(i);
            if (c.vid.equals(req.param("vid")) && (c.like >= hotLikes) == hot) {
                kind.add(c);
            }
        }
        List<Object> data = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        for (int i = (page - 1) * size; i < Math.min(kind.size(), page * size); i++) {
            Comment c = kind.get(i);
            User author = store.users.get(c.user);
            data.add(map("id", c.id, "nick", author == null ? "" : author.nick, "avatar", author == null ? "" : author.avatar,
                    "content", c.content, "create_time", format.format(new Date(c.time)), "like", c.like));
        }
        // An empty page has no list at all (the app keeps its "no comments" note up then).
        return map("data", data.isEmpty() ? null : data, "page", map("total", kind.size()));
    }

    private Object addComment(Request req) {
        User user = req.user();
        Video v = video(req.need("vid"));
        if (!owns(user, v.course)) {
            throw ApiError.bad("购买课程后才能评论");
        }
        String content = req.param("content") == null ? "" : req.param("content").trim();
        if (content.isEmpty()) {
            throw ApiError.bad("评论不能为空");
        }
        if (content.length() > 100) {
            throw ApiError.bad("评论不能超过100字");
        }
        Comment c = new Comment();
        c.id = comments.size() + 1;
        c.vid = v.vid;
        c.user = user.id;
        c.content = content;
        c.time = store.now();
        comments.add(c);
        req.msg("评论成功");
        return null;
    }

    private Object like(Request req) {
        User user = req.user();
        Video v = video(req.need("video_id"));
        if (!owns(user, v.course)) {
            throw ApiError.bad("购买课程后才能点赞");
        }
        Set<Integer> likers = likes.computeIfAbsent(v.vid, k -> new HashSet<Integer>());
        if (!likers.add(user.id)) {
            throw ApiError.bad("您已经为本视频点过赞了");
        }
        return map("like", likers.size(), "liked", 1);
    }

    private Object rate(Request req) {
        User user = req.user();
        Course c = course(req.need("cid"));
        int star = req.intParam("star", 0);
        if (!owns(user, c)) {
            throw ApiError.bad("购买课程后才能评价");
        }
        if (star < 1 || star > 5) {
            throw ApiError.bad("请选择1到5颗星");
        }
        Map<Integer, Integer> stars = ratings.computeIfAbsent(c.id, k -> new HashMap<Integer, Integer>());
        if (stars.containsKey(user.id)) {
            throw ApiError.bad("您已经评价过该课程");
        }
        stars.put(user.id, star);
        return null;
    }

    /** Records where the user stopped a video and how long they watched; the last video seen. */
    private Object playEnd(Request req) {
        User user = req.user();
        Video v = video(req.need("video_id"));
        int position = Math.max(0, req.intParam("position", 0));
        Record r = records.computeIfAbsent(user.id, k -> new HashMap<String, Record>())
                .computeIfAbsent(v.vid, k -> new Record());
        r.position = position;
        r.complete |= position >= videoSeconds - completeMargin;
        Play play = new Play();
        play.vid = v.vid;
        play.seconds = Math.max(0, req.intParam("play_length", 0));
        play.time = store.now();
        r.watchedSeconds += play.seconds;
        plays.computeIfAbsent(user.id, k -> new ArrayList<Play>()).add(play);
        lastSeen.put(user.id, v.vid);
        return null;
    }

    /** VideoHistoryData list: the videos the user watched, the last watched first, and where each stopped. */
    private Object history(Request req) {
        User user = req.user();
        List<Play> mine = plays.getOrDefault(user.id, new ArrayList<Play>());
        Map<String, Long> last = new LinkedHashMap<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            last.putIfAbsent(mine.get(i).vid, mine.get(i).time);
        }
        List<Object> list = new ArrayList<>();
        for (String vid : page(new ArrayList<>(last.keySet()), req, pageSize)) {
            Video v = videos.get(vid);
            list.add(map("title", v.title, "pic_url", v.img, "position", record(user, vid).position,
                    "timelen", videoSeconds, "end_time", last.get(vid) / 1000));
        }
        return list;
    }

    /**
     * VideoRankBean: the learners of a video (who watched it or answered its questions) by the
     * credits its questions earned them, most first (ties by id).
     */
    private Object videoRank(Request req) {
        Video v = video(req.need("video_id"));
        List<User> learners = new ArrayList<>();
        for (User u : store.users.values()) {
            if (record(u, v.vid) != null || answered(u, v.questions) > 0) {
                learners.add(u);
            }
        }
        learners.sort(Comparator.comparing((User u) -> -right(u, v.questions)).thenComparing(u -> u.id));
        List<Object> list = new ArrayList<>();
        for (User u : page(learners, req, pageSize)) {
            list.add(map("user_id", String.valueOf(u.id), "nick", u.nick, "avatar", u.avatar,
                    "credits", String.valueOf(questionCredits * right(u, v.questions))));
        }
        return map("list", list);
    }

    /** LastVideoSeeData for the home page: the video last seen and where it stopped. */
    public Map<String, Object> lastSee(User user, Object ad) {
        String vid = user == null ? null : lastSeen.get(user.id);
        if (vid == null) {
            return map("have", 0, "position", 0, "ad", ad);
        }
        Video v = videos.get(vid);
        return map("have", 1, "chapter_id", v.course.id, "video_id", v.vid, "video_title", v.title,
                "position", record(user, vid).position, "ad", ad);
    }

    // ---- watching statistics ----

    /** Seconds watched per video by the user in the period ("week", "month"; anything else: ever). */
    private Map<String, Long> watched(User user, String pattern) {
        long since = "week".equals(pattern) ? store.now() - 7 * 86_400_000L
                : "month".equals(pattern) ? store.now() - 30 * 86_400_000L : Long.MIN_VALUE;
        Map<String, Long> seconds = new LinkedHashMap<>();
        for (Play p : plays.getOrDefault(user.id, new ArrayList<Play>())) {
            if (p.time >= since) {
                seconds.merge(p.vid, p.seconds, Long::sum);
            }
        }
        return seconds;
    }

    private static long sum(Map<String, Long> seconds) {
        long total = 0;
        for (long s : seconds.values()) {
            total += s;
        }
        return total;
    }

    /** VideoWatchTimeBean: how many videos the user watched in the period, and how many seconds. */
    private Object watchTimes(Request req) {
        Map<String, Long> seconds = watched(req.user(), req.param("pattern"));
        return map("count", seconds.size(), "timelen", sum(seconds));
    }

    /**
     * VideoLearnInfoBean: per subject, the videos watched and not watched in the period and the
     * seconds, over the courses the user owns or watched; beat is the share (%) of the other users
     * who watched less.
     */
    private Object distribution(Request req) {
        User user = req.user();
        String pattern = req.param("pattern");
        Map<String, Long> seconds = watched(user, pattern);
        Map<String, long[]> subjects = new LinkedHashMap<>();
        for (Course c : courses.values()) {
            boolean seen = false;
            for (Video v : c.videos) {
                seen |= seconds.containsKey(v.vid);
            }
            if (seen || owns(user, c)) {
                long[] s = subjects.computeIfAbsent(c.subject, k -> new long[3]);
                for (Video v : c.videos) {
                    s[seconds.containsKey(v.vid) ? 0 : 1]++;
                    s[2] += seconds.getOrDefault(v.vid, 0L);
                }
            }
        }
        List<Object> modules = new ArrayList<>();
        long[] all = new long[3];
        for (Map.Entry<String, long[]> e : subjects.entrySet()) {
            long[] s = e.getValue();
            modules.add(map("name", e.getKey(), "watched", s[0], "not_watched", s[1], "timelen", s[2]));
            for (int i = 0; i < 3; i++) {
                all[i] += s[i];
            }
        }
        int others = 0;
        int less = 0;
        for (User u : store.users.values()) {
            if (u.id != user.id) {
                others++;
                less += sum(watched(u, pattern)) < all[2] ? 1 : 0;
            }
        }
        return map("watched", all[0], "not_watched", all[1], "timelen", all[2],
                "beat", others == 0 ? 0 : 100 * less / others, "modules", modules);
    }

    // ---- sync courses ----

    /** ChapterDetailBean: a sync course's intro, outline and textbooks. */
    private Object syncCourse(Request req) {
        User user = req.userOrNull();
        Course c = course(req.need("cid"));
        String last = user == null ? null : lastSeen.get(user.id);
        List<Object> outline = new ArrayList<>();
        for (Unit u : c.outline) {
            List<Object> sections = new ArrayList<>();
            for (Section s : u.sections) {
                List<Object> list = new ArrayList<>();
                for (String vid : s.videos) {
                    Video v = video(vid);
                    Record r = record(user, vid);
                    String complete = vid.equals(last) ? "2" : r != null && r.complete ? "1" : "0";
                    list.add(map("id", vid, "vid", vid, "img", v.img, "img2", v.img, "section_id", s.id,
                            "unit_id", u.id, "free", v.isfree, "complete", complete));
                }
                sections.add(map("id", s.id, "unit_id", u.id, "title", s.title, "videos", list));
            }
            outline.add(map("id", u.id, "title", u.title, "sections", sections));
        }
        List<Object> textbooks = new ArrayList<>();
        for (String id : c.textbooks) {
            JsonObject g = goods.getAsJsonObject(id);
            textbooks.add(map("id", id, "title", g.get("title").getAsString(), "price", g.get("price").getAsString(),
                    "cover", g.has("cover") ? g.get("cover").getAsString() : "", "sales", String.valueOf(sold(id))));
        }
        return map("id", c.id, "title", c.title, "price", c.price, "yprice", c.yprice, "pic_url", c.img,
                "desc", c.desc, "desc_img", c.desc_img, "description", c.description,
                "have_buy", owns(user, c) ? "1" : "0", "outline", outline, "textbook", textbooks);
    }

    /** How many of the goods paid orders hold. */
    private int sold(String goodsId) {
        int count = 0;
        MallApi mall = server.api(MallApi.class);
        for (MallApi.Order o : mall == null ? new ArrayList<MallApi.Order>() : mall.orders.values()) {
            if (o.goods != null && goodsId.equals(o.goods.id) && o.paid != null) {
                count += o.quantity;
            }
        }
        return count;
    }

    /** ChapterVideoBean: one lesson of a sync course, with the user's homework for it (works uploaded from it). */
    private Object syncLesson(Request req) {
        User user = req.userOrNull();
        Video v = video(req.need("vid"));
        List<Object> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (WorksApi.Work w : server.api(WorksApi.class).works.values()) {
            if (user != null && w.userId == user.id && v.vid.equals(w.vid)) {
                list.add(map("id", String.valueOf(w.id), "pic_url", w.pic, "ai_points", String.valueOf(w.points),
                        "create_time", format.format(new Date(w.created))));
            }
        }
        return map("cid", v.course.id, "have_buy", owns(user, v.course) ? 1 : 0, "lettering", "", "title", v.title,
                "id", v.vid, "pl_id", playId(user, v), "homework", list);
    }

    // ---- packages and characters ----

    /** PackageDetailBean: a package with its courses and totals. */
    private Object packageDetail(Request req) {
        User user = req.userOrNull();
        Package p = packages.get(req.need("id"));
        if (p == null) {
            throw ApiError.bad("套餐不存在");
        }
        List<Object> list = new ArrayList<>();
        int videoCount = 0;
        int questionCount = 0;
        for (String cid : p.cids) {
            Course c = course(cid);
            list.add(map("id", c.id, "mid", c.mid, "title", c.title, "img", c.img));
            videoCount += c.videos.size();
            for (Video v : c.videos) {
                questionCount += v.questions.size();
            }
        }
        return map("title", p.title, "img", p.img, "desc", p.desc, "desc_img", p.desc_img,
                "course_num", String.valueOf(p.cids.size()), "video_num", String.valueOf(videoCount),
                "question_num", String.valueOf(questionCount), "price", p.price, "yprice", p.yprice,
                "is_buy", owned(user).contains("p" + p.id) ? 1 : 0, "in_cart", inCart(user, "p" + p.id) ? 1 : 0,
                "courses", list);
    }

    /** WordDetailBean: a character's video (for its owners), its course and the related courses. */
    private Object wordDetail(Request req) {
        User user = req.userOrNull();
        Word w = words.get(req.need("word"));
        if (w == null) {
            throw ApiError.bad("暂无该字的讲解");
        }
        Course c = course(w.course);
        boolean owner = owned(user).contains("w" + w.id) || owns(user, c);
        List<Object> rels = new ArrayList<>();
        for (String cid : w.rels) {
            Course r = course(cid);
            rels.add(map("id", r.id, "mid", r.mid, "title", r.title, "pic_url", r.img));
        }
        return map("word", map("id", w.id, "pl_id", owner ? w.pl_id : "", "price", w.price, "is_buy", owner ? 1 : 0),
                "course", map("id", c.id, "mid", c.mid, "title", c.title, "pic_url", c.img, "is_buy", owns(user, c) ? 1 : 0),
                "course_rels", rels);
    }

    /**
     * A character as an order item (id, title, price), or null: for MallApi's course orders, whose
     * "video" field names a character to buy (owned then as "w" + id).
     */
    public Map<String, Object> wordItem(String wordId) {
        for (Word w : words.values()) {
            if (w.id.equals(wordId)) {
                return map("id", w.id, "title", w.word, "price", w.price);
            }
        }
        return null;
    }

    // ---- exercises ----

    /** The question set with this id, for its course's owners. */
    private List<Question> ownedSet(User user, String setId) {
        List<Question> set = setId == null ? null : sets.get(setId);
        if (set == null || set.isEmpty()) {
            throw ApiError.bad("本课程暂未提供习题");
        }
        Course c = videos.containsKey(setId) ? videos.get(setId).course : null;
        for (Course course : courses.values()) {
            if (course.exercise != null && course.exercise.id.equals(setId)) {
                c = course;
            }
        }
        if (!owns(user, c)) {
            throw ApiError.bad("您尚未购买此课程");
        }
        return set;
    }

    /**
     * ExerciseBean: question qid of a set (0: the first one not answered yet, or in review the
     * first one); in review with the right answer and the one given.
     */
    private Object question(Request req) {
        User user = req.user();
        List<Question> set = ownedSet(user, req.need("video_id"));
        int qid = req.intParam("qid", 0);
        boolean review = req.intParam("review", 0) == 1;
        Map<Integer, String> mine = answers.getOrDefault(user.id, new HashMap<Integer, String>());
        int index = -1;
        for (int i = 0; i < set.size() && index < 0; i++) {
            Question q = set.get(i);
            if (qid == 0 ? review || !mine.containsKey(q.id) : q.id == qid) {
                index = i;
            }
        }
        if (index < 0) {
            throw ApiError.bad(qid == 0 ? "本节题目已全部做完" : "题目不存在");
        }
        Question q = set.get(index);
        return map("id", q.id, "title", q.title, "options", q.options, "index", index + 1, "total", set.size(),
                "next_qid", index + 1 < set.size() ? set.get(index + 1).id : 0,
                "answer", review ? q.answer : null, "my_answer", review ? mine.get(q.id) : null);
    }

    /** SubmitAnswerData: whether the answer is right, the right one, and whether the set is done. */
    private Object answer(Request req) {
        User user = req.user();
        Question q = questions.get(req.intParam("id", 0));
        if (q == null) {
            return server.api(WalletApi.class).submitAnswer(req);
        }
        List<Question> set = ownedSet(user, setOfQuestion.get(q.id));
        String given = req.need("answer");
        Map<Integer, String> mine = answers.computeIfAbsent(user.id, k -> new HashMap<Integer, String>());
        if (mine.containsKey(q.id)) {
            throw ApiError.bad("本题已经作答");
        }
        mine.put(q.id, given);
        if (q.answer.equalsIgnoreCase(given)) {
            store.addCredits(user, questionCredits, "question");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("istrue", q.answer.equalsIgnoreCase(given) ? 1 : 0);
        result.put("answer", q.answer);
        result.put("complete", answered(user, set) == set.size() ? 1 : 0);
        return result;
    }

    /**
     * ExcersizeResultBean: the user's result in a set (a video's or a course exercise's): the
     * correct rate (%), the credits its right answers earned, and the share (%) of the other users
     * with fewer right answers; ex (0 best to 4) picks the card's tag by the rate.
     */
    private Object stats(Request req) {
        User user = req.user();
        String setId = req.need("video_id");
        List<Question> set = ownedSet(user, setId);
        String title = videos.containsKey(setId) ? videos.get(setId).title : null;
        for (Course c : courses.values()) {
            title = c.exercise != null && c.exercise.id.equals(setId) ? c.title : title;
        }
        int right = right(user, set);
        int done = answered(user, set);
        int rate = done == 0 ? 0 : 100 * right / done;
        int others = 0;
        int fewer = 0;
        for (User u : store.users.values()) {
            if (u.id != user.id) {
                others++;
                fewer += right(u, set) < right ? 1 : 0;
            }
        }
        return map("video", map("title", title), "correct_rate", rate, "credits", String.valueOf(questionCredits * right),
                "defeat", others == 0 ? 0 : 100 * fewer / others, "ex", Math.min(4, (100 - rate) / 20));
    }
}
