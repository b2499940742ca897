/*
 * A horizontal chat input row that inflates its own layout and wires an edit text to option and
 * send click targets. Focus changes and text changes both feed one typing flag, and focus feeds a
 * focus flag. Each flag is compared with its cached value, so the callbacks run only when it
 * flips. The typing and focus callbacks are stored as single slots: registering again replaces the
 * earlier one, and changes made before registration are not replayed.
 */
package com.solrolor.view.newswipe.chatinputlayout.text

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.solrolor.utils.ActivityUtils
import com.solrolor.view.newswipe.R
import com.solrolor.views.MyEditText

class ChatTextInputLayout : LinearLayout {

    /**
     * Looked up lazily on first use, which is after the constructor has inflated the layout.
     */
    private val optionContainer by lazy {
        createOptionContainer(this)
    }
    private val sendContainer by lazy {
        createSendContainer(this)
    }

    private fun createOptionContainer(layout: ChatTextInputLayout): View = layout.findViewById(R.id.option_container)

    private fun createSendContainer(layout: ChatTextInputLayout): View = layout.findViewById(R.id.send_container)

    private val editText: MyEditText by lazy {
        findViewById(R.id.chat_input_edit_text)
    }

    private var onTyping: ((Boolean) -> Unit)? = null
    private var onFocusChanged: ((Boolean) -> Unit)? = null

    private var isTyping = false
    private var hasFocus = false

    /**
     * onFinishInflate does not run for a view built in code, so this constructor calls
     * initEditText itself; the attrs constructor leaves that call to onFinishInflate.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.layout_chat_text_input, this)
        initEditText()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.layout_chat_text_input, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initEditText()
    }

    private fun initEditText() {
        // Gaining focus sets typing true and losing it sets typing false, even when text remains.
        editText.setOnFocusChangeListener { _, hasFocus ->
            setIsTyping(hasFocus)
            setHasFocus(hasFocus)
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text counts as typing, so after focus is lost with "hi", the next
                // keystroke sets typing back to true.
                val isTyping = s != null && s.isNotEmpty()
                setIsTyping(isTyping)
            }
        })
    }

    private fun setIsTyping(isTyping: Boolean) {
        if (this.isTyping == isTyping) return
        this.isTyping = isTyping
        onTyping?.invoke(isTyping)
    }

    private fun setHasFocus(hasFocus: Boolean) {
        if (this.hasFocus == hasFocus) return
        this.hasFocus = hasFocus
        onFocusChanged?.invoke(hasFocus)
    }

    fun hideKeyboard() {
        hideKeyboard(editText)
    }

    private fun hideKeyboard(view: View?) {
        val activity = context
        // clearFocus fires the focus listener above, so hiding the keyboard also reports typing
        // and focus as false.
        if (activity is Activity && view != null && !ActivityUtils.isFinishing(activity)) {
            view.clearFocus()
            val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            systemService.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun optionClick(click: () -> Unit) {
        optionContainer.setOnClickListener {
            click()
        }
    }

    fun sendClick(click: (text: String) -> Unit) {
        sendContainer.setOnClickListener {
            // Reads the text at click time and does not clear it.
            click(text())
        }
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setText(text: String) {
        editText.setText(text)
    }

    fun text(): String = editText.text.toString()

    fun onTyping(typing: (Boolean) -> Unit) {
        onTyping = typing
    }

    fun onFocusChanged(focus: (Boolean) -> Unit) {
        onFocusChanged = focus
    }

}
