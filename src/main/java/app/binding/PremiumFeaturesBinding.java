/*
 * Builds the premium features screen binding. The public constructor has mapBindings gather the
 * root and seventeen id-tagged views into an eighteen-slot array. The private constructor reorders
 * those slots into PremiumFeaturesBaseBinding's alphabetical parameter list. With no variables or
 * observed fields, the flag methods only record whether the one empty binding pass is still
 * pending.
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

public class PremiumFeaturesBinding extends PremiumFeaturesBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 17 follow the order listed here; slot 0 is reserved for the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.space_cloud_end, 2);
        sViewsWithIds.put(R.id.cl_features_container, 3);
        sViewsWithIds.put(R.id.iv_features_cloud_background, 4);
        sViewsWithIds.put(R.id.tv_features, 5);
        sViewsWithIds.put(R.id.iv_no_ads_icon, 6);
        sViewsWithIds.put(R.id.iv_books_icon, 7);
        sViewsWithIds.put(R.id.space_trial_cloud, 8);
        sViewsWithIds.put(R.id.cl_subscribe_container, 9);
        sViewsWithIds.put(R.id.iv_subscribe_cloud_background, 10);
        sViewsWithIds.put(R.id.tv_tutorial_title, 11);
        sViewsWithIds.put(R.id.space_character_image, 12);
        sViewsWithIds.put(R.id.space_sub_btn, 13);
        sViewsWithIds.put(R.id.iv_character, 14);
        sViewsWithIds.put(R.id.btn_subscribe, 15);
        sViewsWithIds.put(R.id.btn_continue, 16);
        sViewsWithIds.put(R.id.space_bottom, 17);
    }

    /**
     * -1 leaves every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRoot;

    public PremiumFeaturesBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // 18 slots: the root plus the seventeen ids mapped above.
        this(component, view, mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero after construction or invalidateAll, and zero once executeBindings has run.
            return mDirtyFlags != (0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only ever 1 here; no bit stands for a variable because nothing is bound.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private PremiumFeaturesBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Worked mapping: btnContinue takes slot 16 (btn_continue) and btnSubscribe slot 15, the
        // features and subscribe containers take slots 3 and 9, and the two text views take slots
        // 5 and 11. Each index must match the id table, or the cast throws or picks the wrong view
        // of the same type.
        super(component, view, 0, (AppCompatButton) bindings[16],
                (AppCompatButton) bindings[15],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[9],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[10],
                (Space) bindings[17],
                (Space) bindings[12],
                (Space) bindings[2],
                (Space) bindings[13],
                (Space) bindings[1],
                (Space) bindings[8],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[11]);

        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapBindings has used it to find the view.
        this.mRoot.setTag(null);

        setRootTag(view);
        invalidateAll();
    }
}
