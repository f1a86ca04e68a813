/*
 * Wraps a layout made of a frame, a progress indicator and a retry button, with no bound
 * variables. The views are looked up once and exposed through the inherited fields. The single
 * dirty flag still goes through the usual cycle: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RetryStateBinding extends LoadingStateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the frame root; the progress indicator and the retry button are found by id at
        // slots 1 and 2, giving three slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmetro.logi.android.R.id.progressBar, 1);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_retry, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;


    private long dirtyFlags = -1L;
    public RetryStateBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RetryStateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button is passed before the indicator to match the base constructor's order, not the
        // slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding tag now that the root is held in a field.
        this.frameLayout.setTag(null);
        setRootTag(root);
        //  rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept, so any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock; no views depend on them, so nothing else happens.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
