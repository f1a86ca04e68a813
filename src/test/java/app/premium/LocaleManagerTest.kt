/*
 * Checks that a language saved through PrefManager is applied by LocaleManager even when the
 * device runs in a third language, German here through the de qualifier. The test first resets
 * LocaleManager's static languagePrefs field to null by reflection, so state from an earlier test
 * cannot stand in for the new value. It then saves Turkish and reads the language of the localized
 * context.
 */
package app.premium

import android.app.Application
import app.premium.LocaleManager.newLocalizedContext
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PrefManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "de")
class LocaleManagerTest {

    @Test
    fun theSavedLanguageIsAppliedOnADeviceInAThirdLanguage() {
        LocaleManager::class.java.getDeclaredField("languagePrefs").apply { isAccessible = true }.set(null, null)
        val context = RuntimeEnvironment.getApplication()
        PrefManager({ Gson() }, context).userLanguage = "tr"
        assertEquals("tr", context.newLocalizedContext.resources.configuration.locales[0].language)
    }
}
