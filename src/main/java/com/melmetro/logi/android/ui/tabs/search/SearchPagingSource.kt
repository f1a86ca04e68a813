/*
 * Loads one page of search results by passing the query and start offset straight to the content
 * API's searchStories, and returns its ApiResult unchanged.
 */
package com.melmetro.logi.android.ui.tabs.search

import app.api.ApiResult
import app.banners.ContentApi
import app.model.SearchUiModel
import paging.PagedDataModel
import paging.PagedDataSource

class SearchPagingSource(
    private val repository: ContentApi,
) : PagedDataSource<SearchUiModel, String>() {

    override suspend fun loadPage(
        query: String,
        start: Long,
    ): ApiResult<PagedDataModel<SearchUiModel>> = repository.searchStories(query, start)
}
