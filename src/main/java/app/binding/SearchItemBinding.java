/*
 * Abstract binding for a search result row. It holds a ConstraintLayout root with an image
 * container, star icon, rating and title text, a background view and a clickable overlay, plus the
 * bound SearchUiModel. Its static inflate methods build it from the item_favorite layout, and
 * SearchItemContentBinding shows how the model is rendered.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.SearchUiModel;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

public abstract class SearchItemBinding extends ViewDataBinding {

    // views
    public final ImageContainer imageContainer;
    public final AppCompatImageView ivStar;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvRating;
    public final View vSearchItemBackground;
    public final View vClickable;
    // variables
    protected SearchUiModel mSearchItem;

    /**
     * The order is root, image, star, rating, title, clickable, background, which is not the field
     * order; swapping the two text views or the two plain views still compiles.
     */
    protected SearchItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , ImageContainer imageContainer
        , AppCompatImageView ivStar
        , AppCompatTextView tvRating
        , AppCompatTextView tvTitle
        , View vClickable
        , View vSearchItemBackground
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageContainer = imageContainer;
        this.ivStar = ivStar;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
        this.tvRating = tvRating;
        this.vSearchItemBackground = vSearchItemBackground;
        this.vClickable = vClickable;
    }

    public abstract void setSearchItem(SearchUiModel SearchItem);
    public SearchUiModel getSearchItem() {
        return mSearchItem;
    }
    /**
     * Delegates using the default DataBindingComponent.
     */
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_favorite and creates its binding; the cast assumes that
        // layout's binding is a SearchItemBinding subclass.
        return (SearchItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
    }
}
