/*
 * Looks up the welcome screen's logos, its login and register controls and two spacers once, and
 * exposes them through WelcomeBindingBase with no bound variables. invalidateAll sets the single
 * dirty bit, hasPendingBindings reports it and executeBindings clears it, each under the object's
 * lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WelcomeBinding extends WelcomeBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six ids take slots 1 to 6; slot 0 is the root, so seven slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_logo, 1);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.iv_logo, 2);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.iv_androidLogo, 3);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_register, 4);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_login, 5);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_login_btn, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    private long dirtyFlags = -1L;
    public WelcomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot order. Login is slot 5
        // and register is slot 4, the two logos are slots 3 and 2, and the spacers are slots 6 and
        // 1. Each pair shares a type, so reordering a pair would cross the fields silently.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the root is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        //  rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag and asks for a pass, which only clears it again.
                dirtyFlags = 0x1L;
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
        // No variables are held, so every id returns true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
