/*
 * Room access to cached store product details: reads of all rows or by type, a wipe, a lookup by
 * product id, and a replace-on-conflict insert. insertOrUpdate flattens a billing ProductDetails
 * into an entity inside one transaction, so a row with the same productId is overwritten, and
 * returns the input unchanged.
 */
package com.solrolor.room.billing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.android.billingclient.api.ProductDetails

@Dao
interface SkuDetailsDao {

    @Query("SELECT * FROM sku_details")
    fun getSkuDetails(): List<SkuDetailsEntity>

    @Query("SELECT * FROM sku_details WHERE type = 1")
    fun getInappSkuDetails(): List<SkuDetailsEntity>

    @Query("SELECT * FROM sku_details WHERE type = 2")
    fun getSubscriptionSkuDetails(): List<SkuDetailsEntity>

    @Query("DELETE FROM sku_details")
    fun deleteAll()

    @Query("SELECT * FROM sku_details WHERE sku = :sku")
    fun getById(sku: String): SkuDetailsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(skuDetailsEntity: SkuDetailsEntity)

    @Transaction
    fun insertOrUpdate(skuDetails: ProductDetails): ProductDetails {
        val sku = skuDetails.productId

        getById(sku)
        // drops the toString() prefix before the JSON
        val json = skuDetails.toString().substring(12)
        val type = skuDetails.productType
        // Null for products without a one-time purchase offer, such as subscriptions.
        val price = skuDetails.oneTimePurchaseOfferDetails?.formattedPrice
        val title = skuDetails.title
        val description = skuDetails.description

        insert(SkuDetailsEntity(sku, type, price, title, description, json))
        return skuDetails
    }
}
