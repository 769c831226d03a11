/*
 * Connects CookieStorage to OkHttp's CookieJar. Cookies from a response are stored under the
 * request host through saveFromResponse, and loadForRequest reads back the cookies for that host.
 * One static storage is shared by every jar, and the other methods pass their calls to it.
 */
package app.http.cookie;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 持续保存cookie的实现代码
 */
public class PersistentCookieJar implements CookieJar {
    /**
     * Only the first constructor call creates the storage; later jars reuse it, while appContext
     * is replaced by each newer context.
     */
    public static CookieStorage cookieStore;        // cookie存储
    public static Context appContext;               // 上下文

    public PersistentCookieJar(Context context) {
        appContext = context;
        if (cookieStore == null) cookieStore = new CookieStorage(context);
    }

    //保存cookies
    public void saveCookies(List<Cookie> cookies) {
        cookieStore.addAllCookies(cookies);
    }

    //获取cookies实例
    public CookieStorage getCookieStore() {
        return cookieStore;
    }

    //删除单一指定的cookie
    public void removeCookie(HttpUrl url, Cookie cookie) {
        cookieStore.removeCookie(url, cookie);
    }

    //清楚全部cookies
    public void clearCookies() {
        cookieStore.clearAll();
    }

    public void addCookie(HttpUrl url, Cookie cookie) {
        if (cookie != null) {
            cookieStore.addCookie(url, cookie);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // A null or empty list changes nothing. Each cookie goes through addCookie, so persistent
        // cookies also reach prefs.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.addCookie(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.getCookies(url);
        if (cookies == null) {
            // 防止返回空对象
            return new ArrayList<Cookie>();
        }
        return cookies;
    }
}
