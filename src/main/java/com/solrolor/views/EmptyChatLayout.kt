/*
 * Fills the placeholder shown in a chat that has no messages yet: a title with the other person's
 * name, a similarity line, up to three one-touch gift buttons and an optional fading-match notice.
 * The binding is inflated once in init, which also stamps the current time, so the timestamp shows
 * when the view was built. showEmptyChat picks the gift layout from userId and the gift list, then
 * sets the notice. Each gift click calls both the listener and the lambda when they are set.
 */
package com.solrolor.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrolor.R
import com.solrolor.databinding.ChatEmptyLayoutBinding
import com.solrolor.sdk.v2.Gift
import com.solrolor.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EmptyChatLayout : FrameLayout {

    private lateinit var binding: ChatEmptyLayoutBinding
    /**
     * Twelve-hour time in the default locale, so 14:05 shows as 02:05 PM.
     */
    private val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    var oneTouchGiftClickedListener: OnOneTouchGiftClickedListener? = null
    var oneTouchGiftClick: ((Gift?) -> Unit)? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = ChatEmptyLayoutBinding.inflate(inflater, this, true)
        binding.timestampTextView.text = timeFormat.format(Date())
    }

    fun setSimilarity(similarity: String?) {
        similarity?.let { setSimilarityText(it) }
    }

    fun showEmptyChat(userId: Long, firstName: String, showExpiryText: Boolean, gifts: List<Gift?>) {
        // A userId of 1 hides the whole layout, but the notice below is still set.
        if (userId == 1L) {
            visibility = View.GONE
        } else if (gifts.isNotEmpty()) {
            setTitleText(firstName)
            ViewUtils.setVisible(binding.timestampTextView, binding.oneTouchGiftsLayout)
            var index = 0

            // Fills three views from gifts in order once the first view is empty. A null or
            // missing gift leaves that view's url null.
            for (view in arrayOf(binding.oneTouchGiftView1, binding.oneTouchGiftView2, binding.oneTouchGiftView3)) {
                // gifts already shown: leave the layout as it is
                if (view.url != null) return
                // The gift is a fresh val on each pass, so each click handler gets its own gift;
                // with two gifts, the third button clicks with null.
                val gift = gifts.getOrNull(index++)
                view.url = gift?.imageUrl
                view.setOnClickListener {
                    oneTouchGiftClickedListener?.onOneTouchGiftClicked(gift)
                    oneTouchGiftClick?.invoke(gift)
                }
            }
        } else {
            // With no gifts the gift row is hidden and the title is left unchanged.
            ViewUtils.setGone(binding.oneTouchGiftsLayout)
        }

        if (showExpiryText) {
            ViewUtils.setVisible(binding.timestampTextView, binding.fadingMatchInfoTextView)
            binding.fadingMatchInfoTextView.text = resources.getString(R.string.fading_match_info_text_info, firstName)
        } else {
            ViewUtils.setGone(binding.fadingMatchInfoTextView)
        }
    }

    private fun setTitleText(name: String) {
        binding.likeEachOtherTextView.text = resources.getString(R.string.chat_like_each_other, name)
    }

    private fun setSimilarityText(similarity: String) {
        binding.similarityTextView.text = Html.fromHtml(resources.getString(R.string.similarity_text, similarity))
        // An empty string still gets its formatted text, but the line is hidden while keeping its
        // space.
        binding.similarityTextView.visibility = if (similarity.isEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
