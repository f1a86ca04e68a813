package app.ext

import android.text.SpannableStringBuilder
import android.text.Spanned

private class SpanBuilder(
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int
) {
    fun applySpan(span: Any): SpanBuilder {
        // INCLUSIVE_EXCLUSIVE makes text typed at start join the span, while text typed at end
        // stays outside it.
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }
}
