/*
 * Concrete search row binding that renders a SearchUiModel. The image url and title go to the
 * image container, the title to tvTitle, and the rating to rating text plus a star icon that are
 * shown only when the model reports a rating. setSearchItem, or setVariable with id 3, stores the
 * model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings rebinds everything
 * whenever either bit is set.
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
import app.model.SearchUiModel;
import app.premium.ViewExtensionsKt;
import com.melmetro.logi.android.R;
import com.melmetro.logi.android.ui.common.ImageContainer;
import com.melmetro.logi.android.ui.common.ViewExtKt;

public class SearchItemContentBinding extends SearchItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the background and clickable views are found by id; slots 0 to 4 are the tagged
        // views that expressions update, giving seven slots in all.
        sViewsWithIds.put(R.id.v_search_item_background, 5);
        sViewsWithIds.put(R.id.v_clickable, 6);
    }

    public SearchItemContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchItemContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view itself, passed on as rootLayout.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageContainer) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[6]
            , (View) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.imageContainer.setTag(null);
        this.ivStar.setTag(null);
        this.tvRating.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the story bindings, 0x2 drives no separate step here; it matters only
                // because the mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the search item variable
        if (3 == variableId) {
            // A value of another type throws ClassCastException; null is accepted, and the next
            // pass binds the defaults.
            setSearchItem((SearchUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(SearchUiModel SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model binds: no rating, 0.0, and null url and title.
        boolean searchItemHasRating = false;
        float searchItemRating = 0.0F;
        java.lang.String searchItemImageUrl = null;
        java.lang.String searchItemTitle = null;
        java.lang.String searchItemRatingString = null;
        long dirtyFlagsSearchItem = dirtyFlags & 0x3L;
        SearchUiModel searchItem = this.mSearchItem;

        if (dirtyFlagsSearchItem != 0) {
                if (searchItem != null) {
                    // read searchItem.imageUrl
                    searchItemImageUrl = searchItem.getImageUrl();
                    // read searchItem.title
                    searchItemTitle = searchItem.getTitle();
                    // read searchItem.getHasRating()
                    searchItemHasRating = searchItem.getHasRating();
                    // read searchItem.rating
                    searchItemRating = searchItem.getRating();
                }
                // Runs even for a null model, so tvRating receives "0.0". A rating of 4.5f becomes
                // "4.5", and a whole rating like 4f shows as "4.0".
                searchItemRatingString = java.lang.String.valueOf(searchItemRating);
        }
        if (dirtyFlagsSearchItem != 0) {
            // A colour resource is resolved through the image container's context on every rebind
            // and passed along with the url and title.
            ViewExtensionsKt.url(this.imageContainer, searchItemImageUrl, getColorFromResource(this.imageContainer, R.color.text_input_accent_focused), searchItemTitle, 0, false, 0);
            // hasRating is false for a null model, so the star is hidden then as well.
            ViewExtKt.setVisible(this.ivStar, searchItemHasRating);
            // tvRating holds the rating text, so it is hidden together with the star icon.
            ViewExtKt.setVisible(this.tvRating, searchItemHasRating);
            TextViewBindingAdapter.setText(this.tvRating, searchItemRatingString);
            TextViewBindingAdapter.setText(this.tvTitle, searchItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
