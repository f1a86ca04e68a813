/*
 * Abstract holder for a registration screen: three TextField inputs, a register MaterialButton, a
 * back image, texts, spacers, a CustomScrollView, a content LinearLayout and the child binding
 * googleButton. It also keeps the RegisterUiState shown by the fields; setViewModel is left to the
 * subclass, which in RegisterFragmentBindingImpl copies the email, username and password from that
 * state into the fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melmetro.logi.android.ui.common.CustomScrollView;
import com.melmetro.logi.android.ui.common.TextField;
import com.melmetro.logi.android.ui.login_register.register.RegisterUiState;

public abstract class RegisterFragmentBinding extends ViewDataBinding {
  /**
   * Holds a child binding rather than a view, passed in from the included layout's slot.
   */
  public final SimpleBaseBinding googleButton;

  public final MaterialButton registerButton;

  public final AppCompatImageView backButton;

  public final LinearLayout contentLayout;

  public final CustomScrollView scrollView;

  public final Space bottomSpace;

  public final Space logoSpace;

  public final TextField emailField;

  public final TextField usernameField;

  public final TextField passwordField;

  public final AppCompatTextView loginRedirectionText;

  public final AppCompatTextView registerTitleText;

  /**
   * Null until setViewModel stores a state; RegisterFragmentBindingImpl reads it once per binding
   * pass.
   */
  protected RegisterUiState mViewModel;

  protected RegisterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleBaseBinding googleButton, MaterialButton registerButton,
      AppCompatImageView backButton, LinearLayout contentLayout, CustomScrollView scrollView,
      Space bottomSpace, Space logoSpace, TextField emailField,
      TextField usernameField, TextField passwordField,
      AppCompatTextView loginRedirectionText, AppCompatTextView registerTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleButton = googleButton;
    this.registerButton = registerButton;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.bottomSpace = bottomSpace;
    this.logoSpace = logoSpace;
    this.emailField = emailField;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.loginRedirectionText = loginRedirectionText;
    this.registerTitleText = registerTitleText;
  }

  public abstract void setViewModel(RegisterUiState viewModel);
}
