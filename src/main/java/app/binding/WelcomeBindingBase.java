/*
 * Exposes the welcome screen's views as public final fields: login and register text views, two
 * logo images and two spacers. It adds no variables or binding logic and leaves those to the
 * subclass that calls the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBindingBase extends ViewDataBinding {

    /**
     * Views are matched by position only. Each pair here shares a type, so swapping a pair in a
     * caller compiles but crosses the fields.
     */
    protected WelcomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView loginButton
        , androidx.appcompat.widget.AppCompatTextView registerButton
        , androidx.appcompat.widget.AppCompatImageView androidLogo
        , androidx.appcompat.widget.AppCompatImageView logo
        , android.widget.Space loginButtonSpace
        , android.widget.Space logoSpace
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.androidLogo = androidLogo;
        this.logo = logo;
        this.loginButtonSpace = loginButtonSpace;
        this.logoSpace = logoSpace;
    }
    public final androidx.appcompat.widget.AppCompatTextView loginButton;
    public final androidx.appcompat.widget.AppCompatTextView registerButton;
    public final androidx.appcompat.widget.AppCompatImageView androidLogo;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    public final android.widget.Space loginButtonSpace;
    public final android.widget.Space logoSpace;
}
