/*
 * Checks the data binding mapper against R.layout. Every layout whose "layout/<name>_0" tag maps
 * back to its own id is inflated through DataBindingUtil. Each result must be a binding in package
 * app.binding whose public View and binding fields are all set. The mapped count is pinned at 39.
 * Separately, fragment_aft_verify must inflate to FragmentAftVerifyBinding, and four plain layouts
 * must inflate with an ordinary inflater.
 */
package com.melmetro.logi.android

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import bindings.FragmentAftVerifyBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperImplTest {
    @Test
    fun everyMappedLayoutInflatesToItsBindingWithAllViews() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The app theme lets theme attributes in the layouts resolve.
        activity.setTheme(R.style.Theme_Logi)
        // Every fragment class name yields a blank Fragment, so layouts with fragment tags inflate
        // without their real classes.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
        }
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        val mapper = DataBinderMapperImpl()
        // getInt(null) reads each static id; a field named "verify" is kept only if the mapper
        // returns that same id for "layout/verify_0".
        val mapped = R.layout::class.java.fields
            .filter { mapper.getLayoutId("layout/${it.name}_0") == it.getInt(null) }
        // A layout gaining or losing a binding changes this count.
        assertEquals(39, mapped.size)
        for (layout in mapped) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout.getInt(null), parent, false)
            assertNotNull(layout.name, binding)
            assertEquals(layout.name, "app.binding", binding.javaClass.`package`?.name)
            // Pending bindings run before the fields are read.
            binding.executePendingBindings()
            // Public fields include inherited ones; any of View or binding type, such as an
            // included layout's binding, must be non-null.
            for (field in binding.javaClass.fields) {
                if (View::class.java.isAssignableFrom(field.type) || ViewDataBinding::class.java.isAssignableFrom(field.type)) {
                    assertNotNull("${layout.name}.${field.name}", field.get(binding))
                }
            }
        }
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_aft_verify, parent, false) is FragmentAftVerifyBinding)
        for (plain in listOf(R.layout.keyboard_helper_layout, R.layout.verify, R.layout.text_input, R.layout.view_text_input)) {
            assertNotNull(inflater.inflate(plain, parent, false))
        }
    }
}
