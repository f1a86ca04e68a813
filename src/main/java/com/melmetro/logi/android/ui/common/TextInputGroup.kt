/*
 * Lays out a row of single-character inputs, such as a code entry, with an error line below.
 * Children added to this view are moved into the horizontal row, and each TextInput is wired so
 * that typing moves focus forward. Deleting in an empty box moves focus back, and typing into a
 * full box keeps only the new character. The group's text is the concatenation of every input.
 * Each accepted edit clears the error and sends that text to the change listeners. setError
 * switches every input between the error colors and the normal or focused colors.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.ext.addTextChangedListener
import app.ext.getColor
import com.pelrevia.utils.ext.runOnOwnerDestroy
import com.melmetro.logi.android.R

class TextInputGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Every child passed through addView lands here, so inflated children line up horizontally.
     */
    private val inputRow = LinearLayout(context).apply {
        orientation = HORIZONTAL
    }

    /**
     * Stays GONE until setError receives non-empty text.
     */
    private val errorTextView = TextView(context).apply {
        typeface = ResourcesCompat.getFont(context, R.font.baloo2_medium)
        textSize = 14F
        gravity = Gravity.CENTER
        includeFontPadding = false
        setTextColor(context.getColor(R.color.text_input_accent_error))
        visibility = View.GONE
    }

    private val textChangeListeners = ArrayList<(String) -> Unit>(1)

    private var attached = false

    /**
     * Reused buffer, cleared on each read, so text is rebuilt from the inputs every time.
     */
    private val textBuilder = StringBuilder()

    val text: String
        get() = collectText()

    init {
        @Suppress("LeakingThis")
        orientation = VERTICAL
        val layoutParams = generateDefaultLayoutParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Super bypasses the addView override, which would otherwise put the row and the error
        // view inside the row.
        super.addView(inputRow, 0, layoutParams)
        super.addView(errorTextView, 1, layoutParams)
    }

    /**
     * Example: inputs "1", "2" and empty give "12"; a null text adds nothing.
     */
    private fun collectText(): String {
        textBuilder.clear()
        forEachInput {
            textBuilder.append(it.text?.toString() ?: "")
        }
        return textBuilder.toString()
    }

    private fun forEachInput(onEach: (TextInput) -> Unit) {
        for (i in inputRow.children) {
            // Children that are not TextInput are skipped.
            onEach((i as? TextInput) ?: continue)
        }
    }

    private fun focusNext(currentIndex: Int) {
        // getChildAt returns null beyond the ends, so on the last input nothing gains focus.
        inputRow.getChildAt(currentIndex + 1)?.requestFocus()
    }

    private fun focusPrevious(currentIndex: Int) {
        inputRow.getChildAt(currentIndex - 1)?.requestFocus()
    }

    private fun notifyTextListeners() {
        val text = collectText()
        // Iterates a copy, so a listener that changes the list during notification does not break
        // the loop.
        val listenersCopy = textChangeListeners.toList()
        listenersCopy.forEach {
            it.invoke(text)
        }
    }

    private fun clearError() {
        errorTextView.visibility = View.GONE
        errorTextView.text = ""
        forEachInput {
            // Focused inputs get the focused state and the others get an empty state set, which
            // removes the error state.
            it.background?.state = if (it.isFocused) intArrayOf(android.R.attr.state_focused)
            else intArrayOf()

            if (it.isFocused) it.setTextColor(context.getColor(R.color.text_input_accent_focused))
            else it.setTextColor(context.getColor(R.color.text_input_accent_normal))
        }
    }

    private fun setupInput(
        input: TextInput,
        currentIndex: Int,
    ) {
        // Set while the after callback rewrites the text itself, so that rewrite does not move
        // focus again.
        var ignoreChange = false
        // Caret position captured before the edit, used to pick the newly typed character.
        var capturedSelectionEnd = -1

        input.addTextChangedListener(
            before = { count, _ ->
                if (!ignoreChange) {
                    capturedSelectionEnd = input.selectionEnd

                    // A non-negative count moves focus to the next input; a negative one moves it
                    // to the previous input.
                    if (count >= 0) focusNext(currentIndex)
                    else focusPrevious(currentIndex)
                }
            },
            after = { text ->
                if (text.length > 1) {
                    ignoreChange = true
                    input.setText(
                        text.subSequence(capturedSelectionEnd, capturedSelectionEnd + 1),
                        TextView.BufferType.EDITABLE,
                    )
                    ignoreChange = false
                } else {
                    // A single character or an empty box is accepted, which clears the error and
                    // reports the combined text.
                    setError(null)
                    notifyTextListeners()
                }
            },
        )

        input.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Returning false still lets the input handle the delete key itself.
                if (input.text.isNullOrEmpty()) focusPrevious(currentIndex)
            }
            false
        }

        // Uses addFocusListener because TextInput ignores a non-null setOnFocusChangeListener.
        input.addFocusListener { _, hasFocus ->
            if (hasFocus) input.setTextColor(context.getColor(R.color.text_input_accent_focused))
            else input.setTextColor(context.getColor(R.color.text_input_accent_normal))
        }
    }

    private fun setErrorState(error: CharSequence) {
        errorTextView.run {
            visibility = View.VISIBLE
            text = error
        }

        forEachInput {
            // Replaces any focused state with the app's error state on each input's background.
            it.background?.state = intArrayOf(R.attr.state_error)
            it.setTextColor(context.getColor(R.color.text_input_accent_error))
        }
    }

    override fun addView(
        child: View?,
        index: Int,
        params: ViewGroup.LayoutParams?,
    ) {
        child?.let {
            (it as? TextInput)?.let { setupInput(it, inputRow.childCount) }
        }
        // All children go into the row, whether or not they are TextInput.
        inputRow.addView(child, index, params)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only one destroy callback is registered, even if the view is attached again.
        if (!attached) {
            attached = true
            findViewTreeLifecycleOwner()?.runOnOwnerDestroy {
                textChangeListeners.clear()
            }
        }
    }

    fun setError(error: CharSequence?) {
        // Null or empty text clears the error; any other text shows it.
        if (error != null && error.isNotEmpty()) {
            setErrorState(error)
        } else {
            clearError()
        }
    }
}
