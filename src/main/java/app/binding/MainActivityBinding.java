/*
 * Abstract holder for the main activity's root ConstraintLayout, a FragmentContainerView and two
 * CoordinatorLayouts used as snackbar containers. MainActivityBindingImpl fills them from its
 * mapped views in constructor order.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final CoordinatorLayout bottomSnackbarContainer;

  public final ConstraintLayout rootLayout;

  public final FragmentContainerView navHost;

  public final CoordinatorLayout topSnackbarContainer;

  /**
   * Arguments come as root, bottom container, top container, host; MainActivityBindingImpl passes
   * its binding slots in exactly this order.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CoordinatorLayout bottomSnackbarContainer,
      CoordinatorLayout topSnackbarContainer, FragmentContainerView navHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomSnackbarContainer = bottomSnackbarContainer;
    this.topSnackbarContainer = topSnackbarContainer;
    this.navHost = navHost;
  }
}
