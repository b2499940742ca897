/*
 * Hosts a chat composer that swaps between a text field, a gift grid and a video recorder inside
 * one vertical layout. The text layout's option button toggles a floating menu, whose gift and
 * video items call showInputType, and focusing the text field switches back to text.
 * currentInputType is the shared state: the show helpers read it to pick the animation and the
 * panel to hide, and showInputType writes it only after they run. A host passes touches to
 * handleDispatchTouchEvent so that taps outside close the menu or the open panel.
 */
package com.solrolor.view.newswipe.chatinputlayout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.solrolor.sdk.v2.Gift
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.chatinputlayout.gifts.ChatGiftsInputLayout
import com.solrolor.view.newswipe.chatinputlayout.text.ChatTextInputLayout
import com.solrolor.view.newswipe.chatinputlayout.video.ChatVideoRecorderLayout
import com.solrolor.view.newswipe.floatingmenu.FloatingMenuView
import timber.log.Timber
import java.io.File

class ChatInputLayout2 : LinearLayout {

    enum class InputType {
        TEXT, GIFTS, VIDEO
    }

    /**
     * The lazy lookups resolve on first use, which comes after the constructor has inflated the
     * child layout into this view.
     */
    private val textLayout: ChatTextInputLayout by lazy { findViewById<ChatTextInputLayout>(R.id.text_layout) }
    private val giftsLayout: ChatGiftsInputLayout by lazy { findViewById<ChatGiftsInputLayout>(R.id.gifts_layout) }
    private val videoLayout: ChatVideoRecorderLayout by lazy { findViewById<ChatVideoRecorderLayout>(R.id.video_layout) }
    private val floatingMenuView: FloatingMenuView by lazy { findViewById<FloatingMenuView>(R.id.floating_menu_view) }

    /**
     * Starts as TEXT, so a first request for TEXT does nothing and the first GIFTS or VIDEO
     * request takes the slide-in path from text.
     */
    private var currentInputType: InputType = InputType.TEXT

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        View.inflate(getContext(), R.layout.layout_chat_input_2, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        View.inflate(getContext(), R.layout.layout_chat_input_2, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Gaining focus returns to text input, which hides any open panel; losing focus changes
        // nothing.
        textLayout.onFocusChanged {
            Timber.e("gei, 2 hasFocus: %s", it)
            if (it) {
                showInputType(InputType.TEXT)
            }
        }

        textLayout.optionClick { toggleMenu() }

        // Only the gift and video items are handled; handleMenuItem ignores any other item id.
        floatingMenuView.setMenu(R.menu.menu_chat_input_type_selector) {
            handleMenuItem(it)
        }
    }

    private fun handleMenuItem(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.action_gift -> showInputType(InputType.GIFTS)
            R.id.action_video -> showInputType(InputType.VIDEO)
        }
    }

    /**
     * Checks run in priority order. An open floating menu closes on a touch outside its visible
     * bounds. Otherwise an open gift or video panel gives way to text on a touch outside this
     * layout. In text mode, every touch passed here hides the keyboard.
     */
    fun handleDispatchTouchEvent(event: MotionEvent) {
        val rect = Rect()
        if (floatingMenuView.visibility == View.VISIBLE) {
            floatingMenuView.getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                floatingMenuView.hide()
            }
        } else if (currentInputType != InputType.TEXT) {
            getGlobalVisibleRect(rect)
            if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                showInputType(InputType.TEXT)
            }
        } else {
            textLayout.hideKeyboard()
        }
    }

    fun onSendVideo(sendVideo: (file: File) -> Unit) {
        videoLayout.sendClick(sendVideo)
        Timber.e("gei, vr, send")
    }

    fun onSendClick(send: (text: String) -> Unit) {
        textLayout.sendClick(send)
    }

    fun onTyping(typing: (isTyping: Boolean) -> Unit) {
        textLayout.onTyping(typing)
    }

    fun onGiftClick(gift: (gift: Gift) -> Unit) {
        giftsLayout.giftClick(gift)
    }

    fun setHint(hint: String) {
        textLayout.setHint(hint)
    }

    fun setGift(gifts: List<Gift>) {
        giftsLayout.setGifts(gifts)
    }

    /**
     * Asking for the current type returns early, so no transition starts. The state is written
     * after the show helper because showGifts and showVideo branch on the type being left.
     */
    fun showInputType(inputType: InputType) {
        if (currentInputType == inputType) return

        when (inputType) {
            InputType.TEXT -> showText()
            InputType.GIFTS -> showGifts()
            InputType.VIDEO -> showVideo()
        }
        currentInputType = inputType
    }

    /**
     * Only hides the panels; the text field and keyboard are left as they are.
     */
    private fun showText() {
        TransitionManager.beginDelayedTransition(this, Slide())
        if (giftsLayout.visibility != View.GONE) giftsLayout.hide()
        if (videoLayout.visibility != View.GONE) videoLayout.hide()
    }

    /**
     * Coming from text, the keyboard is hidden and the grid slides in; coming from video, a
     * default transition swaps video out and gifts in. The visibility checks skip calls that would
     * change nothing.
     */
    private fun showGifts() {
        if (currentInputType == InputType.TEXT) {
            textLayout.hideKeyboard()
            TransitionManager.beginDelayedTransition(this, Slide())
            if (giftsLayout.visibility != View.VISIBLE) {
                giftsLayout.show()
            }
        } else {
            TransitionManager.beginDelayedTransition(this)
            if (videoLayout.visibility != View.GONE) {
                videoLayout.hide()
            }
            if (giftsLayout.visibility != View.VISIBLE) {
                giftsLayout.show()
            }
        }
    }

    /**
     * Works like showGifts with the gift and video roles swapped.
     */
    private fun showVideo() {
        if (currentInputType == InputType.TEXT) {
            textLayout.hideKeyboard()
            TransitionManager.beginDelayedTransition(this, Slide())
            if (videoLayout.visibility != View.VISIBLE) {
                videoLayout.show()
            }
        } else {
            TransitionManager.beginDelayedTransition(this)
            if (giftsLayout.visibility != View.GONE) {
                giftsLayout.hide()
            }
            if (videoLayout.visibility != View.VISIBLE) {
                videoLayout.show()
            }
        }
    }

    /**
     * Bound to the text layout's option button, so a second press closes the menu.
     */
    private fun toggleMenu() {
        floatingMenuView.run {
            if (visibility != View.VISIBLE) {
                show()
            } else {
                hide()
            }
        }
    }

    fun resume() {
        videoLayout.resume()
    }

    fun pause() {
        videoLayout.pause()
    }
}
