/*
 * Holds the diamond store screen's state as a flow. Billing product details, keyed by diamond
 * amount, become four price-and-count option models, and a separate call records which product the
 * user picked. Each write goes through update and copy, so it leaves the other's fields intact.
 */
package com.solrolor.store

import androidx.lifecycle.ViewModel
import com.solrolor.billing.SkuDetailsModel
import com.solrolor.views.DiamondProductOptionModel
import java.text.DecimalFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DiamondStoreViewModel : ViewModel() {

    /**
     * The selected product starts as a fixed SKU string, and all four option models stay null
     * until updateDiamondProducts runs.
     */
    data class DiamondStoreUiState(
        val selectedProduct: String = "com.gopaktor.credit.v2.10000",
        val diamond10000Model: DiamondProductOptionModel? = null,
        val diamond6000Model: DiamondProductOptionModel? = null,
        val diamond3000Model: DiamondProductOptionModel? = null,
        val diamond1000Model: DiamondProductOptionModel? = null
    )

    enum class DiamondProduct(val amount: Int) {
        PRODUCT_10000(10000),
        PRODUCT_6000(6000),
        PRODUCT_3000(3000),
        PRODUCT_1000(1000);
    }

    private val _uiState = MutableStateFlow(DiamondStoreUiState())
    val uiState: StateFlow<DiamondStoreUiState> = _uiState.asStateFlow()

    fun updateDiamondProducts(diamondProductMap: HashMap<Int, SkuDetailsModel?>) {
        // A missing map entry, a null detail or a null price gives an empty string, so that
        // option's price text becomes a bare "$".
        val diamond10000Price = diamondProductMap[DiamondProduct.PRODUCT_10000.amount]?.bigDecimalPrice?.toDouble().formatToMoneyString()
        val diamond6000Price = diamondProductMap[DiamondProduct.PRODUCT_6000.amount]?.bigDecimalPrice?.toDouble().formatToMoneyString()
        val diamond3000Price = diamondProductMap[DiamondProduct.PRODUCT_3000.amount]?.bigDecimalPrice?.toDouble().formatToMoneyString()
        val diamond1000Price = diamondProductMap[DiamondProduct.PRODUCT_1000.amount]?.bigDecimalPrice?.toDouble().formatToMoneyString()

        _uiState.update {
            // Only the 10000 option is marked as the best plan, and the count texts are fixed
            // rather than read from the map.
            it.copy(diamond10000Model = DiamondProductOptionModel(totalPriceText = "$$diamond10000Price", totalDiamondCountText = "10,000", isBestPlan = true),
                diamond6000Model = DiamondProductOptionModel(totalPriceText = "$$diamond6000Price", totalDiamondCountText = "6,000"),
                diamond3000Model = DiamondProductOptionModel(totalPriceText = "$$diamond3000Price", totalDiamondCountText = "3,000"),
                diamond1000Model = DiamondProductOptionModel(totalPriceText = "$$diamond1000Price", totalDiamondCountText = "1,000"))
        }
    }

    fun selectProduct(sku: String) {
        _uiState.update { it.copy(selectedProduct = sku) }
    }

    /**
     * Keeps up to two decimals and drops trailing zeros under the default locale, so 1234.5
     * becomes "1,234.5" and 9.0 becomes "9".
     */
    private fun Double?.formatToMoneyString(): String {
        return this?.let {
            DecimalFormat("#,###.##").format(it)
        }.orEmpty()
    }
}
