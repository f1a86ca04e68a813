/*
 * Abstract binding for a screen with a back button, a title, a swipe-to-refresh RecyclerView and a
 * circular progress indicator, plus a bound String title. A concrete subclass supplies the views
 * and implements setTitle, and getTitle only reads mTitle.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ListRefreshBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView ivBackButton;
    public final AppCompatTextView tvTitle;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final Space spaceBottom;
    public final Space spaceLogo;
    public final SwipeRefreshLayout swipeRefresh;
    // variables
    protected String mTitle;

    /**
     * Subclasses must pass views in this order, which ends with tvTitle and differs from the field
     * order; same-typed spacers can be swapped without a compile error.
     */
    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView ivBackButton
        , CircularProgressIndicator progressIndicator
        , RecyclerView recyclerView
        , Space spaceBottom
        , Space spaceLogo
        , SwipeRefreshLayout swipeRefresh
        , AppCompatTextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBackButton = ivBackButton;
        this.tvTitle = tvTitle;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.spaceBottom = spaceBottom;
        this.spaceLogo = spaceLogo;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Concrete bindings are responsible for storing the title in mTitle, since getTitle reads
     * nothing else.
     */
    public abstract void setTitle(String Title);
    /**
     * Returns the last value stored in mTitle, or null before any is stored.
     */
    public String getTitle() {
        return mTitle;
    }
}
