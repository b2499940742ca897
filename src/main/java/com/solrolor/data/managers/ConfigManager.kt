/*
 * Holds the app's remote settings as typed properties and fills them by reflection from Firebase
 * Remote Config. The constructor's init block calls loadConfig at once, so every property is read
 * from whatever values are already active. fetchData then fetches and activates new values, and
 * reloads them in a set order: loadConfig, then a MainConfigLoadedEvent on the bus, then
 * loadExperiments, then a saved flag. Each loadConfig ends by emitting true on a
 * BehaviorProcessor, so configLoaded subscribers get the latest reload, including the first one
 * from the constructor. getMap reads the same properties back by reflection.
 */
package com.solrolor.data.managers

import android.os.Handler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.solrolor.bus.BusProvider
import com.solrolor.bus.MainConfigLoadedEvent
import com.solrolor.common.Application
import com.solrolor.utils.SharedPreferenceUtils
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType
import timber.log.Timber

class ConfigManager(private val firebaseRemoteConfig: FirebaseRemoteConfig, private val busProvider: BusProvider) {

    /**
     * Called by loadExperiments once for each experiment key. It only runs after a fetch succeeds
     * and is activated, and only if a listener has been set by then.
     */
    interface OnExperimentStartedListener {
        fun onExperimentStarted(experimentName: String, variantName: String, startedDate: String)
    }

    companion object {
        /**
         * Initial values of enableNewSignin and enableNewDesign2023. loadConfig forces
         * enableNewDesign2023 back to its constant after every load. enableNewSignin keeps
         * whatever its remote key gives it.
         */
        private const val ENABLE_NEW_SIGN_IN = true
        private const val ENABLE_NEW_DESIGN_2023 = true
    }

    private var onExperimentStartedListener: OnExperimentStartedListener? = null
    /**
     * Property names that loadConfig and getMap skip. Only isLoaded needs this, since a val is
     * never a KMutableProperty. Other private vars, such as onExperimentStartedListener and
     * pointsUsageUrl, are still visited.
     */
    private val nonConfigProperties = arrayOf("isLoaded", "nonConfigProperties")

    /**
     * Every var from here on is a config value. Its initial value lasts only until the
     * constructor's loadConfig overwrites it from the key "android_" plus its name.
     */
    var showHomepageBanner = false
        private set
    var enableInstagram = false
        private set
    var showPremiumLabelForWinks = false
        private set
    var pushedSubscriptionInMonths = 0
        private set
    var numberOfRequiredSwipesToViewInterest = 0
        private set
    var winkGiftsStartingTimestamp = 0L
        private set
    var lockInterest = false
        private set
    var enableOfflineMatchmaking = false
        private set
    var showDeveloperOptions = false
        private set
    var cardValidityInMinutes = 0
        private set
    var reportAllToAppflyers = false
        private set
    var visibleFlirtsCount = 0
        private set
    var boostingWindow = 0
        private set
    var enableConnectToRevealIG = false
        private set
    var minNumberOfSimilaritiesToHighlightCard = 0
        private set
    var lockWinks = false
        private set
    var enableVoiceTagline = false
        private set
    var enableQuestions = false
        private set
    /**
     * The prefix is added here too, so this property is read from the key
     * "android_android_hideLikesFromConnectScreen".
     */
    var android_hideLikesFromConnectScreen = false
        private set
    var enableHollowCardButtons = false
        private set
    var hideChatRequestButtonsFromConnectScreen = false
        private set
    var lockLikesOnInterest = false
        private set
    var photoRatingIndex = 0
        private set
    var enableMatchedDialogV2 = false
        private set
    var enableBoostV2 = false
        private set
    var enableVideoChat = false
        private set
    private var isLoaded = false
    var enablePubnub = false
        private set
    var openInterestScreen = false
        private set
    var enableProfileRating = false
        private set
    var subscriptionDialogMode = 0
        private set
    var showProximityOnCard = false
        private set
    var hideEducationForMales = false
        private set
    var enableCardsBgRefresh = false
        private set
    var forceAppUpdate = false
        private set
    var enablePhotoRating = false
        private set
    var enableTodaysSpecials = false
        private set
    var numberOfAnswerAllowed = 5
        private set
    /**
     * The initial 43200 (12 * 60 * 60) is only seen before the first loadConfig replaces it.
     */
    var limitLikesTimeOfDay = 12 * 60 * 60L
        private set
    var limitLikesCount = 50
        private set
    var faceDetectionWarningTimeout = 5
        private set
    var faceDetectionShutdownTimeout = 10
        private set

