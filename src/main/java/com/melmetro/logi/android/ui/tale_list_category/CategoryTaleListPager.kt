/*
 * Sets up paging for category tales: each new paging source is built from the shared repository,
 * and the default query value is -1L.
 */
package com.melmetro.logi.android.ui.tale_list_category

import app.model.CategoryTaleUiModel
import paging.QueryHolder
import app.banners.ContentApi

/**
 * A pager for category tale lists
 */
class CategoryTaleListPager constructor(
    private val repository: ContentApi
) : QueryHolder<CategoryTaleUiModel, Long>() {

    /**
     * A lambda, so each invocation constructs a fresh source rather than reusing one.
     */
    private val sourceFactory = { CategoryTalePagingSource(repository) }
    private val initialKeyProvider = { -1L }
    override fun getDefaultQuery() = initialKeyProvider
    override fun createPagingSource() = sourceFactory
}
