/*
 * Holds the purchases client and insights store passed in but declares no members.
 */
package insights.source

import app.purchases.AFTPurchases
import insights.store.InsightsStore

class InsightsSource(private val purchases: AFTPurchases, private val store: InsightsStore)
