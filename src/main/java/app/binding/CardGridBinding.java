/*
 * Holds the views of a consent layout. It has a title, terms-of-use and privacy-policy rows (each
 * with a text view, an image and a constraint barrier), a continue button, two logos and several
 * Space views. The abstract class only keeps the fifteen views given to its constructor in public
 * final fields. It has no binding logic, so a subclass must find the views and pass them up.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {
    /**
     * The two Barrier fields are ConstraintLayout helpers that position other views and draw
     * nothing themselves; they are exposed like the rest.
     */
    public final Barrier barrierPrivacyPolicy;
    public final Barrier barrierTermsOfUse;
    public final AppCompatButton btnContinue;
    public final ConstraintLayout clConsent;
    public final AppCompatImageView ivAndroidLogo;
    public final AppCompatImageView ivLogo;
    public final AppCompatImageView ivPrivacyPolicy;
    public final AppCompatImageView ivTermsOfUse;
    /**
     * The four Space fields take room in the layout but draw nothing.
     */
    public final Space spaceBottom;
    public final Space spaceHorizontalEndGuideline;
    public final Space spaceHorizontalStartGuideline;
    public final Space spaceLogo;
    public final AppCompatTextView tvPrivacyPolicy;
    public final AppCompatTextView tvTermsOfUse;
    public final AppCompatTextView tvUserAgreementsTitle;

    /**
     * The views come in the same order as the fields are declared, and a subclass must pass them
     * in that order. Each is assigned once and never replaced.
     */
    protected CardGridBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrierPrivacyPolicy, Barrier barrierTermsOfUse, AppCompatButton btnContinue, ConstraintLayout clConsent, AppCompatImageView ivAndroidLogo, AppCompatImageView ivLogo, AppCompatImageView ivPrivacyPolicy, AppCompatImageView ivTermsOfUse, Space spaceBottom, Space spaceHorizontalEndGuideline, Space spaceHorizontalStartGuideline, Space spaceLogo, AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvTermsOfUse, AppCompatTextView tvUserAgreementsTitle) {
        super(bindingComponent, root, localFieldCount);
        this.barrierPrivacyPolicy = barrierPrivacyPolicy;
        this.barrierTermsOfUse = barrierTermsOfUse;
        this.btnContinue = btnContinue;
        this.clConsent = clConsent;
        this.ivAndroidLogo = ivAndroidLogo;
        this.ivLogo = ivLogo;
        this.ivPrivacyPolicy = ivPrivacyPolicy;
        this.ivTermsOfUse = ivTermsOfUse;
        this.spaceBottom = spaceBottom;
        this.spaceHorizontalEndGuideline = spaceHorizontalEndGuideline;
        this.spaceHorizontalStartGuideline = spaceHorizontalStartGuideline;
        this.spaceLogo = spaceLogo;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsOfUse = tvTermsOfUse;
        this.tvUserAgreementsTitle = tvUserAgreementsTitle;
    }
}
