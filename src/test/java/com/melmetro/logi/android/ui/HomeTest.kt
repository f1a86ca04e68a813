/*
 * Checks the home tab against the English block of the stub content file, so every expected title
 * and URL is what the stub server serves. It covers section titles and their story rows, banner
 * image URLs, and a banner list that grows while pages are being bound. It also checks that
 * banners, story rows and a section's "view all" list each open the right screen. The helpers pick
 * and click a banner page by index. openedStory waits for either details screen and reads the
 * story id from its navigation arguments.
 */
package com.melmetro.logi.android.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.HomeBannerBinding
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmetro.logi.android.R
import com.melmetro.logi.android.ui.tabs.home.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class HomeTest : AppTest() {
    /**
     * Parsed once per test instance from a path relative to the working directory; only the "en"
     * object is kept.
     */
    private val en = JsonParser.parseString(File("stubs/data/content.json").readText()).asJsonObject["en"].asJsonObject

    /**
     * Titles of one category, in file order, which is the order the lists are expected to show.
     */
    private fun titles(categoryId: Long) = en["stories"].asJsonArray.map { it as JsonObject }
        .filter { it["categoryId"].asLong == categoryId }.map { it["storyTitle"].asString }

    private fun bannerPage(index: Int): View {
        val pager = view<ViewPager2>(R.id.pager_banner)
        // The pager's current item is brought back to the start of its cycle of banners and then
        // moved on by index, so the jump stays near where the pager already is. Example: with 3
        // banners and current item 301, 301 - 1 + 2 = 302 is the third banner.
        val at = pager.currentItem - pager.currentItem % en["banners"].asJsonArray.size() + index
        pager.setCurrentItem(at, false)
        return row(pager.getChildAt(0) as RecyclerView, at)
    }

    private fun clickBanner(index: Int) {
        bannerPage(index).requireViewById<View>(R.id.v_clickable).performClick()
        idle()
    }

    private fun openedStory(): Long {
        val details = listOf(R.id.storyDetailsFreeFragment, R.id.storyDetailsPremiumFragment)
        // Either details screen may open, depending on the story. The wait also needs the
        // fragment's view, so the arguments read next belong to a screen that is really shown.
        waitUntil("story details") { host().navController.currentDestination?.id in details && screen().view != null }
        // The id comes from the current back stack entry, that is, the details destination just
        // reached.
        return host().navController.currentBackStackEntry!!.arguments!!.getLong("storyId")
    }

    private fun home(): RecyclerView {
        onboarded()
        launch(R.id.homeTabFragment)
        return view(R.id.recycler_view)
    }

    @Test
    fun homeShowsTheServersSectionsAndBanners() {
        val list = home()
        val categories = en["categories"].asJsonArray.map { it as JsonObject }
        assertEquals(categories.map { it["categoryTitle"].asString }, texts(list, R.id.tv_title))
        categories.forEachIndexed { i, category ->
            val tales = row(list, i).requireViewById<RecyclerView>(R.id.recycler_view)
            // A section's inner list holds at most the first ten stories of its category, in file
            // order.
            assertEquals(titles(category["categoryId"].asLong).take(10), texts(tales, R.id.tv_story_title))
        }
        // Banners are checked by the URL that the image container records as a tag, not by a
        // loaded bitmap. Banner i is expected at media/banner-en-i.png.
        val images = (0..2).map { bannerPage(it).requireViewById<View>(R.id.iv_banner_image).getTag(R.id.image_container_url) }
        assertEquals((0..2).map { server.url() + "media/banner-en-$it.png" }, images)

        // A refresh brings one banner more; a page bound before its diff is applied wraps around the banners shown.
        val pager = view<ViewPager2>(R.id.pager_banner)
        val banners = pager.adapter as BannerAdapter
        val shown = banners.currentList
        // The added banner is a copy of the first, and the commit callback does nothing.
        banners.submitList(shown + shown.first()) {}
        val page = banners.onCreateViewHolder(pager.getChildAt(0) as RecyclerView, 0)
        // Position 3 is past the three banners the adapter still holds, so the wrap gives 3 mod 3
        // = 0 and the first banner shown.
        banners.onBindViewHolder(page, 3)
        assertEquals(shown[0], DataBindingUtil.getBinding<HomeBannerBinding>(page.itemView)!!.banner)
    }

    @Test
    fun storyBannerAndTaleOpenTheirStory() {
        home()
        // The second banner leads to story 202, which opens on the premium details screen.
        clickBanner(1)
        assertEquals(202L, openedStory())
        assertEquals(R.id.storyDetailsPremiumFragment, host().navController.currentDestination?.id)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor(R.id.homeTabFragment)
        val tales = row(view(R.id.recycler_view), 0).requireViewById<RecyclerView>(R.id.recycler_view)
        // The third row of the first section is story 203, which opens on the other details
        // screen.
        row(tales, 2).requireViewById<View>(R.id.v_clickable).performClick()
        assertEquals(203L, openedStory())
        assertEquals(R.id.storyDetailsFreeFragment, host().navController.currentDestination?.id)
    }

    @Test
    fun viewAllOpensTheCategoryListWhichPagesOnAsItScrolls() {
        val list = home()
        waitUntil("sections") { list.adapter!!.itemCount > 0 }
        row(list, 0).requireViewById<View>(R.id.tv_view_all).performClick()
        waitFor(R.id.categoryTaleListFragment)
        assertEquals("Animal Tales", view<TextView>(R.id.tv_title).text.toString())
        val tales = view<RecyclerView>(R.id.recycler_view)
        waitUntil("first page") { tales.adapter!!.itemCount > 0 }
        // After a second of clock time only the first page, 20 rows, is expected to be loaded.
        idle(1000)
        assertEquals(20, tales.adapter!!.itemCount)
        // The earlier page calls are counted, so the wait below only passes on a fetch made by the
        // pull.
        val pages = server.calls().count { it == "GET_ShowAll_Page" }
        pull(R.id.swipe_to_refresh)
        waitUntil("the list fetched again") { server.calls().count { it == "GET_ShowAll_Page" } > pages }
        waitUntil("first page again") { tales.adapter!!.itemCount == 20 }

        // Every title of category 1 is expected once the list has paged on past its first 20.
        assertEquals(titles(1), texts(tales, R.id.tv_story_title))
        // Position 22 lies past the first page of 20, and it opens story 223.
        row(tales, 22).requireViewById<View>(R.id.v_clickable).performClick()
        assertEquals(223L, openedStory())
    }

    @Test
    fun linkAndPremiumBannersDoWhatTheirTypeSays() {
        home()
        clickBanner(2)
        // The link banner starts a view intent for its URL instead of navigating inside the app.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/en", link.dataString)

        // The first banner is the premium kind and switches to the premium tab.
        clickBanner(0)
        waitFor(R.id.premiumTabFragment)
    }
}
