/*
 * Binds the change-password form layout. The public constructor has mapBindings gather the root
 * and six id-tagged views into a seven-slot array. The private constructor then hands slots 1 to 6
 * to FormBindingBase and keeps slot 0 as the root. No variables or observed fields exist, so the
 * flag methods only record whether the one empty binding pass has run.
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
import com.melmetro.logi.android.ui.common.TextField;

public class ChangePasswordBinding extends FormBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers 1 to 6 here decide which array index each view lands in; slot 0 stays free
        // for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_bottom, 2);
        sViewsWithIds.put(R.id.ll_loginContainer, 3);
        sViewsWithIds.put(R.id.tf_newPassword, 4);
        sViewsWithIds.put(R.id.tf_confirmPassword, 5);
        sViewsWithIds.put(R.id.btn_change_password, 6);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings clears it to
     * 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public ChangePasswordBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value while storing neither.
        return true;
    }

    private ChangePasswordBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Casts follow the id table above: 6 is the change-password button, 3 the container, 2 and
        // 1 the bottom and top spaces, and 5 and 4 the confirm and new password fields. A change
        // to the table must change these indices too.
        super(component, view, 0, (MaterialButton) bindings[6],
                (LinearLayout) bindings[3],
                (Space) bindings[2],
                (Space) bindings[1],
                (TextField) bindings[5],
                (TextField) bindings[4]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root.
        this.mRoot.setTag(null);
        setRootTag(view);
        // Sets the flag and schedules the first pass, which only resets the flags.
        invalidateAll();
    }
}
