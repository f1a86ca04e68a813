/*
 * Binds one inner tile of the item_home_tale_inner layout: an ImageContainer, a lock image, a
 * title text, a clickable view and the HomeItemInnerUiModel being shown. The abstract class stores
 * the views and the model field, and leaves setItem to a subclass. inflate supplies the default
 * binding component and delegates to inflateWithComponent, which inflates the layout through
 * inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.HomeItemInnerUiModel;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

public abstract class InnerHomeTaleBinding extends ViewDataBinding {
    public final ImageContainer imageContainer;
    public final AppCompatImageView ivStoryLock;
    public final AppCompatTextView tvStoryTitle;
    public final View clickableView;
    /**
     * Null until a subclass's setItem stores a model; getItem returns whatever is stored.
     */
    protected HomeItemInnerUiModel item;

    /**
     * The views come in the order imageContainer, ivStoryLock, tvStoryTitle, clickableView, and a
     * subclass must pass them in that order.
     */
    protected InnerHomeTaleBinding(Object bindingComponent, View root, int localFieldCount, ImageContainer imageContainer, AppCompatImageView ivStoryLock, AppCompatTextView tvStoryTitle, View clickableView) {
        super(bindingComponent, root, localFieldCount);
        this.imageContainer = imageContainer;
        this.ivStoryLock = ivStoryLock;
        this.tvStoryTitle = tvStoryTitle;
        this.clickableView = clickableView;
    }

    public abstract void setItem(HomeItemInnerUiModel homeItemInner);

    public HomeItemInnerUiModel getItem() {
        return this.item;
    }

    public static InnerHomeTaleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InnerHomeTaleBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (InnerHomeTaleBinding)inflateInternal(inflater, R.layout.item_home_tale_inner, root, attachToRoot, component);
    }
}
