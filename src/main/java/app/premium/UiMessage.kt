/*
 * Defers turning a user-facing message into text until a Context is available, taking it either
 * from a string resource with format arguments or from fixed text. The Factory builds the private
 * implementations. UiMessageException lets the same message travel as an unchecked exception while
 * still resolving through resolve. The exception's message comes from the wrapped message's
 * toString, and it serves as the fallback text when nothing else is set.
 */
package app.premium

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringRes

interface UiMessage {
    fun resolve(context: Context): CharSequence

    companion object Factory {
        fun ofResource(@StringRes resId: Int, vararg args: Any): UiMessage {
            return ResourceMessage(resId, *args)
        }

        fun ofText(text: CharSequence): UiMessage {
            return TextMessage(text)
        }

        fun CharSequence.asUiMessage(): UiMessage = ofText(this)

        // Wraps the message in a throwable that is also a UiMessage
        inline fun <reified T> createUi(uiMessage: UiMessage): T where T : Throwable, T : UiMessage {
            // The reified cast succeeds only when T is UiMessageException or one of its
            // supertypes; any other T fails with a ClassCastException.
            return UiMessageException(uiMessage) as T
        }

        inline fun <reified T> createRaw(rawMessage: CharSequence): T where T : Throwable, T : UiMessage {
            return UiMessageException(rawMessage) as T
        }
    }

    private class ResourceMessage(
        @StringRes private val resId: Int, private vararg val args: Any,
    ) : UiMessage {
        override fun resolve(context: Context): CharSequence {
            // The args are spread, so each one becomes a separate format argument.
            return context.getString(resId, *args)
        }

        override fun toString(): String {
            return "resId: $resId, args: ${TextUtils.join(", ", args)}"
        }
    }

    private class TextMessage(private val text: CharSequence) : UiMessage {
        override fun resolve(context: Context): CharSequence {
            return text
        }

        override fun toString(): String {
            return text.toString()
        }
    }

    class UiMessageException : RuntimeException, UiMessage {
        @StringRes
        private var resId: Int = 0
        private var args: Array<out Any>? = null
        private var resIds: IntArray? = null
        private var uiMessage: UiMessage? = null

        constructor(rawMessage: CharSequence) : super(rawMessage.toString())
        constructor(uiMessage: UiMessage, cause: Throwable? = null) : super(
            uiMessage.toString(), cause
        ) {
            this.uiMessage = uiMessage
        }

        override fun resolve(context: Context): CharSequence {
            // Resolution order: the wrapped UiMessage first, then a non-zero resId, and last the
            // exception message, which for the raw-text constructor is that text.
            return uiMessage?.resolve(context) ?: resId.takeIf { it != 0 }?.let {
                args?.let { args ->
                    context.getString(it, args)
                } ?: resIds?.let { resIds ->
                    context.getString(it, resIds.map { context.getString(it) })
                } ?: context.getString(it)
            } ?: message!!
        }
    }
}
