/*
 * Dagger module that binds one introduction dialog and its params into the graph, and builds the
 * helpers the introduction screen needs. The dialog and params are passed in when the module is
 * constructed, so the module holds exactly one dialog. The other unscoped providers create a new
 * object on each request. The view model provider scopes the view model to that same dialog, so
 * repeated requests return the one instance kept in the dialog's ViewModelStore.
 */
package com.solrolor.matchmaker.introduction.di

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.solrolor.matchmaker.MatchMakerHelper
import com.solrolor.matchmaker.MatchMakerSettings
import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionParams
import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment
import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModel
import com.solrolor.matchmaker.introduction.viewmodel.MatchMakerIntroductionViewModelFactory
import com.solrolor.matchmaker.video.MatchMakerVideoLauncher
import dagger.Module
import dagger.Provides

@Module
class MatchMakerIntroductionModule(
    private val matchMakerIntroductionDialogFragment: MatchMakerIntroductionDialogFragment,
    private val matchMakerIntroductionParams: MatchMakerIntroductionParams
) {

    @Provides
    fun providesMatchMakerIntroductionDialogFragment(): MatchMakerIntroductionDialogFragment = matchMakerIntroductionDialogFragment

    @Provides
    fun providesMatchMakerIntroductionParams(): MatchMakerIntroductionParams = matchMakerIntroductionParams

    @Provides
    fun providesMatchMakerHelper(): MatchMakerHelper = MatchMakerHelper()

    /**
     * Context is not provided here and must come from elsewhere in the component.
     */
    @Provides
    fun providesMatchMakerSettings(context: Context) = MatchMakerSettings(context)

    @Provides
    fun providesMatchMakerVideoLauncher() = MatchMakerVideoLauncher()

    @Provides
    fun providesMatchmakerIntroductionViewModel(
            matchMakerIntroductionViewModelFactory: MatchMakerIntroductionViewModelFactory
    ): MatchMakerIntroductionViewModel = ViewModelProviders.of(matchMakerIntroductionDialogFragment, matchMakerIntroductionViewModelFactory).get(MatchMakerIntroductionViewModel::class.java)
}
