/*
 * Base binding for the loading-state item layout, holding its button and progress indicator. The
 * static inflate methods create it from R.layout.item_loading_state through the data binding
 * runtime, which returns the binding generated for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.melmetro.logi.android.R;

public abstract class LoadingStateBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    protected LoadingStateBinding(@Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull MaterialButton button, @NonNull CircularProgressIndicator progressIndicator) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need only the inflater, the parent
        // and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for item_loading_state being a
        // LoadingStateBinding. root may be null, in which case the view is inflated without a
        // parent.
        return (LoadingStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_loading_state, root, attachToRoot, bindingComponent);
    }
}
