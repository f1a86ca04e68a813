/*
 * Gives access to a text input layout's label, input and TextInputLayout wrapper, and inflates
 * that layout. The three-argument inflate fills in the default binding component and delegates to
 * the four-argument one. That method calls ViewDataBinding's inflateInternal with the
 * view_text_input layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.TextInput;

public abstract class ViewTextInputBinding extends ViewDataBinding {

    public final TextInput textInput;
    public final TextInputLayout textInputLayout;
    public final AppCompatTextView tvLabel;

    protected ViewTextInputBinding(
            Object component, View view, int localFieldCount, TextInput textInput,
            TextInputLayout textInputLayout, AppCompatTextView tvLabel) {

        super(component, view, localFieldCount);
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The default component comes from DataBindingUtil, so callers without a custom component
        // need not pass one.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep LayoutInflater's meaning: when attachToRoot is true, the
        // inflated view is added to root.
        return inflateInternal(inflater, R.layout.view_text_input, root, attachToRoot, component);
    }
}
