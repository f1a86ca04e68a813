/*
 * Exposes the premium features screen's seventeen views as final fields that a subclass fills once
 * through the constructor. These are two buttons, two container layouts, five images, six spaces
 * and two text views. It binds no data itself; PremiumFeaturesBinding supplies the views from its
 * mapped array.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class PremiumFeaturesBaseBinding extends ViewDataBinding {

    /**
     * The non-null annotations are not checked here, so a subclass must pass a real view for every
     * parameter.
     */
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final AppCompatButton btnSubscribe;
    @NonNull
    public final ConstraintLayout clFeaturesContainer;
    @NonNull
    public final ConstraintLayout clSubscribeContainer;
    @NonNull
    public final AppCompatImageView ivBooksIcon;
    @NonNull
    public final AppCompatImageView ivCharacter;
    @NonNull
    public final AppCompatImageView ivFeaturesCloudBackground;
    @NonNull
    public final AppCompatImageView ivNoAdsIcon;
    @NonNull
    public final AppCompatImageView ivSubscribeCloudBackground;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceCharacterImage;
    @NonNull
    public final Space spaceCloudEnd;
    @NonNull
    public final Space spaceSubBtn;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final Space spaceTrialCloud;
    @NonNull
    public final AppCompatTextView tvFeatures;
    @NonNull
    public final AppCompatTextView tvTutorialTitle;

    /**
     * Parameters run alphabetically by field name, so a caller passing array slots must follow
     * this order rather than the layout's slot numbers. PremiumFeaturesBinding, for example,
     * passes slot 16 first for btnContinue.
     */
    protected PremiumFeaturesBaseBinding(
            Object component, View view,
            int localFieldCount, AppCompatButton btnContinue,
            AppCompatButton btnSubscribe, ConstraintLayout clFeaturesContainer,
            ConstraintLayout clSubscribeContainer, AppCompatImageView ivBooksIcon,
            AppCompatImageView ivCharacter, AppCompatImageView ivFeaturesCloudBackground,
            AppCompatImageView ivNoAdsIcon, AppCompatImageView ivSubscribeCloudBackground,
            Space spaceBottom, Space spaceCharacterImage, Space spaceCloudEnd,
            Space spaceSubBtn, Space spaceTop, Space spaceTrialCloud,
            AppCompatTextView tvFeatures, AppCompatTextView tvTutorialTitle) {

        // Forwards the local field count to ViewDataBinding; Java requires this call before any
        // field is assigned.
        super(component, view, localFieldCount);
        this.btnContinue = btnContinue;
        this.btnSubscribe = btnSubscribe;
        this.clFeaturesContainer = clFeaturesContainer;
        this.clSubscribeContainer = clSubscribeContainer;
        this.ivBooksIcon = ivBooksIcon;
        this.ivCharacter = ivCharacter;
        this.ivFeaturesCloudBackground = ivFeaturesCloudBackground;
        this.ivNoAdsIcon = ivNoAdsIcon;
        this.ivSubscribeCloudBackground = ivSubscribeCloudBackground;
        this.spaceBottom = spaceBottom;
        this.spaceCharacterImage = spaceCharacterImage;
        this.spaceCloudEnd = spaceCloudEnd;
        this.spaceSubBtn = spaceSubBtn;
        this.spaceTop = spaceTop;
        this.spaceTrialCloud = spaceTrialCloud;
        this.tvFeatures = tvFeatures;
        this.tvTutorialTitle = tvTutorialTitle;
    }
}
