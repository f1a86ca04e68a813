/*
 * Edit field with suggestions turned off, whose focus changes fan out to any number of listeners.
 * A single forwarder is installed as the real focus listener and passes each change to the
 * listeners added through addFocusListener. On first attach, it registers a cleanup on the view
 * tree's lifecycle owner. When that owner is destroyed, the cleanup empties the list and detaches
 * the forwarder.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.pelrevia.utils.ext.runOnOwnerDestroy
import com.google.android.material.textfield.TextInputEditText
import com.melmetro.logi.android.R
import java.util.concurrent.CopyOnWriteArrayList

class TextInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {
    /**
     * Copy-on-write list, so a listener may add listeners or clear the list while the forwarder is
     * iterating, without an exception.
     */
    private val focusListeners: MutableList<OnFocusChangeListener> = CopyOnWriteArrayList()

    /**
     * Reports suggestions as disabled to TextView for this field.
     */
    override fun isSuggestionsEnabled(): Boolean = false

    private val focusForwarder = OnFocusChangeListener { view, hasFocus ->
        focusListeners.forEach { it.onFocusChange(view, hasFocus) }
    }

    private var observing = false

    init {
        // Super is called directly because the override below does not install listeners.
        super.setOnFocusChangeListener(focusForwarder)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeLifecycle()
    }

    private fun observeLifecycle() {
        // Makes sure that only one destroy callback is registered, even if the view is attached
        // again.
        if (!observing) {
            observing = true
            findViewTreeLifecycleOwner()?.runOnOwnerDestroy {
                // clear focus listeners when the lifecycle owner is destroyed
                setOnFocusChangeListener(null)
                // The overridden call only empties the list; this super call removes the forwarder
                // itself.
                super.setOnFocusChangeListener(null)
            }
        }
    }

    fun addFocusListener(onFocusChangeListener: OnFocusChangeListener) {
        focusListeners.add(onFocusChangeListener)
    }

    // Only null is handled here and clears the registered listeners; listeners are added through addFocusListener
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        when (l) {
            null -> focusListeners.clear()
        }
    }
}
