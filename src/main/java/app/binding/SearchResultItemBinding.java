/*
 * Fills one search result row from a SearchUiModel. setImageModel, directly or through
 * setVariable, stores the model and sets a flag bit, and requestRebind schedules executeBindings.
 * executeBindings snapshots and clears the flags under the lock, then pushes image, title and
 * rating into the views. Views in slots 0 to 4 are found by layout tags, which the constructor
 * clears, and two more are found by id in slots 5 and 6; all seven go to ImageItemBindingBase.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.SearchUiModel;
import app.premium.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;
import com.melmetro.logi.android.ui.common.ViewExtKt;

/**
 * Binds one search result row: image, title and rating are all taken from a single SearchUiModel.
 */
public class SearchResultItemBinding extends ImageItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 5 and 6 come from ids; slots 0 to 4 are located through layout tags, which is
        // why the constructor clears five tags.
        sViewsWithIds.put(R.id.v_search_item_background, 5);
        sViewsWithIds.put(R.id.v_clickable, 6);
    }

    // bit 0: model changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public SearchResultItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setImageModel(@Nullable SearchUiModel imageModel) {
        // No equality check, so setting the same model again still sets bit 0 and schedules a full
        // pass.
        this.imageModel = imageModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 3 is the same variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so a setImageModel that arrives
            // during the pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchUiModel model = this.imageModel;
        String imageUrl = null;
        String title = null;
        boolean hasRating = false;
        float ratingValue = 0.0F;
        String ratingText = null;

        // Mask 3 matches bit 0 from setImageModel, bit 1 from invalidateAll and the initial -1. A
        // null model keeps the defaults: no URL or title, hasRating false and a rating of 0.0F.
        if ((dirtyFlags & (3)) != 0) {
            if (model != null) {
                imageUrl = model.getImageUrl();
                title = model.getTitle();
                hasRating = model.getHasRating();
                ratingValue = model.getRating();
            }

            // Computed even for a null model, giving "0.0"; a rating of 4.5F gives "4.5" and 4.0F
            // gives "4.0".
            ratingText = String.valueOf(ratingValue);
        }
        if ((dirtyFlags & (3)) != 0) {
            // Passes the image URL, a color resolved from a resource against imageContainer, and
            // the title as the image's text.
            ViewExtensionsKt.url(
                    this.imageContainer,
                    imageUrl,
                    getColorFromResource(imageContainer, R.color.text_input_accent_focused),
                    title,
                    0,
                    false,
                    0);
            // hasRating alone decides whether the star shows; the rating value itself is not
            // checked.
            ViewExtKt.setVisible(this.ivStar, hasRating);
            // tvRating holds the rating text, so it shares the rating's visibility, while
            // tvTitle holds the title.
            ViewExtKt.setVisible(this.tvRating, hasRating);
            TextViewBindingAdapter.setText(this.tvRating, ratingText);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != (0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 instead of bit 0, but mask 3 in executeBindings treats both alike, so a
            // full pass follows.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, reporting the variable as unknown. A value under id 3 that
        // is not a SearchUiModel throws ClassCastException at the cast.
        if (3 == variableId) {
            setImageModel((SearchUiModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private SearchResultItemBinding(@NonNull DataBindingComponent component, @NonNull View view, @NonNull Object[] bindings) {
        // Slot 0 is the root and slot 1 the image container; the id-mapped slots are passed 6
        // before 5.
        super(component, view, 0, (ConstraintLayout) bindings[0],
                (ImageContainer) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[2],
                (View) bindings[6],
                (View) bindings[5]);

        this.rootLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.ivStar.setTag(null);
        this.tvRating.setTag(null);
        this.tvTitle.setTag(null);

        setRootTag(view);
        // Replaces the -1 with bit 1 and schedules the first pass; with no model yet, that pass
        // shows the null-model defaults.
        invalidateAll();
    }
}
