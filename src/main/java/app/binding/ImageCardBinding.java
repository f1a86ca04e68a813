/*
 * Abstract holder of the four views of an image card plus the CategoryTaleUiModel they display; a
 * concrete subclass supplies the views in constructor order and implements setModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.CategoryTaleUiModel;

import com.melmetro.logi.android.ui.common.ImageContainer;

/**
 * Binding for an image card that shows a CategoryTaleUiModel set through setModel.
 */
public abstract class ImageCardBinding extends ViewDataBinding {
  public final View vClickable;

  public final AppCompatImageView ivStoryLock;

  public final ImageContainer ivImageContainer;

  public final AppCompatTextView tvStoryTitle;

  /**
   * Written only by subclasses; getModel returns it as is, so it reads null until a subclass
   * stores a value.
   */
  protected CategoryTaleUiModel mModel;

  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageContainer ivImageContainer, AppCompatImageView ivStoryLock,
      AppCompatTextView tvStoryTitle, View vClickable) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field takes the argument of the same name, so the order of these assignments has no
    // effect; only the order of the constructor arguments matters.
    this.vClickable = vClickable;
    this.ivStoryLock = ivStoryLock;
    this.ivImageContainer = ivImageContainer;
    this.tvStoryTitle = tvStoryTitle;
  }

  public CategoryTaleUiModel getModel() {
    return mModel;
  }

  public abstract void setModel(CategoryTaleUiModel model);
}
