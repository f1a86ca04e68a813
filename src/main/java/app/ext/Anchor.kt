package app.ext

private enum class Anchor {
    START,
    END
}
