/*
 * Concrete registration binding that fills three text fields from a RegisterUiState and drives the
 * googleButton child binding. setViewModel stores the state, sets the viewModel bit and requests a
 * rebind. executeBindings then copies and clears the flags, reads the three strings when the
 * viewModel bit or the invalidate-all bit is set, and writes them into the fields. The child is
 * invalidated, checked and executed together with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.login_register.register.RegisterUiState;

import app.premium.ViewExtensionsKt;

public class RegisterFragmentBindingImpl extends RegisterFragmentBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all; the include is declared on slot 1, the content LinearLayout, and
        // its binding goes into slot 5.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"view_google_button"}
            , new int[] {5}
            , new int[] {com.melmetro.logi.android.R.layout.view_google_button});
        sViewsWithIds = new SparseIntArray();
        // IDs take slots 6 to 12. Slots 0 to 5 are filled without this map: the root, the content
        // layout and the three fields through their tags, and the include through sIncludes.
        sViewsWithIds.put(R.id.space_logo, 6);
        sViewsWithIds.put(R.id.tv_register_title, 7);
        sViewsWithIds.put(R.id.iv_back_button, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.btn_register, 10);
        sViewsWithIds.put(R.id.tv_login_redirection, 11);
        sViewsWithIds.put(R.id.space_bottom, 12);
    }
    // views
    private final ConstraintLayout rootLayout;

    public RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RegisterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SimpleBaseBinding) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melmetro.logi.android.ui.common.CustomScrollView) bindings[9]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[6]
            , (com.melmetro.logi.android.ui.common.TextField) bindings[3]
            , (com.melmetro.logi.android.ui.common.TextField) bindings[4]
            , (com.melmetro.logi.android.ui.common.TextField) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Links the included binding to this one, so a rebind requested by the child is routed
        // through this binding.
        setContainedBinding(this.googleButton);
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailField.setTag(null);
        this.usernameField.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means invalidate all, per the flag mapping below; it forces the field
                // update even when no view model has been set.
                dirtyFlags = 0x4L;
        }
        // Also invalidates the child binding, since this binding's flags do not cover it.
        googleButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (googleButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The same id 5 goes to notifyPropertyChanged in setViewModel; any other id returns false
        // and changes nothing.
        if (5 == variableId) {
            setViewModel((com.melmetro.logi.android.ui.login_register.register.RegisterUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RegisterUiState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so a pending invalidate-all bit survives: right after
            // construction, 0x4 becomes 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the flags under the lock, so a setViewModel that arrives mid-pass
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelRegisterPassword = null;
        java.lang.String viewModelRegisterUsername = null;
        // Read once into a local, so all three getters use the same state even if setViewModel
        // replaces mViewModel during the pass.
        com.melmetro.logi.android.ui.login_register.register.RegisterUiState viewModel = mViewModel;
        java.lang.String viewModelRegisterEmail = null;

        // Mask 0x6 covers the viewModel and invalidate-all bits: flags of 0x2 or 0x4 both pass.
        // With a null view model, the strings stay null and are still written.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.registerPassword
                    viewModelRegisterPassword = viewModel.getRegisterPassword();
                    // read viewModel.registerUsername
                    viewModelRegisterUsername = viewModel.getRegisterUsername();
                    // read viewModel.registerEmail
                    viewModelRegisterEmail = viewModel.getRegisterEmail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewExtensionsKt.setTextValue(this.emailField, viewModelRegisterEmail);
            ViewExtensionsKt.setTextValue(this.usernameField, viewModelRegisterUsername);
            ViewExtensionsKt.setTextValue(this.passwordField, viewModelRegisterPassword);
        }
        // Runs the child's pending bindings after the fields are set, so one pass here updates
        // both bindings.
        executeBindingsOn(googleButton);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
