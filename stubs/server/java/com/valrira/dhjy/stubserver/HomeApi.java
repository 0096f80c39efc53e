package com.valrira.dhjy.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.valrira.dhjy.stubserver.Api.map;

/**
 * Part of the stand-in for the app's backend: the home page (banners, free, special and hot
 * courses, subjects, notices), the contact, ads, hot search words and search by keyword, a
 * subject's course center, the recommended package and the user's own courses. The courses are
 * the mall's catalogue (stubserver/mall.json: titles, prices, packages; what a user owns comes
 * from MallApi's paid orders); stubserver/home.json adds where each course shows (subject,
 * module, version, grade, hot, special) and the page's other content.
 */
public class HomeApi implements Api {

    /** How a course shows on the home page and in the course center. */
    static class Course {
        String id;
        String sid;
        String mid;
        String module;
        int version;
        int grade;
        boolean hot;
        boolean temai;
        /** A free course (of the seed's frees) plays its video at once. */
        String pl_id;
        String title;
        String img = "";
        String price;
        String yprice;
        int videos;
        int q_num;
    }

    private static final int HOT_WORDS = 8;

    private final Store store;
    private final JsonObject seed;
    private final Map<String, Course> courses = new LinkedHashMap<>();
    /** The videos of the courses (stubserver/course.json): id, title, course. */
    private final List<String[]> videos = new ArrayList<>();
    /** Package id -> its course ids. */
    private final Map<String, List<String>> packages = new HashMap<>();
    /** How often each keyword found something. */
    final Map<String, Integer> searches = new HashMap<>();
    /** The day each user last got the recommended package. */
    final Map<Integer, Long> recommended = new HashMap<>();
    private StubServer server;

