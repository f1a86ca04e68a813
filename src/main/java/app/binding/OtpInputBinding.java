/*
 * Maps a form layout into AuthFormBinding and binds no data. The layout has six text inputs, a
 * TextInputGroup, back and continue buttons, a message container and a logo space. The constructor
 * collects 12 slots, wraps each input slot with TextInputBinding.bind, and passes everything up in
 * the parent's order. executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.TextInputGroup;

public class OtpInputBinding extends AuthFormBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public OtpInputBinding(DataBindingComponent component, View view) {
        // 12 slots: root at 0, the input group at 1 (not in the id table), and ids 2 to 11 from
        // the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single pending bit; executeBindings clears it without touching any view.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    private OtpInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each input slot goes through TextInputBinding.bind only when it is non-null; otherwise
        // null reaches the parent field. Slots follow the parent's alphabetical order: 6 fifth, 2
        // first, 5 fourth, 3 second, 7 sixth, 4 third. So et_first, at slot 2, ends up in
        // firstField.
        super(component, root, 0, (MaterialButton)bindings[11], bindings[6] != null ? TextInputBinding.bind((View)bindings[6]) : null, bindings[2] != null ? TextInputBinding.bind((View)bindings[2]) : null, bindings[5] != null ? TextInputBinding.bind((View)bindings[5]) : null, bindings[3] != null ? TextInputBinding.bind((View)bindings[3]) : null, bindings[7] != null ? TextInputBinding.bind((View)bindings[7]) : null, bindings[4] != null ? TextInputBinding.bind((View)bindings[4]) : null, (AppCompatImageView)bindings[9], (LinearLayout)bindings[10], (Space)bindings[8], (TextInputGroup)bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // The input group in slot 1 and the root are found without the id table; their tags are
        // cleared once mapping is done.
        this.inputGroup.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value with true and stores nothing, as this class keeps no variables.
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // et_first to et_sixth take slots 2 to 7 in order, and the constructor's slot-to-field
        // mapping relies on these numbers.
        sViewsWithIds.put(R.id.et_first, 2);
        sViewsWithIds.put(R.id.et_second, 3);
        sViewsWithIds.put(R.id.et_third, 4);
        sViewsWithIds.put(R.id.et_fourth, 5);
        sViewsWithIds.put(R.id.et_fifth, 6);
        sViewsWithIds.put(R.id.et_sixth, 7);
        sViewsWithIds.put(R.id.space_logo, 8);
        sViewsWithIds.put(R.id.iv_back_button, 9);
        sViewsWithIds.put(R.id.ll_messageContainer, 10);
        sViewsWithIds.put(R.id.btn_continue, 11);
    }
}
