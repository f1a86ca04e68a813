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
  public final AppCompatImageView badgeImageView;

  public final Space bottomSpace;

  public final ImageContainer imageContainer;

  public final AppCompatImageView leftIconImageView;

  public final Space leftSpace;

  public final AppCompatTextView nameText;

  public final AppCompatImageView rightIconImageView;

  public final Space rightSpace;

  public final View separator;

  public final Space startSpace;

  public final AppCompatTextView subTitleText;

  public final AppCompatTextView subTitleText2;

  public final Space topSpace;

  /**
   * Null until setItem is called.
   */
  protected TaleDetailUiModel mItem;

  /**
   * nameText comes first among the parameters but later among the fields; subclasses must follow
   * the parameter order.
   */
  protected ImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatImageView badgeImageView,
      AppCompatImageView leftIconImageView, AppCompatImageView rightIconImageView,
      ImageContainer imageContainer, Space bottomSpace, Space leftSpace, Space rightSpace,
      Space startSpace, Space topSpace, View separator, AppCompatTextView subTitleText,
      AppCompatTextView subTitleText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImageView = badgeImageView;
    this.bottomSpace = bottomSpace;
    this.imageContainer = imageContainer;
    this.leftIconImageView = leftIconImageView;
    this.leftSpace = leftSpace;
    this.nameText = nameText;
    this.rightIconImageView = rightIconImageView;
    this.rightSpace = rightSpace;
    this.separator = separator;
    this.startSpace = startSpace;
    this.subTitleText = subTitleText;
    this.subTitleText2 = subTitleText2;
    this.topSpace = topSpace;
  }

  /**
   * Implementations store the item and schedule a rebind.
   */
  public abstract void setItem(TaleDetailUiModel item);
  public TaleDetailUiModel getItem() {
    return mItem;
  }
}
