/*
 * One cached product row keyed by product id; every other column is nullable, holding flattened
 * ProductDetails fields and JSON.
 */
package com.solrolor.room.billing

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sku_details")
data class SkuDetailsEntity(
        @PrimaryKey(autoGenerate = false)
        val sku: String,
        val type: String?,
        val price: String?,
        val title: String?,
        val description: String?,
        val originalJson: String?
)
