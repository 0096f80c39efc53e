package com.valrira.dhjy.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static com.valrira.dhjy.stubserver.Api.map;

/**
 * Part of the stand-in for the app's backend: the "mine" pages. The task centre (tasks done today
 * give credits once a day), the daily exercise, feedback with pictures, uploaded pictures, the
 * profile's nick, avatar and subjects, changing the bound phone with an SMS code, and the apps of
 * the find-more page. Tasks, exercise questions and apps come from stubserver/mine.json.
 */
public class MineApi implements Api {

    static class Task {
        int id;
        String key;
        String title;
        String desc;
        int credits;
    }

    static class Exercise {
        int id;
        String content;
        List<String> options;
        String answer;
    }

    public static class Feedback {
        public final String content;
        public final String images;
        public final long time;

        Feedback(String content, String images, long time) {
            this.content = content;
            this.images = images;
            this.time = time;
        }
    }

    private final Store store;
    private StubServer server;
    private final List<Task> tasks = new ArrayList<>();
    private final List<Exercise> exercises = new ArrayList<>();
    private final List<Object> apps = new ArrayList<>();
    private final int exerciseCount;
    private final int exerciseCredits;
    /** Task ids whose credits the user took, by user id and day. */
    private final Map<Integer, Map<Long, Set<Integer>>> received = new HashMap<>();
    /** The days on which the user did the daily exercise. */
    public final Map<Integer, TreeSet<Long>> exerciseDays = new HashMap<>();
    public final Map<Integer, List<Feedback>> feedback = new HashMap<>();
    public final Map<Integer, String> subjects = new HashMap<>();

    public MineApi(Store store) {
        this.store = store;
        JsonObject seed = store.seed("mine");
        exerciseCount = Store.intOf(seed, "exercise_count", 3);
        exerciseCredits = Store.intOf(seed, "exercise_credits", 5);
        if (seed.has("tasks")) {
            for (JsonElement e : seed.getAsJsonArray("tasks")) {
                tasks.add(store.gson.fromJson(e, Task.class));
            }
        }
        if (seed.has("exercises")) {
            for (JsonElement e : seed.getAsJsonArray("exercises")) {
                exercises.add(store.gson.fromJson(e, Exercise.class));
            }
        }
        if (seed.has("apps")) {
            for (JsonElement e : seed.getAsJsonArray("apps")) {
                apps.add(e);
            }
        }
    }

    @Override
    public void routes(StubServer server) {
        this.server = server;
        server.get("task/my", this::taskList);
        server.get("task/get", this::taskAward);
        server.get("questions/exercises", this::todayExercise);
        server.get("questions/do_exercises", this::doExercise);
        server.post("feedback", this::submitFeedback);
        server.get("feedback/my", this::myFeedback);
        server.post("mobile/setting/image_upload", this::uploadImage);
        server.post("profile/update", this::updateProfile);
        server.post("profile/avatar", this::updateAvatar);
        server.post("auth/sms_code/change_new", this::sendChangeCode);
        server.post("profile/phone", this::changePhone);
        server.get("mobile/rebate/getAppList", req -> map("list", apps));
    }

    // ---- tasks ----

    private boolean complete(User user, Task task) {
        long today = store.today();
        WorksApi works = server.api(WorksApi.class);
        switch (task.key) {
            case "exercise":
                return exerciseDays.getOrDefault(user.id, new TreeSet<Long>()).contains(today);
            case "ceping":
                return works != null && works.uploadedOn(user, today);
            case "share":
                return works != null && works.sharedOn(user, today);
            default:
                return false;
        }
    }

    private Set<Integer> receivedToday(User user) {
        return received.computeIfAbsent(user.id, k -> new HashMap<>()).computeIfAbsent(store.today(), k -> new HashSet<>());
    }

    /** Today's tasks (type 1, the daily ones; the only kind there is). */
    private Object taskList(Request req) {
        User user = req.user();
        List<Object> list = new ArrayList<>();
        if (req.intParam("type", 1) == 1) {
            for (Task t : tasks) {
                list.add(map("id", t.id, "title", t.title, "desc", t.desc, "credits", t.credits,
                        "complete", complete(user, t) ? 1 : 0, "received", receivedToday(user).contains(t.id) ? 1 : 0));
            }
        }
        return list;
    }

    private Object taskAward(Request req) {
        User user = req.user();
        int id = req.intParam("id", 0);
        Task task = null;
        for (Task t : tasks) {
            task = t.id == id ? t : task;
        }
        if (task == null) {
            throw ApiError.bad("任务不存在");
        }
        if (!complete(user, task)) {
            throw ApiError.bad("任务还没有完成");
        }
        if (!receivedToday(user).add(task.id)) {
            throw ApiError.bad("今天已经领取过了");
        }
        store.addCredits(user, task.credits, "task");
        return map("credits", task.credits, "total", store.credits(user));
    }

    // ---- daily exercise ----

    /** Today's questions: the seed list taken in turn, a new set each day. */
    private List<Exercise> todays() {
        List<Exercise> out = new ArrayList<>();
        int n = Math.min(exerciseCount, exercises.size());
        long first = store.today() * n;
        for (int i = 0; i < n; i++) {
            out.add(exercises.get((int) ((first + i) % exercises.size())));
        }
        return out;
    }

