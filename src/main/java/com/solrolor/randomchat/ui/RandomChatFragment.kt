/*
 * Hosts the random chat web view. The arguments hold an optional user id that chooses between the
 * random chat and a profile chat. Injection builds the random chat component from those params and
 * this fragment, and back presses are forwarded to the view model as interactions. While the
 * fragment is resumed, the window's soft input mode is switched to adjust-resize, and the previous
 * mode is restored on pause.
 */
package com.solrolor.randomchat.ui

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentRandomChatBinding
import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.common.RandomChatViewBinder
import com.solrolor.randomchat.di.RandomChatModule
import com.solrolor.randomchat.viewmodel.RandomChatViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class RandomChatFragment :
    SolrolorArchitecture.Impl.Fragment<
            RandomChat.Params,
            FragmentRandomChatBinding,
            RandomChat.ViewState,
            RandomChat.Interaction,
            RandomChatViewModel,
            RandomChatViewBinder,
            FragmentRandomChatBinding>() {

    @Inject
    lateinit var disposable: CompositeDisposable
    @Inject
    lateinit var viewModel: RandomChatViewModel

    @Inject
    lateinit var viewBinder: RandomChatViewBinder

    fun params(): RandomChat.Params {
        // A missing bundle or key yields an empty id; for example, newInstance() stores "" and so
        // maps to OpenRandomChat, while newInstance("42") maps to OpenProfileChat("42").
        val userId = arguments?.getString(EXTRA.USER_ID, "") ?: ""
        return when {
            userId.isEmpty() -> RandomChat.Params.OpenRandomChat
            else -> RandomChat.Params.OpenProfileChat(userId)
        }
    }

    override fun viewModel() = viewModel

    override fun viewBinder() = viewBinder
    override fun view() = binding

    override fun disposable() = disposable

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.interaction(RandomChat.Interaction.BackClick)
            }
        })
    }

    private object EXTRA {
        val USER_ID = "user_id"
    }

    /**
     * Calls params(), so the arguments must be set before injection runs.
     */
    override fun inject() {
        Application.getUserComponent()
            .plusRandomChatComponent(RandomChatModule(params(), this))
            .inject(this)
    }

    @LayoutRes
    override fun layoutResId() = R.layout.fragment_random_chat

    private var currentSoftInput: Int? = null

    override fun onResume() {
        super.onResume()
        activity?.window?.let {
            // Saved so onPause can put back whatever mode the window had before this fragment
            // changed it.
            currentSoftInput = it.attributes.softInputMode
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onPause() {
        currentSoftInput?.let {
            activity?.window?.setSoftInputMode(it)
        }
        super.onPause()
    }

    companion object {
        val TAG: String = RandomChatFragment::class.java.canonicalName

        fun newInstance(userId: String = ""): RandomChatFragment {
            return RandomChatFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA.USER_ID, userId)
                }
            }
        }
    }
}
