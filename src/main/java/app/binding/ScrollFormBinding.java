/*
 * Holds final references to a back button, a ScrollView with its background and spacer views, and
 * three text views for a page title, story title and story text. It also holds the bound
 * TaleTextUiModel that getItem returns.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.TaleTextUiModel;

/**
 * Base binding for a scrolling form with a back button and footer action. Subclasses bind
 * TaleTextUiModel through setItem.
 */
public abstract class ScrollFormBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView backButton;
    public final Space navBarView;
    public final ScrollView scrollView;
    public final Space spaceScroll;
    public final View spaceTop;
    public final AppCompatTextView tvStoryText;
    public final AppCompatTextView tvStoryTitle;
    public final AppCompatTextView tvTitle;
    public final View vScrollBackground;
    // variables
    protected TaleTextUiModel mItem;

    /**
     * Parameter order matches the field order. A subclass passes back button, nav spacer, scroll
     * view, scroll spacer, top spacer, story text, story title, title, then the scroll background;
     * same-typed views swap silently if misordered.
     */
    protected ScrollFormBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView backButton
        , Space navBarView
        , ScrollView scrollView
        , Space spaceScroll
        , View spaceTop
        , AppCompatTextView tvStoryText
        , AppCompatTextView tvStoryTitle
        , AppCompatTextView tvTitle
        , View vScrollBackground
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.navBarView = navBarView;
        this.scrollView = scrollView;
        this.spaceScroll = spaceScroll;
        this.spaceTop = spaceTop;
        this.tvStoryText = tvStoryText;
        this.tvStoryTitle = tvStoryTitle;
        this.tvTitle = tvTitle;
        this.vScrollBackground = vScrollBackground;
    }

    public abstract void setItem(TaleTextUiModel Item);
    /**
     * Returns whatever a subclass last stored in mItem, or null until then.
     */
    public TaleTextUiModel getItem() {
        return mItem;
    }
}
