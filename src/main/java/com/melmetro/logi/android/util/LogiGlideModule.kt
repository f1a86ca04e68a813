/*
 * Configures Glide's app-wide caches: a 5 MB disk cache in the app's internal cache directory and
 * a 20 MB in-memory LRU cache for loaded resources.
 */
package com.melmetro.logi.android.util

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

class LogiGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The setters return the same builder, so both caches are set before it is handed to
        // super.
        super.applyOptions(
            context, builder
                .setDiskCache(InternalCacheDiskCacheFactory(context, 5L * 1024 * 1024)) //5MB
                .setMemoryCache(LruResourceCache(20L * 1024 * 1024)) // 20 MB
        )
    }
}
