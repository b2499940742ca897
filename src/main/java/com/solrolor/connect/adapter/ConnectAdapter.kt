/*
 * Builds a sectioned list for the connect screen with three parts: an optional banner, a
 * likes-and-matches block (header, optional tip and one horizontal row), and a recent-messages
 * block with a header and one row per contact. setData flattens its inputs into Position entries,
 * then diffs them against the shown snapshot on a computation thread and applies the result on the
 * main thread. While a diff is running, new snapshots queue up, and after it is applied only the
 * newest queued one is diffed next. Clicks from view holders reach listener fields that are read
 * only when the click happens.
 */
package com.solrolor.connect.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.R
import com.solrolor.connect.ConnectDiffCallback
import com.solrolor.connect.OnContactClickListener
import com.solrolor.connect.model.item.Contact
import com.solrolor.connect.model.item.ContactItem
import com.solrolor.connect.model.item.LikesItem
import com.solrolor.connect.viewholder.BaseContactViewHolder
import com.solrolor.connect.viewholder.ConnectBannerViewHolder
import com.solrolor.connect.viewholder.ContactItemViewHolder
import com.solrolor.connect.viewholder.HeaderViewHolder
import com.solrolor.connect.viewholder.LikesAndMatchesViewHolder
import com.solrolor.connect.viewholder.ResponsiveTipViewHolder
import com.solrolor.data.managers.ConfigManager
import com.solrolor.utils.UiUtils
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayDeque
import timber.log.Timber

/**
 * Every diff subscription is added to the caller's CompositeDisposable, so clearing it stops
 * results from being applied.
 */
