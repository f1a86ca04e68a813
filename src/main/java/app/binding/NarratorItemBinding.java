/*
 * Pushes one NarratorUiModel into a row. setNarratorState stores the model and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings, run later after requestRebind, reads the selection
 * flag and the narrator type and writes them to the radio button and the label. The flags are
 * shared between these methods and guarded by the object's lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.premium.UiMessage;
import app.premium.ViewExtensionsKt;
import app.model.NarratorUiModel;

/**
 * Binds one NarratorUiModel to a radio button and a label; the whole row is found by layout tags,
 * so no id table is needed.
 */
public class NarratorItemBinding extends NarratorItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Methods
    @Override
    public void setNarratorState(@Nullable NarratorUiModel NarratorState) {
        // The model is stored before the flag is raised; property id 3 matches the id that
        // setVariable dispatches on.
        this.narratorState = NarratorState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }


    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    public NarratorItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the radio button at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NarratorItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that marked these views for mapping, now that they are held in fields.
        this.rootLayout.setTag(null);
        this.narratorRadio.setTag(null);
        this.narratorText.setTag(null);
        setRootTag(root);
        //  rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment wipes a pending 0x1, which costs nothing because 0x2 triggers the
                // same writes.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; for any other id nothing is stored and false is returned.
        if (3 == variableId) {
            setNarratorState((NarratorUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never tracked here, so none of them marks the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a model set during this pass marks
        // the row again for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NarratorUiModel narratorState = this.narratorState;
        UiMessage narratorStateNarratorType = null;
        boolean narratorStateIsSelected = false;
        java.lang.CharSequence narratorStateNarratorTypeResolve = null;

        // 0x3 is the model bit 0x1 together with the invalidate bit 0x2, so either bit rebinds
        // both views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves selection false and the text null, which gives an unchecked
                // radio button and an empty label.
                if (narratorState != null) {
                    // read narratorState.narratorType
                    narratorStateNarratorType = narratorState.getNarratorType();
                    // read narratorState.isSelected
                    narratorStateIsSelected = narratorState.isSelected();
                }


                // The narrator type is a UiMessage that needs a Context to become text, and the
                // root view's context is used. A null type leaves the label text null.
                if (narratorStateNarratorType != null) {
                    // read narratorState.narratorType.resolve(context)
                    narratorStateNarratorTypeResolve = narratorStateNarratorType.resolve(getRoot().getContext());
                }
        }
        // Both views are written whenever either bit was set, even if the values have not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setCheckedNoAnimation(this.narratorRadio, narratorStateIsSelected);
            TextViewBindingAdapter.setText(this.narratorText, narratorStateNarratorTypeResolve);
        }
    }
}
