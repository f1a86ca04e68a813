/*
 * One page of category tales, shaped to fit the shared PagedDataModel contract.
 */
package app.model

import paging.PagedDataModel

data class CategoryPagedTaleUiModel(
    override val count: Long,
    override val next: Long?,
    override val list: List<CategoryTaleUiModel>
) : PagedDataModel<CategoryTaleUiModel>
