/*
 * Shows a single name line on a white card. Either constructor inflates a fixed layout into this
 * FrameLayout, and setName formats the given first name through a string resource.
 */
package com.solrolor.view.newswipe.matchmakerprofileinfolayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.solrolor.view.newswipe.R
import com.solrolor.views.MyTextView

class MatchMakerProfileInfoLayout : FrameLayout {

    /**
     * Looked up lazily, so the first access must come after inflation, which both constructors
     * finish before returning.
     */
    private val nameTextView: MyTextView by lazy {
        findViewById(R.id.name_text_view)
    }

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_matchmaker_profile_info, this)
        setBackgroundColor(Color.WHITE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_matchmaker_profile_info, this)
        setBackgroundColor(Color.WHITE)
    }

    fun setName(matchMakerFirstName: String) {
        nameTextView.text = context.getString(R.string.matchmaker_profile_info_name, matchMakerFirstName)
    }
}
