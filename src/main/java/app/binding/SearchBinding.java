/*
 * Looks up the search screen's views once and exposes them through SearchBindingBase; it binds no
 * variables. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports the bit,
 * and executeBindings only clears it. Each of these steps runs under the object's lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchBinding extends SearchBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0 and six views found by id at 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmetro.logi.android.R.id.v_search_box_background, 1);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.et_search, 2);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.iv_search_icon, 3);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.swipe_to_refresh, 4);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.recycler_view, 5);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * Starts fully set and is reset to 0x1 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameters, so the slots appear in the order
        // 2, 3, 6, 5, 4, 1. A wrong index fails with ClassCastException at runtime, or fails
        // silently for the plain View slot, which any view passes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag once the root is kept in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        //  rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // With no variables to hold, every id is reported as set and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
