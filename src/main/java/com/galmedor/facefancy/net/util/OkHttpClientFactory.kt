/*
 * Holds one OkHttpClient, built on first use, with a 15-second connect timeout and a 30-second
 * read timeout.
 */
package com.galmedor.facefancy.net.util

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object OkHttpClientFactory {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
