package app.ext

import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * This custom builder is only for 2 parts.
 * One part starts from `0`. One part ends at `total Length`
 * The built part ends at the [dividerIndex]
 * */
class SplitSpannableBuilder(text: String, private val dividerIndex: Int) :
    SpannableStringBuilder(text) {

    // Length goes through rawLength
    override val length: Int
        get() = this.rawLength()

    /**
     * Builder always deals with the first part of the string.
     * However, we can set this variable to make the apply function back the second part
     * */
    private var anchor = Anchor.START

    // To have `get` function of the mutable charsequence available
    fun rawCharAt(index: Int) = super.get(index)

    /**
     * Indexing goes through rawCharAt, so get and rawCharAt return the same character.
     */
    override fun get(index: Int) = rawCharAt(index)

    fun rawLength(): Int = super.length

    fun setAnchorEnd(): SplitSpannableBuilder {
        anchor = Anchor.END
        return this
    }

    fun setAnchorStart(): SplitSpannableBuilder {
        anchor = Anchor.START
        return this
    }

    fun applySpan(span: Any?): SplitSpannableBuilder {
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span start take the span, and text
        // at its end not.
        if (isValid() && span != null) this.setSpan(span, spanStart(), spanEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return this
    }

    private fun spanEnd() = when {
        !isValid() -> -1
        else -> when (anchor) {
            Anchor.START -> dividerIndex
            // END covers dividerIndex up to the current length, so for "Total 25" with divider 6
            // the span is 6 to 8.
            Anchor.END -> length
        }
    }

    private fun spanStart() = when {
        !isValid() -> -1
        else -> when (anchor) {
            Anchor.START -> 0
            Anchor.END -> dividerIndex
        }
    }

    /**
     * When dividerIndex is -1 the START span would end at -1, so no span is set.
     */
    private fun isValid(): Boolean {
        // Invalid when there is no divider or the text is empty
        return this.dividerIndex != -1 && length != 0
    }

}

/**
 * The divider is the first occurrence of [delimiter]; without one the whole text is the first part.
 */
fun String.splitSpannable(delimiter: String): SplitSpannableBuilder =
    SplitSpannableBuilder(this, indexOf(delimiter).takeIf { it >= 0 } ?: length)