    /**
     * Replays its last value to each new subscriber of configLoaded. It holds nothing until
     * loadConfig first emits.
     */
    private val configReloadedProcessor = BehaviorProcessor.create<Boolean>()

    private var pointsUsageUrl = ""
    var matchedBackgrounds: String = ""
        private set
    var homeCardInfoVisibility: String = ""
        private set
    var currentAppVersionCode = 0
        private set
    var displayUnseenInterestIndicator = false
        private set
    var enableFeatureButtonRelocate = false
        private set
    var offlineMatchmakingUrlGaiGai: String = ""
        private set
    var offlineMatchmakingUrlFleek: String = ""
        private set
    var linksToOpenInBrowser: String = ""
        private set
    var useNewImageServices: Boolean = true
        private set
    var slotMachineUrl: String = ""
        private set
    var pointsStoreUrl: String = ""
        private set
    var pointsPopupUrl: String = ""
        private set
    var subscriptionStoreUrl: String = ""
        private set
    var subscriptionPopupUrl: String = ""
        private set
    var showHtmlPaymentScreen: Boolean = true
        private set
    var randomMatchUrl: String = ""
        private set
    var randomMatchChatUrl: String = ""
        private set
    var phoneVerificationCountryCodes: String = "kr"
        private set
    var maleLimitChatMessagesCount = 3
        private set
    var enableLightTheme = true
        private set
    var enableNewSignin = ENABLE_NEW_SIGN_IN
        private set
    var enableNewDesign2023 = ENABLE_NEW_DESIGN_2023
        private set

