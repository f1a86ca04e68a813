/*
 * Lists three analytics provider constants; the enum holds no data or behavior.
 */
package analytics2

enum class AnalyticsProvider {
    FIREBASE,
    FLURRY,
    PREFERENCE
}
