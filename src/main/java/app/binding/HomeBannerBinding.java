/*
 * Abstract binding for a home banner item that holds its image container, a clickable overlay view
 * and the bound HomeBannerUiModel. Its static inflate helpers build the binding from the
 * item_home_banner layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.HomeBannerUiModel;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

public abstract class HomeBannerBinding extends ViewDataBinding {

    // views
    public final View clickableView;
    public final ImageContainer imageContainer;
    // variables
    protected HomeBannerUiModel mBanner;

    /**
     * The image container comes before the clickable view here, the reverse of the field order, so
     * subclasses must pass them that way.
     */
    protected HomeBannerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageContainer imageContainer
        , View clickableView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.clickableView = clickableView;
        this.imageContainer = imageContainer;
    }

    public abstract void setBanner(HomeBannerUiModel Banner);
    public HomeBannerUiModel getBanner() {
        return mBanner;
    }
    /**
     * Delegates with the default DataBindingComponent; the four-argument overload does the
     * inflation and casts the result to this type.
     */
    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HomeBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_banner, root, attachToRoot, component);
    }
}
