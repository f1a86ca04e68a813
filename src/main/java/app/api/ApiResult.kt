/*
 * Models a request's state as one of five cases: idle, loading, empty, an error with a message and
 * an ApiError, or a success with a body. Callers create values only through the companion
 * factories. They react by chaining the on-callbacks, each of which runs its block only for its
 * own case and returns the same result so the next callback can follow.
 */
package app.api

import app.premium.UiMessage
import com.melmetro.logi.android.R
import app.premium.UiMessage.Factory.asUiMessage

sealed class ApiResult<out T> {
    val isLoading: Boolean get() = this is Loading
    val isSuccess: Boolean get() = this is Success

    /**
     * Only a success holds a T, so only it is transformed; every other case is passed through
     * unchanged under the new type parameter.
     */
    fun <R : Any> map(mapper: (T) -> R): ApiResult<R> = if(this is Success) success(mapper(body)) else this as ApiResult<R>
    suspend fun <R : Any> mapSuccessSuspend(mapper: suspend (success: T) -> R): ApiResult<R>
       = if (this is Success) success(mapper(body)) else this as ApiResult<R>

    fun onLoading(block: () -> Unit):  ApiResult<T> {
        // Loading, Empty and Idle are single objects, so an equality check is enough to identify
        // them.
        if(this == Loading) block()
        return this
    }

    fun onError(block: (message: UiMessage) -> Unit): ApiResult<T> {
        if(this is Error) block(message)
        return this
    }

    suspend fun onErrorSuspend(block: suspend (message: UiMessage) -> Unit): ApiResult<T> {
        if(this is Error) block( message)
        return this
    }

    suspend fun onErrorWithInfoSuspend(block: suspend (message: UiMessage, apiErrorType: ApiError) -> Unit): ApiResult<T> {
        if (this is Error) block(message,apiErrorType)
        return this
    }


    fun onEmpty(block: () -> Unit): ApiResult<T> {
        if(this == Empty) block()
        return this
    }

    fun onSuccess(block: (body: T) -> Unit): ApiResult<T> {
        if(this is Success) block(body)
        return this
    }

    suspend fun onSuccessSuspend(block: suspend (body: T) -> Unit): ApiResult<T> {
        if(this is Success) block(body)
        return this
    }


    fun onIdle(block: () -> Unit): ApiResult<T> {
        if(this == Idle) block()
        return this
    }


    /**
     * The cases are private, so the companion factories are the only way to create them.
     */
    private object Loading: ApiResult<Nothing>()
    private class Error(val message: UiMessage, val apiErrorType: ApiError): ApiResult<Nothing>()
    private object Empty: ApiResult<Nothing>()
    private class Success<out T>(val body: T): ApiResult<T>()
    private object Idle: ApiResult<Nothing>()


    companion object {
        fun loading(): ApiResult<Nothing> = Loading
        fun error(message: String, apiErrorType: ApiError): ApiResult<Nothing>
                = Error(message.asUiMessage(), apiErrorType)
        fun error(message: UiMessage, apiErrorType: ApiError = ApiError()): ApiResult<Nothing>
                = Error(message, apiErrorType)
        /**
         * Falls back to the connection-or-server message resource and an ApiError whose code is
         * -1.
         */
        fun error(): ApiResult<Nothing>
                = Error(UiMessage.ofResource(R.string.problem_in_connection_or_server), ApiError())
        fun empty(): ApiResult<Nothing> = Empty
        fun <T : Any>success(body: T) : ApiResult<T> = Success(body)
        fun idle(): ApiResult<Nothing> = Idle
    }

}
