/*
 * Binds the return-to-login layout. mapBindings gathers the root and four id-tagged views into a
 * five-slot array. The private constructor passes the button, container and two spaces to
 * LoginContainerBaseBinding. With no variables, executeBindings just resets the flag that
 * construction and invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melmetro.logi.android.R;

public class ReturnToLoginBinding extends LoginContainerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4; slot 4 is the return button, which the constructor passes first.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_bottom, 2);
        sViewsWithIds.put(R.id.ll_loginContainer, 3);
        sViewsWithIds.put(R.id.btn_return_to_login_screen, 4);
    }

    /**
     * Starts at -1 so a pending pass is reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    public ReturnToLoginBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
        // Called after the lock is released; the flag is already 1 by the time the scheduled pass
        // reads it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private ReturnToLoginBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 4 becomes btnReturnToLogin, 3 the container, 2 spaceBottom and 1 spaceTop, in the
        // base constructor's order.
        super(component, view, 0, (MaterialButton) bindings[4],
                (LinearLayout) bindings[3],
                (Space) bindings[2],
                (Space) bindings[1]);

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
