package com.valrira.dhjy.stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.valrira.dhjy.stubserver.Api.map;

/**
 * Part of the stand-in for the app's backend: handwriting works photographed by the AI camera,
 * the works square and honour list, likes and shares. The real evaluation needs a model that can't
 * be had, so a plain rule scores each character box of the photo from its ink: where the ink's
 * centre lies, how much of the box the character fills, its proportions and how much ink it uses.
 * The characters are the ones the practice sheet asks for (the upload's "chars" part), one a box;
 * a box without ink is not scored. The camera's sample photo (at the assets address) is
 * stubserver/demo.png. Each box's handwritten image is its part of the photo; the standard and
 * merged images, which no stand-in can draw, are one placeholder (stubserver/placeholder.png).
 */
public class WorksApi implements Api {

    /** One character box of a work. */
    static class Cell {
        String ocr;
        int score;
        String[] center;
        String[] area;
        String[] structure;
        String strokes;
        Map<String, String> review;
        /** The box's part of the photo (a PNG), and where it is served. */
        Request.Upload box;
        String handwritten;
    }

    /** An evaluated work. */
    public static class Work {
        public final int id;
        public final int userId;
        public final long created;
        final String chars;
        final int rows;
        final int cols;
        final List<Cell> cells = new ArrayList<>();
        public int points;
        final String vid;
        /** Where the uploaded photo is served. */
        String pic;
        public long shared;
        public final Set<Integer> praisedBy = new HashSet<>();

        Work(int id, int userId, long created, String chars, int rows, int cols, String vid) {
            this.id = id;
            this.userId = userId;
            this.created = created;
            this.chars = chars;
            this.rows = rows;
            this.cols = cols;
            this.vid = vid;
        }
    }

    /** Below this share of dark pixels a box counts as empty. */
    private static final double EMPTY_INK = 0.01;
    private static final int PAGE_SIZE = 10;

    private final Store store;
    public final Map<Integer, Work> works = new LinkedHashMap<>();
    /** The kept name of the standard and merged images' placeholder. */
    private final String placeholder;

    public WorksApi(Store store) {
        this.store = store;
        placeholder = store.keep(resource("placeholder.png"));
    }

    @Override
    public void routes(StubServer server) {
        server.post("mobile/ceping/upl3", this::upload);
        server.get("mobile/ceping/detail/{id}", this::detail);
        server.get("mobile/ceping/index", this::myWorks);
        server.get("mobile/square/index", this::square);
        server.get("mobile/square/honour", this::honour);
        server.post("mobile/square/praise", this::praise);
        server.get("mobile/square/share/{id}", this::share);
        server.get("hand_writing/tpl/demo.png", this::sample);
    }

