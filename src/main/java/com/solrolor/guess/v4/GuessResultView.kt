/*
 * Shows a guess result next to an offer to ask a named person a question. Both constructors
 * inflate the same layout into this view, and the lazy child lookups rely on that. setResultInfo
 * then fills the name, avatar and price texts and picks the free or paid presentation.
 */
package com.solrolor.guess.v4

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solrolor.R
import com.solrolor.ext.hide
import com.solrolor.ext.show
import com.solrolor.views.LoadingImageView
import com.solrolor.views.MyTextView

class GuessResultView : FrameLayout {

    private val guessResultTextView by lazy { findViewById<TextView>(R.id.tv_guess_result) }
    private val askQuestionTextView by lazy { findViewById<MyTextView>(R.id.tv_ask_question) }
    private val askQuestionButton by lazy { findViewById<View>(R.id.btn_ask_question) }
    private val questionPriceTextView by lazy { findViewById<MyTextView>(R.id.tv_question_price) }
    private val freeTextView by lazy { findViewById<TextView>(R.id.tv_free) }
    private val freeImageView by lazy { findViewById<ImageView>(R.id.img_free) }
    private val friendAvatarImageView by lazy { findViewById<LoadingImageView>(R.id.tut_friend_img) }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_guess_result, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_guess_result, this)
    }

    /**
     * Each call replaces the click listener on the ask button, so only the latest callback runs;
     * name and url are passed on as given, null included.
     */
    fun setResultInfo(name: String?, url: String?, questionPrice: Int, isQuestionFree: Boolean, onAskQuestionClicked: () -> Unit) {
        askQuestionTextView.text = context.getString(R.string.questionniare_ask_a_question_header, name)
        friendAvatarImageView.setUrl(url)
        questionPriceTextView.text = context.getString(R.string.guess_for_point, questionPrice)

        setTheQuestionFree(isQuestionFree)

        askQuestionButton.setOnClickListener { onAskQuestionClicked() }
    }

    private fun setTheQuestionFree(free: Boolean) {
        // The free flag also picks the result text: when free, the guess_correct string is shown
        // and the price is hidden; otherwise the guess_incorrect string is shown with the price.
        if (free) {
            freeTextView.show()
            freeImageView.show()
            questionPriceTextView.hide()
            guessResultTextView.text = context.getString(R.string.guess_correct)
        } else {
            freeTextView.hide()
            freeImageView.hide()
            questionPriceTextView.show()
            guessResultTextView.text = context.getString(R.string.guess_incorrect)
        }
    }

}
