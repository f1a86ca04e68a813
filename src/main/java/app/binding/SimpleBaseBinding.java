/*
 * Lets layouts with no exposed view fields extend ViewDataBinding through a constructor that only
 * forwards the component, root view and local field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {

    protected SimpleBaseBinding(
            @NonNull Object component, @NonNull View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }
}
