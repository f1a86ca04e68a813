/*
 * Wraps a root view as a TextInput, so callers get a binding object from bind without inflating
 * anything.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.melmetro.logi.android.ui.common.TextInput;

public final class TextInputBinding {

    private final TextInput textInput;

    private TextInputBinding(TextInput rootView) {
        this.textInput = rootView;
    }

    @NonNull
    public static TextInputBinding bind(View rootView) {
        // Null is rejected explicitly; a non-null view that is not a TextInput fails at the cast
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            return new TextInputBinding((TextInput) rootView);
        }
    }
}