    /** Whether the user uploaded a work on the given day (tasks). */
    public boolean uploadedOn(User user, long day) {
        for (Work w : works.values()) {
            if (w.userId == user.id && store.dayOf(w.created) == day) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user shared a work to the square on the given day (tasks). */
    public boolean sharedOn(User user, long day) {
        for (Work w : works.values()) {
            if (w.userId == user.id && w.shared != 0 && store.dayOf(w.shared) == day) {
                return true;
            }
        }
        return false;
    }

    // ---- upload and evaluation ----

    private Object sample(Request req) {
        return resource("demo.png");
    }

    /** A picture of stubserver/ as an upload. */
    private static Request.Upload resource(String name) {
        try (InputStream in = WorksApi.class.getClassLoader().getResourceAsStream("stubserver/" + name)) {
            return new Request.Upload(name, "image/png", in.readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Request.Upload png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Request.Upload("box.png", "image/png", out.toByteArray());
    }

    private Object upload(Request req) {
        User user = req.user();
        if (!store.checkCsrf(req.param("csrf_token"))) {
            throw ApiError.bad("页面已过期，请重试");
        }
        Request.Upload photo = req.file("hdw");
        if (photo == null) {
            throw ApiError.bad("请上传照片");
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(photo.bytes));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw ApiError.bad("图片无法识别，请重新拍照");
        }
        String chars = req.param("chars") == null ? "" : req.param("chars").replaceAll("\\s", "");
        int[] codePoints = chars.codePoints().limit(25).toArray();
        if (codePoints.length == 0) {
            throw ApiError.bad("缺少评测字");
        }
        int cols = Math.min(5, codePoints.length);
        int rows = (codePoints.length + cols - 1) / cols;
        Work work = new Work(store.nextId(), user.id, store.now(), new String(codePoints, 0, codePoints.length),
                rows, cols, req.param("vid"));
        work.pic = req.fileUrl(store.keep(photo));
        int total = 0;
        for (int i = 0; i < codePoints.length; i++) {
            Cell cell = evaluate(image, rows, cols, i / cols, i % cols);
            cell.ocr = cell.score == 0 ? "" : new String(codePoints, i, 1);
            cell.handwritten = req.fileUrl(store.keep(cell.box));
            work.cells.add(cell);
            total += cell.score;
        }
        work.points = Math.round((float) total / codePoints.length);
        works.put(work.id, work);
        req.msg("评测完成");
        return map("cp_id", work.id);
    }

    /** Scores the box (row, col) of a rows x cols grid over the whole photo. */
    static Cell evaluate(BufferedImage image, int rows, int cols, int row, int col) {
        int x0 = image.getWidth() * col / cols;
        int x1 = image.getWidth() * (col + 1) / cols;
        int y0 = image.getHeight() * row / rows;
        int y1 = image.getHeight() * (row + 1) / rows;
        // Ink: pixels darker than half of the box's mean brightness.
        long sum = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                sum += luminance(image.getRGB(x, y));
            }
        }
        int pixels = Math.max(1, (x1 - x0) * (y1 - y0));
        double threshold = sum / (double) pixels / 2;
        int ink = 0;
        long sx = 0;
        long sy = 0;
        int minX = x1;
        int maxX = x0;
        int minY = y1;
        int maxY = y0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (luminance(image.getRGB(x, y)) < threshold) {
                    ink++;
                    sx += x;
                    sy += y;
                    minX = Math.min(minX, x);
                    maxX = Math.max(maxX, x);
                    minY = Math.min(minY, y);
                    maxY = Math.max(maxY, y);
                }
            }
        }
        Cell cell = new Cell();
        cell.box = png(image.getSubimage(x0, y0, x1 - x0, y1 - y0));
        Map<String, String> review = new LinkedHashMap<>();
        cell.review = review;
        double inkShare = ink / (double) pixels;
        if (inkShare < EMPTY_INK) {
            cell.center = new String[]{"未书写"};
            cell.area = new String[]{"未书写"};
            cell.structure = new String[]{"未书写"};
            cell.strokes = "未书写";
            review.put("center", "这一格没有检测到字迹");
            review.put("area", "这一格没有检测到字迹");
            review.put("strokes", "这一格没有检测到字迹");
            review.put("structure", "这一格没有检测到字迹");
            return cell;
        }
        double width = x1 - x0;
        double height = y1 - y0;
        double dx = sx / (double) ink - (x0 + width / 2);
        double dy = sy / (double) ink - (y0 + height / 2);
        double offset = Math.min(1, Math.hypot(dx, dy) / (Math.hypot(width, height) / 2));
        double fill = (maxX - minX + 1) * (double) (maxY - minY + 1) / pixels;
        double aspect = (maxX - minX + 1) / (double) (maxY - minY + 1);

        int centerScore = clamp(100 * (1 - 2 * offset));
        int areaScore = clamp(100 - Math.abs(fill - 0.5) * 160);
        int structureScore = clamp(100 - Math.abs(Math.log(aspect)) * 100);
        int strokeScore = clamp(100 - Math.abs(inkShare - 0.15) * 400);
        cell.score = Math.max(1, Math.round(0.3f * centerScore + 0.3f * areaScore + 0.2f * structureScore + 0.2f * strokeScore));

