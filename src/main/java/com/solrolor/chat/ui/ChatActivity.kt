/*
 * Runs the chat screen for one user id passed in the launching intent. It builds a chat dependency
 * component from the intent extras, injects itself, shows a chat fragment and sends the view
 * model's navigation events to the navigator. While resumed it listens on the event bus and closes
 * the chat when a successful response arrives for this user. Back presses go to visible fragments
 * first, and closing starts the main screen if it is not already running.
 */
package com.solrolor.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.solrolor.Application
import com.solrolor.ChatPresenceHelper
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.activity.MainActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.chat.di.ChatComponent
import com.solrolor.chat.di.ChatModule
import com.solrolor.chat.navigation.ChatNavigator
import com.solrolor.chat.viewmodel.ChatViewModel
import com.solrolor.contactus.ContactUsResultHandler
import com.solrolor.fragments.BaseFragment
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.FullScreenBackgroundLoader
import com.solrolor.view.R as ViewR
import com.squareup.otto.Subscribe
import javax.inject.Inject

class ChatActivity : BaseActivity(), ChatComponentProvider {
    @Inject
    lateinit var busProvider: BusProvider

    @Inject
    lateinit var chatViewModel: ChatViewModel

    @Inject
    lateinit var chatNavigator: ChatNavigator

    @Inject
    lateinit var chatPresenceHelper: ChatPresenceHelper

    @Inject
    lateinit var contactUsResultHandler: ContactUsResultHandler

    private val userId: String? by lazy { intent.getStringExtra(EXTRA.USER_ID) }
    private val type: String? by lazy { intent.getStringExtra(EXTRA.TYPE) }
    /**
     * Reads the gift extra and then removes it from the intent, so the value is taken only once
     * and any later read of this intent finds nothing.
     */
    private val giftToSend: String? by lazy {
        val giftToSend = intent.getStringExtra(EXTRA.GIFT_TO_SEND)
        intent.removeExtra(EXTRA.GIFT_TO_SEND)
        giftToSend
    }

    /**
     * Built lazily and only once, so `inject` and `provideChatComponent` share the same component.
     * The `userId!!` holds only because `onCreate` finishes before anything reads this when the id
     * is null or empty.
     */
    private val chatComponent: ChatComponent by lazy {
        Application.getUserComponent().plusChatModule(ChatModule(this@ChatActivity, userId!!, type, giftToSend))
    }


    // region <<<<< entry >>>>> ///////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)

        // Stops here, before `inject`, because building the component would throw on a null id. A
        // `finish()` inside `onCreate` skips `onResume` and `onPause`, so the uninjected
        // `busProvider` is never touched.
        if (userId.isNullOrEmpty()) {
            finish()
            return
        }

        // Must run before `initViewModel`, which reads the injected `chatViewModel` and
        // `chatNavigator`.
        inject()

        setContentView(R.layout.activity_chat)
        FullScreenBackgroundLoader.loadFullScreenBackground(
            findViewById<View>(R.id.content),
            resources,
            R.drawable.chat_screen_bg
        )

        loadChatFragment()

        initViewModel()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, ViewR.color.white)
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only from here to `onPause`, so `asd` receives events only while this
        // screen is in the foreground.
        busProvider.register(this)
    }

    override fun onPause() {
        busProvider.unregister(this)
        super.onPause()
    }
    // endregion <<<<< entry >>>>>

    // region <<<<< signal >>>>> //////////////////////////////////////////////////////////////////////////////////////
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST.CONTACT_US) {
            handleContactUsResult(resultCode, data)
        }
    }

    /**
     * Walks fragments from the last added to the first. The first visible fragment that is not a
     * `BaseFragment` gets the default back handling. A `BaseFragment` that returns true from
     * `processBackPressed` consumes the press. If no fragment consumes it, the screen closes.
     */
    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        for (i in fragmentManager.fragments.size - 1 downTo 0) {
            val fragment = fragmentManager.fragments[i]
            if (fragment != null && fragment.isVisible) {
                if (fragment !is BaseFragment) {
                    super.onBackPressed()
                    return
                } else if (fragment.processBackPressed()) {
                    return
                }
            }
        }
        closeScreen()
    }
    // endregion <<<<< signal >>>>>

    // region <<<<< provide >>>>> /////////////////////////////////////////////////////////////////////////////////////
    override fun provideChatComponent() = chatComponent
    // endregion <<<<< provide >>>>>

    // region <<<<< action >>>>> //////////////////////////////////////////////////////////////////////////////////////
    private fun inject() {
        chatComponent.inject(this)
    }

    private fun loadChatFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, ChatFragment.newInstance(), ChatFragment.TAG)
            .commit()
    }

    private fun initViewModel() {
        chatViewModel.chatNavigationEvent.observe(this) {
            chatNavigator.handleChatNavigationEvent(it)
        }
    }

    // region <<<<< handler >>>>> /////////////////////////////////////////////////////////////////////////////////////
    @Subscribe
    fun asd(event: ThriftConnector.SacrificeResponse) {
        // Compares the contact id's string form with the extra, e.g. 42 matches "42". Only a
        // successful response for this chat's user closes it.
        if (event.isSuccessful && event.contactId.toString() == userId) {
            closeScreen()
        }
    }
    // endregion <<<<< handler >>>>>

    fun closeScreen() {
        // Starts the main screen first so that finishing this one does not leave the user with
        // nothing behind it.
        if (!Application.isMainActivityLaunched()) {
            startActivity(Intent(this, MainActivity::class.java))
        }

        // Guards against finishing twice, for instance when a matching bus event and a back press
        // both call this.
        if (ActivityUtils.isNotFinishing(this)) {
            hideKeyboard()
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
    }

    private fun hideKeyboard() {
        // Gives null when no fragment has the tag, so the keyboard call is then skipped.
        val fragment = supportFragmentManager.findFragmentByTag(ChatFragment.TAG) as ChatFragment?
        fragment?.hideKeyboard()
    }

    private fun handleContactUsResult(resultCode: Int, data: Intent?) {
        contactUsResultHandler.handleResult(resultCode, data)
    }
    // endregion <<<<< action >>>>>


    // region <<<<< etc >>>>> /////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        /**
         * Type and gift are added only when non-null, so reading them here returns null when they
         * are absent.
         */
        fun startIntent(context: Context, userId: String, type: String?, giftToSend: String?): Intent {
            val intent = Intent(context, ChatActivity::class.java).apply {
                putExtra(EXTRA.USER_ID, userId)
                if (type != null) {
                    putExtra(EXTRA.TYPE, type)
                }
                if (giftToSend != null) {
                    putExtra(EXTRA.GIFT_TO_SEND, giftToSend)
                }
            }
            return intent
        }
    }

    object REQUEST {
        /**
         * Request code that `onActivityResult` matches to send the result on to
         * `contactUsResultHandler`.
         */
        val CONTACT_US = 109
    }

    object EXTRA {
        val USER_ID = "user_id"
        val TYPE = "type"
        val GIFT_TO_SEND = "gift_to_send"
    }
    // endregion <<<<< etc >>>>>
}
