package com.common.core.player.cache

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

/**
 * The players' video cache: a video is played from the cache once it has been fetched there.
 */
object ProxyCacheManager {
    /**
     * Each call builds a new HttpProxyCacheServer; nothing is shared between calls.
     */
    @JvmStatic
    fun getProxy(context: Context): HttpProxyCacheServer = HttpProxyCacheServer(context)
}