        String horizontal = Math.abs(dx) < width * 0.08 ? "水平居中" : dx < 0 ? "偏左" : "偏右";
        String vertical = Math.abs(dy) < height * 0.08 ? "垂直居中" : dy < 0 ? "偏上" : "偏下";
        cell.center = new String[]{horizontal, vertical};
        // The app shows the first element of these arrays, the verdict; the measure follows it.
        cell.area = new String[]{fill > 0.7 ? "偏大" : fill < 0.3 ? "偏小" : "适中", Math.round(fill * 100) + "%"};
        cell.structure = new String[]{aspect > 1.25 ? "偏宽" : aspect < 0.8 ? "偏窄" : "匀称", String.format(Locale.ROOT, "%.2f", aspect)};
        cell.strokes = inkShare > 0.3 ? "偏粗" : inkShare < 0.06 ? "偏细" : "适中";
        review.put("center", "重心离格子中心#" + Math.round(Math.hypot(dx, dy)) + "px#，" + horizontal + "、" + vertical);
        review.put("area", "字占格子的" + Math.round(fill * 100) + "%，大小" + cell.area[0]);
        review.put("strokes", "墨迹占格子的" + Math.round(inkShare * 100) + "%，笔画" + cell.strokes);
        review.put("structure", "字的宽高比为" + String.format(Locale.ROOT, "%.2f", aspect) + "，结构" + cell.structure[0]);
        return cell;
    }

    private static double luminance(int rgb) {
        return 0.299 * ((rgb >> 16) & 0xff) + 0.587 * ((rgb >> 8) & 0xff) + 0.114 * (rgb & 0xff);
    }

    private static int clamp(double value) {
        return (int) Math.round(Math.max(0, Math.min(100, value)));
    }

    // ---- reading ----

    private Work work(String id) {
        Work w = null;
        try {
            w = works.get(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
        }
        if (w == null) {
            throw ApiError.bad("作品不存在");
        }
        return w;
    }

    /** WorksDetailBean of one work; others see it only once it is shared to the square. */
    private Object detail(Request req) {
        User viewer = req.userOrNull();
        Work w = work(req.pathParam("id"));
        boolean mine = viewer != null && viewer.id == w.userId;
        if (!mine && w.shared == 0) {
            throw ApiError.bad("作品不存在");
        }
        User owner = store.users.get(w.userId);
        Map<String, Object> singles = new LinkedHashMap<>();
        int best = -1;
        int worst = -1;
        for (int i = 0; i < w.cells.size(); i++) {
            Cell c = w.cells.get(i);
            singles.put((i / w.cols) + "_" + (i % w.cols), map("ocr", c.ocr, "similarity", String.valueOf(c.score),
                    "center", Arrays.asList(c.center), "area", Arrays.asList(c.area),
                    "structure", Arrays.asList(c.structure), "strokes", c.strokes, "single_review", c.review,
                    "handwritten", c.handwritten, "standard", req.fileUrl(placeholder), "merge", req.fileUrl(placeholder), "gif", ""));
            if (c.score > 0 && (best < 0 || c.score > w.cells.get(best).score)) {
                best = i;
            }
            if (c.score > 0 && (worst < 0 || c.score < w.cells.get(worst).score)) {
                worst = i;
            }
        }
        List<String> comment = new ArrayList<>();
        comment.add("总分" + w.points + "分，" + rate(w.points));
        if (best >= 0) {
            comment.add("写得最好的是“" + w.cells.get(best).ocr + "”（" + w.cells.get(best).score + "分）");
            comment.add("需要多练的是“" + w.cells.get(worst).ocr + "”（" + w.cells.get(worst).score + "分）");
        }
        return map("id", String.valueOf(w.id), "uid", String.valueOf(w.userId), "rows", w.rows, "cols", w.cols,
                "chars", w.chars, "create_time", time(w.created), "update_time", time(w.created), "isdel", "0",
                "praise_amount", String.valueOf(w.praisedBy.size()), "is_praised", viewer != null && w.praisedBy.contains(viewer.id) ? 1 : 0,
                "is_mine", mine ? 1 : 0, "pic_url", w.pic, "qrcode_img", "", "voice", "",
                "user", map("name", name(owner), "avatar", owner == null ? "" : owner.avatar),
                "ai_points", String.valueOf(w.points), "rate", rate(w.points), "defeat", "击败了" + defeat(w) + "%的作品",
                "ai_comment", store.gson.toJson(comment), "teacher_points", "", "teacher_comment", "",
                "teacher_name", "", "teacher_uid", "", "singles", singles);
    }

    static String rate(int points) {
        return points >= 90 ? "优秀" : points >= 75 ? "良好" : points >= 60 ? "合格" : "待提高";
    }

    /** The share of the other works that scored lower. */
    private int defeat(Work work) {
        int others = 0;
        int lower = 0;
        for (Work w : works.values()) {
            if (w != work) {
                others++;
                lower += w.points < work.points ? 1 : 0;
            }
        }
        return others == 0 ? 100 : 100 * lower / others;
    }

    private static String name(User user) {
        return user == null ? "" : user.nick == null || user.nick.isEmpty() ? "超级学员" + user.id : user.nick;
    }

    private String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private Map<String, Object> row(Work w) {
        User owner = store.users.get(w.userId);
        return map("id", String.valueOf(w.id), "pic_url", w.pic, "chars", w.chars, "ai_points", String.valueOf(w.points),
                "rate", rate(w.points), "praise_amount", String.valueOf(w.praisedBy.size()),
                "create_time", time(w.created), "name", name(owner), "avatar", owner == null ? "" : owner.avatar);
    }

    private List<Map<String, Object>> page(List<Work> list, Request req) {
        int from = Math.max(0, (req.intParam("page", 1) - 1) * PAGE_SIZE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Work w : list.subList(Math.min(from, list.size()), Math.min(list.size(), from + PAGE_SIZE))) {
            rows.add(row(w));
        }
        return rows;
    }

    /** MyWorksBean: the user's works, newest first. */
    private Object myWorks(Request req) {
        User user = req.user();
        List<Work> mine = new ArrayList<>();
        for (Work w : works.values()) {
            if (w.userId == user.id) {
                mine.add(0, w);
            }
        }
        return map("total", mine.size(), "list", page(mine, req));
    }

    /** The works shared to the square, the latest share first. */
    private Object square(Request req) {
        List<Work> shared = sharedWorks();
        shared.sort((a, b) -> Long.compare(b.shared, a.shared));
        return page(shared, req);
    }

    /** The honour list: the shared works by score, then by likes. */
    private Object honour(Request req) {
        List<Work> shared = sharedWorks();
        shared.sort((a, b) -> a.points != b.points ? b.points - a.points : b.praisedBy.size() - a.praisedBy.size());
        return page(shared, req);
    }

    private List<Work> sharedWorks() {
        List<Work> shared = new ArrayList<>();
        for (Work w : works.values()) {
            if (w.shared != 0) {
                shared.add(w);
            }
        }
        return shared;
    }

    // ---- likes and shares ----

    /** Likes a shared work, or takes the like back. */
    private Object praise(Request req) {
        User user = req.user();
        Work w = work(req.need("id"));
        if (w.shared == 0 && w.userId != user.id) {
            throw ApiError.bad("作品不存在");
        }
        if (!w.praisedBy.remove(user.id)) {
            w.praisedBy.add(user.id);
        }
        return map("id", w.id, "praise_amount", w.praisedBy.size(), "is_praised", w.praisedBy.contains(user.id) ? 1 : 0);
    }

    /** Shares the user's own work to the square. */
    private Object share(Request req) {
        User user = req.user();
        Work w = work(req.pathParam("id"));
        if (w.userId != user.id) {
            throw ApiError.bad("只能分享自己的作品");
        }
        w.shared = store.now();
        req.msg("已分享到广场");
        return map("id", w.id);
    }
}
