package com.melmetro.logi.android.ui

import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.melmetro.logi.android.ui.tabs.TabContainerFragment

abstract class BaseBindingFragment<T : ViewDataBinding>(private val layoutRes: Int) : BaseFragment<T>(layoutRes) {

    override fun usesNavBarInset() = true

    @CallSuper
    override fun onDestroyView() {
        // Arguments outlive the view, so wasRecreated reads true after the view is rebuilt.
        // Nothing is stored when arguments are null.
        arguments?.putBoolean("wasRecreated", true)
        super.onDestroyView()
    }

    /**
     * Returns true if this fragment's view has been destroyed before.
     */
    val wasRecreated: Boolean
        get() = arguments?.getBoolean("wasRecreated", false) == true

    @CallSuper
    final override fun onNavBarHeightChanged(bottomNavBarHeight: Int) {
        super.onNavBarHeightChanged(bottomNavBarHeight)
        // Offset is the nav bar height beyond the container's navBarTotalHeight, floored at 0; for
        // example, 150 - 100 gives 50.
        setTabOffset(maxOf(0, bottomNavBarHeight - (tabContainer?.getNavBarTotalHeight() ?: 0)))
    }

    open fun setTabOffset(offset: Int) {}


    /**
     * Returns the [TabContainerFragment] ancestor of this fragment, or null if not found.
     * Walks up the parent fragment chain so it works even within nested fragment hierarchies.
     */
    val tabContainer: TabContainerFragment?
        get() {
            if (!isAdded) return null
            var f: Fragment? = parentFragment
            while (f != null) {
                if (f is TabContainerFragment) return f
                f = f.parentFragment
            }
            return null
        }

}
