/*
 * Concrete binding for a language row. setLanguage or setVariable(3, ...) stores a
 * LanguageUiModel, marks dirty bit 0x1 and schedules a rebind. executeBindings later turns the
 * model into the radio button's checked state and the title text. invalidateAll marks bit 0x2
 * instead, which this pass treats the same as a model change. All three views are found by their
 * binding tags, so no id map is needed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.premium.ViewExtensionsKt;

import com.melmetro.logi.android.ui.dialog.language_select.LanguageUiModel;

public class LanguageItemBinding extends LanguageItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    public LanguageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // viewIds is null because each of the 3 slots (root 0, radio button 1, title 2) is located
        // through its binding tag.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    @Override
    public void setLanguage(@Nullable LanguageUiModel language) {
        this.language = language;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // pending binding flags; all bits set until the first bind
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // get the flag dirtyFlags, then reset it to 0 again
            dirtyFlags = this.dirtyFlags;
            // Swapping the flags out under the lock means setLanguage calls made during this pass
            // set new bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }

        // get the variable language
        LanguageUiModel language = this.language;

        long dirtyFlagsLanguage = (dirtyFlags & 0x3L);
        // language.isSelected
        boolean languageIsSelected = false;
        // language.textResId
        int languageTextResId = 0;
        // getRoot().getContext().getString(language.textResId)
        String languageText = null;

        // Both bits pass this test: after construction the flags are 0x2, after setLanguage they
        // are 0x1, and either way the model is read. A null model leaves the radio button
        // unchecked and the title text null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (language != null) {
                // read language.textResId
                languageTextResId = language.getTextResId();
                // read language.isSelected
                languageIsSelected = language.isSelected();

                // read getRoot().getContext().getString(language.textResId)
                languageText = getRoot().getContext().getString(languageTextResId);
            }
        }
        if (dirtyFlagsLanguage != 0) {
            ViewExtensionsKt.setCheckedNoAnimation(radioButton, languageIsSelected);
            TextViewBindingAdapter.setText(title, languageText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private LanguageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.root.setTag(null);
        this.radioButton.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setLanguage((LanguageUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

/* flag mapping
    flag 0 (0x1L): language
    flag 1 (0x2L): invalidateAll
flag mapping end*/
}
