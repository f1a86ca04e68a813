/*
 * Fills the row's title from a HomeItemUiModel whenever the model is set or the whole binding is
 * invalidated. setItem or invalidateAll marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the lock. If either bit was set, it
 * writes the model's title, or null when no model is set, into the title view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.HomeItemUiModel;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.FadingEdgeRecyclerView;

/**
 * Binds a HomeItemUiModel's title into the row; the list and the view-all button are left to
 * other code.
 */
public class HomeTaleItemBindingImpl extends HomeTaleItemBinding {

    /**
     * No included layouts, so mapBindings is given null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array; only the view-all text (2) and recycler view
     * (3) are found this way.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the item changed and bit 2 means a full invalidate; executeBindings tests both
     * with the mask 3.
     */
    private long mDirtyFlags;

    public HomeTaleItemBindingImpl(DataBindingComponent component, View view) {
        // 4 is the size of the bindings array: slot 0 root, 1 title, 2 view-all text, 3 recycler
        // view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(HomeItemUiModel Item) {
        this.item = Item;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock. A setItem that arrives during a bind sets the bit again, so the next pass
            // picks it up.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeItemUiModel item = this.item;
        String itemTitle = null;
        // Example: after setItem the flags are 1, and 1 & 3 = 1. After invalidateAll they are 2,
        // and 2 & 3 = 2. Either case rebinds the title; flags of 0 leave the view untouched.
        long dirtyFlagsItem = dirtyFlags & 3L;
        if (dirtyFlagsItem != 0L && item != null) {
            itemTitle = item.getTitle();
        }

        if (dirtyFlagsItem != 0L) {
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending item bit is replaced by bit 2, which the mask
            // 3 still treats as dirty.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private HomeTaleItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FadingEdgeRecyclerView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
        // -1 sets every bit, but the invalidateAll call at the end of the constructor overwrites
        // it with 2.
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout)bindings[0];
        // Slots 0 and 1 are not in sViewsWithIds; the root and the title have their tags cleared
        // once mapping is done.
        this.rootLayout.setTag(null);
        this.title.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Variable id 3 is the same id passed to notifyPropertyChanged in setItem; any other id is
        // refused with false.
        if (3 == variableId) {
            this.setItem((HomeItemUiModel)variable);
            return true;
        } else {
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_view_all, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
}
