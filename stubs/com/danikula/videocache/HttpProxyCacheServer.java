/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache), which no registry serves: instead of a
 * local proxy server it answers a cached video's file URL, and otherwise the video's own URL while
 * it fetches the video into the cache (cacheDir/video-cache) for the next time.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.UUID;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) return url;
        File cached = new File(cacheRoot, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".mp4");
        if (cached.isFile()) return Uri.fromFile(cached).toString();
        new Thread(() -> fetch(url, cached), "video-cache").start();
        return url;
    }

    private static void fetch(String url, File cached) {
        File part = new File(cached.getPath() + ".download");
        try (InputStream in = new URL(url).openStream()) {
            cached.getParentFile().mkdirs();
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), cached.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            part.delete();
        }
    }
}
