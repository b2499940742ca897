/*
 * Builds the objects the today's specials screen needs, each from dependencies passed in by the
 * caller. The fragment given to the constructor is the scope for the view model: the view model is
 * looked up in that fragment's store rather than created directly. The like helper is put together
 * from the supplied managers and reporter plus an item helper created inside the method.
 */
package com.solrolor.todaysspecials.di

import android.content.Context
import androidx.lifecycle.ViewModelProviders
import com.solrolor.data.managers.MatchListManager
import com.solrolor.helper.LikeHelper
import com.solrolor.helper.MatchItemHelper
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.todaysspecial.TodaysSpecialManager
import com.solrolor.todaysspecials.ui.TodaysSpecialsFragment
import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModel
import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModelFactory

class TodaysSpecialsModule(private val todaysSpecialsFragment: TodaysSpecialsFragment) {

    fun providesResponsiveStringProvider(
        context: Context,
        responsiveHelper: ResponsiveHelper): ResponsiveStringProvider {
        return ResponsiveStringProvider(context, responsiveHelper)
    }

    fun providesLikeHelper(
        matchListManager: MatchListManager,
        metricsReporter: MetricsReporter,
        todaysSpecialManager: TodaysSpecialManager
    ): LikeHelper {
        // A new MatchItemHelper is created on every call, so each LikeHelper gets its own instance
        // rather than a shared one.
        return LikeHelper(
            matchListManager,
            metricsReporter,
            MatchItemHelper(),
            todaysSpecialManager
        )
    }

    fun providesTodaysSpecialViewModel(todaysSpecialsViewModelFactory: TodaysSpecialsViewModelFactory): TodaysSpecialsViewModel {
        // The view model belongs to the fragment's ViewModelStore, so repeated calls for the same
        // fragment return the instance already stored; the factory is used only when none exists
        // yet.
        return ViewModelProviders.of(todaysSpecialsFragment, todaysSpecialsViewModelFactory)
            .get(TodaysSpecialsViewModel::class.java)
    }
}
