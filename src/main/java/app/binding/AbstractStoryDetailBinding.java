/*
 * Abstract data-binding base for a story detail screen. It keeps final references to the screen's
 * image buttons, image container, spacers and three text views, plus the TaleDetailUiModel
 * currently bound. A concrete subclass maps the inflated views into the constructor and implements
 * setStory. That setStory writes mStory, which getStory returns and the subclass's executeBindings
 * reads.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.TaleDetailUiModel;
import com.melmetro.logi.android.ui.common.ImageContainer;

public abstract class AbstractStoryDetailBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView musicButton;
    public final AppCompatImageView backButton;
    public final AppCompatImageView listenButton;
    public final AppCompatImageView saveButton;
    public final ImageContainer storyImage;
    public final Space spaceBottom;
    public final Space spaceNavigation;
    public final Space spaceSaveButton;
    public final Space spaceStoryImage;
    public final Space spaceStoryTitle;
    public final View spaceTop;
    public final AppCompatTextView listenText;
    public final AppCompatTextView tvSavedMessage;
    public final AppCompatTextView tvStoryTitle;
    // variables
    protected TaleDetailUiModel mStory;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field order
     * above: listenText comes before tvSavedMessage, and tvStoryTitle is last. A swapped argument
     * of the same type still compiles and binds text to the wrong view.
     */
    protected AbstractStoryDetailBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView musicButton
        , AppCompatImageView backButton
        , AppCompatImageView listenButton
        , AppCompatImageView saveButton
        , ImageContainer storyImage
        , Space spaceBottom
        , Space spaceNavigation
        , Space spaceSaveButton
        , Space spaceStoryImage
        , Space spaceStoryTitle
        , View spaceTop
        , AppCompatTextView listenText
        , AppCompatTextView tvSavedMessage
        , AppCompatTextView tvStoryTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.musicButton = musicButton;
        this.backButton = backButton;
        this.listenButton = listenButton;
        this.saveButton = saveButton;
        this.storyImage = storyImage;
        this.spaceBottom = spaceBottom;
        this.spaceNavigation = spaceNavigation;
        this.spaceSaveButton = spaceSaveButton;
        this.spaceStoryImage = spaceStoryImage;
        this.spaceStoryTitle = spaceStoryTitle;
        this.spaceTop = spaceTop;
        this.listenText = listenText;
        this.tvSavedMessage = tvSavedMessage;
        this.tvStoryTitle = tvStoryTitle;
    }

    /**
     * The concrete binding supplies this; in ListenStoryDetailBinding it stores the model in
     * mStory, marks it dirty and requests a rebind.
     */
    public abstract void setStory(TaleDetailUiModel Story);
    /**
     * Returns whatever a subclass last stored in mStory, or null if nothing has been stored.
     */
    public TaleDetailUiModel getStory() {
        return mStory;
    }
}
