/*
 * Holds the state for a popup that offers two boost purchases and counts down until wink is
 * available again. On creation it loads the boost products on an IO thread and turns their prices
 * into display strings. The prices, like every timer tick, go through updateViewState, which saves
 * the newest ViewState and posts it. A purchase button only emits the chosen SKU through
 * purchaseLiveData. onCleared releases the subscriptions and stops the timer.
 */
package com.solrolor.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrolor.boost.Constants
import com.solrolor.boost.model.BoostProduct
import com.solrolor.boost.usecase.GetBoostProductsUseCase
import com.solrolor.boost.usecase.GetBoostStatusUseCase
import com.solrolor.live.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

@Suppress("MagicNumber")
class PopupBoostAndWinkViewModel(
    private val getBoostProductsUseCase: GetBoostProductsUseCase,
    private val getBoostStatusUseCase: GetBoostStatusUseCase
) : ViewModel() {

    /**
     * An empty price string means the product or its price was not found, and timeToEnableWink is
     * in milliseconds.
     */
    data class ViewState(
        val normalBoostPrice: String = "",
        val superBoostPrice: String = "",
        val timeToEnableWink: Long = 0L
    )

    /**
     * Carries the SKU the user picked, and a new observer does not get an earlier pick again.
     */
    val purchaseLiveData = SingleLiveEvent<String>()
    val viewState: MutableLiveData<ViewState> = MutableLiveData()

    private val disposables = CompositeDisposable()

    /**
     * Every update copies this field, so a price update keeps the last countdown value and a
     * countdown tick keeps the prices.
     */
    private var currentViewState = ViewState()

    /**
     * Both loads start as soon as the ViewModel is created, before any view observes it.
     */
    init {
        loadBoostProducts()
        loadBoostStatus()
    }

    override fun onCleared() {
        disposables.clear()
        // Stops the countdown thread, which would otherwise go on posting states after the
        // ViewModel is cleared.
        timer?.cancel()
        super.onCleared()
    }

    private fun loadBoostProducts() {
        // The use case runs on an IO thread and the result is delivered on the main thread, while
        // errors are only logged.
        disposables.add(getBoostProductsUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                updateBoostPrices(result.boostProducts)
            }, { throwable ->
                Timber.e(throwable)
            }))
    }

    private fun updateBoostPrices(boostProducts: Map<String, BoostProduct>) {
        updateViewState(currentViewState.copy(
            normalBoostPrice = getProductPrice(Constants.SKU_BOOST_REGULAR, boostProducts),
            superBoostPrice = getProductPrice(Constants.SKU_BOOST_SUPER, boostProducts)
        ))
    }

    /**
     * Example: a price of "4.99" gives "$ 4.99", and a missing SKU or a null price gives "".
     */
    private fun getProductPrice(sku: String, boostProducts: Map<String, BoostProduct>): String {
        if (!boostProducts.containsKey(sku)) {
            return ""
        }

        val boostProduct = boostProducts[sku]
        val price = boostProduct?.skuDetails?.price()
        return price?.let { "$ $it" } ?: ""
    }

    private fun updateViewState(viewState: ViewState) {
        this.currentViewState = viewState
        // postValue is used because the countdown calls this from the Timer's background thread as
        // well as from the main thread.
        this.viewState.postValue(viewState)
    }

    fun normalBoost() {
        purchase(Constants.SKU_BOOST_REGULAR)
    }

    fun superBoost() {
        purchase(Constants.SKU_BOOST_SUPER)
    }

    private fun purchase(sku: String) {
        purchaseLiveData.value = sku
    }

    //region wink
    private var timer: Timer? = null
    /**
     * This counter is lowered on the Timer thread and can go below zero once publishing stops.
     */
    private var timeToEnableWink = 0L

    /**
     * The time is in milliseconds and drops by 1000 each second. The zero-delay first tick repeats
     * the start value. For example, 3000 publishes 3000, 3000, 2000, 1000, 0, and then publishing
     * stops while the counter keeps falling.
     */
    fun setRemainTimeToWink(remainTime: Long) {
        timeToEnableWink = remainTime
        // Publishes the start value at once, so the UI has it before the timer thread first runs.
        updateRemainingTime()
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    if (timeToEnableWink >= 0L) {
                        updateRemainingTime()
                    }
                    timeToEnableWink -= 1000
                }
            }, 0, 1000)
        }
    }

    private fun updateRemainingTime() {
        updateViewState(currentViewState.copy(timeToEnableWink = timeToEnableWink))
    }
    //endregion

    //region Status
    private fun loadBoostStatus() {
        disposables.add(getBoostStatusUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                handleStatusResult(result)
            }, { throwable ->
                Timber.e(throwable)
            }))
    }

    @Suppress("EmptyFunctionBlock", "UNUSED_PARAMETER")
    private fun handleStatusResult(result: GetBoostStatusUseCase.Result) {
    }
    //endregion
}