    public HomeApi(Store store) {
        this.store = store;
        seed = store.seed("home");
        JsonObject mall = store.seed("mall");
        Map<String, JsonObject> catalogue = new HashMap<>();
        for (JsonElement e : array(mall, "courses")) {
            catalogue.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "courses")) {
            Course c = store.gson.fromJson(e, Course.class);
            JsonObject m = catalogue.get(c.id);
            if (m == null) {
                continue;
            }
            c.title = m.get("name").getAsString();
            c.price = m.get("price").getAsString();
            c.yprice = m.get("yprice").getAsString();
            c.videos = Store.intOf(m, "videos", 0);
            c.q_num = Store.intOf(m, "q_num", 0);
            if (m.has("img")) c.img = m.get("img").getAsString();
            courses.put(c.id, c);
        }
        for (JsonElement e : array(store.seed("course"), "courses")) {
            String cid = e.getAsJsonObject().get("id").getAsString();
            for (JsonElement v : array(e.getAsJsonObject(), "videos")) {
                videos.add(new String[]{v.getAsJsonObject().get("vid").getAsString(), v.getAsJsonObject().get("title").getAsString(), cid});
            }
        }
        for (JsonElement e : array(mall, "packages")) {
            JsonObject p = e.getAsJsonObject();
            List<String> cids = new ArrayList<>();
            Collections.addAll(cids, p.get("cids").getAsString().split(","));
            packages.put(p.get("id").getAsString(), cids);
        }
    }

    private static JsonArray array(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    @Override
    public void routes(StubServer server) {
        this.server = server;
        server.get("mobile/index/data", this::home);
        server.get("mobile/index/subject", req -> map("subject", seed.get("subjects")));
        server.get("mobile/article", this::articles);
        server.get("mobile/index/last_see", this::lastSeen);
        server.get("mobile/index/recommend_package", this::recommendPackage);
        server.get("mobile/index/get_contact", req -> seed.get("contact"));
        server.get("message/get_ads", req -> array(seed, "message_ads"));
        server.get("mobile/index/hot_search", req -> map("words", hotWords()));
        server.get("mobile/index/search", this::search);
        server.get("chapter/index", this::courseCenter);
        server.get("myChapter/my", this::myCourses);
    }

    private static JsonElement first(JsonArray list) {
        return list.size() == 0 ? null : list.get(0);
    }

    /** LastVideoSeeData: the last video watched (the course area keeps it), else (have 0) an ad. */
    private Object lastSeen(Request req) {
        JsonElement ad = first(array(seed, "message_ads"));
        CourseApi course = server.api(CourseApi.class);
        return course == null ? map("have", 0, "position", 0, "ad", ad) : course.lastSee(req.userOrNull(), ad);
    }

    /** HostDataBean: banners, free courses, special (temai) and hot courses. */
    private Object home(Request req) {
        List<Object> temais = new ArrayList<>();
        List<Object> hots = new ArrayList<>();
        for (Course c : courses.values()) {
            String buyers = String.valueOf(buyers(c.id));
            if (c.temai) {
                temais.add(map("id", c.id, "mid", c.mid, "title", c.title, "pic_url", c.img, "price", c.price,
                        "yprice", c.yprice, "buyers", buyers));
            }
            if (c.hot) {
                hots.add(hot(c, buyers));
            }
        }
        return map("ads", array(seed, "ads"), "frees", array(seed, "frees"), "temais", temais, "hots", hots);
    }

    private Map<String, Object> hot(Course c, String buyers) {
        return map("id", c.id, "sid", c.sid, "mid", c.mid, "title", c.title, "pic_url", c.img, "img", c.img,
                "price", c.price, "yprice", c.yprice, "buyers", buyers, "videos", String.valueOf(c.videos),
                "total_videos", String.valueOf(c.videos), "q_num", String.valueOf(c.q_num));
    }

    /** The notices, a page at a time. */
    private Object articles(Request req) {
        JsonArray all = array(seed, "articles");
        int size = Math.max(1, req.intParam("page_size", 10));
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return map("data", page);
    }

    /** Shows the package once a day to a user who does not own it yet. */
    private Object recommendPackage(Request req) {
        String id = seed.has("recommend_package") ? seed.get("recommend_package").getAsString() : "";
        User user = req.userOrNull();
        boolean dump = user != null && !id.isEmpty() && !owned(user).contains("p" + id)
                && !Long.valueOf(store.today()).equals(recommended.get(user.id));
        if (dump) {
            recommended.put(user.id, store.today());
        }
        return map("package_id", id, "dump", dump);
    }

    /** The most searched words that found something, then the seeded ones. */
    private List<String> hotWords() {
        List<String> words = new ArrayList<>(searches.keySet());
        words.sort((a, b) -> searches.get(b) - searches.get(a));
        for (JsonElement e : array(seed, "hot_words")) {
            if (!words.contains(e.getAsString())) words.add(e.getAsString());
        }
        return words.subList(0, Math.min(HOT_WORDS, words.size()));
    }

    /** KeywordSearchBean: the courses and the videos whose titles hold the keyword (case aside). */
    private Object search(Request req) {
        String keyword = req.need("keyword").trim().toLowerCase();
        List<Object> chapters = new ArrayList<>();
        for (Course c : courses.values()) {
            if (c.title.toLowerCase().contains(keyword)) {
                chapters.add(map("id", c.id, "mid", c.mid, "title", c.title));
            }
        }
        List<Object> found = new ArrayList<>();
        for (String[] v : videos) {
            Course c = courses.get(v[2]);
            if (c != null && v[1].toLowerCase().contains(keyword)) {
                found.add(map("id", v[0], "cid", c.id, "mid", c.mid, "title", v[1]));
            }
        }
        if (!chapters.isEmpty() || !found.isEmpty()) {
            searches.merge(keyword, 1, Integer::sum);
        }
        return map("chapters", chapters, "videos", found);
    }

    /** ChapterData: a subject's courses for a version and grade (0: any), hot ones and by module. */
    private Object courseCenter(Request req) {
        String subject = req.need("subject");
        int version = req.intParam("version", 0);
        int grade = req.intParam("grade", 0);
        List<Object> hots = new ArrayList<>();
        Map<String, List<Object>> modules = new LinkedHashMap<>();
        for (JsonElement e : array(seed, "frees")) {
            Course f = store.gson.fromJson(e, Course.class);
            if (matches(f, subject, version, grade)) {
                hots.add(map("id", f.id, "sid", f.sid, "title", f.title, "img", f.img, "pic_url", f.img, "free", true, "pl_id", f.pl_id));
            }
        }
        for (Course c : courses.values()) {
            if (!matches(c, subject, version, grade)) {
                continue;
            }
            if (c.hot) {
                hots.add(hot(c, String.valueOf(buyers(c.id))));
            }
            modules.computeIfAbsent(c.module, k -> new ArrayList<>())
                    .add(map("id", c.id, "sid", c.sid, "mid", c.mid, "title", c.title, "img", c.img, "price", c.price));
        }
        List<Object> moduleList = new ArrayList<>();
        modules.forEach((title, chapters) -> moduleList.add(map("title", title, "chapters", chapters)));
        JsonArray anyVersion = new JsonArray();
        anyVersion.add(store.gson.toJsonTree(map("id", 0, "name", "全部版本")));
        anyVersion.addAll(array(seed, "versions"));
        JsonArray anyGrade = new JsonArray();
        anyGrade.add(store.gson.toJsonTree(map("id", 0, "name", "全部年级")));
        anyGrade.addAll(array(seed, "grades"));
        return map("versions", anyVersion, "grades", anyGrade, "hots", hots, "modules", moduleList);
    }

    private static boolean matches(Course c, String subject, int version, int grade) {
        return subject.equals(c.sid) && (version == 0 || c.version == version) && (grade == 0 || c.grade == grade);
    }

    /** MyChapterBean: the courses the user owns (a package's courses too), of a subject (-1: all). */
    private Object myCourses(Request req) {
        String subject = String.valueOf(req.intParam("subject_id", -1));
        Set<String> ids = new HashSet<>();
        for (String key : owned(req.user())) {
            if (key.startsWith("p")) {
                ids.addAll(packages.getOrDefault(key.substring(1), new ArrayList<>()));
            } else {
                ids.add(key.substring(1));
            }
        }
        List<Object> mine = new ArrayList<>();
        for (Course c : courses.values()) {
            if (ids.contains(c.id) && (subject.equals("-1") || c.sid.equals(subject))) {
                mine.add(map("cid", c.id, "sid", c.sid, "mid", c.mid, "title", c.title, "img", c.img));
            }
        }
        return map("course", mine);
    }

    /** What the user owns through paid course orders ("c101", "p201"). */
    private Set<String> owned(User user) {
        MallApi mall = server.api(MallApi.class);
        Set<String> keys = mall == null ? null : mall.owned.get(user.id);
        return keys == null ? new HashSet<>() : keys;
    }

    /** How many users own the course, alone or in a package. */
    private int buyers(String cid) {
        int count = 0;
        for (User user : store.users.values()) {
            for (String key : owned(user)) {
                if (key.equals("c" + cid) || (key.startsWith("p") && packages.getOrDefault(key.substring(1), new ArrayList<>()).contains(cid))) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }
}
