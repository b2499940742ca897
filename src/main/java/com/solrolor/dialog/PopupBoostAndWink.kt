/*
 * Shows a full-screen, swipe-dismissable popup that offers either boosts or winks, with the icon,
 * title, description and buttons all chosen by a PopupType read from the fragment arguments.
 * Callers build it through getInstance, which packs the type and an optional wait time into those
 * arguments; setupView then binds the views and fills them in a fixed order. Button taps either
 * ask the view model for a boost, post a SendFlirtEvent for a wink, or open the subscription
 * store. The view model answers through two LiveData streams: SKUs to buy through StoreManager,
 * and a view state carrying prices and the remaining wink wait time.
 */
package com.solrolor.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.bus.EnableFlirtEvent
import com.solrolor.bus.SendFlirtEvent
import com.solrolor.data.managers.FlirtsManager
import com.solrolor.dialog.viewmodel.PopupBoostAndWinkViewModel
import com.solrolor.dialog.viewmodel.PopupBoostAndWinkViewModelFactory
import com.solrolor.report.model.Event
import com.solrolor.store.StoreManager
import com.solrolor.store.SubscriptionStoreActivity2023
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.Utils
import com.solrolor.views.RippleButton
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class PopupBoostAndWink : SwipableDialog() {

    @Inject
    lateinit var bus: BusProvider

    @Inject
    lateinit var storeManager: StoreManager

    @Inject
    lateinit var flirtsManager: FlirtsManager

    @Inject
    lateinit var viewModelFactory: PopupBoostAndWinkViewModelFactory

    /**
     * Created on first access, so it must not be read before onCreate has run injection; until
     * then viewModelFactory is unset and reading it throws.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PopupBoostAndWinkViewModel::class.java]
    }

    private var popupType: PopupType? = null
    private var tvTitle: TextView? = null
    private var tvDescription: TextView? = null
    private var ivIcon: ImageView? = null
    private var btnGrey: RippleButton? = null
    private var btnBlue: RippleButton? = null

    /**
     * Invoked from onDismiss before the superclass handling, so it runs on every dismissal path,
     * including swipe and button taps.
     */
    var dismissCallback: (() -> Unit)? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.popup_boost_and_wink
    }

    /**
     * popupType is read before the set helpers because each of them branches on it. A missing
     * argument leaves it null, which gives the wink icon and title, the boost description and the
     * premium button label.
     */
    override fun setupView(contentView: View?) {
        popupType = arguments?.getSerializable(KEY_POPUP_TYPE) as? PopupType
        ivIcon = contentView?.findViewById(R.id.iv_icon)
        tvTitle = contentView?.findViewById(R.id.tv_title)
        tvDescription = contentView?.findViewById(R.id.tv_description)
        btnGrey = contentView?.findViewById(R.id.btn_grey)
        btnBlue = contentView?.findViewById(R.id.btn_blue)
        setOnDragDistanceZeroCallback { dismiss() }

        setIcon()
        setTitle()
        setDescription()
        setButtons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the injected fields; bus, managers and the view model factory are all unusable
        // before this line.
        Application.get(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Observers use this fragment as lifecycle owner, so LiveData delivers updates only while
        // it is at least started.
        observeViewModel()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, which shows the dialog, so the window exists and the
        // full-screen size sticks.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        registerBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterBus()
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    /**
     * Any exception from the bus is printed and swallowed, so a failed registration never crashes
     * onStart.
     */
    fun registerBus() {
        try {
            bus.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Otto throws when unregistering an object it does not hold; the catch keeps onStop from
     * crashing in that case.
     */
    fun unregisterBus() {
        try {
            bus.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setIcon() {
        ivIcon?.setImageResource(
            when(popupType) {
                PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST,
                PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST -> R.drawable.img_boost
                else -> R.drawable.img_wink
            }
        )
    }

    private fun setTitle() {
        tvTitle?.text = getString(
            when(popupType) {
                PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST,
                PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST -> R.string.boost
                else -> R.string.wink
            }
        )
    }

    private fun setDescription() {
        // For UPGRADE_TO_VIP no text is set here. A non-zero time from the arguments goes to the
        // view model, and the text later arrives through viewState in updateRemainingTime. The
        // zero stored by getInstance(popupType) skips that call.
        when(popupType) {
            PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST,
            PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST -> {
                tvDescription?.text = getString(R.string.boost_increase_chances)
            }
            PopupType.POPUP_TYPE_WINK_TYPE_START_TO_WINK -> {
                tvDescription?.text = getString(R.string.wink_send_chat_request)
            }
            PopupType.POPUP_TYPE_WINK_TYPE_UPGRADE_TO_VIP -> {
                arguments?.let {
                    it.getLong(KEY_TIME_TO_UNABLE_FLIRT).takeIf { timeToUnableFlirt ->
                        timeToUnableFlirt != 0L
                    }?.let { timeToUnableFlirt ->
                        viewModel.setRemainTimeToWink(timeToUnableFlirt)
                    }
                }
            }
            else -> {
                tvDescription?.text = getString(R.string.boost_increase_chances)
            }
        }
    }

    private fun setButtons() {
        // Only NORMAL_AND_SUPER_BOOST shows both buttons; every other type shows only the blue
        // one.
        btnGrey?.visibility = if (popupType == PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST) View.VISIBLE else View.GONE
        // Initial label; updateBoostBtnPrice replaces it with price-suffixed text once the view
        // state arrives.
        btnGrey?.setText(R.string.regular_boost)
        btnBlue?.setText(
            getString(
                when(popupType) {
                    PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST,
                    PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST -> R.string.super_boost
                    PopupType.POPUP_TYPE_WINK_TYPE_START_TO_WINK -> R.string.wink_sent_via_wink
                    else -> R.string.go_premium
                }
            )
        )

        btnGrey?.setOnClickListener {
            // Only boost types start a normal boost; a tap in a wink popup does nothing.
            if (popupType == PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST || popupType == PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST) {
                viewModel.normalBoost()
            }
        }

        btnBlue?.setOnClickListener {
            when (popupType) {
                PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST,
                PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST -> {
                    viewModel.superBoost()
                }
                PopupType.POPUP_TYPE_WINK_TYPE_START_TO_WINK -> {
                    // Only on the first wink are up to three message texts saved and the started
                    // flag set, so later taps go straight to posting the event. Example: with five
                    // messages, indices 0 to 2 are saved; with two, both are. A set is used, so
                    // repeated texts collapse into one entry.
                    if (!SharedPreferenceUtils.getBooleanValue(activity, SharedPreferenceUtils.EXTRA_SP_STARTED_TO_FLIRT)) {
                        // First time flirt
                        val set = mutableSetOf<String>()
                        flirtsManager.messages?.let { messages ->
                            var index = 0
                            while (index < messages.size && index < 3) {
                                set.add(messages[index].text)
                                index++
                            }
                        }
                        SharedPreferenceUtils.saveFlirtMessages(activity, set)
                        SharedPreferenceUtils.saveBooleanValue(activity, SharedPreferenceUtils.EXTRA_SP_STARTED_TO_FLIRT, true)
                    }
                    // Posted on every tap, first or not, and the popup closes right after.
                    bus.post(SendFlirtEvent())
                    dismiss()
                }
                PopupType.POPUP_TYPE_WINK_TYPE_UPGRADE_TO_VIP -> {
                    // Without a context the store is not opened, but the popup is still dismissed.
                    context?.let { context ->
                        startActivity(
                            SubscriptionStoreActivity2023.getIntent(
                                context,
                                Event.EventScreen.OUT_OF_WINKS_GO_PREMIUM.value
                            )
                        )
                    }
                    dismiss()
                }
                else -> {

                }
            }
        }
    }

    private fun observeViewModel() {
        // Each SKU string the view model emits is turned into a store purchase against the host
        // activity.
        viewModel.purchaseLiveData.observe(this) {
            purchaseSku(it)
        }
        viewModel.viewState.observe(this) {
            updateBoostBtnPrice(it.normalBoostPrice, it.superBoostPrice)
            // The countdown text is applied only for UPGRADE_TO_VIP, so other types keep the
            // description from setDescription.
            if (popupType == PopupType.POPUP_TYPE_WINK_TYPE_UPGRADE_TO_VIP) {
                updateRemainingTime(it.timeToEnableWink)
            }
        }
    }

    private fun updateBoostBtnPrice(normalBoostPrice: String?, superBoostPrice: String?) {
        // Example: for NORMAL_AND_SUPER_BOOST with prices A and B, the labels become the regular
        // boost text plus " A" and the super boost text plus " B". ONLY_SUPER_BOOST clears the
        // text of its hidden grey button.
        if (popupType == PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST || popupType == PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST) {
            btnGrey?.setText(if (popupType == PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST) getString(R.string.regular_boost) + " " + normalBoostPrice else "")
            btnBlue?.setText(if (popupType == PopupType.POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST || popupType == PopupType.POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST) getString(R.string.super_boost) + " " + superBoostPrice else "")
        }
    }

    /**
     * Does nothing once the fragment has no activity, so an emission that arrives after detach is
     * dropped.
     */
    private fun purchaseSku(sku: String){
        activity?.let {
            storeManager.purchase(it, sku)
        }
    }

    /**
     * Posted to the TextView's queue so the update runs on the UI thread. The string is parsed as
     * HTML, flattened to plain text, then parsed again, so markup stored escaped in the resource
     * is rendered by the second pass.
     */
    private fun updateRemainingTime(timeToEnableFlirt: Long) {
        tvDescription?.post {
            tvDescription?.setText(
                Html.fromHtml(
                    Html.fromHtml(
                        getString(
                            R.string.wink_pending_time_next,
                            Utils.getTimeString(timeToEnableFlirt)
                        )
                    ).toString()
                ),
                TextView.BufferType.SPANNABLE
            )
            // At zero or below the wait is over: the popup closes, the stored flirt sent time is
            // reset and EnableFlirtEvent is posted on the bus.
            if (timeToEnableFlirt <= 0) {
                dismiss()
                SharedPreferenceUtils.resetFlirtSentTime(context)
                bus.post(EnableFlirtEvent())
            }
        }
    }

    /**
     * Otto delivers this only while the popup is registered, between onStart and onStop.
     */
    @Subscribe
    fun onPurchaseGoogleProductResponse(response: ThriftConnector.PurchaseGoogleProductResponse2) {
        response.isSuccessful()
    }

    /**
     * Boost types drive the boost icon, title and purchase buttons; wink types pick between
     * sending a wink and the premium upsell with a countdown.
     */
    enum class PopupType {
        POPUP_TYPE_BOOST_TYPE_NORMAL_AND_SUPER_BOOST,
        POPUP_TYPE_BOOST_TYPE_ONLY_SUPER_BOOST,
        POPUP_TYPE_WINK_TYPE_START_TO_WINK,
        POPUP_TYPE_WINK_TYPE_UPGRADE_TO_VIP,
    }

    companion object {
        private const val KEY_POPUP_TYPE = "key_popup_type"
        /**
         * Holds the wait time for UPGRADE_TO_VIP; zero means no countdown is requested.
         */
        private const val KEY_TIME_TO_UNABLE_FLIRT = "TimeToUnableFlirt"

        private val TAG: String = PopupBoostAndWink::class.java.canonicalName

        @JvmStatic
        fun getInstance(popupType: PopupType) = getInstance(popupType, 0)

        @JvmStatic
        fun getInstance(popupType: PopupType, timeToUnableFlirt: Long) = PopupBoostAndWink().apply {
            val bundle = Bundle()
            bundle.putSerializable(KEY_POPUP_TYPE, popupType)
            bundle.putLong(KEY_TIME_TO_UNABLE_FLIRT, timeToUnableFlirt)
            arguments = bundle
        }
    }
}
