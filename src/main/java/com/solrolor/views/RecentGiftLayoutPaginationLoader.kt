/*
 * Loads a user's received gifts page by page and feeds each page into a RecentGiftsLayout, keeping
 * every loaded transaction in giftTransactions. Construction starts the first request. Each
 * successful page moves the beforeDate cursor to its last item's received time. A full page chains
 * the next request; a short page, or an empty one after earlier pages, ends the chain and shows
 * the count of catalogue gifts not yet received. Requests run on the io scheduler, results are
 * handled on the main thread, and each subscription is added to the caller's CompositeDisposable.
 */
package com.solrolor.views

import android.view.View
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.GiftsManager
import com.solrolor.room.entity.SolrolorGift
import com.solrolor.room.entity.SolrolorGiftTransaction
import com.solrolor.utils.ModelUtils
import com.solrolor.view.newswipe.model.ReceivedGiftItem
import com.solrolor.view.newswipe.recentgiftslayout.RecentGiftsLayout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RecentGiftLayoutPaginationLoader(
    private val thriftConnector: ThriftConnector,
    private val giftsManager: GiftsManager,
    private val recentGiftsLayout: RecentGiftsLayout,
    private val disposable: CompositeDisposable,
    private val accessToken: String,
    private val userId: Int

) {

    /**
     * Holds the paging cursor; the first request goes out with beforeDate 0.
     */
    private var currentPage: PageResult = PageResult(0, BEFORE_DATE)
    val giftTransactions = ArrayList<SolrolorGiftTransaction>()

    /**
     * The first page is requested as soon as the loader is built.
     */
    init {
        loadNewPage()
    }

    private fun loadPage(accessToken: String,
                         userId: Int,
                         pageSize: Int,
                         beforeDate: Long,
                         requestTimeStamp: Long): Single<ThriftConnector.ReceivedGiftsResponse> {
        return thriftConnector.receivedGiftsRx(
                accessToken,
                userId,
                pageSize,
                beforeDate,
                requestTimeStamp)
    }

    private fun append(result: PageResult) {
        val response = result.response ?: return
        // A missing or failed response ends the chain without updating the missing-gift count.
        // An empty page after earlier pages ends the chain and sets the missing count.
        if (!response.isSuccessful) return

        val gifts = response.receivedGifts
        if (gifts.size == 0) {
            if (giftTransactions.isNotEmpty()) {
                recentGiftsLayout.setMissingGifts(getNumberOfGiftLeftToBeCollected(giftsManager.allGifts, recentGiftsLayout.getAll()))
            }
            return
        }
        if (gifts.isEmpty()) return

        // The last gift's received time becomes the next request's cursor, so the server must
        // return gifts newest first for paging to move backwards.
        val lastReceivedItem = gifts[gifts.size-1].received

        currentPage = currentPage.copy(beforeDate = lastReceivedItem)

        // Null entries are dropped, but the cursor above was already read from the unfiltered
        // list.
        val giftHistory = gifts.filterNotNull().map { thriftGiftHistory ->
            SolrolorGiftTransaction(thriftGiftHistory, userId).apply {
                gift = SolrolorGift(thriftGiftHistory.gift)
            }
        }
        giftTransactions.addAll(giftHistory)
        val collectionItemList = ModelUtils.convertSolrolorGiftTransationListToGiftitemList(giftHistory)
        recentGiftsLayout.appendGifts(collectionItemList.toTypedArray())

        if (recentGiftsLayout.visibility != View.VISIBLE) {
            recentGiftsLayout.visibility = View.VISIBLE
        }

        // Exactly 20 gifts means more may exist, so the next page is chained; 13 gifts means the
        // history is done.
        if(gifts.size == PAGE_SIZE) {
            loadNewPage()
        } else {
            val all = giftsManager.allGifts
            recentGiftsLayout.setMissingGifts(getNumberOfGiftLeftToBeCollected(all, recentGiftsLayout.getAll()))
        }
    }

    private fun loadNewPage() {
        // A new request time is stamped on each request; beforeDate carries over from the previous
        // page.
        currentPage = currentPage.copy(requestTimeStamp = System.currentTimeMillis())
        val disposable = loadPage(accessToken, userId, PAGE_SIZE, currentPage.beforeDate, currentPage.requestTimeStamp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { response ->
                            append(currentPage.copy(response = response))
                        },
                        { error ->
                            Timber.e(error)
                        }
                )
        this.disposable.add(disposable)
    }

    /**
     * Counts catalogue gifts whose id matches no shown item: 10 catalogue gifts with 3 of them
     * shown gives 10 - 3 = 7. A null or empty list returns the catalogue size, and repeated ids in
     * the list count once.
     */
    private fun getNumberOfGiftLeftToBeCollected(all: List<SolrolorGift>, giftlist: List<ReceivedGiftItem>?): Int {
        if (giftlist != null) {
            if (giftlist.isEmpty()) {
                return all.size
            }
        }
        val giftset = hashSetOf<Any?>()
        giftlist?.forEach {
            giftset.add(it.id)
        }
        val totalGiftsCount = all.size
        val mutableList = all.filter { giftset.contains(it.id) }
        return totalGiftsCount - mutableList.size
    }

    data class PageResult(
        val requestTimeStamp: Long,
        val beforeDate: Long,
        val response: ThriftConnector.ReceivedGiftsResponse? = null
    )
    companion object {
        private const val PAGE_SIZE = 20
        private const val BEFORE_DATE = 0L
    }
}
