/*
 * Concrete player binding that finds eight views, the root and seven with IDs, and hands the seven
 * to PlayerBinding while keeping the root ConstraintLayout itself. No variable or expression is
 * bound, so executeBindings only clears the dirty flag and a rebind changes nothing on screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;

public class PlayerBindingImpl extends PlayerBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are assigned per ID; the super call reorders them into the parent's
        // alphabetical parameters, so slot 6 becomes backwardButton and slot 1 becomes
        // startTimeTextView.
        sViewsWithIds.put(R.id.startTime, 1);
        sViewsWithIds.put(R.id.endTime, 2);
        sViewsWithIds.put(R.id.slider, 3);
        sViewsWithIds.put(R.id.stopButton, 4);
        sViewsWithIds.put(R.id.forwardButton, 5);
        sViewsWithIds.put(R.id.backwardButton, 6);
        sViewsWithIds.put(R.id.changeMusicButton, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are requested: seven IDs plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.slider.Slider) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so the
        // check sees the latest write made on another thread.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
