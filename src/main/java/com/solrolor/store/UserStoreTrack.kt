/*
 * Mutable record of store tracking fields, each defaulting to "unknown"; toMap copies them into a
 * string map keyed by the property names.
 */
package com.solrolor.store

data class UserStoreTrack(
    var product: String = "unknown",
    var product_plan: String = "unknown",
    var product_id: String = "unknown",
    var price: String = "unknown",
    var currency: String = "unknown",
    var source: String = "unknown"
) {
    companion object

    fun toMap(): Map<String, String> {
        return mapOf(
            "product" to product,
            "product_plan" to product_plan,
            "product_id" to product_id,
            "price" to price,
            "currency" to currency,
            "source" to source
        )
    }
}
