/*
 * Connects the video chat activity's binding to Main.ViewState; neither binding nor rendering
 * touches the view.
 */
package com.solrolor.videochat.main.common

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.ActivityVideoChatBinding
import com.solrolor.videochat.main.Main

class MainViewBinder : SolrolorArchitecture.Impl.ViewBinder<ActivityVideoChatBinding, Main.ViewState>() {

    override fun bind(view: ActivityVideoChatBinding) {
    }

    /**
     * Has no effect, so no ViewState value changes the layout.
     */
    override fun render(view: ActivityVideoChatBinding, viewState: Main.ViewState) {}

}
