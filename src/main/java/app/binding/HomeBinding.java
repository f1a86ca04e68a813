/*
 * Binds a home screen layout with a banner pager and a refreshable list onto the
 * PagerRecyclerBinding fields. The public constructor maps 14 slots from thirteen id entries. The
 * private constructor casts slots 1–13 into the base constructor and keeps slot 0 as the
 * ConstraintLayout root. The only variable, loading, arrives through setVariable and is stored
 * without touching any view, while executeBindings just clears the flags that invalidateAll sets
 * to 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;

public class HomeBinding extends PagerRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.space_top, 1);
        viewIds.put(R.id.space_logo, 2);
        viewIds.put(R.id.iv_logo, 3);
        viewIds.put(R.id.space_pager, 4);
        viewIds.put(R.id.pager_card, 5);
        viewIds.put(R.id.pager_container, 6);
        viewIds.put(R.id.pager_banner, 7);
        viewIds.put(R.id.pager_circle_indicator, 8);
        viewIds.put(R.id.progress_bar_pager, 9);
        viewIds.put(R.id.space_recycler_view, 10);
        viewIds.put(R.id.swipe_to_refresh, 11);
        viewIds.put(R.id.recycler_view, 12);
        viewIds.put(R.id.progress_bar_recycler, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, includes, viewIds));
    }

    // pending binding flags; all bits set until the first bind
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Any nonzero value makes hasPendingBindings true; this class tests no individual bit.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Arguments follow PagerRecyclerBinding's parameter order, so slot 3 (logo) goes first and
        // slot 1 (spaceTop) comes near the end. pagerProgressBar takes slot 9 and
        // recyclerProgressBar takes slot 13; both are CircularProgressIndicator, so swapping them
        // would still run but wire the wrong indicator.
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.zhpan.indicator.IndicatorView) bindings[8]
                , (com.melmetro.logi.android.ui.common.InterceptorFrameLayout) bindings[6]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[9]
                , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.Space) bindings[2]
                , (android.widget.Space) bindings[4]
                , (android.widget.Space) bindings[10]
                , (android.widget.Space) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, and other ids return false. The value must be a non-null
        // Boolean, because the cast and auto-unboxing into setLoading throw on anything else.
        if (2 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        // Only stores into the inherited field: no dirty bit is set and no rebind is requested, so
        // a change shows up in no view through this binding.
        this.loading = loading;
    }
}
