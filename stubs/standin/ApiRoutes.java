// Stand-in for the app's API server and Aliyun OSS, used by the start command and the tests:
// the request router and the 24 API methods of app.net.api.ApiService.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.UnaryOperator;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class ApiRoutes {
    static final String SIGN_KEY = "YOUR_KEY_VALUE";
    static final String AES_KEY = "YOUR_AES_KEY";
    static final int PAGE_SIZE = 10;
    static volatile long mergeStepMillis = 3000;
    static volatile boolean mattingAsBase64 = true;

    private static final Set<String> SIGNED = Set.of("getConfig", "getVideoSwapFace", "getVideoSwapFaceResult",
            "getUserVideos", "getCartoonFace", "getPortraitMatting", "getEditFace", "getSwapFeature", "getRepairFace",
            "getHotWords", "getSwapFace", "backupUser");
    private static final Set<String> LIST_ANSWERS = Set.of("getFunList", "getUserVideos", "getHotWords",
            "searchFusionFaces", "getFusionFaceCategories", "getUserCollectTemplates", "getFusionFaces",
            "submitComplaint");
    private static final String[] FUNCTIONS = {"Video_Face_Swap", "Picture_Face_Swap", "Facial_Changes",
            "Picture_Animation", "Portrait_Cutout", "Photo_Restoration", "Age_Conversion", "Gender_Conversion"};
    private static final Set<String> PARTS = Set.of("eyes", "mouth", "nose", "brows", "chin");

    /** One answer: header result and msg, and the content (null = an empty value of the method's shape). */
    record Reply(int result, String msg, Object content) {}

    private static final Reply PLEASE_LOGIN = new Reply(1002, "please login", null);
    private static final Reply IMAGE_ERROR = new Reply(1003, "image error", null);
    private static final Reply TEMPLATE_OVER = new Reply(1004, "template over", null);

    private final ApiStandInServer server;
    private final Store store;
    private final Map<String, Function<Map<String, String>, Reply>> methods = new HashMap<>();
    private long nextResult = 1;

    ApiRoutes(ApiStandInServer server, Store store) {
        this.server = server;
        this.store = store;
        methods.put("getConfig", this::getConfig);
        methods.put("getUserAccess", this::getUserAccess);
        methods.put("getFunList", this::getFunList);
        methods.put("getVideoSwapFace", this::getVideoSwapFace);
        methods.put("getVideoSwapFaceResult", this::getVideoSwapFaceResult);
        methods.put("getUserVideos", this::getUserVideos);
        methods.put("getCartoonFace", this::getCartoonFace);
        methods.put("getPortraitMatting", this::getPortraitMatting);
        methods.put("getEditFace", this::getEditFace);
        methods.put("getSwapFeature", this::getSwapFeature);
        methods.put("checkPhoto", this::checkPhoto);
        methods.put("getRepairFace", this::getRepairFace);
        methods.put("getHotWords", this::getHotWords);
        methods.put("searchFusionFaces", this::searchFusionFaces);
        methods.put("getFusionFaceCategories", this::getFusionFaceCategories);
        methods.put("getUserCollectTemplates", this::getUserCollectTemplates);
        methods.put("updateUserCollect", this::updateUserCollect);
        methods.put("getSwapFace", this::getSwapFace);
        methods.put("getFusionFaces", this::getFusionFaces);
        methods.put("getFusionFaceDetail", this::getFusionFaceDetail);
        methods.put("submitComplaint", this::submitComplaint);
        methods.put("userLogin", this::userLogin);
        methods.put("backupUser", this::backupUser);
    }

    /** The answer to POST /name, or null when there is no such method. The caller holds the store's lock. */
    Reply call(String name, Map<String, String> f) {
        Function<Map<String, String>, Reply> m = methods.get(name);
        if (m == null) return null;
        String sign = f.get("sign");
        Reply r;
        if ((sign != null || SIGNED.contains(name)) && !sign(f).equals(sign)) {
            r = new Reply(1001, "sign error", null);
        } else {
            advanceTasks();
            r = m.apply(f);
        }
        if (r.content() != null) return r;
        Object empty = LIST_ANSWERS.contains(name) ? List.of() : name.equals("getConfig") ? "" : Map.of();
        return new Reply(r.result(), r.msg(), empty);
    }

    /** uppercase hex MD5 of "keyValue=KEY&" + the fields but "sign", sorted by key, as k=v joined by '&'. */
    static String sign(Map<String, String> fields) {
        StringBuilder sb = new StringBuilder("keyValue=" + SIGN_KEY + "&");
        TreeMap<String, String> sorted = new TreeMap<>(fields);
        sorted.remove("sign");
        sorted.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        sb.setLength(sb.length() - 1);
        return OssHandler.md5Hex(sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String aesEncrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16); // zero-padded
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply ok(Object content) { return new Reply(0, "success", content); }

    private static Reply error(String msg) { return new Reply(1000, msg, null); }

    private static String random() { return UUID.randomUUID().toString().replace("-", ""); }

    /** The page'th run of PAGE_SIZE items; pages count from "1", anything unreadable is page 1. */
    private static <T> List<T> page(List<T> all, String page) {
        int p = page.matches("\\d{1,6}") ? Math.max(1, Integer.parseInt(page)) : 1;
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private boolean authed(Map<String, String> f) { return store.tokenValid(f.get("uid"), f.get("token")); }

    private static String field(Map<String, String> f, String k) { return f.getOrDefault(k, ""); }

    /**
     * The key pair and token are random UUID hex and the map has no Expiration field, unlike
     * Aliyun STS, which issues a temporary key pair and security token that expire.
     */
    Map<String, Object> ossToken() {
        return map("accessKeyId", "STS." + random().substring(0, 24), "accessKeySecret", random(),
                "securityToken", random() + random());
    }

    Map<String, Object> templateJson(Store.Template t, String uid) {
        String base = server.baseUrl();
        return map("id", t.id, "type", t.type, "img", base + t.img, "thumb_img", base + t.thumb_img, "title", t.title,
                "video_url", t.video_url.isEmpty() ? "" : base + t.video_url,
                "collect_num", String.valueOf(t.collect_num), "is_collect", store.isCollected(uid, t.id) ? "1" : "0",
                "img_width", String.valueOf(t.img_width), "img_height", String.valueOf(t.img_height));
    }

    static Map<String, Object> workJson(Store.Work w) {
        return map("id", w.id, "merger_url", w.mergerUrl, "icon_url", w.iconUrl, "status", w.status,
                "tem_id", w.temId, "create_time", w.createTime);
    }

    /** Finishes the merge tasks whose two steps (queued, making) are over. */
    void advanceTasks() {
        long now = System.currentTimeMillis();
        for (Store.Work w : store.tasks.values()) {
            if (w.outcome != null || now - w.start < 2 * w.step) continue;
            boolean good = image(w.faceUrl) != null;
            w.outcome = good ? "done" : "failed";
            w.status = good ? "2" : "3";
            if (!good) continue;
            String key = "fc/works/" + w.id + "_" + now + ".mp4";
            store.objects.put(key, server.templateVideo());
            w.mergerUrl = server.mediaUrl() + key;
            w.iconUrl = w.faceUrl;
        }
    }

    private BufferedImage image(String url) { return ImageEffects.read(server.fetch(url)); }

    /** Stores the result as a new object; answers {type 1, media URL} or {type 2, Base64 PNG}. */
    private Reply result(BufferedImage out, String name, boolean asBase64) {
        byte[] png = ImageEffects.png(out);
        String key = "fc/results/" + (nextResult++) + "_" + name + ".png";
        store.objects.put(key, png);
        return ok(asBase64 ? map("type", 2, "out_url", Base64.getEncoder().encodeToString(png))
                : map("type", 1, "out_url", server.mediaUrl() + key));
    }

    /** A one-image effect: login check, the effect (null = bad parameter), the image, the result. */
    private Reply effect(Map<String, String> f, String urlField, UnaryOperator<BufferedImage> fx, String name,
                         boolean asBase64) {
        if (!authed(f)) return PLEASE_LOGIN;
        if (fx == null) return error("bad parameter");
        BufferedImage in = image(f.get(urlField));
        return in == null ? IMAGE_ERROR : result(fx.apply(in), name, asBase64);
    }

    // ---- the methods, in ApiService's order ----

    private Reply getConfig(Map<String, String> f) {
        if (!"zsyj".equals(f.get("key"))) return error("unknown key");
        String json = server.gson.toJson(map("yszc", server.baseUrl() + "pages/privacy.html",
                "yhxy", server.baseUrl() + "pages/agreement.html"));
        return ok(aesEncrypt(json));
    }

    private Reply getUserAccess(Map<String, String> f) {
        store.accessCounts.merge(field(f, "uid"), 1, Integer::sum);
        return ok(Map.of());
    }

    private Reply getFunList(Map<String, String> f) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < FUNCTIONS.length; i++)
            list.add(map("position_info", FUNCTIONS[i], "position_id", String.valueOf(i + 1), "status", "1"));
        return ok(list);
    }

    private Reply getVideoSwapFace(Map<String, String> f) {
        if (!authed(f)) return PLEASE_LOGIN;
        String uid = f.get("uid");
        if ("2".equals(f.get("type"))) {
            Store.Work latest = null;
            for (Store.Work t : store.tasks.values()) if (t.uid.equals(uid) && t.outcome == null) latest = t;
            return ok(map("task_id", latest == null ? "" : latest.taskId, "task_status", latest == null ? 0 : 1));
        }
        if (!"1".equals(f.get("type"))) return error("bad type");
        Store.Template t = store.templates.get(field(f, "tem_id"));
        if (t == null || !"2".equals(t.type)) return TEMPLATE_OVER;
        Store.Work task = store.newTask(uid, t.id, field(f, "face_url"), mergeStepMillis);
        return ok(map("task_id", task.taskId, "task_status", 1));
    }

    private Reply getVideoSwapFaceResult(Map<String, String> f) {
        if (!authed(f)) return PLEASE_LOGIN;
        Store.Work t = store.tasks.get(field(f, "task_id"));
        if (t == null || !t.uid.equals(f.get("uid"))) return new Reply(1005, "task not found", null);
        String phase = store.phase(t); // queued and making both answer 1: the app takes anything else as failed
        return switch (phase) {
            case "done" -> ok(map("task_status", 2, "v_id", t.id));
            case "failed" -> new Reply(0, "merge failed", map("task_status", 3, "v_id", ""));
            default -> ok(map("task_status", 1, "v_id", ""));
        };
    }

    private Reply getUserVideos(Map<String, String> f) {
        String uid = field(f, "uid");
        List<Store.Work> works = store.works.getOrDefault(uid, new ArrayList<>());
        Store.Work w = store.work(uid, field(f, "v_id"));
        switch (field(f, "type")) {
            case "1": {
                List<Object> list = new ArrayList<>();
                for (int i = works.size() - 1; i >= 0; i--) list.add(workJson(works.get(i)));
                return ok(page(list, field(f, "page")));
            }
            case "2":
                if (w == null) return new Reply(1006, "video not exist", null);
                works.remove(w);
                return ok(List.of());
            case "3":
                return ok(w == null ? List.of() : List.of(workJson(w)));
            default:
                return error("bad type");
        }
    }

    private Reply getCartoonFace(Map<String, String> f) {
        UnaryOperator<BufferedImage> fx = switch (field(f, "algo_type")) {
            case "3d" -> s -> ImageEffects.posterize(s, 4);
            case "anime" -> s -> ImageEffects.posterize(s, 2);
            case "handdrawn" -> ImageEffects::sepia;
            case "artstyle" -> ImageEffects::invert;
            case "sketch" -> ImageEffects::grayscale;
            default -> null;
        };
        return effect(f, "image_url", fx, "cartoon_" + field(f, "algo_type"), false);
    }

    private Reply getPortraitMatting(Map<String, String> f) {
        return effect(f, "photo_url", ImageEffects::cutout, "matting", mattingAsBase64);
    }

    private Reply getEditFace(Map<String, String> f) {
        String key = field(f, "type") + ":" + field(f, "target");
        UnaryOperator<BufferedImage> fx = switch (key) {
            case "1:1" -> s -> ImageEffects.brighten(s, 50);
            case "1:2" -> ImageEffects::blur;
            case "1:3" -> s -> ImageEffects.brighten(s, -40);
            case "1:4" -> s -> ImageEffects.tint(s, new Color(170, 170, 170));
            case "2:0" -> s -> ImageEffects.tint(s, new Color(60, 110, 255));
            case "2:1" -> s -> ImageEffects.tint(s, new Color(255, 110, 190));
            default -> null;
        };
        return effect(f, "photo_url", fx, "edit_" + key.replace(':', '_'), false);
    }

    private Reply getSwapFeature(Map<String, String> f) {
        if (!authed(f)) return PLEASE_LOGIN;
        String part = field(f, "edit_part");
        if (!PARTS.contains(part)) return error("bad edit_part");
        BufferedImage origin = image(f.get("origin_url")), target = image(f.get("target_url"));
        if (origin == null || target == null) return IMAGE_ERROR;
        return result(ImageEffects.swapPart(origin, target, part), "feature_" + part, false);
    }

    private Reply checkPhoto(Map<String, String> f) {
        return image(f.get("face_url")) == null ? IMAGE_ERROR : ok(Map.of());
    }

    private Reply getRepairFace(Map<String, String> f) {
        return effect(f, "origin_url", ImageEffects::sharpen, "repair", false);
    }

    private Reply getHotWords(Map<String, String> f) { return ok(store.data.hot_words); }

    private Reply searchFusionFaces(Map<String, String> f) {
        String kw = field(f, "keyword").trim().toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Store.Template t : store.templates.values()) {
            if (!kw.isEmpty() && (t.title + " " + t.tags).toLowerCase(Locale.ROOT).contains(kw))
                found.add(templateJson(t, field(f, "uid")));
        }
        List<Object> list = page(found, field(f, "page"));
        return list.isEmpty() ? new Reply(109, "no data", List.of()) : ok(list);
    }

    private Reply getFusionFaceCategories(Map<String, String> f) { return ok(store.data.categories); }

    private Reply getUserCollectTemplates(Map<String, String> f) {
        String uid = field(f, "uid");
        List<Object> list = new ArrayList<>();
        for (String id : store.collects.getOrDefault(uid, new LinkedHashSet<>()))
            list.add(0, templateJson(store.templates.get(id), uid)); // newest first
        return ok(page(list, field(f, "page")));
    }

    private Reply updateUserCollect(Map<String, String> f) {
        String type = field(f, "type");
        if (!type.equals("2") && !type.equals("3")) return error("bad type");
        if (!store.templates.containsKey(field(f, "tem_id"))) return TEMPLATE_OVER;
        store.setCollected(field(f, "uid"), field(f, "tem_id"), type.equals("2"));
        return ok(Map.of());
    }

    private Reply getSwapFace(Map<String, String> f) {
        if (!authed(f)) return PLEASE_LOGIN;
        Store.Template t = store.templates.get(field(f, "tem_id"));
        String templateUrl = field(f, "template_url");
        if (templateUrl.isEmpty() && t != null) templateUrl = server.baseUrl() + t.img;
        BufferedImage face = image(f.get("merge_url")), template = image(templateUrl);
        if (face == null || template == null) return IMAGE_ERROR;
        return result(ImageEffects.swapFace(template, face), "swap_" + field(f, "tem_id"), false);
    }

    private Reply getFusionFaces(Map<String, String> f) {
        String tid = field(f, "tid"), type = field(f, "type");
        List<Object> list = new ArrayList<>();
        for (Store.Template t : store.templates.values()) {
            boolean inCategory = tid.equals("1") || t.category.equals(tid);
            boolean ofType = type.isEmpty() || type.equals("0") || t.type.equals(type);
            if (inCategory && ofType) list.add(templateJson(t, field(f, "uid")));
        }
        return ok(page(list, field(f, "page")));
    }

    private Reply getFusionFaceDetail(Map<String, String> f) {
        Store.Template t = store.templates.get(field(f, "tem_id"));
        return t == null ? TEMPLATE_OVER : ok(templateJson(t, field(f, "uid")));
    }

    private Reply submitComplaint(Map<String, String> f) {
        String[] c = {field(f, "uid"), field(f, "tem_id"), field(f, "type"), field(f, "detail")};
        store.complaints.add(c);
        return ok(List.of(map("tem_id", c[1], "type", c[2], "detail", c[3])));
    }

    private Reply userLogin(Map<String, String> f) {
        if (field(f, "uid").isEmpty()) return error("uid is empty");
        String uid = store.login(f.get("uid")), token = random();
        store.tokens.put(uid, token);
        return ok(map("uid", uid, "token", token));
    }

    private Reply backupUser(Map<String, String> f) {
        if (!authed(f)) return PLEASE_LOGIN;
        store.removeUser(f.get("uid"));
        return ok(map("result", 0, "msg", "success"));
    }
}
