/*
 * Dagger module that builds the NPS screen's objects around the Activity passed to its
 * constructor. The snackbar and the feedback dialog creator wrap that Activity, and the tutorial
 * handler is built from the application and the Firebase config manager. The view model factory
 * combines the creator and the handler made here with the profile, Thrift and metrics objects that
 * the component resolves.
 */
package com.solrolor.nps.di

import android.app.Activity
import com.solrolor.Application
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.FirebaseDBConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.nps.NPSTutorialHandler
import com.solrolor.nps.NPSViewModelFactory
import com.solrolor.nps.WriteFeedbackDialogCreator
import com.solrolor.report.MetricsReporter
import com.solrolor.snackbar.SolrolorSnackbar
import dagger.Module
import dagger.Provides

@Module
class NPSModule(private val activity: Activity) {

    /**
     * None of these methods has a scope annotation, so Dagger calls the method again for each
     * injection request and returns a new instance each time.
     */
    @Provides
    fun providesSolrolorSnackbar() : SolrolorSnackbar {
        return SolrolorSnackbar(activity)
    }

    @Provides
    fun providesNPSViewModelFactory(profileManager: ProfileManager,
                                    thriftConnector: ThriftConnector,
                                    npsTutorialHandler: NPSTutorialHandler,
                                    metricsReporter: MetricsReporter,
                                    writeFeedbackDialogCreator: WriteFeedbackDialogCreator
    ): NPSViewModelFactory {
        return NPSViewModelFactory(profileManager, thriftConnector, npsTutorialHandler, metricsReporter,
            writeFeedbackDialogCreator)
    }

    @Provides
    fun providesWriteFeedbackDialogCreator(): WriteFeedbackDialogCreator {
        return WriteFeedbackDialogCreator(activity)
    }

    @Provides
    fun providesNPSTutorialHandler(app: Application, firebaseDBConfigManager: FirebaseDBConfigManager): NPSTutorialHandler {
        return NPSTutorialHandler(app, firebaseDBConfigManager)
    }
}
