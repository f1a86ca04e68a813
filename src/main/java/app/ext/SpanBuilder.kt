/*
 * Pairs a SpannableStringBuilder with one fixed range that chained applySpan calls cover.
 */
package app.ext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

class SpanBuilder(
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int
) : Spannable by builder {
    fun applySpan(span: Any): SpanBuilder {
        // Text inserted at start joins the span; text inserted at end does not.
        builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    override fun toString(): String = builder.toString()

    companion object {
        /**
         * Spans applied afterwards cover the first occurrence of partial in text.
         */
        fun create(text: String, partial: String): SpanBuilder {
            // A missing partial gives indexOf -1, coerced to 0: "abc" with "xy" covers 0 until 2.
            val start = text.indexOf(partial).coerceAtLeast(0)
            return SpanBuilder(SpannableStringBuilder(text), start, minOf(text.length, start + partial.length))
        }
    }
}
