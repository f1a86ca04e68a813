/*
 * Extends the bottom navigation bar so the tab for the current destination has a larger icon, and
 * so taps within 300 ms of an accepted one are ignored. Construction reads the larger size from
 * attributes and makes the bar its own item-selected listener. Outside listeners, including the
 * one `setupWithNavController` installs, are stored behind the debounce. `setup` must be called
 * with the `NavController`: after that, each destination change resizes the icons, using the menu
 * view captured when the bar builds it. Once attached, the bar also sizes the first item before
 * its first frame.
 */
package com.melmetro.logi.android.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.view.doOnPreDraw
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.setupWithNavController
import app.premium.TabFragmentIds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.navigation.NavigationBarMenuView
import com.google.android.material.navigation.NavigationBarView
import com.melmetro.logi.android.R
import ext.dpToPx

class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.bottomNavigationStyle,
    @StyleRes defStyleRes: Int = R.style.Widget_Design_BottomNavigationView
) : BottomNavigationView(context, attrs, defStyleAttr, defStyleRes),
    NavController.OnDestinationChangedListener,
    NavigationBarView.OnItemSelectedListener {

    private var defaultIconSize: Int = 0
    private var customIconSize: Int = 0
    private var menuView: NavigationBarMenuView? = null
    private var itemSelectedListener: NavigationBarView.OnItemSelectedListener? = null

    // Çift dokunmayı önlemek için debounce
    private var lastSelectTime: Long = 0

    init {
        // A null tint list draws the icons in their own colors instead of a theme tint.
        itemIconTintList = null

        defaultIconSize = itemIconSize // default from theme

        val a: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BottomView)
        // Without the attribute, the custom size equals the theme's icon size, so the selected tab
        // looks like the others.
        customIconSize = a.getDimensionPixelSize(0, itemIconSize)
        a.recycle()

        if (customIconSize > itemIconSize) {
            // A larger icon raises the bar's minimum height to icon plus 12 dp, if it is not
            // already that tall. For example, a 96 px icon with 12 dp at 36 px needs at least 132
            // px.
            if (minimumHeight < customIconSize + dpToPx(12))
                setMinimumHeight(customIconSize + dpToPx(12))
        }

        // Calls the base setter directly, because the overridden setter below only stores the
        // listener and never registers it.
        super.setOnItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Example: after an accepted tap at 1000 ms, a tap at 1200 ms is refused because 1200 <
        // 1300. Refused taps do not move `lastSelectTime`. Returning false leaves the selection
        // where it was, and so does having no stored listener.
        if (now < lastSelectTime + 300) return false // debounce 300ms
        lastSelectTime = SystemClock.elapsedRealtime()
        return itemSelectedListener?.onNavigationItemSelected(item) == true
    }

    @SuppressLint("RestrictedApi")
    override fun createNavigationBarMenuView(context: Context): NavigationBarMenuView {
        // Keeps the menu view so `updateIconSizes` can reach the item views that hold the icons.
        return super.createNavigationBarMenuView(context).also { menuView = it }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sizes the first item's icon once the menu is laid out
        doOnPreDraw {
            if (menu.size() != 0) {
                updateIconSizes(menu.getItem(0).itemId)
            }
        }
    }

    fun setup(navController: NavController) {
        // The bar listens for destination changes before `setupWithNavController` replaces the
        // item-selected listener through the override.
        navController.addOnDestinationChangedListener(this)
        setupWithNavController(navController)
    }

    @SuppressLint("RestrictedApi")
    private fun updateIconSizes(destinationId: Int) {
        // Destinations that are not tabs return here, so their icon sizes stay as they were.
        if (destinationId !in TabFragmentIds.TAB_FRAGMENT_IDS) return

        val groupView = menuView

        groupView?.let {
            for (i in 0 until groupView.childCount) {
                // Item views match on `id`, which works because menu item ids are the destination
                // ids. Children that are not `NavigationBarItemView` are skipped.
                val itemView = (groupView.getChildAt(i) as? NavigationBarItemView)
                itemView?.let { item ->
                    // Selected item gets the custom size, others the current item size
                    item.setIconSize(
                        if (item.id == destinationId)
                            customIconSize
                        else
                            itemIconSize
                    )
                }
            }
        }

    }

    @SuppressLint("RestrictedApi")
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        updateIconSizes(destination.id)
    }

    fun refreshIconSize(destinationId: Int) {
        updateIconSizes(destinationId)
    }

    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    override fun setOnItemReselectedListener(listener: NavigationBarView.OnItemReselectedListener?) {
    }

    private companion object
}
