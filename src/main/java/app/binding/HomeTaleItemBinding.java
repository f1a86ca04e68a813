/*
 * Binds one home-screen row of the item_home_tale layout: a title, a view-all text, a
 * FadingEdgeRecyclerView and the HomeItemUiModel being shown. inflate supplies the default binding
 * component and delegates to inflateWithComponent, which inflates the layout through
 * inflateInternal and casts the result. setItem is left to HomeTaleItemBindingImpl, which stores
 * the model in item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.HomeItemUiModel;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.FadingEdgeRecyclerView;

public abstract class HomeTaleItemBinding extends ViewDataBinding {
    public final FadingEdgeRecyclerView recyclerView;
    public final AppCompatTextView title;
    public final AppCompatTextView viewAllButton;
    /**
     * Null until setItem is called; getItem returns it exactly as stored.
     */
    protected HomeItemUiModel item;

    protected HomeTaleItemBinding(Object bindingComponent, View root, int localFieldCount, FadingEdgeRecyclerView recyclerView, AppCompatTextView title, AppCompatTextView viewAllButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
        this.viewAllButton = viewAllButton;
    }

    public abstract void setItem(HomeItemUiModel item);

    public HomeItemUiModel getItem() {
        return this.item;
    }

    public static HomeTaleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTaleItemBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id passed here fixes which layout is inflated, and the returned binding is
        // cast to this type.
        return (HomeTaleItemBinding)inflateInternal(inflater, R.layout.item_home_tale, root, attachToRoot, component);
    }
}