class ConnectAdapter(
    private val context: Context,
    private val configManager: ConfigManager,
    private val disposable: CompositeDisposable,
    private val likesAndMatchesAdapter: LikesAndMatchesAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at click time, so it can be set or changed after view holders already exist.
     */
    var onContactListener: OnContactListener? = null
    var onLikesListener: OnLikesListener? = null
    private var onBannerListener: OnBannerListener? = null
    /**
     * Read only when a likes-and-matches holder is created, so setting it later does not reach
     * holders that already exist.
     */
    private var onNewMatchesScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Snapshot the list currently shows, replaced only in applyResult. The initial empty positions
     * make getItemCount return 0 until the first diff is applied.
     */
    private var items: ConnectItems = ConnectItems(ArrayList(), ArrayList(), ArrayList())
    /**
     * push inserts at the head, so the head is always the newest snapshot.
     */
    private val pendingUpdates = ArrayDeque<ConnectItems>()
    private var canLoadImages: Boolean = false
    /**
     * Config flags and theme colors are read once, at construction.
     */
    private val hideChatRequestButtonsFromConnectScreen: Boolean = configManager.hideChatRequestButtonsFromConnectScreen
    private val hideLikesFromConnectScreen: Boolean = configManager.android_hideLikesFromConnectScreen
    private val showPremiumLabelForWinks = configManager.showPremiumLabelForWinks && configManager.lockWinks
    private val chatPreviewReadColor = UiUtils.getColorFromTheme(context, R.attr.solrolor_chat_preview_read_text_color)
    private val chatPreviewUnreadColor = UiUtils.getColorFromTheme(context, R.attr.solrolor_chat_preview_unread_text_color)

    fun setOnBannerListener(onBannerListener: OnBannerListener?) {
        this.onBannerListener = onBannerListener
    }

    fun getOnBannerListener(): OnBannerListener? = onBannerListener

    fun setOnNewMatchesScrollListener(onNewMatchesScrollListener: RecyclerView.OnScrollListener?) {
        this.onNewMatchesScrollListener = onNewMatchesScrollListener
    }

    /**
     * Example: banner "x", two likes, an empty tip and three messages give seven rows: BANNER,
     * NEW_LIKES header, LIKES_AND_MATCHES, RECENT header, then RECENT_MESSAGES with relative
     * positions 0, 1 and 2. The tip row appears only when likes-and-matches is non-empty.
     */
    private fun calculatePositions(likesAndMatches: List<Contact>, recentMessages: List<Contact>, responseTip: String, banner: String): List<Position> = mutableListOf<Position>().apply {
        if (banner.isNotEmpty()) add(Position(Type.HEADER_BANNER, 0))
        if (likesAndMatches.isNotEmpty()) {
            add(Position(Type.HEADER_NEW_LIKES_AND_MATCHES, 0))
            if (responseTip.isNotEmpty()) add(Position(Type.RESPONSIVE_TIP, 0))
            add(Position(Type.LIKES_AND_MATCHES, 0))
        }
        if (recentMessages.isNotEmpty()) {
            add(Position(Type.HEADER_RECENT_MESSAGES, 0))
            recentMessages.indices.forEach { add(Position(Type.RECENT_MESSAGES, it)) }
        }
    }

    fun setData(likesAndMatches: List<Contact>, recentMessages: List<Contact>, responseTip: String, banner: String) {
        val newItems = ConnectItems(
            calculatePositions(likesAndMatches, recentMessages, responseTip, banner),
            likesAndMatches,
            recentMessages,
            responseTip,
            banner
        )
        updateItems(newItems)
    }

    // Only one diff runs at a time; later updates wait in the queue and only the latest one is applied.
    private fun updateItems(newItems: ConnectItems) {
        // A size above 1 means an earlier snapshot is still being diffed, so this one only waits
        // at the head.
        pendingUpdates.push(newItems)
        if (pendingUpdates.size > 1) return
        changeItems(newItems)
    }

    private fun changeItems(newItems: ConnectItems) {
        // The old side is a shallow copy of the current snapshot; the copy shares the same lists.
        calculateDiffResult(items.copy(), newItems)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .subscribe({ diff: DiffUtil.DiffResult ->
                applyResult(newItems, diff)
            }, { throwable: Throwable ->
                Timber.e(throwable)
            }).apply { disposable.add(this) }
    }

    private fun calculateDiffResult(oldItems: ConnectItems, newItems: ConnectItems): Single<DiffUtil.DiffResult> {
        return Single.create { emitter: SingleEmitter<DiffUtil.DiffResult> ->
            val diffResult = DiffUtil.calculateDiff(ConnectDiffCallback(
                oldItems.positions,
                newItems.positions,
                oldItems.likesAndMatches,
                newItems.likesAndMatches,
                oldItems.recentMessages,
                newItems.recentMessages,
                oldItems.banner,
                newItems.banner
            ))
            // If calculateDiff throws, Single.create sends the error to the subscriber, which only
            // logs it; applyResult is not called.
            emitter.onSuccess(diffResult)
        }
    }

    private fun applyResult(newItems: ConnectItems, diff: DiffUtil.DiffResult) {
        // remove matches by data-class equality and drops the first equal entry.
        pendingUpdates.remove(newItems)
        // items must change before dispatchUpdatesTo, because the notify calls it makes trigger
        // binds that read items.
        items = newItems.copy()

        diff.dispatchUpdatesTo(this)

        // Example: while A is diffing, B and C arrive, so the queue is [C, B, A]. After A is
        // applied and removed, pop takes C, clear discards B, and C is diffed against A.
        if (pendingUpdates.size > 0) {
            val next = pendingUpdates.pop()
            pendingUpdates.clear()
            changeItems(next)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The banner click reads onBannerListener only when it fires.
            Type.HEADER_BANNER -> createOfflineMatchmakingViewHolder(
                parent,
                View.OnClickListener { onBannerListener?.onClick() }
            )
            // Header titles are fixed when the holder is created; onBindViewHolder has no header
            // branch.
            Type.HEADER_NEW_LIKES_AND_MATCHES -> createHeaderViewHolder(
                parent,
                getNewLikesAndMatchesHeaderTitle(context)
            )
            Type.HEADER_RECENT_MESSAGES -> createHeaderViewHolder(parent, getRecentMessagesHeaderTitle(context))
            Type.RESPONSIVE_TIP -> createResponsiveTipViewHolder(parent)
            Type.RECENT_MESSAGES -> createContactViewHolder(parent)
            Type.LIKES_AND_MATCHES -> createLikesAndMatchesViewHolder(parent)
            else -> throw IllegalArgumentException("Illegal ViewHolder ViewType $viewType in ${ConnectAdapter::class.java.canonicalName}")
        }
    }

    private fun createOfflineMatchmakingViewHolder(parent: ViewGroup, onClickListener: View.OnClickListener): ConnectBannerViewHolder =
        ConnectBannerViewHolder.create(parent, onClickListener, configManager.enableNewDesign2023)

    private fun createHeaderViewHolder(parent: ViewGroup, headerTitle: String): HeaderViewHolder =
        HeaderViewHolder.create(parent, headerTitle)

    private fun createResponsiveTipViewHolder(parent: ViewGroup): ResponsiveTipViewHolder =
        ResponsiveTipViewHolder.create(parent, object : ResponsiveTipViewHolder.OnCancelTipListener {
            override fun onCancelTipClick() {
                onLikesListener?.onDismissTipClick()
            }
        })

    private fun createContactViewHolder(parent: ViewGroup): ContactItemViewHolder =
        ContactItemViewHolder.create(
            parent,
            configManager,
            chatPreviewReadColor,
            chatPreviewUnreadColor,
            showPremiumLabelForWinks,
            hideChatRequestButtonsFromConnectScreen,
            { contactItem: ContactItem, viewMode: Int ->
                onContactListener?.onContactClick(contactItem)
            },
            { contactItem: ContactItem, accepted: Boolean ->
                onContactListener?.onChatRequestResult(contactItem, accepted)
            }
        )

    /**
     * The same likesAndMatchesAdapter instance is handed to every likes-and-matches holder
     * created.
     */
    private fun createLikesAndMatchesViewHolder(parent: ViewGroup): LikesAndMatchesViewHolder =
        LikesAndMatchesViewHolder.create(
            parent,
            likesAndMatchesAdapter,
            object : OnContactClickListener {
                override fun onContactClick(contact: Contact) {
                    // The check compares exact classes, so a subclass of LikesItem goes to
                    // onContactClick instead.
                    if (contact.javaClass == LikesItem::class.java) {
                        onLikesListener?.onLikesClick(contact as LikesItem)
                    } else {
                        onContactListener?.onContactClick(contact)
                    }
                }
            },
            onNewMatchesScrollListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header types fall through with no binding.
        when (getItemViewType(position)) {
            Type.HEADER_BANNER -> bindBannerViewHolder(holder as ConnectBannerViewHolder, position)
            Type.RESPONSIVE_TIP -> bindResponsiveTip(holder as ResponsiveTipViewHolder, position)
            Type.RECENT_MESSAGES -> bindContactViewHolder(holder as ContactItemViewHolder, position)
            Type.LIKES_AND_MATCHES -> bindLikesAndMatchesViewHolder(holder as LikesAndMatchesViewHolder)
        }
    }

    /**
     * A partial bind happens only for a BaseContactViewHolder with payloads on a RECENT_MESSAGES
     * row. The same holder type on another row with payloads gets no bind at all. Empty payloads
     * fall back to a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is BaseContactViewHolder && payloads.isNotEmpty()) {
            val type = getItemViewType(position)
            if (type == Type.RECENT_MESSAGES) {

                holder.bind(getRecentMessageItem(position), payloads)
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    private fun bindBannerViewHolder(viewHolder: ConnectBannerViewHolder, position: Int) {
        viewHolder.bind(items.banner)
    }

    private fun bindResponsiveTip(viewHolder: ResponsiveTipViewHolder, position: Int) {
        viewHolder.bind(items.responsiveTip)
    }

    private fun bindContactViewHolder(viewHolder: ContactItemViewHolder, position: Int) {
        val contact = getRecentMessageItem(position)
        // The last flag compares by equals, so a contact equal to the final one is also marked
        // last. last() cannot fail here, because a message row exists only when recentMessages is
        // non-empty.
        viewHolder.bind(contact, canLoadImages, items.recentMessages.last() == contact)
    }

    private fun bindLikesAndMatchesViewHolder(viewHolder: LikesAndMatchesViewHolder) {
        // The whole likes-and-matches list is passed on every bind, with the flag always true.
        viewHolder.bind(items.likesAndMatches, true)
    }

    override fun getItemCount(): Int = items.positions.size

    override fun getItemViewType(position: Int): Int = items.positions[position].type

    private fun getNewLikesAndMatchesHeaderTitle(context: Context): String {
        return context.getString(if (hideLikesFromConnectScreen) R.string.connect_header_new_matches else R.string.connect_header_new_likes_and_matches)
    }

    private fun getRecentMessagesHeaderTitle(context: Context): String {
        return context.getString(R.string.connect_header_recent_messages)
    }

    fun getRecentMessageItem(position: Int): Contact {
        // relativePosition is meaningful only for RECENT_MESSAGES rows; for any other row it is 0
        // and returns the first message.
        val relativePosition = items.positions[position].relativePosition
        return items.recentMessages[relativePosition]
    }

    /**
     * The position argument is ignored; every row is rebound.
     */
    fun refreshPosition(position: Int) {
        notifyDataSetChanged()
    }

    fun setCanLoadImages(canLoadImages: Boolean) {
        // Only a switch to true triggers a full rebind. A switch to false takes effect as rows are
        // next bound.
        if (this.canLoadImages == canLoadImages) return
        this.canLoadImages = canLoadImages
        if (canLoadImages) notifyDataSetChanged()
    }

    /**
     * Reads the applied snapshot, not a pending one.
     */
    fun isBannerVisible(): Boolean = items.banner.isNotEmpty()

    /**
     * relativePosition indexes into recentMessages for message rows and is 0 for every other type.
     */
    data class Position(val type: Int, val relativePosition: Int)
    /**
     * Its equality is what pendingUpdates.remove relies on to find the applied snapshot.
     */
    data class ConnectItems(
        val positions: List<Position>,
        val likesAndMatches: List<Contact>,
        val recentMessages: List<Contact>,
        val responsiveTip: String = "",
        val banner: String = ""
    )

    /**
     * View type ids; the row order comes from calculatePositions, not from these numbers.
     */
    object Type {
        val HEADER_BANNER: Int = 0
        val HEADER_NEW_LIKES_AND_MATCHES: Int = 1
        val RESPONSIVE_TIP: Int = 2
        val LIKES_AND_MATCHES: Int = 3
        val HEADER_RECENT_MESSAGES: Int = 4
        val RECENT_MESSAGES: Int = 5
    }

    /**
     * onContactClick also receives non-LikesItem taps from the likes-and-matches row.
     * onChatRequestResult reports accept or decline from a message row.
     */
    interface OnContactListener {
        fun onContactClick(contact: Contact)

        fun onChatRequestResult(contact: Contact, accepted: Boolean)
    }

    /**
     * onDismissTipClick fires from the tip's cancel button.
     */
    interface OnLikesListener {
        fun onLikesClick(likesItem: LikesItem)

        fun onDismissTipClick()
    }

    /**
     * Invoked when the banner row is tapped.
     */
    interface OnBannerListener {
        fun onClick()
    }
}
