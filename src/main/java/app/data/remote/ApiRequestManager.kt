/*
 * Runs a Retrofit call and turns every outcome into an ApiResult instead of letting exceptions
 * escape. performRequest first checks connectivity, then executes the call synchronously inside
 * withContext. Any failure, whether a thrown exception or a non-2xx response, goes through
 * errorToResult. That method parses the error body with Gson and prefers a non-blank server
 * message over a localized fallback string.
 */
package app.data.remote

import android.content.Context
import app.api.ApiError
import app.api.ApiResult
import app.premium.AppCoroutineScopes
import app.premium.NetworkHelper
import app.premium.UiMessage
import com.google.gson.Gson
import com.melmetro.logi.android.R
import data.model.ErrorDomain
import javax.inject.Provider
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.HttpException

@Suppress("unused", "MemberVisibilityCanBePrivate")
class ApiRequestManager(
    private val context: Context,
    private val gsonProvider: Provider<Gson>
) {

    /**
     * The provider is queried on every access, so each parse uses whatever Gson instance it
     * supplies at that moment.
     */
    private val gson: Gson
        get() = gsonProvider.get()

    companion object {
        private val TAG = ApiRequestManager::class.java.simpleName
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    private fun parseErrorBody(errorBody: ResponseBody?): ErrorDomain? {
        return try {
            // string() consumes the body; a missing body returns null right away.
            val str = errorBody?.string() ?: return null
            gson.fromJson(str, ErrorDomain::class.java)
        } catch (_: Exception) {
            null
        }
    }

    private fun <T> errorToResult(e: Throwable): ApiResult<T> {
        // Non-HTTP throwables, including the NullPointerException from an empty success body, get
        // a generic message with no ApiError code.
        if (e !is HttpException) {
            return ApiResult.error(UiMessage.ofResource(R.string.problem_in_connection_or_server))
        }

        val response = e.response()

        // A 401 is handled before the null-response check, so it always carries ApiError(401),
        // even when there is no response to read.
        if (e.code() == 401) {
            val parsedError = parseErrorBody(response?.errorBody())
            val serverMsg = parsedError?.errorMessage?.takeIf { it.isNotBlank() }

            return if (serverMsg != null) {
                ApiResult.error(serverMsg, ApiError(e.code()))
            } else {
                ApiResult.error(
                    UiMessage.ofResource(R.string.problem_in_server),
                    ApiError(e.code())
                )
            }
        }

        if (response == null) {
            return ApiResult.error(UiMessage.ofResource(R.string.problem_in_server))
        }

        // For example, a 500 whose body parses but has a blank message yields problem_in_server
        // with ApiError(500).
        val errorCode = response.code()
        val parsedError = parseErrorBody(response.errorBody())
        val serverMsg = parsedError?.errorMessage?.takeIf { it.isNotBlank() }

        return if (serverMsg != null) {
            ApiResult.error(serverMsg, ApiError(errorCode))
        } else {
            ApiResult.error(
                UiMessage.ofResource(R.string.problem_in_server),
                ApiError(errorCode)
            )
        }
    }

    suspend fun <T : Any> performRequest(block: () -> Call<T>): ApiResult<T> {
        // The check runs before block is invoked, so no Call is built while offline.
        if (!NetworkHelper.hasInternetConnection(context)) {
            return ApiResult.error(UiMessage.ofResource(R.string.no_internet_connection))
        }

        return withContext(AppCoroutineScopes.uiContext) {
            try {
                // execute() blocks the coroutine's thread until the response arrives.
                val response = block().execute()
                if (response.isSuccessful) {
                    ApiResult.success(response.body()!!)
                } else {
                    // Rethrowing a non-2xx response as HttpException routes it through the same
                    // catch and mapping as other failures.
                    throw HttpException(response)
                }
            } catch (e: Throwable) {
                errorToResult(e)
            }
        }
    }

}
