/*
 * Renders a CategoryTaleUiModel through ImageCardBinding for a story card. The url goes to the
 * image container, the title to tvStoryTitle, and the drawable resource id to the lock icon.
 * setModel, or setVariable with id 3, sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings applies the fixed corner radius and the title's selected state only on 0x2, and
 * the model values on either bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ext.ContextExtKt;
import app.model.CategoryTaleUiModel;
import app.premium.ViewExtensionsKt;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

public class StoryItemBinding extends ImageCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the clickable view is found by id, in slot 4; the root, title, image container and
        // lock icon are tagged slots 0 to 3.
        sViewsWithIds.put(R.id.v_clickable, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed as image container, lock icon, title and clickable view to match
        // ImageCardBinding's constructor order.
        super(bindingComponent, root, 0
            , (ImageContainer) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[4]
            );
        this.ivImageContainer.setTag(null);
        this.ivStoryLock.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStoryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the model variable
        if (3 == variableId) {
            // A value of another type throws ClassCastException.
            setModel((CategoryTaleUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CategoryTaleUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyFlagsModel = dirtyFlags & 0x3L;
        CategoryTaleUiModel model = this.mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelUrl = null;
        int modelDrawableResId = 0;

        // Values are read only when a bit in 0x3 is set and the model is non-null. Otherwise title
        // and url stay null and the resource id stays 0, and those defaults are what get bound
        // below.
        if (dirtyFlagsModel != 0 && model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.url
                    modelUrl = model.getUrl();
                    // read model.drawableResId
                    modelDrawableResId = model.getDrawableResId();
        }
        // Both the radius, computed from 8 with the root's Context, and the selected state on the
        // title run only on full invalidation, not on model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivImageContainer.setCornerRadius(ContextExtKt.dpToPx(getRoot().getContext(), 8));
            ViewExtensionsKt.setSelectedState(this.tvStoryTitle, true);
        }
        if (dirtyFlagsModel != 0) {
            // Unlike the detail bindings, no title string is passed; the title view's id
            // R.id.tv_story_title is given instead.
            ViewExtensionsKt.url(this.ivImageContainer, modelUrl, 0, null, R.id.tv_story_title, true, 0);
            // Receives 0 whenever the model is null or reports no resource.
            ViewExtensionsKt.setImageResourceOrClear(this.ivStoryLock, modelDrawableResId);
            TextViewBindingAdapter.setText(this.tvStoryTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
