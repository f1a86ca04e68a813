package app.di

import android.app.Activity
import com.melmetro.logi.android.ui.BaseActivity
import keyboard.KeyboardHelper

/**
 * Activity seviyesine bağlı (yani yaşam döngüsü aktif bir activity gerektiren) helperlar.
 */
class ActivityModule {
    /**
     * Default Keyboard Helper Injection
     */
    fun provideActivityHelper(activity: Activity) = KeyboardHelper((activity as BaseActivity<*>))
}
