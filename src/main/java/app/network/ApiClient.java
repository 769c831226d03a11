/*
 * Lazily builds one Retrofit service for the API, using Gson conversion and a shared OkHttp
 * client.
 */
package app.network;

import com.galmedor.facefancy.net.util.OkHttpClientFactory;

import app.net.api.ApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static volatile ApiClient instance;
    /**
     * Set by the constructor, so each new ApiClient replaces the shared service.
     */
    public static volatile ApiService apiService;

    public ApiClient() {
        // The base URL comes from the facefancy.api.url system property, with a fixed default when
        // it is unset.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientFactory.INSTANCE.getOkHttpClient())
                .baseUrl(System.getProperty("facefancy.api.url", "https://api.service.example/"))
                .build();
        apiService = retrofit.create(ApiService.class);
    }


    public static ApiService getApiService() {
        // Creating the instance is what fills apiService.
        if (apiService == null) {
            getInstance();
        }
        return apiService;
    }


    public static ApiClient getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field plus the second check lets only one
            // thread build the client.
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }
}
