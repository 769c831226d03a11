// Stand-in for the app's API server and Aliyun OSS, used by the start command and the tests:
// the OSS part: path-style PUT /<bucket>/<objectKey> uploads and GET /media/<objectKey> downloads.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class OssHandler {
    private static final long[] CRC64_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC64_TABLE[i] = c;
        }
    }

    private final Map<String, byte[]> objects;

    OssHandler(Map<String, byte[]> objects) {
        this.objects = objects;
    }

    /** Stores the body under the key after the bucket; auth headers are ignored. */
    void put(HttpExchange ex, String path) throws IOException {
        int slash = path.indexOf('/', 1);
        String key = slash < 0 ? "" : path.substring(slash + 1);
        if (key.isEmpty()) {
            ApiStandInServer.send(ex, 400, "text/plain", "missing object key".getBytes());
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        objects.put(key, body);
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
        ex.sendResponseHeaders(200, -1);
    }

    void get(HttpExchange ex, String key) throws IOException {
        byte[] body = objects.get(key);
        if (body == null) {
            // A missing object gets a plain-text 404 here, whereas OSS answers with an XML
            // NoSuchKey error body.
            ApiStandInServer.send(ex, 404, "text/plain", ("no such object: " + key).getBytes());
            return;
        }
        // The Content-Type is guessed from the key's extension, and any Content-Type sent with the
        // upload is dropped; OSS instead keeps the type given at upload.
        ApiStandInServer.send(ex, 200, contentType(key), body);
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return switch (ext) {
            case "png" -> "image/png";
            case "jpg", "jpeg" -> "image/jpeg";
            case "gif" -> "image/gif";
            case "webp" -> "image/webp";
            case "mp4" -> "video/mp4";
            case "json" -> "application/json";
            case "html" -> "text/html; charset=utf-8";
            case "txt" -> "text/plain; charset=utf-8";
            default -> "application/octet-stream";
        };
    }

    /** CRC-64/ECMA-182 as OSS computes it: reflected, init and xorout all ones (a.k.a. CRC-64/XZ). */
    static long crc64(byte[] data) {
        long c = -1L;
        for (byte b : data) c = CRC64_TABLE[(int) ((c ^ b) & 0xFF)] ^ (c >>> 8);
        return ~c;
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
