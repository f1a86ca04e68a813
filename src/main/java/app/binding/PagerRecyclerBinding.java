/*
 * Base binding for a screen with a logo, a banner pager with its card and circle indicator, and a
 * swipe-to-refresh list, each area with its own progress indicator and spacer. It only stores the
 * thirteen views handed up by a subclass such as HomeBinding. It also declares the loading
 * variable and leaves the effect of setLoading to that subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmetro.logi.android.ui.common.InterceptorFrameLayout;
import com.zhpan.indicator.IndicatorView;

public abstract class PagerRecyclerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 bannerPager;
    @NonNull
    public final androidx.cardview.widget.CardView pagerCard;
    @NonNull
    public final com.zhpan.indicator.IndicatorView circleIndicator;
    @NonNull
    public final com.melmetro.logi.android.ui.common.InterceptorFrameLayout pagerContainer;
    /**
     * Both indicators share the same type: in HomeBinding this one is the view with id
     * progress_bar_pager, while recyclerProgressBar is progress_bar_recycler.
     */
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator pagerProgressBar;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator recyclerProgressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Space spaceLogo;
    @NonNull
    public final android.widget.Space spacePager;
    @NonNull
    public final android.widget.Space spaceRecyclerView;
    @NonNull
    public final android.widget.Space spaceTop;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeToRefresh;
    // variables
    protected boolean loading;

    /**
     * Stores each view as given and passes localFieldCount to ViewDataBinding; HomeBinding passes
     * 0. The parameters run logo, pager views, indicators, list, spacers, then refresh layout.
     * Callers must keep that order because several parameters share a type.
     */
    protected PagerRecyclerBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull AppCompatImageView logo, @NonNull ViewPager2 bannerPager, @NonNull CardView pagerCard, @NonNull IndicatorView circleIndicator, @NonNull InterceptorFrameLayout pagerContainer, @NonNull CircularProgressIndicator pagerProgressBar, @NonNull CircularProgressIndicator recyclerProgressBar, @NonNull RecyclerView recyclerView, @NonNull Space spaceLogo, @NonNull Space spacePager, @NonNull Space spaceRecyclerView, @NonNull Space spaceTop, @NonNull SwipeRefreshLayout swipeToRefresh) {
        super(bindingComponent, view, localFieldCount);
        this.logo = logo;
        this.bannerPager = bannerPager;
        this.pagerCard = pagerCard;
        this.circleIndicator = circleIndicator;
        this.pagerContainer = pagerContainer;
        this.pagerProgressBar = pagerProgressBar;
        this.recyclerProgressBar = recyclerProgressBar;
        this.recyclerView = recyclerView;
        this.spaceLogo = spaceLogo;
        this.spacePager = spacePager;
        this.spaceRecyclerView = spaceRecyclerView;
        this.spaceTop = spaceTop;
        this.swipeToRefresh = swipeToRefresh;
    }

    /**
     * In HomeBinding this only assigns the loading field, with no dirty bit and no rebind.
     */
    public abstract void setLoading(boolean loading);

}
