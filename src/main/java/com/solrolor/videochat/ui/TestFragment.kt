/*
 * A fragment that receives the video chat manager and a scheduler provider from the user component
 * and shows a fixed layout inflated through data binding.
 */
package com.solrolor.videochat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.SchedulerProvider
import com.solrolor.videochat.VideoChatManager
import javax.inject.Inject

/**
 * Developer screen of the video chat, injected by the user component.
 */
class TestFragment : Fragment() {

    @Inject
    lateinit var videoChatManager: VideoChatManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, which comes before onCreateView, so both lateinit fields are
        // set by the time the view is built.
        Application.getUserComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.frragment_test, container, false).root
    }
}
