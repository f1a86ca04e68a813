/*
 * Concrete binding for the subscription screen, with no bound expressions. The public constructor
 * maps 17 slots: the root scroll view at 0 plus sixteen id entries. The private constructor casts
 * them into PremiumBaseBinding. dirtyFlags, guarded by synchronized (this), is set by
 * invalidateAll and cleared by executeBindings without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;

public class PremiumBinding extends PremiumBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These slot numbers must agree with the casts in the private constructor; for example,
        // btn_subscription at 13 becomes subscribeButton, and cl_container at 1 becomes container.
        viewIds.put(R.id.cl_container, 1);
        viewIds.put(R.id.v_subscription_title_background, 2);
        viewIds.put(R.id.iv_back_button, 3);
        viewIds.put(R.id.iv_crown_icon, 4);
        viewIds.put(R.id.tv_title, 5);
        viewIds.put(R.id.iv_plus_icon, 6);
        viewIds.put(R.id.iv_books_icon, 7);
        viewIds.put(R.id.iv_no_ads_icon, 8);
        viewIds.put(R.id.tv_books_description, 9);
        viewIds.put(R.id.tv_no_ads_description, 10);
        viewIds.put(R.id.barrier_sub_descriptions, 11);
        viewIds.put(R.id.tv_sub_period, 12);
        viewIds.put(R.id.btn_subscription, 13);
        viewIds.put(R.id.tv_sub_cancel_description, 14);
        viewIds.put(R.id.tv_sub_restore_purchases, 15);
        viewIds.put(R.id.tv_explanation_text, 16);
    }

    public PremiumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 17 slots cover index 0 plus the highest id index, which is 16 for tv_explanation_text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includes, viewIds));
    }

    // pending binding flags; all bits set until the first bind
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing observable is tracked and there is never a field change
        // to react to.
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
            // Any nonzero value suffices, since this class tests no individual bit.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private PremiumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[11]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (com.melmetro.logi.android.ui.common.CustomScrollView) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[2]
        );
        // The root here is the scroll view passed to the base, so its tag is cleared through that
        // field and no separate root field is kept.
        this.scrollView.setTag(null);
        setRootTag(view);
        // Last step: at this point dirtyFlags holds all ones from its initializer, and this call
        // sets it to 0x1, keeping hasPendingBindings true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet true is returned for every id.
        return true;
    }
}
