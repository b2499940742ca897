/*
 * Displays one summary item as a thumbnail, a name and a counter, inflated from a layout into this
 * LinearLayout. The parent layout calls the setters after construction.
 */
package com.solrolor.boost.view.summaryresult

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrolor.R
import com.solrolor.views.ResizedLoadingImageView

class BoostSummaryResultView(context: Context) : LinearLayout(context) {
    private val thumbImageView: ResizedLoadingImageView by lazy { findViewById<ResizedLoadingImageView>(R.id.thumb_image_view) }
    private val nameTextView: TextView by lazy { findViewById<TextView>(R.id.name_text_view) }
    private val counterTextView: TextView by lazy { findViewById<TextView>(R.id.counter_text_view) }

    init {
        View.inflate(context, R.layout.view_boost_symmary_result, this)
    }

    fun setCounter(counter: Int) {
        // A count of zero or less hides the counter, but the text is still updated, so showing the
        // counter later displays the current value.
        showCounter(counter > 0)
        counterTextView.text = counter.toString()
    }

    fun showCounter(visible: Boolean) {
        counterTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setName(name: String) {
        nameTextView.text = name
    }

    fun showName(visible: Boolean) {
        nameTextView.visibility = if (visible) VISIBLE else GONE
    }

    fun setThumb(url: String) {
        thumbImageView.setUrl(url)
    }
}
