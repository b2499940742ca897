/*
 * Builds the NPS view-model factory by forwarding five dependencies to the NPSModule provider
 * method and checking that the result is not null.
 */
package com.solrolor.nps.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.nps.NPSTutorialHandler;
import com.solrolor.nps.NPSViewModelFactory;
import com.solrolor.nps.WriteFeedbackDialogCreator;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NPSModule_ProvidesNPSViewModelFactoryFactory implements Factory<NPSViewModelFactory> {
  public static NPSViewModelFactory providesNPSViewModelFactory(NPSModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      NPSTutorialHandler npsTutorialHandler, MetricsReporter metricsReporter,
      WriteFeedbackDialogCreator writeFeedbackDialogCreator) {
    // Arguments go to the module method in the same order as they are declared, so any new or
    // reordered parameter must be updated in both places.
    return Preconditions.checkNotNullFromProvides(instance.providesNPSViewModelFactory(profileManager, thriftConnector, npsTutorialHandler, metricsReporter, writeFeedbackDialogCreator));
  }
}
