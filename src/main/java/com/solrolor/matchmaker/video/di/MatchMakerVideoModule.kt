/*
 * Dagger module for the video screen. It exposes the params it was built with and supplies the
 * video view model through the activity's ViewModelProvider.
 */
package com.solrolor.matchmaker.video.di

import androidx.lifecycle.ViewModelProviders

import com.solrolor.matchmaker.video.model.MatchMakerVideoParams
import com.solrolor.matchmaker.video.ui.MatchMakerVideoActivity
import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModel
import com.solrolor.matchmaker.video.viewmodel.MatchMakerVideoViewModelFactory

import dagger.Module
import dagger.Provides

@Module
class MatchMakerVideoModule(
    private val matchMakerVideoActivity: MatchMakerVideoActivity,
    private val matchMakerVideoParams: MatchMakerVideoParams
) {

    @Provides
    fun providesMatchMakerVideoParams() = matchMakerVideoParams

    /**
     * The provider returns the instance already stored for this activity if one exists, so the
     * factory only creates one when none is stored yet, and it survives configuration changes.
     */
    @Provides
    fun providesMatchMakerVideoViewModel(
        matchMakerVideoViewModelFactory: MatchMakerVideoViewModelFactory
    ): MatchMakerVideoViewModel =
        ViewModelProviders
            .of(matchMakerVideoActivity, matchMakerVideoViewModelFactory)
            .get(MatchMakerVideoViewModel::class.java)
}
