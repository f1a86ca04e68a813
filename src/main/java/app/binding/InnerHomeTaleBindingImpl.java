/*
 * Binds one home tile, made of an image container, a lock icon and a title, to a
 * HomeItemInnerUiModel. setItem or setVariable(3, ...) stores the model, sets dirty bit 0x1 and
 * schedules a rebind; invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the
 * flags under the lock and reads title, url and drawableResId when either bit is set. It applies
 * the one-time corner radius and selected state only on 0x2, then pushes the three item values
 * into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ext.ContextExtKt;
import app.model.HomeItemInnerUiModel;
import app.premium.ViewExtensionsKt;

import com.melmetro.logi.android.R;

public class InnerHomeTaleBindingImpl extends InnerHomeTaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the overlay view needs an id entry. Slots 1–3 are views that mapBindings finds by
        // their binding tags, which the constructor clears afterwards.
        viewIds.put(R.id.v_clickable, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public InnerHomeTaleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    // pending binding flags; all bits set until the first bind
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setItem(@Nullable HomeItemInnerUiModel item) {
        this.item = item;
        synchronized (this) {
            // executeBindings swaps the flags out under this same lock. A concurrent pass
            // therefore either sees this change or leaves the bit set for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // get the flag dirtyFlags, then reset it to 0 again
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // get the variable item
        HomeItemInnerUiModel item = this.item;
        // get item.title value
        String title = null;
        // get item.url value
        String url = null;
        // get item.drawableResId value
        int drawableResId = 0;
        // item changed or full rebind requested
        long dirtyFlagsItem = (dirtyFlags & 0x3L);

        // Worked case: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so
        // the item is read. A later setItem gives 0x1, which also passes here but skips the
        // one-time block below. With a null item the three values stay null, null and 0.
        if (dirtyFlagsItem != 0) {
            // if item didn't equal to null
            if (item != null) {
                // read item.title
                title = item.getTitle();
                // read item.url
                url = item.getUrl();
                // read item.drawableResId
                drawableResId = item.getDrawableResId();
            }
        }
        // one-time setup on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate, so the 8 passed to dpToPx and the selected state are
            // applied once per invalidateAll rather than on every item change.
            this.imageContainer.setCornerRadius(ContextExtKt.dpToPx(getRoot().getContext(), 8));
            ViewExtensionsKt.setSelectedState(tvStoryTitle, true);
        }
        if (dirtyFlagsItem != 0) {
            ViewExtensionsKt.url(imageContainer, url, 0, null, R.id.tv_story_title, true, 0);
            ViewExtensionsKt.setImageResourceOrClear(ivStoryLock, drawableResId);
            TextViewBindingAdapter.setText(tvStoryTitle, title);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private InnerHomeTaleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0
                , (com.melmetro.logi.android.ui.common.ImageContainer) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.imageContainer.setTag(null);
        this.ivStoryLock.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvStoryTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItem((HomeItemInnerUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

/* flag mapping
    flag 0 (0x1L): item
    flag 1 (0x2L): invalidateAll
flag mapping end*/
}
