package com.melmetro.logi.android.util

import android.content.Context
import c4.a_2
import com.bumptech.glide.d_2
import q3.f_2
import q3.g_2

/**
 * Glide module that sets the cache sizes used by the image loader.
 */
class LogiGlideModule : a_2() {
    override fun b(context: Context, builder: d_2) {
        // Both cache sizes are byte counts: 5 * 1024 * 1024 is 5 MB and 20 * 1024 * 1024 is 20 MB.
        super.b(
            context, builder
                .b(f_2(context, 5L * 1024 * 1024)) //5MB
                .c(g_2(20L * 1024 * 1024)) // 20 MB
        )
    }
}
