/*
 * Chat input bar with a text field, a send button and a horizontal gift grid; it shows or hides
 * the grid by sliding the whole layout vertically by the grid's height. The show-gifts toggle
 * ignores clicks until setGifts has run. Focusing the text field collapses the grid, and opening
 * the grid hides the keyboard. The typing state comes from focus and text and is reported only
 * when it changes. Every callback exists as both an interface and a lambda, and both are invoked
 * when set.
 */
package com.solrolor.view.newswipe.chatinputlayout

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.sdk.v2.Gift
import com.solrolor.utils.ActivityUtils
import com.solrolor.view.newswipe.R
import com.solrolor.view.newswipe.chatinputlayout.gifts.GiftsAdapter
import com.solrolor.views.MyEditText

// todo questionable separation of methods into java and kotlin. eg: onGiftClick & setOnGiftClickListener
class ChatInputLayout : RelativeLayout {

    private lateinit var btnSend: ImageView
    private lateinit var showGiftsContainer: View
    private lateinit var editText: MyEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var giftsAdapter: GiftsAdapter
    /**
     * Last reported typing state, used by setIsTyping to suppress repeated notifications.
     */
    private var isTyping: Boolean = false
    /**
     * Set only by hideGiftsWhenAdded; until then, clicks on the show-gifts toggle do nothing.
     */
    private var isGiftsAvailable: Boolean = false

    /**
     * The interface listeners and the lambdas below are kept in separate fields, so setting one
     * form does not replace the other.
     */
    private var onShowGiftsClickListener: OnShowGiftsClickListener? = null
    private var onGiftClickListener: OnGiftClickListener? = null
    private var onShowGiftsClick: ((Boolean) -> Unit)? = null
    private var onGiftClick: ((Gift) -> Unit)? = null

    private var onTypingListener: OnTypingListener? = null
    private var onTyping: ((Boolean) -> Unit)? = null

    /**
     * Creation from code, so the grid and the text listeners are attached here rather than in
     * onFinishInflate.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_chat_input, this)
        initViews()
        initRecyclerView()
        initEditText()

        showGiftsContainer.setOnClickListener {
            if (!isGiftsAvailable) {
                return@setOnClickListener
            }

            // Read before toggleGifts flips the state, so listeners receive the new state: with
            // the grid hidden, showGifts is true and the layout slides to translation 0.
            val showGifts = !isGiftsVisible
            onShowGiftsClickListener?.onShowGiftClicked(showGifts)
            onShowGiftsClick?.invoke(showGifts)

            toggleGifts()
            if (showGifts) {
                hideKeyboard(editText)
            }
        }

        // The toggle starts hidden.
        showGiftsContainer.visibility = View.GONE
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_chat_input, this)
        initViews()

        showGiftsContainer.setOnClickListener {
            if (!isGiftsAvailable) {
                return@setOnClickListener
            }

            val showGifts = !isGiftsVisible
            onShowGiftsClickListener?.onShowGiftClicked(showGifts)
            onShowGiftsClick?.invoke(showGifts)

            toggleGifts()
            if (showGifts) {
                hideKeyboard(editText)
            }
        }

        showGiftsContainer.visibility = View.GONE
    }

    private fun initViews() {
        btnSend = findViewById(R.id.btn_send)
        showGiftsContainer = findViewById(R.id.show_gifts_btn_container)
        editText = findViewById(R.id.chat_input_edit_text)
        recyclerView = findViewById(R.id.gifts_recycler_view)
        giftsAdapter = GiftsAdapter()
    }

    /**
     * When inflated from XML, the gift grid and the text and focus listeners are attached here. The views themselves are
     * already bound by initViews in the constructor.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initRecyclerView()
        initEditText()
    }

    /**
     * Backing flag for isGiftsVisible, flipped by toggleGifts and cleared when the text field
     * gains focus.
     */
    private var isGiftVisible = false

