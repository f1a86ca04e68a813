/*
 * Finds the activity's content root view, returning null when no window exists.
 */
package app.ext2

import android.app.Activity
import android.view.ViewGroup

/** App content root view. */
fun Activity.findContentView(): ViewGroup? {
    if (window == null) return null
    return findViewById(android.R.id.content)
}
