package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a card grid layout: barriers, a button, four icons, four spacers and three labels, set
 * once here.
 */
public abstract class CardGridBinding extends ViewDataBinding {
    public final Barrier topBarrier;
    public final Barrier bottomBarrier;
    public final AppCompatButton actionButton;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final Space spacerOne;
    public final Space spacerTwo;
    public final Space spacerThree;
    public final Space spacerFour;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;

    /**
     * Argument order must match the field order used by a subclass; all fields are final and set
     * only here.
     */
    protected CardGridBinding(Object bindingComponent, View root, int localFieldCount, Barrier topBarrier, Barrier bottomBarrier, AppCompatButton actionButton, ConstraintLayout rootLayout, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, Space spacerOne, Space spacerTwo, Space spacerThree, Space spacerFour, AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree) {
        super(bindingComponent, root, localFieldCount);
        this.topBarrier = topBarrier;
        this.bottomBarrier = bottomBarrier;
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.spacerFour = spacerFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }
}
