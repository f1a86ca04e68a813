/*
 * Reports whether the app's ApplicationInfo has the FLAG_DEBUGGABLE bit set.
 */
package app.util

import android.content.Context
import android.content.pm.ApplicationInfo

fun Context.isDebuggable() =
    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
