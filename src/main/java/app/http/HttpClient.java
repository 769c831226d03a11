/*
 * Keeps one shared HttpClient, created when the nested holder class is first used, and passes the
 * creation of each service interface to ServiceFactory's shared instance.
 */
package app.http;

import app.lib.http.service.ServiceFactory;

public class HttpClient {

    public static class Holder {
        public static final HttpClient INSTANCE = new HttpClient();

        public static HttpClient getInstance() {
            return INSTANCE;
        }
    }

    public static HttpClient getInstance() {
        return HttpClient.Holder.getInstance();
    }

    public <T> T create(final Class<T> clazz) {
        return ServiceFactory.getInstance().create(clazz);
    }
}