    private fun initEditText() {
        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            setIsTyping(hasFocus)

            if (hasFocus) {
                // Gaining focus collapses the grid without animation; the next toggleGifts makes
                // the grid VISIBLE again and, with the flag false, slides to 0, showing it.
                isGiftVisible = false
                recyclerView.visibility = View.GONE
                setTranslationY(0f)
            }
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The send icon switches between enabled and disabled drawables on empty or
                // non-empty text.
                btnSend.setImageResource(if (s?.isNotEmpty() == true) R.drawable.ic_input_send_enable else R.drawable.ic_input_send_disable)
                // A non-empty field reports typing, and clearing the text reports not typing even
                // while focused.
                setIsTyping(s?.isEmpty() == false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun initRecyclerView() {
        // Three rows scrolling horizontally.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3, GridLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = giftsAdapter
    }

    /**
     * The grid must be VISIBLE and laid out before its height is known; the one-shot layout
     * listener then shifts the whole bar down by that height, pushing the grid out of view while
     * the flag stays false.
     */
    private fun hideGiftsWhenAdded() {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first, so later layouts do not reset the translation.
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                translationY = recyclerView.height.toFloat()
            }
        })
        recyclerView.visibility = View.VISIBLE
        isGiftsAvailable = true
    }

    private fun toggleGifts() {
        recyclerView.visibility = View.VISIBLE
        // Example: with a 300 px grid shown, the bar animates to translationY 300 and the grid
        // slides out; when hidden, it animates back to 0.
        val requiredTranslation = if (isGiftsVisible) recyclerView.height.toFloat() else 0f
        animate().translationY(requiredTranslation)
        // The flag flips at once, while the animation is still running.
        isGiftVisible = !isGiftVisible
    }

    fun setOnGiftClickListener(onGiftClickListener: OnGiftClickListener) {
        this.onGiftClickListener = onGiftClickListener
    }

    fun onGiftClick(onGiftClick: (Gift) -> Unit) {
        this.onGiftClick = onGiftClick
    }

    fun setOnShowGiftsClickListener(onShowGiftsClickListener: OnShowGiftsClickListener) {
        this.onShowGiftsClickListener = onShowGiftsClickListener
    }

    fun onShowGiftsClick(onShowGiftsClick: (Boolean) -> Unit) {
        this.onShowGiftsClick = onShowGiftsClick
    }

    fun setOnTypingListener(onTypingListener: OnTypingListener) {
        this.onTypingListener = onTypingListener
    }

    fun onTyping(onTyping: (Boolean) -> Unit) {
        this.onTyping = onTyping
    }

    fun setGifts(gifts: List<Gift>) {
        giftsAdapter.setItems(gifts)
        // A new adapter listener is set on every call and forwards each gift to both callback
        // forms.
        giftsAdapter.setOnGiftClickListener(object : GiftsAdapter.OnGiftClickListener {
            override fun onGiftClicked(gift: Gift) {
                onGiftClickListener?.onGiftClicked(gift)
                onGiftClick?.invoke(gift)
            }
        })
        // Gifts being set also enables the show-gifts toggle.
        hideGiftsWhenAdded()
    }

    fun setHint(resId: Int) {
        editText.setHint(resId)
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setOnSendClickListener(onClickListener: OnClickListener) {
        // This and onSendClick set the same click listener, so whichever is called last wins.
        btnSend.setOnClickListener { view -> onClickListener.onClick(view) }
    }

    fun onSendClick(action: () -> Unit) {
        btnSend.setOnClickListener { action() }
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    /**
     * Returns an empty string when the editor has no text.
     */
    fun getText() = editText.text?.toString() ?: ""

    fun editText(): MyEditText {
        return editText
    }

    val isGiftsVisible: Boolean
        get() = isGiftVisible

    /**
     * Only acts when the grid is shown, so calling it repeatedly does not toggle the grid back
     * open.
     */
    fun hideGifts() {
        if (isGiftsVisible) {
            toggleGifts()
        }
    }

    fun hideKeyboard() {
        hideKeyboard(editText)
    }

    private fun hideKeyboard(editText: View?) {
        val context = context as? Activity
        // Does nothing unless the context is an Activity that is not finishing.
        if (context != null && editText != null && !ActivityUtils.isFinishing(context)) {
            // Clearing focus fires the focus listener first, which reports not typing.
            editText.clearFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    private fun setIsTyping(isTyping: Boolean) {
        // Listeners fire only on transitions: focus gives true, and the first typed character's
        // true is then suppressed.
        if (isTyping == this.isTyping) {
            return
        }

        this.isTyping = isTyping
        onTypingListener?.onTyping(isTyping)
        onTyping?.invoke(isTyping)
    }

    fun setBtnSendVisible(isVisible : Boolean) {
        // GONE frees the button's space in the layout.
        btnSend.visibility = if(isVisible) View.VISIBLE else GONE
    }

    interface OnShowGiftsClickListener {
        fun onShowGiftClicked(show: Boolean)
    }

    interface OnTypingListener {
        fun onTyping(isTyping: Boolean)
    }

    interface OnGiftClickListener {
        fun onGiftClicked(gift: Gift)
    }
}
