/*
 * Declares three Retrofit POST calls, each sending a billing DTO as its request body. Two track
 * purchase history or a single purchase, and one verifies a purchase. Each returns a Call that the
 * caller must execute or enqueue.
 */
package remote

import billing.PurchaseApiResponse
import billing.PurchaseHistoryResponse
import billing.TrackHistoryDto
import billing.TrackPurchaseDto
import billing.VerifyPurchaseDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WebServerApi {

    @POST("trackHistory")
    fun trackHistory(@Body body: TrackHistoryDto): Call<PurchaseHistoryResponse>

    @POST("trackPurchase")
    fun trackPurchase(@Body body: TrackPurchaseDto): Call<PurchaseApiResponse>

    @POST("verifyPurchase")
    fun verifyPurchase(@Body body: VerifyPurchaseDto): Call<PurchaseApiResponse>
}
