/*
 * Holds the views of a screen built around a fragment container, with a background view, a bottom
 * navigation card holding a BottomView, a floating music button and a view named navBarView. The
 * abstract class keeps the views handed to its constructor in public final fields.
 * MainContainerBinding looks them up in the layout and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melmetro.logi.android.ui.common.BottomView;

public abstract class BottomNavBinding extends ViewDataBinding {

    public final View background;
    public final BottomView bottomNavigation;
    public final CardView bottomNavigationCard;
    public final FragmentContainerView containerView;
    /**
     * In MainContainerBinding this view comes from the floating_music_button id, at slot 6 of the
     * bindings array.
     */
    public final AppCompatImageView floatingMusicButton;
    public final View navBarView;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding; the views follow
     * in a fixed order that subclasses must match.
     */
    protected BottomNavBinding(Object bindingComponent, View root, int localFieldCount, View background, BottomView bottomNavigation, CardView bottomNavigationCard, FragmentContainerView containerView, AppCompatImageView floatingMusicButton, View navBarView) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.bottomNavigation = bottomNavigation;
        this.bottomNavigationCard = bottomNavigationCard;
        this.containerView = containerView;
        this.floatingMusicButton = floatingMusicButton;
        this.navBarView = navBarView;
    }
}
