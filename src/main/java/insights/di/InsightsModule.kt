/*
 * Supplies the insights objects in dependency order. The store is built from the context, the
 * source from purchases and that store, and Insights from the context and that source. Each
 * provider is marked @Singleton.
 */
package insights.di

import android.content.Context
import app.purchases.AFTPurchases
import insights.Insights
import insights.source.InsightsSource
import insights.store.InsightsStore
import javax.inject.Singleton

class InsightsModule {

    @Singleton
    fun provideInsights(context: Context, source: InsightsSource): Insights = Insights(context, source)

    @Singleton
    fun provideSource(aftPurchases: AFTPurchases, store: InsightsStore): InsightsSource = InsightsSource(aftPurchases, store)

    @Singleton
    fun provideStore(context: Context): InsightsStore = InsightsStore(context)
}
