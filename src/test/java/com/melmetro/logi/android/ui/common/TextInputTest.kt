/*
 * Inflates the text input layout into a bare activity and checks that one focus change reaches
 * every listener added with addFocusListener, in the order they were added. It also checks that
 * after setOnFocusChangeListener(null), clearing focus adds nothing more.
 */
package com.melmetro.logi.android.ui.common

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.binding.TextInputBinding
import com.melmetro.logi.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextInputTest {
    @Test
    fun otpDigitFansFocusOutToEveryListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before inflating, so the layout is inflated with the app's theme.
        activity.setTheme(R.style.Theme_Logi)
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        activity.layoutInflater.inflate(R.layout.text_input, parent, true)
        val input = parent.getChildAt(0)
        // Binds the inflated view to the generated binding before the listeners are added.
        TextInputBinding.bind(input)
        val seen = mutableListOf<String>()
        (input as TextInput).addFocusListener(View.OnFocusChangeListener { _, has -> seen += "a$has" })
        input.addFocusListener(View.OnFocusChangeListener { _, has -> seen += "b$has" })
        input.requestFocus()
        assertEquals(listOf("atrue", "btrue"), seen)
        input.setOnFocusChangeListener(null)
        input.clearFocus()
        // Still two entries, so neither listener heard the focus loss.
        assertEquals(2, seen.size)
    }
}
