/*
 * Holds twenty-two views of a slider-and-progress layout as final fields, plus a TaleDetailUiModel
 * slot for subclasses. A subclass passes every view to the constructor once and decides in
 * setModel how a model reaches mModel and the views. getModel only reads mModel back, which stays
 * null until something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.TaleDetailUiModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.melmetro.logi.android.ui.common.ImageContainer;

/**
 * Holds the slider-progress views and the TaleDetailUiModel that subclasses bind to them.
 */
public abstract class SliderProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivBackButton;
    @NonNull
    public final AppCompatImageView ivForward;
    @NonNull
    public final AppCompatImageView ivPlayPause;
    @NonNull
    public final AppCompatImageView ivRewind;
    @NonNull
    public final ImageContainer imageContainer;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final Slider slider;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceControls;
    @NonNull
    public final Space spaceNavigation;
    @NonNull
    public final Space spaceSlider;
    @NonNull
    public final Space spaceStoryImage;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final AppCompatTextView tvBackwardText;
    @NonNull
    public final AppCompatTextView tvForwardText;
    @NonNull
    public final AppCompatTextView tvPlayText;
    @NonNull
    public final AppCompatTextView tvPlayingLabel;
    @NonNull
    public final AppCompatTextView tvProgressText;
    @NonNull
    public final AppCompatTextView tvReadStory;
    @NonNull
    public final AppCompatTextView tvStoryTitle;
    @NonNull
    public final AppCompatTextView tvTotalTime;
    @NonNull
    public final View vBackground;

    /**
     * Protected so a subclass's setModel can store into it; getModel returns it directly.
     */
    protected TaleDetailUiModel mModel;

    /**
     * A subclass must supply the views in exactly this order. Many neighbours share a type (eight
     * text views, six spaces, four image views), so a swapped pair still compiles and runs but
     * fills the wrong field.
     */
    protected SliderProgressBinding(Object component, View view,
                                    int localFieldCount, AppCompatImageView ivBackButton,
                                    AppCompatImageView ivForward, AppCompatImageView ivPlayPause,
                                    AppCompatImageView ivRewind, ImageContainer imageContainer,
                                    CircularProgressIndicator progressIndicator,
                                    Slider slider, Space spaceBottom, Space spaceControls,
                                    Space spaceNavigation, Space spaceSlider, Space spaceStoryImage,
                                    Space spaceTop, AppCompatTextView tvBackwardText,
                                    AppCompatTextView tvForwardText, AppCompatTextView tvPlayText,
                                    AppCompatTextView tvPlayingLabel, AppCompatTextView tvProgressText,
                                    AppCompatTextView tvReadStory, AppCompatTextView tvStoryTitle,
                                    AppCompatTextView tvTotalTime, View vBackground) {

        // The super call comes first; each final field is then assigned exactly once, in
        // declaration order.
        super(component, view, localFieldCount);
        this.ivBackButton = ivBackButton;
        this.ivForward = ivForward;
        this.ivPlayPause = ivPlayPause;
        this.ivRewind = ivRewind;
        this.imageContainer = imageContainer;
        this.progressIndicator = progressIndicator;
        this.slider = slider;
        this.spaceBottom = spaceBottom;
        this.spaceControls = spaceControls;
        this.spaceNavigation = spaceNavigation;
        this.spaceSlider = spaceSlider;
        this.spaceStoryImage = spaceStoryImage;
        this.spaceTop = spaceTop;
        this.tvBackwardText = tvBackwardText;
        this.tvForwardText = tvForwardText;
        this.tvPlayText = tvPlayText;
        this.tvPlayingLabel = tvPlayingLabel;
        this.tvProgressText = tvProgressText;
        this.tvReadStory = tvReadStory;
        this.tvStoryTitle = tvStoryTitle;
        this.tvTotalTime = tvTotalTime;
        this.vBackground = vBackground;
    }

    /**
     * Only the contract is defined here; whether the model is stored and which views change is up
     * to the subclass.
     */
    public abstract void setModel(@Nullable TaleDetailUiModel model);
    /**
     * Returns the stored instance as is, so callers see the same object a subclass set, or null.
     */
    public TaleDetailUiModel getModel() {
        return mModel;
    }
}
