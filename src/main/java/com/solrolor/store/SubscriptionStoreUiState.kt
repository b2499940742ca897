/*
 * Immutable store screen snapshot holding the selected product id, preset to a fixed identifier,
 * and three plan models that stay null until loaded.
 */
package com.solrolor.store

import com.solrolor.views.SubscriptionProductOptionModel

data class SubscriptionStoreUiState(
    val selectedProduct: String = "com.gopaktor.subscription.v7.premium.1y",
    val product1mModel: SubscriptionProductOptionModel? = null,
    val product12mModel: SubscriptionProductOptionModel? = null,
    val product6mModel: SubscriptionProductOptionModel? = null,
)
