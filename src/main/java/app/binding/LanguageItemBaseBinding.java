/*
 * Base binding for the language list row. It holds the root, radio button and title views plus the
 * language variable. Its static inflate methods build the item_language layout through the data
 * binding runtime. A concrete subclass implements setLanguage and decides how the variable reaches
 * the views, while getLanguage returns whatever was last stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.dialog.language_select.LanguageUiModel;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton radioButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    // variables
    protected LanguageUiModel language;

    protected LanguageItemBaseBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull ConstraintLayout root, @NonNull MaterialRadioButton radioButton, @NonNull AppCompatTextView title) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.radioButton = radioButton;
        this.title = title;
    }

    @NonNull
    public static LanguageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default component from DataBindingUtil, so callers need
        // not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanguageItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_language and returns the binding the runtime
        // creates for it. The cast holds only while that layout generates a
        // LanguageItemBaseBinding subclass.
        return (LanguageItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_language, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public LanguageUiModel getLanguage() {
        return this.language;
    }

    public abstract void setLanguage(@Nullable LanguageUiModel language);
}
