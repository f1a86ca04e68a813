package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.SearchUiModel;

/**
 * Holds a SearchUiModel plus the image row views; the subclass supplies the setter.
 */
public abstract class ImageItemBindingBase extends ViewDataBinding {

    // variables
    @Nullable
    protected SearchUiModel imageModel;

    // Methods
    public abstract void setImageModel(@Nullable SearchUiModel ImageModel);

    /**
     * Each view argument fills the public field of the same name.
     */
    protected ImageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.melmetro.logi.android.ui.common.ImageContainer imageContainer
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , android.view.View topDivider
        , android.view.View bottomDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.melmetro.logi.android.ui.common.ImageContainer imageContainer;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    /**
     * Returns the model last passed to the setter, possibly null.
     */
    @Nullable
    public SearchUiModel getImageModel() {
        return imageModel;}

}
