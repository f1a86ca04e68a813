/*
 * Base binding for the login screen. It exposes the form fields, buttons, text links and layout
 * spacers as public final fields. It also keeps a LoginState variable that the concrete subclass
 * turns into view updates through setState. The view fields are fixed at construction, and only
 * the state changes afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melmetro.logi.android.ui.common.CustomScrollView;
import com.melmetro.logi.android.ui.common.TextField;
import com.melmetro.logi.android.ui.login_register.login.LoginState;

/**
 * Base for the login screen; btnGoogle is the binding of a nested layout, not a view.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleBaseBinding btnGoogle;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final AppCompatImageView ivBackButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceLogo;
    @NonNull
    public final TextField emailField;
    @NonNull
    public final TextField passwordField;
    @NonNull
    public final AppCompatTextView tvForgotPassword;
    @NonNull
    public final AppCompatTextView tvLoginTitle;
    @NonNull
    public final AppCompatTextView tvRegisterRedirection;
    // variables
    protected LoginState state;

    /**
     * Stores each argument unchanged and passes localFieldCount to ViewDataBinding, which sizes
     * its observed-field slots from it. Argument order matters because two TextFields, three
     * AppCompatTextViews and two Spaces share types, so passing them in the wrong order would
     * still compile.
     */
    protected LoginBaseBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull SimpleBaseBinding btnGoogle, @NonNull MaterialButton loginButton, @NonNull AppCompatImageView ivBackButton, @NonNull LinearLayout container, @NonNull CustomScrollView scrollView, @NonNull Space spaceBottom, @NonNull Space spaceLogo, @NonNull TextField emailField, @NonNull TextField passwordField, @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvLoginTitle, @NonNull AppCompatTextView tvRegisterRedirection) {
        super(bindingComponent, view, localFieldCount);
        this.btnGoogle = btnGoogle;
        this.loginButton = loginButton;
        this.ivBackButton = ivBackButton;
        this.container = container;
        this.scrollView = scrollView;
        this.spaceBottom = spaceBottom;
        this.spaceLogo = spaceLogo;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.tvForgotPassword = tvForgotPassword;
        this.tvLoginTitle = tvLoginTitle;
        this.tvRegisterRedirection = tvRegisterRedirection;
    }

    /**
     * Abstract, so whether a new state marks the binding dirty and triggers a rebind is up to the
     * subclass; this class only declares the state field it writes to.
     */
    public abstract void setState(@Nullable LoginState state);

}