    private Object todayExercise(Request req) {
        User user = req.user();
        TreeSet<Long> days = exerciseDays.getOrDefault(user.id, new TreeSet<Long>());
        long today = store.today();
        long day = days.contains(today) ? today : today - 1;
        int streak = 0;
        while (days.contains(day - streak)) {
            streak++;
        }
        int rank = 1;
        for (TreeSet<Long> other : exerciseDays.values()) {
            rank += other.size() > days.size() ? 1 : 0;
        }
        List<Object> questions = new ArrayList<>();
        for (Exercise e : todays()) {
            questions.add(map("id", e.id, "content", e.content, "options", e.options, "answer", e.answer));
        }
        return map("done", days.contains(today) ? 1 : 0, "continue_count", streak, "count", days.size(), "rank", rank,
                "credits", store.credits(user), "per_credits", exerciseCredits, "questions", questions);
    }

    /** Records today's exercise and its credits: a multiple of the per-question credits, at most all right. */
    private Object doExercise(Request req) {
        User user = req.user();
        int credits = req.intParam("credits", -1);
        if (credits < 0 || credits % exerciseCredits != 0 || credits > exerciseCredits * todays().size()) {
            throw ApiError.bad("积分数有误");
        }
        if (!exerciseDays.computeIfAbsent(user.id, k -> new TreeSet<>()).add(store.today())) {
            throw ApiError.bad("今天已经练习过了");
        }
        if (credits > 0) {
            store.addCredits(user, credits, "exercises");
        }
        req.msg("练习完成");
        return null;
    }

    // ---- feedback and pictures ----

    private Object submitFeedback(Request req) {
        User user = req.user();
        String content = req.need("content");
        if (content.length() > 300) {
            throw ApiError.bad("反馈内容太长");
        }
        String images = req.param("images") == null ? "" : req.param("images");
        for (String url : images.isEmpty() ? new String[0] : images.split(",")) {
            if (!store.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                throw ApiError.bad("图片不存在，请重新上传");
            }
        }
        feedback.computeIfAbsent(user.id, k -> new ArrayList<>()).add(new Feedback(content, images, store.now()));
        req.msg("提交成功");
        return null;
    }

    /** FeedbackBean: the user's feedback, newest first; no one answers here, so replies stay empty. */
    private Object myFeedback(Request req) {
        List<Feedback> mine = feedback.getOrDefault(req.user().id, new ArrayList<Feedback>());
        int size = Math.max(1, req.intParam("page_size", 10));
        int from = Math.max(0, (req.intParam("page", 1) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (int i = mine.size() - 1 - from; i >= 0 && list.size() < size; i--) {
            Feedback f = mine.get(i);
            list.add(map("content", f.content, "images", f.images, "reply", "",
                    "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(f.time))));
        }
        return map("total", mine.size(), "list", list);
    }

    /** Keeps an uploaded picture (the multipart file part) and answers where it is kept. */
    private Object uploadImage(Request req) {
        req.user();
        Request.Upload file = req.file("file");
        if (file == null || file.bytes.length == 0) {
            throw ApiError.bad("请选择图片");
        }
        return map("url", req.fileUrl(store.keep(file)));
    }

    // ---- profile ----

    private Object updateProfile(Request req) {
        User user = req.user();
        String value = req.need("value");
        switch (req.need("type")) {
            case "nick":
                if (value.length() < 2 || value.length() > 12) {
                    throw ApiError.bad("昵称应为2-12个字");
                }
                user.nick = value;
                break;
            case "subject":
                subjects.put(user.id, value);
                break;
            default:
                throw ApiError.bad("不支持修改该资料");
        }
        req.msg("修改成功");
        return null;
    }

    /** Sets the avatar to a picture the user uploaded here. */
    private Object updateAvatar(Request req) {
        User user = req.user();
        String url = req.need("data");
        if (!"url".equals(req.param("type")) || !store.files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
            throw ApiError.bad("头像图片不存在，请重新上传");
        }
        user.avatar = url;
        req.msg("头像已更新");
        return null;
    }

    // ---- phone ----

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
            throw ApiError.bad("手机号格式不正确");
        }
        return phone;
    }

    private Object sendChangeCode(Request req) {
        req.user();
        String phone = phone(req.param("phone"));
        if (store.userByPhone(phone) != null) {
            throw ApiError.bad("该手机号已被其他账号使用");
        }
        store.issueSms(phone, "change");
        req.msg("发送成功");
        return null;
    }

    /** Binds the new phone; an account with a valid phone must name it as the old one. */
    private Object changePhone(Request req) {
        User user = req.user();
        String newPhone = phone(req.param("new_phone"));
        boolean hasPhone = user.phone != null && user.phone.matches("1[3-9]\\d{9}");
        if (hasPhone && !user.phone.equals(req.param("old_phone"))) {
            throw ApiError.bad("原手机号不正确");
        }
        if (store.userByPhone(newPhone) != null) {
            throw ApiError.bad("该手机号已被其他账号使用");
        }
        store.checkSms(newPhone, "change", req.need("new_code"));
        user.phone = newPhone;
        req.msg("手机号已更换");
        return null;
    }
}
