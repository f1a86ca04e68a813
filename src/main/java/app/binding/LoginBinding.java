/*
 * Binds a LoginState to a login screen. setState stores the state and marks it dirty, and a later
 * executeBindings pass copies its email and password into the two text fields. A Google button
 * layout is included as a child binding, so invalidation, pending checks and binding passes are
 * all forwarded to it. After its initial value, dirtyFlags is only changed under the object's
 * lock, because the setter and the binding pass both use it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetro.logi.android.ui.login_register.login.LoginState;
import app.premium.ViewExtensionsKt;

public class LoginBinding extends LoginBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The thirteen slots hold the root at 0, the container at 1, the two text fields at 2 and
        // 3, the included button binding at 4 and the id-mapped views at 5 to 12. The include is
        // declared on slot 1, the container that hosts it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
            , new String[] {"view_google_button"}
            , new int[] {4}
            , new int[]{com.melmetro.logi.android.R.layout.view_google_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_logo, 5);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_login_title, 6);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.iv_back_button, 7);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.scrollView, 8);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_forgotPassword, 9);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_login, 10);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_register_redirection, 11);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    // Methods
    @Override
    public void setState(@Nullable LoginState State) {
        // The field is written before the flag is raised. Bit 0x2 marks the state as changed, and
        // requestRebind schedules executeBindings rather than running it now.
        this.state = State;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass.
     */
    private long dirtyFlags = -1L;
    public LoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SimpleBaseBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melmetro.logi.android.ui.common.CustomScrollView) bindings[8]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[5]
            , (com.melmetro.logi.android.ui.common.TextField) bindings[3]
            , (com.melmetro.logi.android.ui.common.TextField) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Registers the included button binding as a child, so it follows this binding's
        // lifecycle.
        setContainedBinding(this.btnGoogle);
        // Clears the tags that marked these views for mapBindings, now that the views are held in
        // fields.
        this.container.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);
        setRootTag(root);
        //  rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops any pending 0x2 bit. Nothing is
                // lost, because 0x4 selects the same work in executeBindings.
                dirtyFlags = 0x4L;
        }
        btnGoogle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included button counts even when this binding has none of its
        // own.
        if (btnGoogle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id that setState reports through notifyPropertyChanged. For any other
        // id nothing is stored, and false tells the caller so.
        if (5 == variableId) {
            setState((LoginState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setState arriving during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginState state = this.state;
        java.lang.String stateEmail = null;
        java.lang.String statePassword = null;

        // 0x6 covers the state bit 0x2 and the invalidate bit 0x4. After construction the flags
        // are 0x4, and 0x4 & 0x6 is 4, so the fields are written even before any state is set.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state both strings stay null, and null is passed to setTextValue for
                // each field.
                if (state != null) {
                    // read state.email
                    stateEmail = state.getEmail();
                    // read state.password
                    statePassword = state.getPassword();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewExtensionsKt.setTextValue(this.emailField, stateEmail);
            ViewExtensionsKt.setTextValue(this.passwordField, statePassword);
        }
        // Runs on every pass, so the included button binding always gets its own pass.
        executeBindingsOn(btnGoogle);
    }
}
