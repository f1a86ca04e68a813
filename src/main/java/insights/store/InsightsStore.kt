/*
 * Holds the context passed in but declares no members of its own.
 */
package insights.store

import android.content.Context

class InsightsStore(private val context: Context)
