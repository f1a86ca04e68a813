/*
 * Paging source keyed by a start offset. It fetches pages through the subclass's loadPage, using
 * the query read from the QueryHolder given to setContainer, which must be set before a load
 * reaches loadPage. The first refresh of each instance returns an empty page with next key 0 and
 * does not call loadPage, so real data starts with the following load. A loading flag is cleared
 * on success and, after a failure, set to whether the failed load was an initial one. QueryHolder
 * reads this flag to decide whether to build a new pager.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiResult
import app.premium.UiMessage
import kotlin.coroutines.cancellation.CancellationException

abstract class PagedDataSource<ModelType: Any, QueryType: Any>(): PagingSource<Long, ModelType>() {
    private var loading: Boolean = false
    private var firstPageRequested: Boolean = false
    private lateinit var container: QueryHolder<ModelType, QueryType>

    override fun getRefreshKey(state: PagingState<Long, ModelType>): Long? = state.anchorPosition?.let { anchorPosition ->
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Pages built here always have a null prevKey, so the key comes from nextKey - 1; an
        // anchor page with nextKey 40 gives 39.
        anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
    }

    abstract suspend fun loadPage(query: QueryType, start: Long): ApiResult<PagedDataModel<ModelType>>

    fun setContainer(container: QueryHolder<ModelType, QueryType>) {
        this.container = container
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, ModelType> {
        var result: LoadResult<Long, ModelType>? = null
        val start = params.key ?: 0L
        try {
            if (params is LoadParams.Refresh && !firstPageRequested) {
                firstPageRequested = true
                return LoadResult.Page(listOf(), null, 0L)
            }
            loadPage(container.getQuery(), start)
                .onSuccess { pagedDataModel ->
                    setLoading(false)
                    // The next key advances by the requested loadSize, not by the items returned.
                    // With count 45 and loads of 20, the keys run 0, 20 and 40; 40 + 20 = 60 is
                    // not below 45, so paging stops there.
                    val next = (start + params.loadSize).let {
                        if (it < pagedDataModel.count) it else null
                    }
                    result = LoadResult.Page(data = pagedDataModel.getItems(), null, next)
                }
                .onError {
                    // After a failed refresh, or a failed load at offset 0, the flag is true; a
                    // failed later page leaves it false.
                    setLoading(isInitialLoad(params, start))
                    result = LoadResult.Error(UiMessage.createUi<UiMessage.UiMessageException>(it))
                }
            // no result from either callback is handled by the catch below
            result!!
        } catch (e: CancellationException) {
            // A cancelled load is the pager's own doing, not an error page.
            throw e
        } catch (e: Exception) {
            loading =isInitialLoad(params, start)
            // Any thrown exception, including the null result above, becomes an error page
            // carrying its message, or no text when the message is null.
            result = LoadResult.Error(UiMessage.createRaw<UiMessage.UiMessageException>(e.message ?: ""))
        }

        return result!!
    }

    private fun isInitialLoad(params: LoadParams<Long>, currentPage: Long): Boolean {
        return params is LoadParams.Refresh || currentPage == 0L
    }

    val isLoading: Boolean
        get() = loading
}
