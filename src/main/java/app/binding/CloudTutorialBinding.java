/*
 * Binds the cloud tutorial layout to TutorialBaseBinding's view fields. mapBindings fills an
 * eight-slot array with the root at slot 0 and seven views at the slots the id table assigns, and
 * the private constructor passes those views on. Nothing is bound, so executeBindings only clears
 * the flag that the initial -1 or invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.melmetro.logi.android.R;

public class CloudTutorialBinding extends TutorialBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to an array slot from 1 to 7. Changing a slot here requires changing the
        // matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_cloud_end, 2);
        sViewsWithIds.put(R.id.cl_cloud_icon, 3);
        sViewsWithIds.put(R.id.iv_cloud_icon, 4);
        sViewsWithIds.put(R.id.tv_tutorial_title, 5);
        sViewsWithIds.put(R.id.space_bottom, 6);
        sViewsWithIds.put(R.id.btn_continue, 7);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    public CloudTutorialBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // 8 is the array size: the root plus the seven ids listed above.
        this(component, view, mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with a local field count of 0 there is no observed field to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != (0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable without storing it.
        return true;
    }

    private CloudTutorialBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Arguments follow TutorialBaseBinding's parameter order, not slot order: slot 7 is the
        // continue button, 3 the icon container and 4 the icon. Slots 6, 2 and 1 are the bottom,
        // cloud-end and top spaces, and slot 5 is the title.
        super(component, view, 0, (AppCompatButton) bindings[7], (ConstraintLayout) bindings[3],
                (AppCompatImageView) bindings[4],
                (Space) bindings[6],
                (Space) bindings[2],
                (Space) bindings[1],
                (AppCompatTextView) bindings[5]);

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(view);
        // Runs last, so the first pass is scheduled only after every field is set.
        invalidateAll();
    }
}
