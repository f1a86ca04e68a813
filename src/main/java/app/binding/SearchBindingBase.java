/*
 * Holds the search screen's views in public final fields: a search edit text and icon, a progress
 * indicator, a list inside a swipe-to-refresh container, and a background view for the search box.
 * It carries no variables and leaves all binding behaviour to its subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBindingBase extends ViewDataBinding {

    /**
     * Subclasses must pass the views in exactly this parameter order; the three leading arguments
     * go to ViewDataBinding unchanged.
     */
    protected SearchBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etSearch
        , androidx.appcompat.widget.AppCompatImageView searchIcon
        , com.google.android.material.progressindicator.CircularProgressIndicator progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.view.View vSearchBoxBackground
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.searchIcon = searchIcon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.vSearchBoxBackground = vSearchBoxBackground;
    }
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final android.view.View vSearchBoxBackground;
}
