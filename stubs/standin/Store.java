// Stand-in for the app's API server and Aliyun OSS, used by the start command and the tests:
// the in-memory state of one ApiStandInServer (data-file content, users, works, tasks, objects).
package standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** All state; callers hold the Store's monitor, except for the concurrent object map. */
final class Store {
    /** The shape of api-data.json. */
    static final class Data {
        List<Map<String, String>> categories, hot_words;   // {id, name} and {keyword, is_hot}
        List<Template> templates;
    }

    /** A template as in api-data.json (the numbers are strings there); paths are server-relative. */
    static final class Template {
        String id, type, title, tags, category, color, img, thumb_img, video_url;
        int img_width, img_height, collect_num;
    }

    /** A work (UserVideoContent), which is also its video merge task while that runs. */
    static final class Work {
        String id, taskId, uid, temId, faceUrl, mergerUrl = "", iconUrl, status = "1", createTime;
        long start, step;
        String outcome;   // null while the task runs, then "done" or "failed"
    }

    final Data data;
    final Map<String, Template> templates = new LinkedHashMap<>();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    final Map<String, String> serverUids = new LinkedHashMap<>();        // firebase uid -> server uid
    final Map<String, String> tokens = new LinkedHashMap<>();            // server uid -> token
    final Map<String, List<Work>> works = new LinkedHashMap<>();         // uid -> works, oldest first
    final Map<String, LinkedHashSet<String>> collects = new LinkedHashMap<>(); // uid -> tem ids, oldest first
    final Map<String, Work> tasks = new LinkedHashMap<>();              // task id -> its work
    final List<String[]> complaints = new ArrayList<>();                 // {uid, tem_id, type, detail}
    final Map<String, Integer> accessCounts = new LinkedHashMap<>();
    private long nextUid = 10001, nextWork = 1, nextTask = 1;

    Store(Gson gson) {
        try (InputStream in = openData()) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("standin: cannot read api-data.json", e);
        }
        for (Template t : data.templates) templates.put(t.id, t);
    }

    /** The classpath resource, else the file beside the sources (when run from the project root). */
    private static InputStream openData() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/standin/api-data.json");
        if (in != null) return in;
        for (String p : new String[]{System.getProperty("standin.data", ""), "stubs/standin/api-data.json"}) {
            if (!p.isEmpty() && Files.isRegularFile(Path.of(p))) return Files.newInputStream(Path.of(p));
        }
        throw new IOException("resource /standin/api-data.json not found");
    }

    /** The server uid of a firebase uid, made at its first login. */
    String login(String firebaseUid) {
        return serverUids.computeIfAbsent(firebaseUid, k -> String.valueOf(nextUid++));
    }

    boolean tokenValid(String uid, String token) {
        return uid != null && token != null && !token.isEmpty() && token.equals(tokens.get(uid));
    }

    /** Account cancel: the user, their token, works and collections go away. */
    void removeUser(String uid) {
        tokens.remove(uid);
        serverUids.values().remove(uid);
        works.remove(uid);
        for (String id : new ArrayList<>(collects.getOrDefault(uid, new LinkedHashSet<>()))) {
            setCollected(uid, id, false);
        }
        collects.remove(uid);
    }

    boolean isCollected(String uid, String temId) {
        return collects.getOrDefault(uid, new LinkedHashSet<>()).contains(temId);
    }

    void setCollected(String uid, String temId, boolean on) {
        Template t = templates.get(temId);
        LinkedHashSet<String> c = collects.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (on && c.add(temId)) t.collect_num++;
        else if (!on && c.remove(temId)) t.collect_num = Math.max(0, t.collect_num - 1);
    }

    Work work(String uid, String id) {
        for (Work w : works.getOrDefault(uid, List.of())) if (w.id.equals(id)) return w;
        return null;
    }

    /** A new work (status "1") and its merge task, for the face on the video template. */
    Work newTask(String uid, String temId, String faceUrl, long step) {
        Work w = new Work();
        w.id = String.valueOf(nextWork++);
        w.taskId = String.valueOf(nextTask++);
        w.uid = uid;
        w.temId = temId;
        w.faceUrl = w.iconUrl = faceUrl;
        w.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        w.start = System.currentTimeMillis();
        w.step = step;
        works.computeIfAbsent(uid, k -> new ArrayList<>()).add(w);
        tasks.put(w.taskId, w);
        return w;
    }

    /** The task's phase: "queued" for the first step, then "making", then "done" or "failed". */
    String phase(Work t) {
        if (t.outcome != null) return t.outcome;
        return System.currentTimeMillis() - t.start < t.step ? "queued" : "making";
    }
}
