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
 * Base for the login screen; appBar is the binding of a nested layout, not a view.
 */
public abstract class LoginBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleBaseBinding appBar;
    @NonNull
    public final MaterialButton loginButton;
    @NonNull
    public final AppCompatImageView logo;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomScrollView scrollView;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final TextField emailField;
    @NonNull
    public final TextField passwordField;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;
    // variables
    protected LoginState state;

    /**
     * Fields are assigned in parameter order; the two TextField parameters and the three
     * AppCompatTextView parameters share a type, so a swap still compiles.
     */
    protected LoginBaseBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull SimpleBaseBinding appBar, @NonNull MaterialButton loginButton, @NonNull AppCompatImageView logo, @NonNull LinearLayout container, @NonNull CustomScrollView scrollView, @NonNull Space topSpace, @NonNull Space bottomSpace, @NonNull TextField emailField, @NonNull TextField passwordField, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.loginButton = loginButton;
        this.logo = logo;
        this.container = container;
        this.scrollView = scrollView;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Subclasses must request a rebind so the views follow the state.
     */
    public abstract void setState(@Nullable LoginState state);

}
