/*
 * Maps the main container layout's views into BottomNavBinding and binds no data. The constructor
 * looks up six views by id into slots 1 to 6 of a seven-slot array and passes them to the parent
 * in its parameter order. executeBindings only clears mDirtyFlags, since this class keeps no
 * variables or expressions to evaluate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.BottomView;

public class MainContainerBinding extends BottomNavBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public MainContainerBinding(DataBindingComponent component, View view) {
        // 7 slots: the root at 0 and the six ids of the static block at 1 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a pass does, so hasPendingBindings turns false after the first one.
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
            // A single bit is used here; 1 means a pass is pending.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private MainContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters: background 2, bottomNavigation 4, card
        // 3, container 1, floating button 6, nav bar view 5.
        super(component, root, 0, (View)bindings[2], (BottomView)bindings[4], (CardView)bindings[3], (FragmentContainerView)bindings[1], (AppCompatImageView)bindings[6], (View)bindings[5]);
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root is the only view not found by id; its tag is cleared once mapping is done.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; this class keeps no variables to set.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_view, 1);
        sViewsWithIds.put(R.id.background_view, 2);
        sViewsWithIds.put(R.id.bottom_navigation_card, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
        sViewsWithIds.put(R.id.nav_bar_view, 5);
        sViewsWithIds.put(R.id.floating_music_button, 6);
    }
}
