package app.di

import androidx.fragment.app.Fragment
import app.loading.FragmentLoadingHelper

/**
 * Fragment seviyesine bağlı (yani yaşam döngüsü aktif bir fragment gerektiren) helperlar.
 */
class FragmentModule {
    /**
     * Default Loading Helper Injection as Prototype
     */
    fun provideFragmentHelper(fragment: Fragment) = FragmentLoadingHelper(fragment)
}
