package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.TaleDetailUiModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.melmetro.logi.android.ui.common.ImageContainer;

/**
 * Holds the slider-progress views and the TaleDetailUiModel that subclasses bind to them.
 */
public abstract class SliderProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivFirst;
    @NonNull
    public final AppCompatImageView ivSecond;
    @NonNull
    public final AppCompatImageView ivThird;
    @NonNull
    public final AppCompatImageView ivFourth;
    @NonNull
    public final ImageContainer imageContainer;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final Slider slider;
    @NonNull
    public final Space spaceFirst;
    @NonNull
    public final Space spaceSecond;
    @NonNull
    public final Space spaceThird;
    @NonNull
    public final Space spaceFourth;
    @NonNull
    public final Space spaceFifth;
    @NonNull
    public final Space spaceSixth;
    @NonNull
    public final AppCompatTextView tvFirst;
    @NonNull
    public final AppCompatTextView tvSecond;
    @NonNull
    public final AppCompatTextView tvThird;
    @NonNull
    public final AppCompatTextView tvFourth;
    @NonNull
    public final AppCompatTextView tvFifth;
    @NonNull
    public final AppCompatTextView tvSixth;
    @NonNull
    public final AppCompatTextView tvSeventh;
    @NonNull
    public final AppCompatTextView tvEighth;
    @NonNull
    public final View spacer;

    /**
     * Set through setModel in subclasses; it may be null because setModel accepts null.
     */
    protected TaleDetailUiModel mModel;

    /**
     * The long list of views is passed in from the binding array; subclasses must keep each
     * position matched to its type.
     */
    protected SliderProgressBinding(Object component, View view,
                                    int localFieldCount, AppCompatImageView ivFirst,
                                    AppCompatImageView ivSecond, AppCompatImageView ivThird,
                                    AppCompatImageView ivFourth, ImageContainer imageContainer,
                                    CircularProgressIndicator progressIndicator,
                                    Slider slider, Space spaceFirst, Space spaceSecond,
                                    Space spaceThird, Space spaceFourth, Space spaceFifth,
                                    Space spaceSixth, AppCompatTextView tvFirst,
                                    AppCompatTextView tvSecond, AppCompatTextView tvThird,
                                    AppCompatTextView tvFourth, AppCompatTextView tvFifth,
                                    AppCompatTextView tvSixth, AppCompatTextView tvSeventh,
                                    AppCompatTextView tvEighth, View spacer) {

        super(component, view, localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.imageContainer = imageContainer;
        this.progressIndicator = progressIndicator;
        this.slider = slider;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.spaceThird = spaceThird;
        this.spaceFourth = spaceFourth;
        this.spaceFifth = spaceFifth;
        this.spaceSixth = spaceSixth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
        this.tvEighth = tvEighth;
        this.spacer = spacer;
    }

    /**
     * Subclasses are expected to store the model and schedule a rebind, since the views shown here
     * read nothing by themselves.
     */
    public abstract void setModel(@Nullable TaleDetailUiModel model);
    public TaleDetailUiModel getModel() {
        return mModel;
    }
}
