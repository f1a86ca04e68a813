/*
 * Wraps an inflated label, a `TextInputLayout` and its edit text into one input field with three
 * looks: normal, focused and error. `setViewState` recolors the text, label, stroke, start icon
 * and box background for each state. Focus changes switch between normal and focused unless an
 * error is showing. Setting a non-blank `error` enters the error state. Any text change clears the
 * error, which puts the field back to focused or normal. Input type, start icon, initial text,
 * label and hint come from XML attributes.
 */
package com.melmetro.logi.android.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.ViewTextInputBinding
import app.ext.addTextChangedListener
import app.ext.getColor
import com.melmetro.logi.android.R

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent and attached, so the binding's views are the field's only
     * children.
     */
    private val binding =
        ViewTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every assignment reapplies the state. A null or blank value counts as no error.
     */
    var error: CharSequence? = null
        set(value) {
            field = value
            updateErrorState()
        }

    /**
     * Starts null, so the first `setViewState` call always applies colors.
     */
    private var viewState: TextInputState? = null

    private val focusListener = OnFocusChangeListener { v, hasFocus ->
        onFocusChanged(v, hasFocus)
    }

    /**
     * Clears the error on each change, which through the setter leaves the error look.
     */
    private val textChangeListener = { _: Int, _: String ->
        error = null
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextField)

        val inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT)

        // For a password variation, the variation bits are removed and dots come from a
        // transformation method instead. For example, `TYPE_CLASS_TEXT` |
        // `TYPE_TEXT_VARIATION_PASSWORD` (0x81) becomes 0x01.
        if (inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            with(binding.textInput) {
                setInputType(
                    inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD.inv()
                )
                transformationMethod = PasswordTransformationMethod()
            }
        } else binding.textInput.setInputType(inputType)
        binding.textInputLayout.startIconDrawable = a.getDrawable(3)
        binding.textInput.setText(a.getString(0) ?: "")
        binding.tvLabel.text = a.getString(4) ?: ""
        binding.textInput.hint = a.getString(2) ?: ""

        setupView()
    }

    private fun onFocusChanged(v: View?, hasFocus: Boolean) {
        // The error look survives focus changes. Only clearing `error` leaves it.
        if (viewState != TextInputState.ERROR)
            setViewState(if (hasFocus) TextInputState.FOCUSED else TextInputState.NORMAL)
    }

    private fun updateErrorState() {
        error?.takeIf { it.isNotBlank() }?.let {
            setViewState(TextInputState.ERROR)

            binding.textInputLayout.error = it
            binding.textInputLayout.isErrorEnabled = true
        } ?: run {
            // When leaving the error state, the look follows the input's real focus rather than
            // always going back to normal.
            setViewState(if (binding.textInput.isFocused) TextInputState.FOCUSED else TextInputState.NORMAL)

            binding.textInputLayout.error = ""
            binding.textInputLayout.isErrorEnabled = false

        }
    }

    private fun applyHintColor() {
        binding.textInput.setHintTextColor(
            context.getColor(R.color.text_input_accent_normal)
        )
    }


    private fun setupView() {
        with(binding.textInput) {
            addFocusListener(focusListener)
            addTextChangedListener(before = textChangeListener)

            applyHintColor()
        }

    }

    private fun setViewState(state: TextInputState) {
        // Repeating the same state does not rebuild the color lists.
        if (viewState != state) {
            viewState = state

            val backgroundColor = state.getBackgroundColor(context)
            val accentColor = state.getAccentColor(context)

            binding.textInput.setTextColor(accentColor)
            binding.tvLabel.setTextColor(accentColor)

            // Every entry has the accent color, and the empty state set matches any state, so the
            // stroke has the same color whether focused or not.
            binding.textInputLayout.setBoxStrokeColorStateList(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf(android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_focused),
                        intArrayOf()
                    ),
                    intArrayOf(
                        accentColor,
                        accentColor,
                        accentColor,
                        accentColor,
                    )
                )
            )
            binding.textInputLayout.setStartIconTintList(
                ColorStateList.valueOf(
                    accentColor
                ))

            binding.textInputLayout.setBoxBackgroundColor(backgroundColor)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach to a window resets the colors to the normal state.
        setViewState(TextInputState.NORMAL)

    }

    fun setTextChangeCallbacks(
        before: (Int, String) -> Unit = { _, _ -> },
        after: (String) -> Unit = { }
    ) {
        // The defaults do nothing, so a caller can pass only the callback it needs.
        binding.textInput.addTextChangedListener(before, after)
    }


    fun setText(text: String) {
        binding.textInput.setText(text, TextView.BufferType.EDITABLE)
    }
}
