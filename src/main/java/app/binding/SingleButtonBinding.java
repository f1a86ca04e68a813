/*
 * Binds a layout whose root is a single MaterialButton. With no id table, mapBindings fills a
 * one-slot array holding only that root, and the private constructor keeps it in a private field.
 * No variables are bound, so the flag methods only track the initial empty pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class SingleButtonBinding extends SimpleBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null id table is enough because the only view needed is the root in slot 0.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public SingleButtonBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // One slot, for the root button alone.
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the pass only marks the binding as up to date.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != (0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private SingleButtonBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        super(component, view, 0);

        // Slot 0 is the root view itself, so the cast requires the layout's root to be a
        // MaterialButton.
        this.button = (MaterialButton) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.button.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    private final MaterialButton button;
}
