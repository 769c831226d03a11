/*
 * Exposes ApiClient's ApiService as a top-level function.
 */
package com.galmedor.facefancy.net.api

import app.net.api.ApiService
import app.network.ApiClient

fun getApiService(): ApiService = ApiClient.getApiService()
