/*
 * Holds the six views of a forgot-password layout as public final fields. The abstract class only
 * stores what a concrete subclass passes up. ForgotPasswordBinding supplies the views from its
 * mapped array and does all the dirty-flag handling.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melmetro.logi.android.ui.common.CustomScrollView;
import com.melmetro.logi.android.ui.common.TextField;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton forgotPasswordButton;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final com.melmetro.logi.android.ui.common.CustomScrollView scrollView;
    @NonNull
    public final Space spaceLogo;
    @NonNull
    public final TextField emailField;

    /**
     * Passes localFieldCount to ViewDataBinding, which sizes its observed-field tracking from it;
     * the concrete subclass passes 0 because nothing is observed. Each view argument is stored as
     * given.
     */
    protected ForgotPasswordBaseBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull MaterialButton forgotPasswordButton, @NonNull AppCompatImageView backButton, @NonNull LinearLayout loginContainer, @NonNull CustomScrollView scrollView, @NonNull Space spaceLogo, @NonNull TextField emailField) {
        super(bindingComponent, view, localFieldCount);
        this.forgotPasswordButton = forgotPasswordButton;
        this.backButton = backButton;
        this.loginContainer = loginContainer;
        this.scrollView = scrollView;
        this.spaceLogo = spaceLogo;
        this.emailField = emailField;
    }
}
