/*
 * Renders a TaleDetailUiModel through ImageDetailBinding: the image url and title go to the image
 * container, and the title and resolved saved message go to two text views. It follows the same
 * flag scheme as ListenStoryDetailBinding, with setItem setting bit 0x1 and invalidateAll bit 0x2.
 * Its layout carries a premium button and spacer instead of the listen button and text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ext.ContextExtKt;
import app.model.TaleDetailUiModel;
import app.premium.UiMessage;
import app.premium.ViewExtensionsKt;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

public class StoryDetailBinding extends ImageDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-matched views take slots 4 to 13. Slots 0 to 3 are tagged views (the root, the image
        // container and the two bound text views), for 14 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 4);
        sViewsWithIds.put(R.id.iv_back_button, 5);
        sViewsWithIds.put(R.id.space_story_image, 6);
        sViewsWithIds.put(R.id.space_story_title, 7);
        sViewsWithIds.put(R.id.space_premium_button, 8);
        sViewsWithIds.put(R.id.btn_premium, 9);
        sViewsWithIds.put(R.id.space_save_button, 10);
        sViewsWithIds.put(R.id.iv_save_button, 11);
        sViewsWithIds.put(R.id.floating_music_button, 12);
        sViewsWithIds.put(R.id.space_navigation, 13);
    }
    // views
    private final ConstraintLayout mboundView0;

    public StoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match ImageDetailBinding's constructor; the first argument is the
        // premium button from slot 9, cast to a text view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[11]
            , (ImageContainer) bindings[1]
            , (Space) bindings[13]
            , (Space) bindings[8]
            , (Space) bindings[10]
            , (Space) bindings[6]
            , (Space) bindings[7]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the binding tags on the four tagged views now that mapBindings has found them.
        this.imageContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSavedMessage.setTag(null);
        this.tvStoryTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, the only case in which the image corner radius is
                // applied.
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
        // 3 is the binding id of the item variable
        if (3 == variableId) {
            // A value that is not a TaleDetailUiModel throws ClassCastException; null is accepted
            // and binds null values.
            setItem((TaleDetailUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(TaleDetailUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; sharing the lock with executeBindings keeps the
            // bit from being lost between its read and clear.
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
        java.lang.String itemImageUrl = null;
        java.lang.String itemTitle = null;
        java.lang.CharSequence itemSavedUiMessageResolved = null;
        // Example: flags 0x1 give 0x1 here, so the item views rebind but the radius step is
        // skipped. Flags 0x2 give 0x2, and both steps run.
        long dirtyFlagsItem = dirtyFlags & 0x3L;
        TaleDetailUiModel item = this.mItem;

        if (dirtyFlagsItem != 0) {
                UiMessage itemSavedUiMessage = null;
                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.savedUiMessage
                    itemSavedUiMessage = item.isSavedUiMessage();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                // Resolution needs a Context, taken from the root view; with a null item or null
                // message the saved-message text stays null.
                if (itemSavedUiMessage != null) {
                    // read item.savedUiMessage.resolve(root.context)
                    itemSavedUiMessageResolved = itemSavedUiMessage.resolve(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The radius is computed from 24 by ContextExtKt.dpToPx using the root view's Context.
            this.imageContainer.setCornerRadius(ContextExtKt.dpToPx(getRoot().getContext(), 24));
        }
        if (dirtyFlagsItem != 0) {
            // The title is passed along with the url; the remaining arguments are constants.
            ViewExtensionsKt.url(this.imageContainer, itemImageUrl, 0, itemTitle, 0, true, 0);
            TextViewBindingAdapter.setText(this.tvSavedMessage, itemSavedUiMessageResolved);
            TextViewBindingAdapter.setText(this.tvStoryTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
