/*
 * Keeps OkHttp cookies in memory, keyed first by host and then by a name@domain key, and copies
 * persistent ones into a SharedPreferences file. Prefs hold two kinds of entries: each host maps
 * to a comma-joined list of cookie keys, and each cookie key maps to the serialized cookie as a
 * hex string. The constructor rebuilds memory from those entries. addCookie and removeCookie
 * change memory and prefs together, while addAllCookies changes memory only. Encoding turns a
 * cookie into a SerializableOkHttpCookies, serializes it and writes the bytes as uppercase hex;
 * decoding reverses each step.
 */
package app.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talbelia.rxhttp.cookie.SerializableOkHttpCookies;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按host在内存和SharedPreferences中保存cookie（序列化后以十六进制字符串存储）
 */
public class CookieStorage {
    public final SharedPreferences prefs;
    public static final String PREFS_NAME = "Cookies_Prefs";
    /**
     * The outer key is a host, or the cookie's domain when added through addAllCookies. The inner
     * key comes from cookieToKey, so a later cookie with the same name and domain replaces the
     * earlier one.
     */
    public final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;

    public CookieStorage(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, 0);
        cookieMap = new HashMap();
        // Every prefs entry is read as a host list, cookie entries included; a cookie entry's hex
        // value is then looked up as a key and skipped when no such key exists.
        Iterator iterator = this.prefs.getAll().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
            String[] split = TextUtils.split((String) entry.getValue(), ",");
            int length = split.length;
            for (int index = 0; index < length; ++index) {
                String cookieName = split[index];
                String encodedCookie = this.prefs.getString(cookieName, null);
                // A listed key with no stored value is left out, as is a value that fails to
                // decode. A host gets a map only after one of its cookies decodes.
                if (encodedCookie != null) {
                    Cookie decodedCookie = this.decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        if (!this.cookieMap.containsKey(entry.getKey())) {
                            this.cookieMap.put(entry.getKey(), new ConcurrentHashMap());
                        }
                        this.cookieMap.get(entry.getKey()).put(cookieName, decodedCookie);
                    }
                }
            }
        }
    }

    public void addCookie(HttpUrl url, Cookie cookie) {
        String name = this.cookieToKey(cookie);
        if (!this.cookieMap.containsKey(url.host())) {
            this.cookieMap.put(url.host(), new ConcurrentHashMap());
        }
        if (this.cookieMap.containsKey(url.host())) {
            this.cookieMap.get(url.host()).remove(name);
        }
        this.cookieMap.get(url.host()).put(name, cookie);
        SharedPreferences.Editor prefsWriter;
        // Session cookies live in memory only; this key is removed from prefs, and the host list
        // stays so the host's persistent cookies are still read back.
        if (cookie.persistent()) {
            prefsWriter = this.prefs.edit();
            // The list holds every key in memory for this host, session keys too; on reload those
            // keys find no stored value and are dropped.
            prefsWriter.putString(url.host(), TextUtils.join(",", ((AbstractMap) this.cookieMap.get(url.host())).keySet()));
            prefsWriter.putString(name, this.encodeCookie(new SerializableOkHttpCookies(cookie)));
            prefsWriter.apply();
        } else {
            prefsWriter = this.prefs.edit();
            prefsWriter.remove(name);
            prefsWriter.apply();
        }

    }

    public void addAllCookies(List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            // Groups cookies by their own domain rather than a request host and writes nothing to
            // prefs, so these cookies exist only in memory.
            String host = cookie.domain();
            ConcurrentHashMap<String, Cookie> cookieDomainMap = this.cookieMap.get(host);
            if (cookieDomainMap == null) {
                cookieDomainMap = new ConcurrentHashMap<>();
                this.cookieMap.put(host, cookieDomainMap);
            }
            cookieDomainMap.put(this.cookieToKey(cookie), cookie);
        }
    }

    public String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        int length = bytes.length;

        for (int index = 0; index < length; ++index) {
            byte b = bytes[index];
            // Masks the byte to 0..255 and pads values below 16, so byte 10 gives 0A and byte -1
            // gives 255, written as FF; each byte always becomes two characters.
            int v = b & 255;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }

        return sb.toString().toUpperCase(Locale.US);
    }

    public Cookie decodeCookie(String cookieString) {
        byte[] bytes = this.hexToBytes(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);

        Cookie cookie=null;
        // Read and class-lookup failures leave cookie null, and the constructor skips null
        // results.
        try {
            ObjectInputStream ois = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableOkHttpCookies)ois.readObject()).getCookie();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cookie;
    }

    public String encodeCookie(SerializableOkHttpCookies cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytesToHex(os.toByteArray());
    }

    public List<Cookie> getCookies(HttpUrl url) {
        // Returns a new list, empty for an unknown host, so the result is never null.
        ArrayList ret = new ArrayList();
        if (this.cookieMap.containsKey(url.host())) {
            ret.addAll(this.cookieMap.get(url.host()).values());
        }

        return ret;
    }

    public String cookieToKey(Cookie cookie) {
        // A cookie named sid with domain d gets the key sid@d, and its prefs entry uses the same
        // key.
        return cookie.name() + "@" + cookie.domain();
    }

    public List<Cookie> getAllCookies() {
        ArrayList ret = new ArrayList();
        Iterator iterator = this.cookieMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            ret.addAll(this.cookieMap.get(key).values());
        }

        return ret;
    }

    public byte[] hexToBytes(String str) {
        int len = str.length();
        // Expects an even length, as bytesToHex produces. For 0AFF, the pair 0 and A gives 0<<4 +
        // 10 = 10, and the pair F and F gives 15<<4 + 15 = 255, stored as byte -1.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
        }
        return data;
    }
    public boolean removeCookie(HttpUrl url, Cookie cookie) {
        String name = this.cookieToKey(cookie);
        // Only a cookie already in memory under this host is removed; otherwise prefs stay
        // untouched and false is returned. The host list is rewritten from the keys that remain.
        if (this.cookieMap.containsKey(url.host()) && this.cookieMap.get(url.host()).containsKey(name)) {
            this.cookieMap.get(url.host()).remove(name);
            SharedPreferences.Editor prefsWriter = this.prefs.edit();
            if (this.prefs.contains(name)) {
                prefsWriter.remove(name);
            }

            prefsWriter.putString(url.host(), TextUtils.join(",", ((AbstractMap) this.cookieMap.get(url.host())).keySet()));
            prefsWriter.apply();
            return true;
        } else {
            return false;
        }
    }

    public boolean clearAll() {
        // Clears the whole prefs file, host lists and cookie entries alike, then clears memory.
        // Always returns true.
        SharedPreferences.Editor prefsWriter = this.prefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        this.cookieMap.clear();
        return true;
    }
}
