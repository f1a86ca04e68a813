/*
 * One page of search results under the shared PagedDataModel contract.
 */
package app.model

import paging.PagedDataModel

data class SearchPagedUiModel(
    override val count: Long,
    override val next: Long?,
    override val list: List<SearchUiModel>
) : PagedDataModel<SearchUiModel>
