/*
 * Declares the Retrofit endpoints for story content: search, saved stories, story details,
 * narrators, banners, the home page and category listings. Listing endpoints page with start and
 * limit query values that default to 0 and 20. Saving and removing a story send a string-to-Long
 * map as the body. Each method returns an unexecuted Call.
 */
package app.data.remote

import data.model.BannerModel
import model.HomeItemModel
import data.model.LoginDomain
import data.model.MessageDomain
import data.model.NarratorModel
import data.model.SearchModel
import data.model.SearchResponse
import model.ShowAllPageModel
import model.StoryDetailModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StoryService {

    /**
     * With encoded = true Retrofit does not escape keyword, so the caller must pass it already
     * URL-encoded.
     */
    @GET("GET_Search_Page")
    fun getSearchedStories(
        @Query(value = "keyword", encoded = true) keyword: String,
        @Query("start") start: Long = 0,
        @Query("limit") limit: Long = 20
    ): Call<SearchResponse>

    @GET("GET_Saved_Page")
    fun getSavedPage(): Call<List<SearchModel>>

    @GET("GET_Story_Details")
    fun getStoryDetails(
        @Query("storyId") storyId: Long,
        @Query("narratorId") narratorId: Long
    ): Call<StoryDetailModel>

    /**
     * The map's keys become the body's field names, so they must match what the endpoint expects.
     */
    @POST("USR_Save_Story")
    fun saveStory(@Body storyBody: Map<String, Long>): Call<MessageDomain>

    @POST("USR_Remove_Saved_Story")
    fun removeSavedStory(@Body storyBody: Map<String, Long>): Call<MessageDomain>

    @GET("GET_Narrators")
    fun getNarrators(): Call<List<NarratorModel>>

    @GET("GET_Home_Banners")
    fun getHomeBanners(): Call<List<BannerModel>>

    /**
     * A GET that returns LoginDomain, unlike the other story endpoints.
     */
    @GET("USR_Register_ChangeLang")
    fun registerChangeLang(): Call<LoginDomain>

    @GET("GET_Home_Page")
    fun getHomePage(): Call<List<HomeItemModel>>

    @GET("GET_ShowAll_Page")
    fun getTalesByCategoryId(
        @Query("categoryId") categoryId: Long,
        @Query("start") start: Long = 0,
        @Query("limit") limit: Long = 20
    ): Call<ShowAllPageModel>

}
