/*
 * Declares the narrator row binding with its three views and a nullable NarratorUiModel field, and
 * adds static inflate helpers for the item_narrator layout. Callers read the field through
 * getNarratorState and write it only through the abstract setter, whose implementation decides
 * what a change triggers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetro.logi.android.R;
import app.model.NarratorUiModel;

/**
 * Holds a NarratorUiModel state plus the row views; the subclass must implement the setter so
 * changes trigger a rebind.
 */
public abstract class NarratorItemBindingBase extends ViewDataBinding {

    // variables
    @Nullable
    protected NarratorUiModel narratorState;

    // Methods
    public abstract void setNarratorState(@Nullable NarratorUiModel NarratorState);

    /**
     * The views arrive already resolved; the first three arguments go straight to ViewDataBinding.
     */
    protected NarratorItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.radiobutton.MaterialRadioButton narratorRadio
        , androidx.appcompat.widget.AppCompatTextView narratorText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.narratorRadio = narratorRadio;
        this.narratorText = narratorText;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.google.android.material.radiobutton.MaterialRadioButton narratorRadio;
    public final androidx.appcompat.widget.AppCompatTextView narratorText;
    /**
     * Returns null until a model has been set.
     */
    @Nullable
    public NarratorUiModel getNarratorState() {
        return narratorState;}

    @NonNull
    public static NarratorItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the library's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NarratorItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_narrator through ViewDataBinding's internal inflater. The cast throws
        // ClassCastException if the binding created for that layout is not a
        // NarratorItemBindingBase.
        return (NarratorItemBindingBase)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_narrator, root, attachToRoot, component);
    }
}
