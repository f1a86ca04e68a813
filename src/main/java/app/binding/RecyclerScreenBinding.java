/*
 * Holds the views of a list screen: a title, a background view, a swipe-to-refresh RecyclerView, a
 * progress indicator and a spacing view. The abstract class only keeps the six views given to its
 * constructor. RecyclerScreenBindingImpl maps them from the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final View backgroundView;
    public final CircularProgressIndicator progressBar;
    public final RecyclerView recyclerView;
    public final Space spaceRecyclerView;
    public final SwipeRefreshLayout swipeToRefresh;
    public final AppCompatTextView titleText;

    /**
     * backgroundView is the last parameter even though it is declared first among the fields, so
     * callers must pass it sixth.
     */
    protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount, CircularProgressIndicator progressBar, RecyclerView recyclerView, Space spaceRecyclerView, SwipeRefreshLayout swipeToRefresh, AppCompatTextView titleText, View backgroundView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spaceRecyclerView = spaceRecyclerView;
        this.swipeToRefresh = swipeToRefresh;
        this.titleText = titleText;
        this.backgroundView = backgroundView;
    }
}
