/*
 * Abstract holder for a tutorial screen's continue button, a cloud container and icon, a title
 * text and three spacers, with no bound variables; a subclass passes the seven views in
 * constructor order. It matches OnboardingBinding minus the character image and its spacer.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class TutorialBinding extends ViewDataBinding {
  public final AppCompatButton continueButton;

  public final ConstraintLayout cloudContainer;

  public final AppCompatImageView cloudIcon;

  /**
   * The spacers are androidx.legacy.widget.Space, so a subclass must supply views of that type.
   */
  public final Space spaceBottom;

  public final Space spaceCloudEnd;

  public final Space spaceTop;

  public final AppCompatTextView tutorialTitleText;

  protected TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton continueButton, ConstraintLayout cloudContainer, AppCompatImageView cloudIcon,
      Space spaceBottom, Space spaceCloudEnd, Space spaceTop, AppCompatTextView tutorialTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.cloudContainer = cloudContainer;
    this.cloudIcon = cloudIcon;
    this.spaceBottom = spaceBottom;
    this.spaceCloudEnd = spaceCloudEnd;
    this.spaceTop = spaceTop;
    this.tutorialTitleText = tutorialTitleText;
  }
}
