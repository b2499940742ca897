/*
 * Base for video chat fragments that requires its host to expose the main component. onAttach
 * checks and stores the host, onDetach clears it, and subclasses read it through
 * mainComponentProvider() to inject themselves.
 */
package com.solrolor.videochat.base

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.solrolor.base.architecture.SolrolorArchitecture

abstract class VideoChatFragment<Params, View, ViewState, Interaction, VM : SolrolorArchitecture.ViewModel,
        VB : SolrolorArchitecture.ViewBinder, VDB : ViewDataBinding?> :
    SolrolorArchitecture.Impl.Fragment<Params, View, ViewState, Interaction, VM, VB, VDB>() {

    private var mainComponentProvider: VideoChatMainComponentProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the provider interface fails at attach time with
        // IllegalArgumentException.
        if (context !is VideoChatMainComponentProvider) {
            throw IllegalArgumentException(
                "$this needs to immplement ${VideoChatMainComponentProvider::class.java.canonicalName}"
            )
        }
        mainComponentProvider = context
    }

    override fun onDetach() {
        // Cleared before super so the fragment keeps no reference to the host after detach.
        // Callers get null from then on.
        mainComponentProvider = null
        super.onDetach()
    }

    fun mainComponentProvider() = mainComponentProvider

    abstract fun handleOnBackPressed()
}
