/*
 * Exercises the search tab and the favourites tab against the stub server's English stories.
 * Search tests type a word and compare the list with the titles whose lowercase form contains it,
 * for two hits, more than a page of hits, and none. Favourites tests save and unsave from the
 * details screen, or save straight on the server, and check that each pull to refresh lists what
 * the server holds. Tabs are switched through the bottom bar after a pause, so each selection is
 * taken.
 */
package com.melmetro.logi.android.ui

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmetro.logi.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubs.ContentServer
import java.net.HttpURLConnection
import java.net.URL
import java.io.File
import java.util.Locale

class SearchFavouritesTest : AppTest() {
    /**
     * All story titles in file order; the expected lists below are built from this order.
     */
    private val titles = JsonParser.parseString(File("stubs/data/content.json").readText()).asJsonObject["en"].asJsonObject["stories"]
        .asJsonArray.map { (it as JsonObject)["storyTitle"].asString }

    private fun tab(id: Int) {
        idle(300) // the bar ignores taps within 300 ms of the last
        // Setting the selected item switches the tab the same way a tap on the bar would.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        waitFor(id)
    }

    private fun search(word: String): RecyclerView {
        onboarded()
        launch(R.id.homeTabFragment)
        tab(R.id.searchTabFragment)
        // The first list must be there before typing, so that what is read afterwards is the
        // search result.
        waitUntil("the first list") { items(view(R.id.recycler_view)) > 0 }
        view<EditText>(R.id.et_search).setText(word)
        // Moves the clock on 800 ms so the typed word takes effect before the list is read.
        idle(800)
        return view(R.id.recycler_view)
    }

    /**
     * The match is a plain substring check on the English-lowercased title, so "moon" matches "The
     * Moon's Lantern", and "the" also matches any word containing those letters.
     */
    private fun matching(word: String) = titles.filter { it.lowercase(Locale.ENGLISH).contains(word) }

    @Test
    fun searchForAWordInTwoTitlesListsExactlyThose() {
        val list = search("moon")
        waitUntil("two results") { items(list) == 2 }
        assertEquals(listOf("The Rabbit and the Moon", "The Moon's Lantern"), matching("moon"))
        assertEquals(matching("moon"), texts(list, R.id.tv_title))
    }

    @Test
    fun searchMatchingMoreThanAPagePagesOnAsTheListScrolls() {
        val list = search("the")
        // More than 20 matches means more than one page, so the full list is only right if paging
        // went on.
        assertTrue(matching("the").size > 20)
        assertEquals(matching("the"), texts(list, R.id.tv_title))
    }

    @Test
    fun searchWithNoMatchListsNothing() {
        val list = search("zebra")
        waitUntil("no results") { items(list) == 0 }
        // Two more seconds of clock, with real sleeps between, show that the empty result stays
        // empty and that loading has stopped.
        repeat(20) { idle(100); Thread.sleep(20) }
        assertEquals(0, items(list))
        assertFalse("the spinner is left on", view<View>(R.id.progressBar).isShown)
    }

    @Test
    fun storySavedFromItsDetailsShowsInFavouritesAfterAReloadUntilUnsaved() {
        onboarded()
        launch(R.id.homeTabFragment)
        tab(R.id.favoriteTabFragment)
        // An empty list is returned directly when there are no rows, so texts is only called on a
        // list that has some.
        val saved = { view<RecyclerView>(R.id.recycler_view).let { if (items(it) == 0) emptyList() else texts(it, R.id.tv_title) } }
        assertEquals(emptyList<String>(), saved())

        // The same button is pressed in two rounds. The first saves the first story, so favourites
        // hold its title. The second removes it, so favourites are empty again.
        for ((button, message, expected) in listOf(Triple(0, "Story saved", listOf(titles[0])), Triple(1, "Story removed from saved", emptyList()))) {
            tab(R.id.homeTabFragment)
            // The first row of the first home section is expected to be titles[0], the first story
            // in the file.
            row(row(view(R.id.recycler_view), 0).requireViewById(R.id.recycler_view), 0).requireViewById<View>(R.id.v_clickable).performClick()
            waitFor(R.id.storyDetailsPremiumFragment)
            waitUntil("details") { view<TextView>(R.id.tv_story_title).text.toString() == titles[0] }
            click(R.id.iv_save_button)
            waitUntil(message) { activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString() == message }
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor(R.id.homeTabFragment)
            tab(R.id.favoriteTabFragment)
            pull(R.id.swipe_to_refresh)
            // Only a refresh brings the change in, so the wait is on the row count the server
            // should now give.
            waitUntil("the reload") { items(view(R.id.recycler_view)) == expected.size }
            assertEquals(expected, saved())
        }
    }

    /** The same user saves [storyId] elsewhere (another device), straight at the server. */
    private fun saveElsewhere(storyId: Long) {
        // The stored session token is used, so the save lands on the same user the app is signed
        // in as.
        val token = RuntimeEnvironment.getApplication().getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE).getString("token", "")
        val connection = URL(server.url() + ContentServer.EN_PREFIX + "USR_Save_Story").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", token)
        // The body is a single JSON object holding the story id.
        connection.outputStream.use { it.write("{\"storyId\":$storyId}".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun everyFavouritesReloadFetchesAgain() {
        onboarded()
        launch(R.id.homeTabFragment)
        // Home has to show its rows before the favourites tab is used.
        waitUntil("home, once the keys are settled") { items(view(R.id.recycler_view)) > 0 }
        tab(R.id.favoriteTabFragment)
        for (count in 1..2) {
            // Stories 201 and then 202 are saved, one per round. Each pull must then show exactly
            // that many rows.
            saveElsewhere(200L + count)
            pull(R.id.swipe_to_refresh)
            waitUntil("$count saved") { items(view(R.id.recycler_view)) == count }
        }
        // Both stories are expected in file order, as the first two titles.
        assertEquals(titles.take(2), texts(view(R.id.recycler_view), R.id.tv_title))
    }
}
