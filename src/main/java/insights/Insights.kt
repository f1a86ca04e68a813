/*
 * Holds an application context and an InsightsSource but declares no members of its own.
 */
package insights

import android.content.Context
import insights.source.InsightsSource

class Insights(private val context: Context, private val source: InsightsSource)
