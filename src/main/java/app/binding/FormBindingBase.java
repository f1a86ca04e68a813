/*
 * Gives typed access to the views of a form: one material button, a linear container, top and
 * bottom spacers, and two TextField inputs named for a new and a confirming password. It holds no
 * variables and no binding logic, so a concrete subclass must look the views up, pass them to the
 * constructor and implement ViewDataBinding's abstract methods.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {

    /**
     * Views are matched by position only; the two TextField and the two Space arguments share
     * types, so swapping either pair still compiles but crosses the fields.
     */
    protected FormBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , android.widget.LinearLayout container
        , android.widget.Space spaceBottom
        , android.widget.Space spaceTop
        , com.melmetro.logi.android.ui.common.TextField tfConfirmPassword
        , com.melmetro.logi.android.ui.common.TextField tfNewPassword
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.tfConfirmPassword = tfConfirmPassword;
        this.tfNewPassword = tfNewPassword;
    }
    public final com.google.android.material.button.MaterialButton button;
    public final android.widget.LinearLayout container;
    public final android.widget.Space spaceBottom;
    public final android.widget.Space spaceTop;
    public final com.melmetro.logi.android.ui.common.TextField tfConfirmPassword;
    public final com.melmetro.logi.android.ui.common.TextField tfNewPassword;
}
