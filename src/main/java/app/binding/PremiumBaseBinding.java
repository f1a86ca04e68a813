/*
 * Base binding for a subscription offer screen. It exposes the back button, title, feature icons
 * and descriptions, subscription period, subscribe button, and restore and cancel texts as public
 * final fields. It binds no variables, so the binding itself sets no content on these views.
 * PremiumBinding only supplies the views from its mapped array.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.ui.common.CustomScrollView;

public abstract class PremiumBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Barrier subDescriptionsBarrier;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton subscribeButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView booksIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView crownIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView noAdsIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plusIcon;
    /**
     * In PremiumBinding this scroll view is slot 0, the root of the layout, rather than a child
     * view.
     */
    @NonNull
    public final com.melmetro.logi.android.ui.common.CustomScrollView scrollView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView booksDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView explanationText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noAdsDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subCancelDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subPeriod;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subRestorePurchases;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;
    /**
     * Held as a plain View, so only View methods apply; it comes from
     * v_subscription_title_background.
     */
    @NonNull
    public final android.view.View subscriptionTitleBackground;

    /**
     * Takes seventeen views in a fixed order. The seven AppCompatTextViews and five
     * AppCompatImageViews share types, so mixing up their positions would compile and bind the
     * wrong view. PremiumBinding's slot order also differs from this parameter order.
     */
    protected PremiumBaseBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull Barrier subDescriptionsBarrier, @NonNull AppCompatButton subscribeButton, @NonNull ConstraintLayout container, @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView booksIcon, @NonNull AppCompatImageView crownIcon, @NonNull AppCompatImageView noAdsIcon, @NonNull AppCompatImageView plusIcon, @NonNull CustomScrollView scrollView, @NonNull AppCompatTextView booksDescription, @NonNull AppCompatTextView explanationText, @NonNull AppCompatTextView noAdsDescription, @NonNull AppCompatTextView subCancelDescription, @NonNull AppCompatTextView subPeriod, @NonNull AppCompatTextView subRestorePurchases, @NonNull AppCompatTextView title, @NonNull View subscriptionTitleBackground) {
        super(bindingComponent, view, localFieldCount);
        this.subDescriptionsBarrier = subDescriptionsBarrier;
        this.subscribeButton = subscribeButton;
        this.container = container;
        this.backButton = backButton;
        this.booksIcon = booksIcon;
        this.crownIcon = crownIcon;
        this.noAdsIcon = noAdsIcon;
        this.plusIcon = plusIcon;
        this.scrollView = scrollView;
        this.booksDescription = booksDescription;
        this.explanationText = explanationText;
        this.noAdsDescription = noAdsDescription;
        this.subCancelDescription = subCancelDescription;
        this.subPeriod = subPeriod;
        this.subRestorePurchases = subRestorePurchases;
        this.title = title;
        this.subscriptionTitleBackground = subscriptionTitleBackground;
    }
}
