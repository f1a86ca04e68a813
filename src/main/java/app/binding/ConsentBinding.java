/*
 * Binds a consent screen layout whose views carry no data expressions. The public constructor maps
 * the inflated view tree into a 16-slot array. The private constructor hands slots 1–15 to the
 * CardGridBinding constructor and keeps slot 0 as the root. Binding state is a single dirtyFlags
 * word guarded by synchronized (this): invalidateAll marks it dirty, requestRebind schedules a
 * pass, and executeBindings only clears it again, so this binding never changes a view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;

public class ConsentBinding extends CardGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Each id gets the array slot the private constructor later reads; for example,
        // R.id.btn_continue goes to slot 14 and is passed on as the AppCompatButton. Slot 0 is
        // kept for the root, which is why 15 entries need 16 slots.
        viewIds.put(R.id.space_logo, 1);
        viewIds.put(R.id.iv_logo, 2);
        viewIds.put(R.id.iv_androidLogo, 3);
        viewIds.put(R.id.cl_consent, 4);
        viewIds.put(R.id.space_horizontal_startGuideline, 5);
        viewIds.put(R.id.space_horizontal_endGuideline, 6);
        viewIds.put(R.id.tv_userAgreementsTitle, 7);
        viewIds.put(R.id.iv_termsOfUse, 8);
        viewIds.put(R.id.tv_termsOfUse, 9);
        viewIds.put(R.id.barrier_termsOfUse, 10);
        viewIds.put(R.id.iv_privacyPolicy, 11);
        viewIds.put(R.id.tv_privacyPolicy, 12);
        viewIds.put(R.id.barrier_privacyPolicy, 13);
        viewIds.put(R.id.btn_continue, 14);
        viewIds.put(R.id.space_bottom, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ConsentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills an array of the given size, so 16 must cover
        // the highest index in viewIds plus the root slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includes, viewIds));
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

    private ConsentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order: the two barriers
        // (13, 10) come first, then button 14, then container 4. A slot holding a different view
        // type throws ClassCastException here.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.Space) bindings[15]
                , (android.widget.Space) bindings[6]
                , (android.widget.Space) bindings[5]
                , (android.widget.Space) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag that mapBindings read, and then setRootTag stores this binding on
        // the view. invalidateAll runs last and sets dirtyFlags to 0x1, so the first pass stays
        // pending.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * The layout has no variables, yet every id is reported as accepted by returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
