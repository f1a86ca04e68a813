/*
 * Describes an image row: a constraint root, an image container, a star icon, rating and title
 * text, a clickable overlay and a background view, plus one nullable SearchUiModel. getImageModel
 * only returns the protected field. Nothing in this class reacts when the field changes, so any
 * view update depends on how setImageModel is implemented.
 */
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
     * The caller passes the views already resolved and cast; each is stored once in a final field,
     * and the three leading arguments go unchanged to ViewDataBinding.
     */
    protected ImageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.melmetro.logi.android.ui.common.ImageContainer imageContainer
        , androidx.appcompat.widget.AppCompatImageView ivStar
        , androidx.appcompat.widget.AppCompatTextView tvRating
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View vClickable
        , android.view.View vSearchItemBackground
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.ivStar = ivStar;
        this.tvRating = tvRating;
        this.tvTitle = tvTitle;
        this.vClickable = vClickable;
        this.vSearchItemBackground = vSearchItemBackground;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.melmetro.logi.android.ui.common.ImageContainer imageContainer;
    public final androidx.appcompat.widget.AppCompatImageView ivStar;
    public final androidx.appcompat.widget.AppCompatTextView tvRating;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final android.view.View vClickable;
    public final android.view.View vSearchItemBackground;
    /**
     * Returns null until a model has been stored.
     */
    @Nullable
    public SearchUiModel getImageModel() {
        return imageModel;}

}
