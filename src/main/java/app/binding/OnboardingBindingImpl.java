/*
 * Concrete onboarding binding that maps ten views, a root plus nine with IDs, and passes nine of
 * them to OnboardingBinding. There are no variables: setVariable accepts any id, onFieldChange
 * reports no change, and executeBindings only clears the dirty flag, so each scheduled rebind
 * leaves the views as they are.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;

public class OnboardingBindingImpl extends OnboardingBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each ID is mapped to a slot from 1 to 9; mapBindings is asked for ten slots, so slot 0
        // stays free for the root layout.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_cloud_end, 2);
        sViewsWithIds.put(R.id.cl_cloud_icon, 3);
        sViewsWithIds.put(R.id.iv_cloud_icon, 4);
        sViewsWithIds.put(R.id.tv_tutorial_title, 5);
        sViewsWithIds.put(R.id.iv_character, 6);
        sViewsWithIds.put(R.id.space_character_image, 7);
        sViewsWithIds.put(R.id.space_bottom, 8);
        sViewsWithIds.put(R.id.btn_continue, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and returns the views in an array indexed by
        // these slots; for example, the continue button lands at 9 and the cloud container at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.legacy.widget.Space) bindings[8]
            , (androidx.legacy.widget.Space) bindings[7]
            , (androidx.legacy.widget.Space) bindings[2]
            , (androidx.legacy.widget.Space) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root is not a field of OnboardingBinding, so it is taken from slot 0 and kept here
        // in a private field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the invalidate-all bit, so
                // hasPendingBindings stays true until executeBindings runs.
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
