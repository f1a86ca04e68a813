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
    public final Space spaceTop;
    public final ScrollView scrollView;
    public final Space spaceBottom;
    public final View divider;
    public final AppCompatTextView messageText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView actionText;
    public final View footerDivider;
    // variables
    protected TaleTextUiModel mItem;

    /**
     * Subclasses pass the views positionally, so this parameter order is part of the contract.
     */
    protected ScrollFormBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView backButton
        , Space spaceTop
        , ScrollView scrollView
        , Space spaceBottom
        , View divider
        , AppCompatTextView messageText
        , AppCompatTextView titleText
        , AppCompatTextView actionText
        , View footerDivider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.spaceTop = spaceTop;
        this.scrollView = scrollView;
        this.spaceBottom = spaceBottom;
        this.divider = divider;
        this.messageText = messageText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.footerDivider = footerDivider;
    }

    /**
     * Implementations are expected to store the item in mItem and request a rebind.
     */
    public abstract void setItem(TaleTextUiModel Item);
    public TaleTextUiModel getItem() {
        return mItem;
    }
}
