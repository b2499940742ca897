/*
 * Shows a bottom sheet introducing a matchmaker whose id arrives in the fragment arguments.
 * onCreate builds the dependency graph with that id and injects the view model. setupView then
 * stores the inflated view, wires the button and the image sizing, and subscribes to the view
 * model. View-state updates fill the two texts and the image, and a dismiss event closes the
 * sheet. The button only forwards the click to the view model.
 */
package com.solrolor.matchmaker.introduction.ui

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionParams
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionViewState
import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModel
import com.solrolor.views.LoadingImageView
import com.solrolor.views.MyTextView
import com.solrolor.views.RippleButton
import javax.inject.Inject

class MatchMakerIntroductionDialogFragment : BaseBottomSheetFragment() {

    companion object {

        private object EXTRA {
            val MATCHMAKER_ID = "matchmaker_id"
        }

        /**
         * Stores the id in the arguments bundle so it is available again when the fragment is
         * recreated from saved state.
         */
        fun newInstance(matchMakerUserId: String): MatchMakerIntroductionDialogFragment {
            val matchMakerIntroductionDialogFragment = MatchMakerIntroductionDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA.MATCHMAKER_ID, matchMakerUserId)
            matchMakerIntroductionDialogFragment.arguments = bundle
            return matchMakerIntroductionDialogFragment
        }

        val TAG = MatchMakerIntroductionDialogFragment::class.java.canonicalName
    }

    /**
     * Read on first use, which is in inject; a missing argument falls back to an empty string.
     */
    private val matchMakerUserId by lazy { return@lazy arguments?.getString(EXTRA.MATCHMAKER_ID) ?: "" }

    @Inject
    lateinit var matchMakerIntroductionViewModel: MatchMakerIntroductionViewModel

    /**
     * These lookups need parentView, so they must not be touched before setupView assigns it, or
     * the lateinit access throws.
     */
    private val profileImageView by lazy { parentView.findViewById<LoadingImageView>(R.id.profile_image_view) }
    private val primaryTextView by lazy { parentView.findViewById<MyTextView>(R.id.primary_text_view) }
    private val secondaryTextView by lazy { parentView.findViewById<MyTextView>(R.id.secondary_text_view) }
    private val watchIntroductionButton by lazy { parentView.findViewById<RippleButton>(R.id.watch_introduction_button) }
    private lateinit var parentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the view model exists before setupView calls initViewModel.
        inject()
    }
    override fun getLayoutResourceId() = R.layout.dialog_matchmaker_introduction

    override fun setupView(contentView: View) {
        parentView = contentView

        // initUI must follow the assignment above because it triggers the lazy view lookups.
        initUI()
        initViewModel()
    }

    private fun inject() {
        Application.getUserComponent().plusMatchMakerIntroductionComponent(MatchMakerIntroductionModule(this, MatchMakerIntroductionParams(matchMakerUserId))).inject(this)
    }

    private fun initUI() {
        watchIntroductionButton.setOnClickListener {
           matchMakerIntroductionViewModel.watchIntroduction()
        }

        profileImageView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the resize run only once; a width of 360 px
                // gives a height of 360 px, so the image is square.
                profileImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // adjust profile image view height dynamically
                val width = profileImageView.getWidth()
                val layoutParams = profileImageView.getLayoutParams()
                layoutParams.height = width
                profileImageView.setLayoutParams(layoutParams)
            }
        });

    }

    private fun initViewModel() {
        matchMakerIntroductionViewModel.viewState.observe(this, {
            // Null view states are ignored rather than rendered.
            if (it != null) {
                renderViewState(it)
            }
        })

        // Any emission closes the sheet, regardless of its value.
        matchMakerIntroductionViewModel.dismiss.observe(this, {
            dismiss()
        })
    }

    private fun renderViewState(matchMakerIntroductionViewState: MatchMakerIntroductionViewState) {
        primaryTextView.setText(matchMakerIntroductionViewState.primaryText)
        secondaryTextView.setText(matchMakerIntroductionViewState.secondaryText)
        profileImageView.setUrl(matchMakerIntroductionViewState.profileImage)
    }

}
