/*
 * Holds the views of a form screen: six text-input slots, a continue button, a back button, a
 * message container, a logo space and an input group. Each is fixed once the constructor runs. The
 * abstract class only stores the views it is handed. A subclass such as OtpInputBinding finds them
 * in the inflated layout and passes them up.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melmetro.logi.android.ui.common.TextInputGroup;

public abstract class AuthFormBinding extends ViewDataBinding {
    public final MaterialButton continueButton;
    public final TextInputBinding fifthField;
    public final TextInputBinding firstField;
    public final TextInputBinding fourthField;
    public final TextInputBinding secondField;
    public final TextInputBinding sixthField;
    public final TextInputBinding thirdField;
    public final AppCompatImageView backButton;
    public final LinearLayout messageContainer;
    public final Space logoSpace;
    public final TextInputGroup inputGroup;

    /**
     * The six field bindings arrive in alphabetical order of their names (fifth, first, fourth,
     * second, sixth, third), not in input order. A subclass must match this order or the slots end
     * up swapped. For example, OtpInputBinding passes the view from bindings[2] second in the
     * list, and it becomes firstField.
     */
    protected AuthFormBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton continueButton, TextInputBinding fifthField, TextInputBinding firstField, TextInputBinding fourthField, TextInputBinding secondField, TextInputBinding sixthField, TextInputBinding thirdField, AppCompatImageView backButton, LinearLayout messageContainer, Space logoSpace, TextInputGroup inputGroup) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.fifthField = fifthField;
        this.firstField = firstField;
        this.fourthField = fourthField;
        this.secondField = secondField;
        this.sixthField = sixthField;
        this.thirdField = thirdField;
        this.backButton = backButton;
        this.messageContainer = messageContainer;
        this.logoSpace = logoSpace;
        this.inputGroup = inputGroup;
    }
}
