/*
 * Holds the four views shared by login-container layouts as final fields: a return-to-login
 * button, a container and top and bottom spaces. Subclasses such as ReturnToLoginBinding pass the
 * views they find into the one constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class LoginContainerBaseBinding extends ViewDataBinding {

    public final MaterialButton btnReturnToLogin;
    public final LinearLayout llLoginContainer;
    public final Space spaceBottom;
    public final Space spaceTop;

    protected LoginContainerBaseBinding(
            Object component,
            View view,
            int localFieldCount,
            MaterialButton btnReturnToLogin,
            LinearLayout llLoginContainer,
            Space spaceBottom,
            Space spaceTop) {

        // The local field count goes to ViewDataBinding unchanged; ReturnToLoginBinding passes 0.
        super(component, view, localFieldCount);
        this.btnReturnToLogin = btnReturnToLogin;
        this.llLoginContainer = llLoginContainer;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
    }
}
