/*
 * Two constants naming start and end positions, with no behavior attached.
 */
package app.ext

internal enum class Anchor {
    START,
    END
}
