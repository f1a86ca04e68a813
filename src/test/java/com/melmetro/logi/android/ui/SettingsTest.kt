/*
 * Covers the settings tab. Picking another narrator saves its id and changes the audio of the next
 * story details opened. Switching from Turkish to English restarts into MainActivity2 with English
 * strings and content. Deleting a registered account removes it on the server and returns to a new
 * guest session. Both pickers refuse to open while the player plays. openSettings marks the device
 * language as already requested and taps the settings tab from home. dialog searches the whole
 * fragment tree for a type, and pick taps a picker row by its shown name.
 */
package com.melmetro.logi.android.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.player.HeldAudioTrack
import app.player.PlayerState
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.dialog.language_select.LanguageSelectDialog
import com.melmetro.logi.android.ui.dialog.narrator_select.NarratorSelectDialog
import com.melmetro.logi.android.ui.dialog.remove_account.RemoveAccountDialog
import com.melmetro.logi.android.ui.story_details.StoryDetailsViewModel
import com.melmetro.logi.android.ui.tabs.TabContainerFragment
import com.melmetro.logi.android.ui.tabs.settings.SettingsTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ContentServer
import java.net.HttpURLConnection
import java.net.URL

class SettingsTest : AppTest() {
    /**
     * A getter, so the preferences are fetched again on each use rather than kept from
     * construction.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE)

    @Test
    fun anotherNarratorIsSavedAndTheNextStoryDetailsUseIt() {
        onboarded()
        openSettings()
        waitUntil("the default narrator") { view<TextView>(R.id.tv_narrator_value).text == "Grandma" }

        click(R.id.v_narrator_background)
        pick<NarratorSelectDialog>("Mom")
        waitUntil("the new narrator's label") { view<TextView>(R.id.tv_narrator_value).text == "Mom" }
        // The narrator shown as "Mom" is stored as id 1.
        assertEquals(1L, prefs.getLong("selected_narrator_id", -1))

        (host().childFragmentManager.primaryNavigationFragment as TabContainerFragment).openStoryDetails(201, false)
        waitFor(R.id.storyDetailsPremiumFragment)
        // The provider is keyed on the shown fragment, so it returns the view model that screen
        // already uses, with its loaded item.
        val details = ViewModelProvider(screen())[StoryDetailsViewModel::class.java]
        waitUntil("the story details") { details.currentItem != null }
        // The audio URL follows the stored narrator, so audio-1 matches id 1.
        assertTrue(details.currentItem!!.audioUrl.endsWith("media/audio-1.wav"))
    }

    @Test
    @Config(qualifiers = "tr")
    fun englishRestartsIntoMainActivity2WithEnglishStringsAndContent() {
        onboarded()
        openSettings()
        waitUntil("Turkish content") { view<TextView>(R.id.tv_narrator_value).text == "Büyükanne" }
        assertEquals("Ücretsiz", view<TextView>(R.id.tv_sub_state_value).text.toString())

        click(R.id.v_language_background)
        pick<LanguageSelectDialog>("English")
        lateinit var restart: Intent
        // The sequence drains started activities until none remain. any stops at the first
        // MainActivity2 intent, and that one is kept in restart.
        waitUntil("the restart") { generateSequence { shadowOf(activity).nextStartedActivity }.any { restart = it; it.component?.className == MainActivity2::class.java.name } }
        assertTrue(activity.isFinishing)

        // The new activity is built from the restart intent, so it gets whatever extras the switch
        // put there.
        activity = Robolectric.buildActivity(MainActivity2::class.java, restart).setup().get()
        waitFor(R.id.settingsTabFragment)
        waitUntil("English content") { view<TextView>(R.id.tv_narrator_value).text == "Grandma" }
        assertEquals("English", view<TextView>(R.id.tv_language_value).text.toString())
        assertEquals("Free", view<TextView>(R.id.tv_sub_state_value).text.toString())
        assertEquals("en", prefs.getString("user_language", null))
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndReturnsToTheStart() {
        onboarded()
        val refreshKey = prefs.getString("refresh_token", null)!!
        // Registers an account on the server for this guest's refresh key. The guest flag is then
        // cleared locally, so settings treat the user as registered and show the delete button.
        post("USR_Register_Email", """{"username":"ada","email":"ada@example.com","pass":"secret1","refreshKey":"$refreshKey"}""")
        prefs.edit().putBoolean("guest_user", false).commit()
        openSettings()
        val seen = mutableListOf<Int>()
        // The start screen may be left again right away for home, so destinations are recorded as
        // they change rather than read afterwards.
        host().navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }

        assertEquals(View.VISIBLE, view<View>(R.id.btn_delete_account).visibility)
        click(R.id.btn_delete_account)
        waitUntil("the remove dialog") { dialog<RemoveAccountDialog>()?.view != null }
        // The dialog has its own button with the same id as the settings one, so the lookup is
        // done inside the dialog's view.
        dialog<RemoveAccountDialog>()!!.requireView().requireViewById<View>(R.id.btn_delete_account).performClick()
        waitUntil("the start") { R.id.navStartFragment in seen }
        waitFor(R.id.homeTabFragment)

        // After deletion the server refuses the old refresh key with 401.
        assertEquals(401, post("USR_Refresh_Key", """{"refreshKey":"$refreshKey"}"""))
        // The app is back to a guest with a new refresh key, different from the deleted one.
        assertTrue(prefs.getBoolean("guest_user", false) && prefs.getString("refresh_token", "") != refreshKey)
    }

    @Test
    @Config(shadows = [HeldAudioTrack::class])
    fun bothPickersRefuseWhileThePlayerPlays() {
        onboarded()
        openSettings()
        val player = (screen() as SettingsTabFragment).playerManager
        HeldAudioTrack.held = true
        // Media is set directly on the settings screen's player manager, with the audio held so
        // that playing does not end it.
        player.setMedia(201L, server.url() + "media/audio-1.wav", "Story", 90_000L, false)
        waitUntil("the player ready") { player.getProgressLiveData().value?.state == PlayerState.READY }
        player.toggle()
        holdUntil("playing") { player.isPlaying() }

        // Snackbars from before the taps are dropped, so only messages caused by the two taps are
        // counted.
        forgetEarlierSnackbars()
        // Taps are handled at once; the player's own changes wait for the main looper.
        view<View>(R.id.v_narrator_background).performClick()
        view<View>(R.id.v_language_background).performClick()
        assertTrue(player.isPlaying())
        // The narrator message may leave at once for the language message: every message shown is noted,
        // a task at a time, the clock moving only when nothing is due.
        val messages = setOf(R.string.please_pause_player_to_change_narrator, R.string.please_pause_player_to_change_language).map(activity::getString)
        val shown = mutableSetOf<String>()
        val looper = shadowOf(Looper.getMainLooper())
        var steps = 0
        // The loop stops after 3000 steps. Idle steps move the clock 10 ms each, so at most 3000 ×
        // 10 = 30000 ms of clock can pass.
        while (!shown.containsAll(messages) && steps++ < 3000) {
            if (looper.isIdle) idle(10) else looper.runOneTask()
            shown += snackbarTexts()
        }
        assertTrue("shown: $shown", shown.containsAll(messages))
        // Neither picker may have opened.
        assertEquals(null, dialog<NarratorSelectDialog>())
        assertEquals(null, dialog<LanguageSelectDialog>())
    }

    /** Opens the settings tab as after an earlier run in the device's language, which the server was already told. */
    private fun openSettings() {
        // Stored before launch, so the app finds the device language already requested when it
        // starts.
        prefs.edit().putString("last_requested_language", activityLanguage()).commit()
        launch(R.id.homeTabFragment)
        activity.requireViewById<View>(R.id.settingsTabFragment).performClick()
        waitFor(R.id.settingsTabFragment)
    }

