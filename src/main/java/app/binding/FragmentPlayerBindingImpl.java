/*
 * Binds the player screen layout to a TaleDetailUiModel. The constructor gathers the layout's
 * views into an array and hands them to the superclass. setModel and invalidateAll only raise
 * dirty bits and request a rebind. executeBindings then reads image URL, title, start and end time
 * from the model into the image container and three text views. No observable fields are tracked,
 * so views change only after one of those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.TaleDetailUiModel;
import app.premium.ViewExtensionsKt;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;

public class FragmentPlayerBindingImpl extends SliderProgressBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root ConstraintLayout has no entry
     * and sits in slot 0, so the 22 ids fill slots 1 to 22.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_button, 1);
        sViewsWithIds.put(R.id.iv_forward, 2);
        sViewsWithIds.put(R.id.iv_play_pause, 3);
        sViewsWithIds.put(R.id.iv_rewind, 4);
        sViewsWithIds.put(R.id.iv_story_image, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.slider, 7);
        sViewsWithIds.put(R.id.space_bottom, 8);
        sViewsWithIds.put(R.id.space_controls, 9);
        sViewsWithIds.put(R.id.space_navigation, 10);
        sViewsWithIds.put(R.id.space_slider, 11);
        sViewsWithIds.put(R.id.space_story_image, 12);
        sViewsWithIds.put(R.id.space_top, 13);
        sViewsWithIds.put(R.id.tv_backward_text, 14);
        sViewsWithIds.put(R.id.tv_forward_text, 15);
        sViewsWithIds.put(R.id.tv_play_text, 16);
        sViewsWithIds.put(R.id.tv_playing_label, 17);
        sViewsWithIds.put(R.id.tv_progress_text, 18);
        sViewsWithIds.put(R.id.tv_read_story, 19);
        sViewsWithIds.put(R.id.tv_story_title, 20);
        sViewsWithIds.put(R.id.tv_total_time, 21);
        sViewsWithIds.put(R.id.v_background, 22);
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the 22 mapped views plus the root; the last slot, index 22, holds v_background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ImageContainer) bindings[5]
            , (CircularProgressIndicator) bindings[6]
            , (Slider) bindings[7]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (View) bindings[22]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag so the root can carry this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views are filled (with nulls if no model is set)
        // without waiting for setModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, replacing the all-ones start value.
                // executeBindings treats this full-refresh bit the same as the model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setModel or invalidateAll, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the id setModel announces through notifyPropertyChanged, is
        // accepted. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setModel((TaleDetailUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(TaleDetailUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing the flags in one locked step means a setModel arriving mid-bind
            // sets fresh bits and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;
        java.lang.String modelStartTime = null;
        java.lang.String modelEndTime = null;
        TaleDetailUiModel model = mModel;

        // Mask 0x3 covers both bits: after setModel the flags are 0x1, after invalidateAll 0x2,
        // and either ANDed with 0x3 is nonzero, so every view is rebound. With a null model the
        // four strings stay null and are still pushed to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.startTime
                    modelStartTime = model.getStartTime();
                    // read model.endTime
                    modelEndTime = model.getEndTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to both the image container and tvStoryTitle, so both reflect the
            // same model in one pass.
            ViewExtensionsKt.url(this.imageContainer, modelImageUrl, 0, modelTitle, 0, true, 0);
            TextViewBindingAdapter.setText(this.tvProgressText, modelStartTime);
            TextViewBindingAdapter.setText(this.tvStoryTitle, modelTitle);
            TextViewBindingAdapter.setText(this.tvTotalTime, modelEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
