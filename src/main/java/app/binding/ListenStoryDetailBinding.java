/*
 * Renders a TaleDetailUiModel into the story detail layout on top of AbstractStoryDetailBinding.
 * The image url and title go to the image container, and the title and resolved saved message go
 * to two text views. setStory, or setVariable with id 3, stores the model, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under the lock, applies the corner radius only for 0x2 and the story values for either
 * bit.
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

public class ListenStoryDetailBinding extends AbstractStoryDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-matched views take slots 4 to 14. Slots 0 to 3 are the root, the image container and
        // two text views located by binding tags, so mapBindings needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 4);
        sViewsWithIds.put(R.id.iv_back_button, 5);
        sViewsWithIds.put(R.id.space_story_image, 6);
        sViewsWithIds.put(R.id.space_story_title, 7);
        sViewsWithIds.put(R.id.space_save_button, 8);
        sViewsWithIds.put(R.id.iv_listen_button, 9);
        sViewsWithIds.put(R.id.tv_listen_text, 10);
        sViewsWithIds.put(R.id.iv_save_button, 11);
        sViewsWithIds.put(R.id.space_bottom, 12);
        sViewsWithIds.put(R.id.floating_music_button, 13);
        sViewsWithIds.put(R.id.space_navigation, 14);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ListenStoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ListenStoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matches AbstractStoryDetailBinding's parameter order exactly. Slot 2 becomes tvStoryTitle
        // and slot 3 becomes tvSavedMessage.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[11]
            , (ImageContainer) bindings[1]
            , (Space) bindings[12]
            , (Space) bindings[14]
            , (Space) bindings[8]
            , (Space) bindings[6]
            , (Space) bindings[7]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // Binding tags were only needed for mapBindings to find these views, so they are cleared
        // here.
        this.storyImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSavedMessage.setTag(null);
        this.tvStoryTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer, so the pending flags become exactly 0x2. The first
        // pass then binds the radius and whatever story is set, null values included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone still rebinds the story views
                // because their mask 0x3 includes it.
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
        // 3 is the binding id of the story variable
        if (3 == variableId) {
            // A non-TaleDetailUiModel value here throws ClassCastException.
            setStory((TaleDetailUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStory(TaleDetailUiModel Story) {
        this.mStory = Story;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a concurrent pass cannot read and
            // clear the flags while dropping this bit.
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
        java.lang.String storyImageUrl = null;
        java.lang.String storyTitle = null;
        java.lang.CharSequence storySavedUiMessageResolved = null;
        // Example: after setStory alone the flags are 0x1, so this is 0x1; the story views rebind
        // while the radius step is skipped. After invalidateAll both steps run.
        long dirtyFlagsStory = dirtyFlags & 0x3L;
        TaleDetailUiModel story = this.mStory;

        if (dirtyFlagsStory != 0) {
                UiMessage storySavedUiMessage = null;
                if (story != null) {
                    // read story.imageUrl
                    storyImageUrl = story.getImageUrl();
                    // read story.savedUiMessage
                    storySavedUiMessage = story.isSavedUiMessage();
                    // read story.title
                    storyTitle = story.getTitle();
                }
                // Resolving needs a Context, taken from the root view; a null story or null
                // message leaves the saved-message text null.
                if (storySavedUiMessage != null) {
                    // read story.savedUiMessage.resolve(root.context)
                    storySavedUiMessageResolved = storySavedUiMessage.resolve(getRoot().getContext());
                }
        }
        // Only full invalidation, as in the constructor, sets 0x2, so story changes never
        // recompute the radius.
        if ((dirtyFlags & 0x2L) != 0) {
            this.storyImage.setCornerRadius(ContextExtKt.dpToPx(getRoot().getContext(), 24));
        }
        if (dirtyFlagsStory != 0) {
            ViewExtensionsKt.url(this.storyImage, storyImageUrl, 0, storyTitle, 0, true, 0);
            // tvSavedMessage shows the resolved saved message and tvStoryTitle shows the title, following
            // the slot mapping in the constructor.
            TextViewBindingAdapter.setText(this.tvSavedMessage, storySavedUiMessageResolved);
            TextViewBindingAdapter.setText(this.tvStoryTitle, storyTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
