package app.purchases

/**
 * isInApp treats the product mapped to LIFETIME as the in-app purchase.
 */
enum class PeriodLength {
    SHORT,
    MID,
    LONG,
    LIFETIME,
    INVALID
}
