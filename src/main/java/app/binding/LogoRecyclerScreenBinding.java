/*
 * Binds a title string into a list screen with a back button, a swipe-to-refresh list, a progress
 * indicator and spacing views. setTitle sets bit 1 of mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, then writes mTitle into tvTitle
 * when bit 1 or the invalidate bit 2 is set. The view fields live in ListRefreshBinding; this
 * class finds them through mapBindings and passes them up.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmetro.logi.android.R;

public class LogoRecyclerScreenBinding extends ListRefreshBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 is a title change and bit 2 a full invalidate; hasPendingBindings reports true while
     * either is set.
     */
    private long mDirtyFlags;

    public LogoRecyclerScreenBinding(DataBindingComponent component, View view) {
        // 8 slots: 0 root, 1 tvTitle, and 2 to 7 the ids listed in the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(String title) {
        // The setter stores the title in mTitle; executeBindings reads it from there.
        this.mTitle = title;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a title set during a bind marks
            // the binding dirty again.
            mDirtyFlags |= 1L;
        }
        // 4 is the same id setVariable accepts for the title.
        this.notifyPropertyChanged(4);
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

        String title = this.mTitle;
        // Example: setTitle on a clean binding leaves the flags at 1, 1 & 3 = 1, and tvTitle gets
        // the text. A later executeBindings with no change sees 0 and leaves the view alone.
        long dirtyFlagsTitle = dirtyFlags & 3L;
        if (dirtyFlagsTitle != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2, dropping bit 1; the title still binds because the mask 3 covers bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private LogoRecyclerScreenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order: 3, 6, 5, 7, 2, 4, 1. Each is cast to
        // the parameter's widget type, so a layout whose widget class differs fails here at
        // runtime.
        super(component, root, 0, (AppCompatImageView)bindings[3], (CircularProgressIndicator)bindings[6], (RecyclerView)bindings[5], (Space)bindings[7], (Space)bindings[2], (SwipeRefreshLayout)bindings[4], (AppCompatTextView)bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // tvTitle, in slot 1, is not in sViewsWithIds; its tag is cleared once mapping is done, as
        // is the root's.
        this.tvTitle.setTag(null);

        this.setRootTag(root);
        // Runs last so the first executeBindings sees flag 2 and writes whatever mTitle holds.
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 4 is refused with false; a value with id 4 that is not a String fails
        // the cast.
        if (4 == variableId) {
            this.setTitle((String)variable);
            return true;
        } else {
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_logo, 2);
        sViewsWithIds.put(R.id.iv_back_button, 3);
        sViewsWithIds.put(R.id.swipe_to_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.space_bottom, 7);
    }
}