    /**
     * Nothing happens after a failed fetch, so the previously loaded values stay in place.
     */
    fun fetchData() {
        // A zero delay still goes through the message queue of the looper belonging to the calling
        // thread. The fetch therefore starts after the current message has finished.
        Handler().postDelayed({
            // 15 * 60 = 900 seconds is the cache expiration: values fetched less than 900 seconds
            // ago are served from the cache.
            firebaseRemoteConfig.fetch(15 * 60L).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Fetch Succeeded")
                    // The fetched values are put in force first, so that loadConfig reads them.
                    firebaseRemoteConfig.activate().addOnCompleteListener {
                        // loadConfig runs before the bus event, so any MainConfigLoadedEvent
                        // handler reads the new values. This listener runs whether or not
                        // activation succeeded.
                        loadConfig()
                        busProvider.post(MainConfigLoadedEvent())
                        loadExperiments()
                        SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "ConfigLoadedAtLeastOnce", true)
                    }
                } else {
                    Timber.d("Fetch failed")
                }
            }
        }, 0)
    }

    /**
     * This runs once from init and again after each successful fetch. Only Boolean properties can
     * take values saved in preferences; all other types always come from remote config.
     */
    fun loadConfig() {
        isLoaded = true
        // While USE_EDITED_REMOTE_CONFIG is on, a value saved in EditRemoteConfigActivity stands for its key
        val context = Application.getContext()
        val useEdited = SharedPreferenceUtils.getRemoteConfigValue(context, "USE_EDITED_REMOTE_CONFIG")
        // Every mutable property is filled from the remote config key "android_<property name>"
        ConfigManager::class.memberProperties.forEach {
            // A private var whose type matches no branch below, such as the listener, gets a null
            // value and is left unchanged.
            if (it is KMutableProperty<*> && !nonConfigProperties.contains(it.name)) {
                // A key with neither a fetched value nor a default gives the library's static
                // default (false, 0 or empty string). That default replaces the initial value
                // declared above.
                val firebaseConfig = firebaseRemoteConfig.getValue("android_" + it.name)
                val value: Any? = when (it.returnType.javaType) {
                    Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType ->
                        if (useEdited && SharedPreferenceUtils.hasRemoteConfigValue(context, it.name)) SharedPreferenceUtils.getRemoteConfigValue(context, it.name)
                        else firebaseConfig.asBoolean()
                    Double::class.javaObjectType, Double::class.javaPrimitiveType -> firebaseConfig.asDouble()
                    Long::class.javaObjectType, Long::class.javaPrimitiveType -> firebaseConfig.asLong()
                    // The value is truncated to 32 bits, so 4294967301 (2^32 + 5) becomes 5.
                    Int::class.javaObjectType, Int::class.javaPrimitiveType -> firebaseConfig.asLong().toInt()
                    String::class.java -> firebaseConfig.asString()
                    else -> null
                }
                // Needed because every setter is private. Without it the reflective call fails and
                // lands in the catch below.
                it.isAccessible = true
                value?.let { value ->
                    try {
                        // If this call fails, the exception is recorded, the property keeps its
                        // old value and the loop continues with the next property.
                        it.setter.call(this@ConfigManager, value)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                it.isAccessible = false
            }
        }

        // Always enabled, whatever the remote value is
        enableNewDesign2023 = ENABLE_NEW_DESIGN_2023

        // Lets configLoaded subscribers react to each reload, including the one from the
        // constructor.
        configReloadedProcessor.onNext(true)
    }

    private fun loadExperiments() {
        // The prefix "testName" has 8 characters. For the key "testName3", experimentId is "3", so
        // the variant and start date are read from "variantName3" and "startedDate3".
        for (key in firebaseRemoteConfig.getKeysByPrefix("testName")) {
            val experimentId = key.substring(8)
            val variantKey = "variantName$experimentId"
            val startedDateKey = "startedDate$experimentId"
            val name = firebaseRemoteConfig.getString(key)
            val variant = firebaseRemoteConfig.getString(variantKey)
            val startedDate = firebaseRemoteConfig.getString(startedDateKey) ?: "xxx"
            onExperimentStartedListener?.onExperimentStarted(name, variant, startedDate)
        }
    }

    fun setOnExperimentStartedListener(onExperimentStartedListener: OnExperimentStartedListener) {
        this.onExperimentStartedListener = onExperimentStartedListener
    }

    /**
     * Returns a snapshot of every config property by name. It includes private vars such as
     * pointsUsageUrl and a non-null listener, and leaves out values that are null.
     */
    fun getMap(): Map<String, Any> {
        val map = HashMap<String, Any>()
        ConfigManager::class.memberProperties.forEach {
            if (it is KMutableProperty<*> && !nonConfigProperties.contains(it.name)) {
                it.isAccessible = true
                try {
                    it.getter.call(this@ConfigManager)?.let { value ->
                        map.put(it.name, value)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                it.isAccessible = false
            }
        }
        return map
    }

    /**
     * Because the processor is a BehaviorProcessor, a new subscriber gets true at once if
     * loadConfig has already run.
     */
    fun configLoaded(): Observable<Boolean> = configReloadedProcessor.toObservable()

    var mockLocations: String = ""
        private set

    var mockCountries: String = ""
        private set

    var eventsShowLocation: String = ""
        private set

    var remoteDebuggingUserIds: String = ""
        private set

    var giftRatios: String = ""
        private set

    var overlayTutorialProfileRating: String = ""
        private set

    var blockedEventsFirebase: String = ""
        private set

    var overlayTutorialDailyPick: String = ""
        private set
    var dailyPickAnimationImages: String = ""
        private set
    var dailyPickAnimation: String = ""
        private set

    var taglineCharLimit: Int = -1
        private set

    var quickGiftId: String = ""
        private set

    var profileFillSwipeCount: String = ""
        private set

    var profileLocalizedInfoLabelValues: String = ""
        private set

    var profileLocalizedInfoLabelOrder: String = ""
        private set

    var hideGiftFromOthersForUsers: String = ""
        private set

    var chatBackgrounds: String = ""
        private set

    /**
     * This block must stay below every property declaration. Initializers run in text order, so
     * nonConfigProperties and the processor are set before loadConfig uses them.
     */
    init {
        loadConfig()
    }
}
