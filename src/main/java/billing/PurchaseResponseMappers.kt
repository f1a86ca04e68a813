/*
 * Converts a history record to a PurchaseApiResponse whose message is null.
 */
package billing

fun PurchaseHistoryResponse.toApiResponse(): PurchaseApiResponse {
    return PurchaseApiResponse(statusCode, null, purchaseState, serverTimeMillis, nextRequestMillis)
}
