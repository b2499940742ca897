/*
 * The video chat search screen. It hands its injected view model, binder and disposable to the
 * VideoChatFragment base through overrides, and builds its dependencies from a search-match
 * subcomponent of the main component. In initUI it registers the skip-match repository and three
 * event handlers as lifecycle observers so their annotated callbacks follow this fragment. Back
 * presses go to the view model as an interaction.
 */
package com.solrolor.videochat.searchmatch.ui

import com.solrolor.R
import com.solrolor.databinding.FragmentVideoChatSearchMatchBinding
import com.solrolor.videochat.base.VideoChatFragment
import com.solrolor.videochat.searchmatch.SearchMatch
import com.solrolor.videochat.searchmatch.common.SearchMatchViewBinder
import com.solrolor.videochat.searchmatch.di.SearchMatchModule
import com.solrolor.videochat.searchmatch.event.NavigateToChatWhenSessionIsActiveEventHandler
import com.solrolor.videochat.searchmatch.event.SkipMatchAfterInactivityEventHandler
import com.solrolor.videochat.searchmatch.event.VideoChatServiceConnectionEventHandler
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository
import com.solrolor.videochat.searchmatch.viewmodel.SearchMatchViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SearchMatchFragment : VideoChatFragment<SearchMatch.Params, FragmentVideoChatSearchMatchBinding,
    SearchMatch.ViewState, SearchMatch.Interaction, SearchMatchViewModel, SearchMatchViewBinder, FragmentVideoChatSearchMatchBinding>() {

    /**
     * These fields are filled only by inject(). Reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: SearchMatchViewModel
    @Inject
    lateinit var viewBinder: SearchMatchViewBinder
    @Inject
    lateinit var disposable: CompositeDisposable
    @Inject
    lateinit var skipMatchRepository: SkipMatchRepository
    @Inject
    lateinit var navigateToChatWhenSessionIsActiveEventHandler: NavigateToChatWhenSessionIsActiveEventHandler
    @Inject
    lateinit var videoChatServiceConnectionEventHandler: VideoChatServiceConnectionEventHandler
    @Inject
    lateinit var skipMatchAfterInactivityEventHandler: SkipMatchAfterInactivityEventHandler

    /**
     * Params is an object, so this screen takes no per-instance arguments.
     */
    fun params(): SearchMatch.Params = SearchMatch.Params

    override fun viewModel() = viewModel

    override fun viewBinder() = viewBinder

    override fun view(): FragmentVideoChatSearchMatchBinding = binding

    override fun disposable() = disposable

    override fun layoutResId() = R.layout.fragment_video_chat_search_match

    /**
     * The safe calls mean nothing is injected if the provider or component is null. The lateinit
     * fields would then throw when first read.
     */
    override fun inject() {
        mainComponentProvider()
            ?.provideMainComponent()
            ?.plusSearchMatchComponent(SearchMatchModule(params(), this))
            ?.inject(this)
    }

    /**
     * A Lifecycle catches a newly added observer up to the current state, so each observer still
     * gets the events from the state already reached.
     */
    override fun initUI() {
        super.initUI()
        with(lifecycle) {
            addObserver(skipMatchRepository)
            addObserver(navigateToChatWhenSessionIsActiveEventHandler)
            addObserver(videoChatServiceConnectionEventHandler)
            addObserver(skipMatchAfterInactivityEventHandler)
        }
    }

    /**
     * The binder drops the keep-screen-on flag it may have set while searching.
     */
    override fun onDestroy() {
        // The binder is released while the base class has not yet torn down.
        viewBinder.release()
        super.onDestroy()
    }

    override fun handleOnBackPressed() {
        // Back does not pop the screen here. The view model decides what happens.
        viewModel.interaction(SearchMatch.Interaction.BackClick)
    }

    companion object {
        /**
         * canonicalName is non-null for this named top-level class, which makes the String type
         * hold.
         */
        val TAG: String = SearchMatchFragment::class.java.canonicalName

        /**
         * The fragment is built without an arguments bundle.
         */
        fun newInstance(): SearchMatchFragment {
            return SearchMatchFragment()
        }
    }
}
