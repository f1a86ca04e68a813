/*
 * Abstract holder for thirteen views of a tale detail screen and the TaleDetailUiModel item they
 * show. The constructor stores each view into the field of the same name; setItem is left to a
 * subclass, and getItem returns whatever mItem holds.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.TaleDetailUiModel;

import com.melmetro.logi.android.ui.common.ImageContainer;

/**
 * Binding for an image detail row that shows a TaleDetailUiModel passed in through setItem.
 */
public abstract class ImageDetailBinding extends ViewDataBinding {
  public final AppCompatImageView floatingMusicButton;

  public final Space spaceNavigation;

  public final ImageContainer imageContainer;

  public final AppCompatImageView ivBackButton;

  public final Space spacePremiumButton;

  public final AppCompatTextView btnPremium;

  public final AppCompatImageView ivSaveButton;

  public final Space spaceSaveButton;

  /**
   * Typed as a plain View rather than a Space, unlike the other spacing fields, so only View
   * methods are available on it without a cast.
   */
  public final View spaceTop;

  public final Space spaceStoryImage;

  public final AppCompatTextView tvSavedMessage;

  public final AppCompatTextView tvStoryTitle;

  public final Space spaceStoryTitle;

  /**
   * Stays null until a subclass assigns it; getItem returns it without any check.
   */
  protected TaleDetailUiModel mItem;

  /**
   * btnPremium comes first among the parameters but later among the fields; subclasses must follow
   * the parameter order.
   */
  protected ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnPremium, AppCompatImageView floatingMusicButton,
      AppCompatImageView ivBackButton, AppCompatImageView ivSaveButton,
      ImageContainer imageContainer, Space spaceNavigation, Space spacePremiumButton, Space spaceSaveButton,
      Space spaceStoryImage, Space spaceStoryTitle, View spaceTop, AppCompatTextView tvSavedMessage,
      AppCompatTextView tvStoryTitle) {
    // Fields are assigned by name, so the order of the assignments below is free and need not
    // match the parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingMusicButton = floatingMusicButton;
    this.spaceNavigation = spaceNavigation;
    this.imageContainer = imageContainer;
    this.ivBackButton = ivBackButton;
    this.spacePremiumButton = spacePremiumButton;
    this.btnPremium = btnPremium;
    this.ivSaveButton = ivSaveButton;
    this.spaceSaveButton = spaceSaveButton;
    this.spaceTop = spaceTop;
    this.spaceStoryImage = spaceStoryImage;
    this.tvSavedMessage = tvSavedMessage;
    this.tvStoryTitle = tvStoryTitle;
    this.spaceStoryTitle = spaceStoryTitle;
  }

  public abstract void setItem(TaleDetailUiModel item);
  public TaleDetailUiModel getItem() {
    return mItem;
  }
}
