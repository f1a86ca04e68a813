/*
 * Owns the current query and the paging flow for one list. Each pager build creates a new
 * PagedDataSource through the factory, points it back at this holder for getQuery, and remembers
 * it. getPagingFlow caches the flow in the given scope and reuses it unless the remembered source
 * reports loading; in that case a fresh pager and flow replace it. setQuery stores a changed query
 * and refreshes the attached adapter, and that reload asks the factory for a new source.
 */
package paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

abstract class QueryHolder<ModelType: Any,QueryType: Any> {
    private var query: QueryType? = null
    private var pagingFlow: Flow<PagingData<ModelType>>? = null
    private var pagingSource: PagedDataSource<ModelType, QueryType>? = null

    private val pager: () -> Pager<Long, ModelType> = {
        Pager(
            PagingConfig(
                20,
                1,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = {
                val new = createPagingSource().invoke()
                new.setContainer(this)
                pagingSource = new
                pagingSource!!
            }
        )
    }

    private var adapter: BindingPagingAdapter<ModelType, *, *>? = null

    private fun ensureQuery() {
        when (query) {
            // Fills in the default query lazily on first use, so getQuery never returns null.
            null -> query = getDefaultQuery().invoke()
        }
    }

    fun getPagingFlow(scope: CoroutineScope): Flow<PagingData<ModelType>> {
        // When the cached flow is reused, the scope passed to a later call is not used.
        when (pagingFlow) {
            null -> pagingFlow = pager.invoke().flow.cachedIn(scope)
            else -> {
                // a new pager is built while the current source is still flagged as loading
                when (pagingSource?.isLoading) {
                    true -> pagingFlow = pager.invoke().flow.cachedIn(scope)
                    else ->{}
                }
            }
        }

        return pagingFlow!!
    }

    fun getQuery(): QueryType {
        ensureQuery()
        return checkNotNull(query)
    }

    fun attachAdapter(adapter: BindingPagingAdapter<ModelType, *, *>) {
        // Drops the reference when the adapter detaches, so later refreshes no longer reach it.
        adapter.addAttachCallback {
            if (!it) {
                this.adapter = null
            }
        }
        this.adapter = adapter
    }

    fun setQuery(query: QueryType, force: Boolean) {
        ensureQuery()
        // An unchanged query, compared with equals, is skipped unless force is set.
        if (!force && checkNotNull(this.query) == query)
            return

        this.query = query
        adapter?.refresh()
    }

    protected abstract fun createPagingSource(): () -> PagedDataSource<ModelType, QueryType>
    protected abstract fun getDefaultQuery(): () -> QueryType
}
