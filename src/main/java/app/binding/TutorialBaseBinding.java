/*
 * Holds the seven views tutorial layouts share as final fields: a continue button, an icon
 * container and icon, three spaces and a title. A subclass such as CloudTutorialBinding fills them
 * once through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

public abstract class TutorialBaseBinding extends ViewDataBinding {

    public final AppCompatButton btnContinue;
    public final ConstraintLayout clCloudIcon;
    public final AppCompatImageView ivCloudIcon;
    public final Space spaceBottom;
    public final Space spaceCloudEnd;
    public final Space spaceTop;
    public final AppCompatTextView tvTutorialTitle;

    /**
     * Parameters run alphabetically by field name, not by layout slot, so CloudTutorialBinding
     * passes slot 7 first for btnContinue.
     */
    protected TutorialBaseBinding(
            Object component, View rootView,
            int localFieldCount, AppCompatButton btnContinue,
            ConstraintLayout clCloudIcon, AppCompatImageView ivCloudIcon,
            Space spaceBottom, Space spaceCloudEnd, Space spaceTop,
            AppCompatTextView tvTutorialTitle) {

        super(component, rootView, localFieldCount);
        this.btnContinue = btnContinue;
        this.clCloudIcon = clCloudIcon;
        this.ivCloudIcon = ivCloudIcon;
        this.spaceBottom = spaceBottom;
        this.spaceCloudEnd = spaceCloudEnd;
        this.spaceTop = spaceTop;
        this.tvTutorialTitle = tvTutorialTitle;
    }
}
