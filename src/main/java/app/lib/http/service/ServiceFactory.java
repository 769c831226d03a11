/*
 * Lazily creates one Retrofit instance and makes services from it. All services share its Gson
 * converter, its OkHttp client and its base URL.
 */
package app.lib.http.service;

import com.galmedor.facefancy.net.util.OkHttpClientFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API's Retrofit services, all on one client and the API's base URL.
 */
public class ServiceFactory {
    /**
     * Volatile so a thread that skips the lock never sees a half-built instance.
     */
    private static volatile ServiceFactory instance;
    private final Retrofit retrofit;

    private ServiceFactory() {
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientFactory.INSTANCE.getOkHttpClient())
                .baseUrl(System.getProperty("facefancy.api.url", "https://api.service.example/"))
                .build();
    }

    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Each service made here shares this one Retrofit's client, converter and base URL.
     */
    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }
}
