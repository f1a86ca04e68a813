/*
 * Abstract binding base for a delete-account layout, holding final references to its four text
 * views: title, description, and the delete and keep buttons.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DeleteAccountBaseBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView deleteButton;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView keepButton;
    public final AppCompatTextView titleText;

    /**
     * Views arrive as delete, keep, description, title, which is not the field order, so
     * subclasses must pass them in this sequence.
     */
    protected DeleteAccountBaseBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView deleteButton
        , AppCompatTextView keepButton
        , AppCompatTextView descriptionText
        , AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.descriptionText = descriptionText;
        this.keepButton = keepButton;
        this.titleText = titleText;
    }

}
