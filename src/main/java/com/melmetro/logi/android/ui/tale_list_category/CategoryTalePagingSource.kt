/*
 * Fetches one page of category tales by passing the query and start value straight to the
 * repository and returning its ApiResult unchanged, so failures reach the caller in that result
 * type.
 */
package com.melmetro.logi.android.ui.tale_list_category

import app.api.ApiResult
import app.model.CategoryTaleUiModel
import paging.PagedDataModel
import paging.PagedDataSource
import app.banners.ContentApi

/**
 * Loads pages of category tales from the repository
 */
class CategoryTalePagingSource constructor(private val repository: ContentApi) :
    PagedDataSource<CategoryTaleUiModel, Long>() {
    override suspend fun loadPage(
        query: Long,
        start: Long
    ): ApiResult<PagedDataModel<CategoryTaleUiModel>> {
        return repository.getCategoryStories(query, start)
    }
}