    /**
     * The first locale's language code, such as "tr" under the Turkish qualifier.
     */
    private fun activityLanguage() = RuntimeEnvironment.getApplication().resources.configuration.locales[0].language

    /**
     * Searches depth first through every child manager, since a dialog can sit under another
     * fragment.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The first fragment of type T at any depth, or null if there is none.
     */
    private inline fun <reified T : Fragment> dialog(): T? = fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    /** Waits for the picker of type [T] to list its rows, then taps the row named [name]. */
    private inline fun <reified T : Fragment> pick(name: String) {
        lateinit var row: View
        // The block returns true only once a laid-out row shows the name, so the name must be on a
        // row currently on screen.
        waitUntil("row $name") {
            val list = dialog<T>()!!.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
            row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.requireViewById<TextView>(R.id.tv_name).text == name }
            true
        }
        row.performClick()
        // Lets the main looper run what the tap queued before the caller goes on.
        idle()
    }

    /** Posts [body] to the content server's account call [name]; returns the HTTP status. */
    private fun post(name: String, body: String): Int {
        // Calls always go to the Turkish prefix, whatever language the app is in.
        val connection = URL(server.url() + ContentServer.TR_PREFIX + name).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        // Reading the response code sends the request and waits for the answer.
        return connection.responseCode
    }
}
