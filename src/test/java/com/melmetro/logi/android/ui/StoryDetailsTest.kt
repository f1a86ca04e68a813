/*
 * Opens story details through the tab container, as the tabs do, and covers two cases. A free
 * story shows its title, image URL and loaded image, and toggling save is confirmed on the server
 * each time. A premium story opened by a guest shows the locked screen, whose premium button opens
 * the premium screen with its source recorded. savedOnServer reads the saved list straight from
 * the stub server with the stored token, so those checks do not depend on the screen.
 */
package com.melmetro.logi.android.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.TextView
import com.google.gson.JsonParser
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.common.ImageContainer
import com.melmetro.logi.android.ui.tabs.TabContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.ContentServer
import java.net.HttpURLConnection
import java.net.URL

class StoryDetailsTest : AppTest() {
    @Test
    fun freeStoryShowsItsTitleAndImageAndSaveTogglesOnTheServer() {
        // Story 201 with premium false is expected to open on storyDetailsPremiumFragment.
        openStory(201, premium = false, R.id.storyDetailsPremiumFragment)
        waitUntil("title") { view<TextView>(R.id.tv_story_title).text.toString() == "The Brave Little Fox" }
        val image = view<ImageContainer>(R.id.iv_story_image)
        // The URL is read from the tag the image container records, before the image itself has
        // loaded.
        assertEquals(server.url() + "media/story-201.png", image.getTag(R.id.image_container_url))
        // Glide cross-fades the loaded bitmap in as the last layer.
        waitUntil("image") { (image.imageView.drawable as? LayerDrawable)?.run { getDrawable(numberOfLayers - 1) } is BitmapDrawable }

        val message = view<TextView>(R.id.tv_saved_message)
        click(R.id.iv_save_button)
        waitUntil("saved") { message.text.toString() == message.context.getString(R.string.story_saved) }
        // After one save the server holds exactly story 201.
        assertEquals(listOf(201L), savedOnServer())
        click(R.id.iv_save_button)
        waitUntil("unsaved") { message.text.toString() == message.context.getString(R.string.story_save) }
        // The second press unsaves it, leaving the server list empty.
        assertEquals(emptyList<Long>(), savedOnServer())

        click(R.id.iv_back_button)
        waitFor(R.id.homeTabFragment)
    }

    @Test
    fun premiumStoryForAGuestShowsTheLockedScreenWhosePremiumButtonOpensThePremiumScreen() {
        openStory(203, premium = true, R.id.storyDetailsFreeFragment)
        waitUntil("title") { view<TextView>(R.id.tv_story_title).text.toString() == "The Turtle's Long Road" }

        click(R.id.btn_premium)
        waitFor(R.id.premiumFragment2)
        // The premium screen is told which screen sent the user there.
        assertEquals("premium_story_details", host().navController.currentBackStackEntry?.arguments?.getString("redirectFrom"))
    }

    /** Opens a story's details the way the tabs do, from the home tab. */
    private fun openStory(id: Long, premium: Boolean, destination: Int) {
        onboarded()
        launch(R.id.homeTabFragment)
        (host().childFragmentManager.primaryNavigationFragment as TabContainerFragment).openStoryDetails(id, premium)
        waitFor(destination)
    }

    private fun savedOnServer(): List<Long> {
        // The token is null when none is stored, and it is sent as is.
        val token = activity.getSharedPreferences("com.melmetro.logi.android.app_prefs", Context.MODE_PRIVATE).getString("token", null)
        val connection = URL(server.url() + ContentServer.EN_PREFIX + "GET_Saved_Page").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        // The server answers with a JSON array of objects, and only their storyId fields are
        // compared.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonArray.map { it.asJsonObject["storyId"].asLong }
    }
}
