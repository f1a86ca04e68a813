package storage

import app.api.ApiResult
import model.StoryDetailModel
import data.model.NarratorModel
import kotlinx.coroutines.CompletableDeferred

/** * Bellek içi önbellek veri kaynağı. */
class CacheDataSource {

    /**
     * Holds the in-flight narrator request so concurrent callers share one call.
     */
    var cacheFlow: CompletableDeferred<ApiResult<List<NarratorModel>>>? = null

    var cacheEnabled: Boolean = true

    var cachedList: List<NarratorModel>? = null

    var currentItem: StoryDetailModel? = null

    /** * Önbellekteki listeyi temizler. */
    fun clearCache() {
        cachedList = null
    }

    /** * cacheEnabled değerini döndürür ve ardından false yapar. */
    fun consumeFirstFlag(): Boolean {
        val current = cacheEnabled
        cacheEnabled = false
        return current
    }

    /**
     * Önbellekte kayıt ararken yoksa talebi çağıran asıl metod.
     *
     * - `cacheBlock`: Önbellekte veri varsa getirir.
     * - `setCacheBlock`: Veriyi önbelleğe yazar.
     * - `requestBlock`: Önbellekte yoksa çağrılır ve ApiResult döner.
     * - `conditionBlock`: Önbellekteki veriyi kullanmadan önce doğrulama şartı.
     */
    private suspend fun <T> getOrPut(
        cacheBlock: () -> T?,
        setCacheBlock: (T) -> Unit,
        requestBlock: suspend () -> ApiResult<T>,
        conditionBlock: (T) -> Boolean,
    ): ApiResult<T> {

        // A null or rejected cached value falls through to the request; only successes are stored,
        // so failures are retried.
        cacheBlock()?.takeIf(conditionBlock)?.let { cached ->

            ApiResult.success(cached)
        }?.let { return it }

        return requestBlock().onSuccess { result ->

            setCacheBlock(result)
        }
    }

    /**
     * Narrator listesini önbellekten veya request ile getirir.
     *
     * @param request Listeyi getiren fonksiyon (suspend)
     */
    suspend fun getOrPutNarrators(
        request: suspend () -> ApiResult<List<NarratorModel>>,
    ): ApiResult<List<NarratorModel>> {
        suspend fun fetch(): ApiResult<List<NarratorModel>> {
            val deferred = cacheFlow

            // A completed deferred is no longer active, so once it finishes the next miss starts a
            // new request.
            return if (deferred != null && deferred.isActive) {
                // Waiters get the same result, or the same exception if the starter's request
                // threw.
                deferred.await() ?: request()
            } else {
                val newDeferred = CompletableDeferred<ApiResult<List<NarratorModel>>>()

                cacheFlow = newDeferred

                // A failed or cancelled request fails the shared result too, so the callers
                // waiting on it are released and the next call asks again.
                val result = try {
                    request()
                } catch (e: Throwable) {
                    newDeferred.completeExceptionally(e)
                    throw e
                }

                newDeferred.complete(result)

                newDeferred.await()
            }
        }

        // Any non-null list is accepted, an empty one included.
        return getOrPut(
            cacheBlock = { cachedList },
            setCacheBlock = { cachedList = it },
            requestBlock = { fetch() },
            conditionBlock = { true },
        )
    }

    /**
     * Önbellekteki öğeyi veya block sonucunu getirir.
     *
     * @param condition Önbellekteki item’ı kabul etmek için kontrol
     * @param block Öğeyi getiren fonksiyon
     */
    suspend fun getOrPutNarrator(
        condition: (StoryDetailModel) -> Boolean,
        block: suspend () -> ApiResult<StoryDetailModel>,
    ): ApiResult<StoryDetailModel> = getOrPut(
        cacheBlock = { currentItem },
        setCacheBlock = { currentItem = it },
        requestBlock = block,
        conditionBlock = condition,
    )
}
