/*
 * Concrete binding for the forgot-password layout. The public constructor maps the inflated tree
 * into 7 slots using the six id entries. The private constructor casts slots 1–6 into the
 * ForgotPasswordBaseBinding fields and keeps slot 0, a ConstraintLayout, as the root. No
 * expressions are bound, so executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These slot numbers are what the private constructor reads; for example,
        // R.id.btn_forgot_password at 6 becomes forgotPasswordButton, and R.id.scrollView at 3
        // becomes the CustomScrollView.
        viewIds.put(R.id.space_logo, 1);
        viewIds.put(R.id.iv_back_button, 2);
        viewIds.put(R.id.scrollView, 3);
        viewIds.put(R.id.ll_loginContainer, 4);
        viewIds.put(R.id.tf_forgotPasswordEmail, 5);
        viewIds.put(R.id.btn_forgot_password, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    // pending binding flags; all bits set until the first bind
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // nothing to bind, only reset the flags
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ForgotPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's order, which differs from the slot order: slot 6
        // comes first as the button, and slot 1 sits fifth as spaceLogo.
        super(bindingComponent, view, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.melmetro.logi.android.ui.common.CustomScrollView) bindings[3]
                , (android.widget.Space) bindings[1]
                , (com.melmetro.logi.android.ui.common.TextField) bindings[5]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Runs last, so dirtyFlags, which its initializer set to all ones after super returned,
        // ends as 0x1. hasPendingBindings then reports true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
