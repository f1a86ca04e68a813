package ext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan

/**
 * Each pair links the first occurrence of the string resource's text inside [text] to its URL.
 */
fun buildLinkedText(text: String, context: Context, vararg links: Pair<Int, String>): CharSequence {
    val builder = SpannableStringBuilder(text)
    for ((partRes, url) in links) {
        val part = context.getString(partRes)
        // Only the first match gets a link, and a part not found is skipped.
        val start = text.indexOf(part)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        if (start >= 0) builder.setSpan(URLSpan(url), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}
