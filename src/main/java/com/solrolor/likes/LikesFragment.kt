/*
 * Shows the list of likes in one of two layouts chosen by a config flag, and forwards taps, drags
 * and screen visibility to LikesViewModel. Dependencies are injected in onCreate, and
 * onActivityCreated wires up the list, the back button and the LiveData observers before asking
 * the view model to load. Each ViewState replaces the adapter's items, and navigation events reach
 * the host activity through Callback.
 */
package com.solrolor.likes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.data.managers.ConfigManager
import com.solrolor.databinding.FragmentLikeBinding
import com.solrolor.likes.di.LikesModule
import com.solrolor.likes.model.Like
import javax.inject.Inject

class LikesFragment : Fragment() {

    /**
     * Created on first access in observeEvents, which comes after injection has set
     * viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(LikesViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: LikesViewModelFactory

    @Inject
    lateinit var configManager: ConfigManager

    private lateinit var binding: FragmentLikeBinding

    private lateinit var adapter: LikesAdapter

    /**
     * Last scroll state seen, so that a drag is reported once when it starts rather than on every
     * callback.
     */
    private var prevRecyclerViewScrollState: Int? = null

    private var callback: Callback? = null

    interface Callback {
        fun navigateToProfile(profileId: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement Callback, or this cast throws when the fragment attaches.
        callback = context as Callback
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super so that configManager and viewModelFactory are set before
        // onCreateView and the lazy viewModel read them.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both layouts are bound as FragmentLikeBinding, so each must provide the backButton and
        // recyclerView used below.
        binding = if (configManager.enableNewDesign2023) {
            DataBindingUtil.inflate(inflater, R.layout.fragment_like_2023, container, false)
        } else {
            DataBindingUtil.inflate(inflater, R.layout.fragment_like, container, false)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter must exist before observers call renderViewState, and load() runs only after
        // everything is wired.
        initRecyclerView()
        initBackButton()
        observeEvents()
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        viewModel.showScreen()
    }

    override fun onPause() {
        viewModel.leaveScreen()
        super.onPause()
    }

    private fun inject() {
        Application.getUserComponent()
                .plusLikeComponent(LikesModule())
                .inject(this)
    }

    private fun initBackButton() {
        binding.backButton.setOnClickListener {
        // Closes the whole hosting activity, not only this fragment, and does nothing if the
        // fragment has no activity.
        activity?.finish()
      }
    }

    private fun initRecyclerView() {
        adapter = LikesAdapter(object : OnLikeListener {
            override fun onLikeClick(like: Like) {
                viewModel.onLikeClicked(like)
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // IDLE to DRAGGING reports once, DRAGGING to SETTLING to IDLE reports nothing, and
                // a repeated DRAGGING is ignored.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                    && (prevRecyclerViewScrollState == null || newState != prevRecyclerViewScrollState)) {
                    viewModel.onScrollLikeList()
                }
                prevRecyclerViewScrollState = newState
            }
        })
    }


    private fun observeEvents() {
        viewModel.viewState.observe(this, Observer { viewState ->
            viewState?.let {
                renderViewState(it)
            }
        })

        viewModel.navigation.observe(this, Observer {
            navigateToProfile(it.userId)
        })
    }

    private fun renderViewState(viewState: LikesViewModel.ViewState) {
        adapter.setItems(viewState.likes)
    }

    private fun navigateToProfile(userId: String) {
        // Requests are dropped while the fragment is detached, because onDetach clears callback.
        callback?.navigateToProfile(userId)
    }

    companion object {
        val TAG = LikesFragment::class.java.canonicalName
        fun newInstance() = LikesFragment()
    }
}
