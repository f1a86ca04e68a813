/*
 * Gives the query holder a factory for SearchPagingSource instances over the content API, and an
 * empty string as the starting query.
 */
package com.melmetro.logi.android.ui.tabs.search

import app.banners.ContentApi
import app.model.SearchUiModel
import paging.QueryHolder

class SearchPagingContainer(
    private val repository: ContentApi,
) : QueryHolder<SearchUiModel, String>() {

    override fun createPagingSource(): () -> SearchPagingSource = {
        SearchPagingSource(repository)
    }

    override fun getDefaultQuery(): () -> String = { "" }
}
