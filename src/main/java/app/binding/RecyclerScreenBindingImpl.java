/*
 * Maps a list-screen layout into RecyclerScreenBinding with no data binding. All six views are
 * found by id into slots 1 to 6 of a seven-slot array, with the root at 0, and reordered into the
 * parent's parameters. executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmetro.logi.android.R;

public class RecyclerScreenBindingImpl extends RecyclerScreenBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public RecyclerScreenBindingImpl(DataBindingComponent component, View view) {
        // 7 slots: the root plus the six ids in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag is what makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit, 1, marks a pending pass.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private RecyclerScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Parent order: progress bar 6, recycler 5, space 3, swipe 4, title 2, and the background
        // (v_subscription_title_background, slot 1) last.
        super(component, root, 0, (CircularProgressIndicator)bindings[6], (RecyclerView)bindings[5], (Space)bindings[3], (SwipeRefreshLayout)bindings[4], (AppCompatTextView)bindings[2], (View)bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout)bindings[0];
        // Only the root's tag is cleared; every other view is found by id.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Replaces the -1 set above with 1 and requests the first pass.
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value; this class keeps no variables.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_subscription_title_background, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.space_recycler_view, 3);
        sViewsWithIds.put(R.id.swipe_to_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
}
