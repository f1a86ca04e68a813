/*
 * Abstract holder for the onboarding screen's continue button, a cloud container with its icon, a
 * character image, a title text and four spacers. A subclass supplies the nine views in
 * constructor order, and each lands in the public final field of the same name; no variables are
 * declared.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class OnboardingBinding extends ViewDataBinding {
  public final AppCompatButton continueButton;

  public final ConstraintLayout cloudContainer;

  public final AppCompatImageView characterImage;

  public final AppCompatImageView cloudIcon;

  /**
   * Spacers use androidx.legacy.widget.Space rather than android.widget.Space, so a subclass must
   * pass views of exactly this type.
   */
  public final Space spaceBottom;

  public final Space spaceCharacterImage;

  public final Space spaceCloudEnd;

  public final Space spaceTop;

  public final AppCompatTextView tutorialTitleText;

  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton, ConstraintLayout cloudContainer,
      AppCompatImageView characterImage, AppCompatImageView cloudIcon, Space spaceBottom,
      Space spaceCharacterImage, Space spaceCloudEnd, Space spaceTop,
      AppCompatTextView tutorialTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.cloudContainer = cloudContainer;
    this.characterImage = characterImage;
    this.cloudIcon = cloudIcon;
    this.spaceBottom = spaceBottom;
    this.spaceCharacterImage = spaceCharacterImage;
    this.spaceCloudEnd = spaceCloudEnd;
    this.spaceTop = spaceTop;
    this.tutorialTitleText = tutorialTitleText;
  }
}
