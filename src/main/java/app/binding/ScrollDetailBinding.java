/*
 * setItem stores the model in the parent's mItem, sets bit 1 and requests a rebind. invalidateAll
 * sets bit 2 instead. executeBindings snapshots and clears mDirtyFlags under the lock. When either
 * bit was set, it reads the model's title and text once and writes them into tvStoryTitle and
 * tvStoryText. Nine views from ten slots are passed to ScrollFormBinding, and only the two story
 * text views receive data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.TaleTextUiModel;
import com.melmetro.logi.android.R;

/**
 * Binds a TaleTextUiModel's title and text into a scroll layout; the parent holds the view fields
 * and the item.
 */
public class ScrollDetailBinding extends ScrollFormBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new item and bit 2 a full invalidate; hasPendingBindings is true while either
     * is set.
     */
    private long mDirtyFlags;

    public ScrollDetailBinding(DataBindingComponent component, View view) {
        // 10 slots: root at 0, the two story text views at 1 and 2, and the ids of the static
        // block at 3 to 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(TaleTextUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock executeBindings uses, so an item set during a bind stays marked
            // dirty for the next pass.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // mItem is copied to a local first, so both getters read the same model even if setItem
        // runs meanwhile.
        TaleTextUiModel item = this.mItem;
        String itemText = null;
        String itemTitle = null;
        // Example: after setItem the flags are 1, 1 & 3 = 1, and both strings are read and set.
        // With no item, both text views receive null together.
        long dirtyFlagsItem = dirtyFlags & 3L;
        if (dirtyFlagsItem != 0L && item != null) {
            itemText = item.getText();
            itemTitle = item.getTitle();
        }

        if (dirtyFlagsItem != 0L) {
            TextViewBindingAdapter.setText(this.tvStoryTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvStoryText, itemText);
        }

    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2, replacing any pending bit 1; the mask 3 still catches it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    private ScrollDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed in the parent's order: 4, 8, 9, 6, 3, 2, 1, 5, 7. Each is cast to its
        // parameter's type, so a layout whose widget class differs fails here at runtime.
        super(component, root, 0, (AppCompatImageView)bindings[4], (Space)bindings[8], (ScrollView)bindings[9], (Space)bindings[6], (View)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[5], (View)bindings[7]);
        this.mDirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvStoryTitle.setTag(null);
        // Slots 1 and 2 are not in sViewsWithIds; these two text views and the root have their
        // tags cleared once mapping is done.
        this.tvStoryText.setTag(null);

        this.setRootTag(root);
        // Last step, so the first executeBindings sees flag 2 and writes whatever mItem holds.
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // 3 matches the id passed to notifyPropertyChanged; other ids return false, and a
        // non-TaleTextUiModel value with id 3 fails the cast.
        if (3 == variableId) {
            this.setItem((TaleTextUiModel)variable);
            return true;
        } else {
            return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_top, 3);
        sViewsWithIds.put(R.id.iv_back_button, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.space_scroll, 6);
        sViewsWithIds.put(R.id.v_scroll_background, 7);
        sViewsWithIds.put(R.id.nav_bar_view, 8);
        sViewsWithIds.put(R.id.scrolView, 9);
    }
}
