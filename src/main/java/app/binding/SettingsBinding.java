/*
 * Finds the settings screen's 26 id-mapped views plus its root and exposes them through
 * SettingsBindingBase; it binds no variables. The lifecycle is the plain one. The constructor's
 * invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings stays true until
 * executeBindings clears the bit, and after its initial value the flag is only touched under the
 * object's lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsBinding extends SettingsBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 26, and slot 0 is left for the root, which is why the
        // constructor asks mapBindings for 27 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_settings_container_guide, 1);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.cl_settings_container, 2);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_title, 3);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_title, 4);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_narrator_title, 5);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_narrator_title, 6);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.v_narrator_background, 7);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_narrator_value, 8);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.iv_narrator_down_arrow, 9);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_language_title, 10);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_language_title, 11);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.v_language_background, 12);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_language_value, 13);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.iv_language_down_arrow, 14);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_sub_state_title, 15);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_sub_state_title, 16);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.v_sub_state_background, 17);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_sub_state_value, 18);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_manage_subscription, 19);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_manage_subscription, 20);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_manage_sub_register_btn, 21);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_delete_account, 22);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.btn_register, 23);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.space_links_value, 24);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_links_value, 25);
        sViewsWithIds.put(com.melmetro.logi.android.R.id.tv_links_desc, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    /**
     * All bits are set at creation; the constructor's invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1L;
    public SettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order, so slot
        // 22 comes first and slot 20 second. Among them are eight Space slots and eleven text-view
        // slots. Because these share types, a swapped index still compiles and runs but puts the
        // wrong view in a field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[24]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[1]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[17]
            );
        // The root is kept in a private field of this class rather than in the base class, and its
        // tag is cleared once it is held.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can find the binding from that
        // view later.
        setRootTag(root);
        //  rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Only one flag exists, so assigning it and ORing it in have the same effect.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding keeps no variables; any id gets true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the screen dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is all the work there is; no views are bound.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
