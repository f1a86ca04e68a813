package paging

/**
 * One fetched page: its items, the total count that ends paging, and next.
 */
interface PagedDataModel<ModelType> {
    fun getItems(): List<ModelType> = list
    val count: Long
    val next: Long?
    val list: List<ModelType>
}
