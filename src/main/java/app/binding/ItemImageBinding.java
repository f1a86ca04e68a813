/*
 * setBanner stores the model in the parent's mBanner, sets bit 1 of mDirtyFlags and requests a
 * rebind. invalidateAll does the same with bit 2. executeBindings snapshots and clears the flags
 * under the lock. If either bit was set, it reads the image URL once and hands it to
 * ViewExtensionsKt.url for the image container.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.HomeBannerUiModel;
import app.premium.ViewExtensionsKt;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

/**
 * Loads a HomeBannerUiModel's image URL into the image container; the root and clickable view
 * are not bound.
 */
public class ItemImageBinding extends HomeBannerBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the clickable view (slot 2) is found by id; the root and image container are found
     * without this table.
     */
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    /**
     * Bit 1 marks a new banner and bit 2 a full invalidate; hasPendingBindings is true while
     * either is set.
     */
    private long mDirtyFlags;

    public ItemImageBinding(DataBindingComponent component, View view) {
        // 3 is the bindings array size: slot 0 root FrameLayout, 1 image container, 2 clickable
        // view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBanner(HomeBannerUiModel banner) {
        this.mBanner = banner;
        synchronized(this) {
            // Guarded by the same lock executeBindings uses to read and clear the flags, so a
            // banner set during a bind is not lost.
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

        HomeBannerUiModel banner = this.mBanner;
        String bannerImageUrl = null;
        // Example: after setBanner the flags are 1, 1 & 3 = 1, and the image is reloaded. After
        // invalidateAll they are 2, 2 & 3 = 2, and it is also reloaded. With flags 0 nothing is
        // touched.
        long dirtyFlagsBanner = dirtyFlags & 3L;
        // With a null banner the URL stays null, and url is still called with it.
        if (dirtyFlagsBanner != 0L && banner != null) {
            bannerImageUrl = banner.getImageUrl();
        }

        if (dirtyFlagsBanner != 0L) {
            // Only the URL varies between calls; the other arguments are the same constants on
            // every bind.
            ViewExtensionsKt.url(this.imageContainer, bannerImageUrl, 0, null, 0, true, 0);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2, dropping any pending bit 1; the mask 3 still catches it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private ItemImageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is cast to ImageContainer and slot 2 to a plain View, in the parent constructor's
        // order.
        super(component, root, 0, (ImageContainer)bindings[1], (View)bindings[2]);
        this.mDirtyFlags = -1L;

        // The image container and root are not in sViewsWithIds; their tags are cleared once
        // mapping is done.
        this.imageContainer.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        // Last step, so the first executeBindings sees flag 2 and loads whatever mBanner holds.
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // 3 matches the id passed to notifyPropertyChanged; any other id returns false without
        // storing anything.
        if (3 == variableId) {
            this.setBanner((HomeBannerUiModel)variable);
            return true;
        } else {
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_clickable, 2);
    }
}
