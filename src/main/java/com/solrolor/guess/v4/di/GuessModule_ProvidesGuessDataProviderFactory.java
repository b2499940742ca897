/*
 * Supplies a GuessDataProvider on demand by collecting eight dependencies from their providers and
 * handing them, with the module, to the module's providesGuessDataProvider. The constructor and
 * create only store the module and the providers, so nothing is fetched until get runs. Each get
 * call asks every provider again and calls the module method anew, so this class keeps no instance
 * of its own. The static providesGuessDataProvider lets a caller that already holds the
 * dependencies skip the providers and still get the same null check.
 */
package com.solrolor.guess.v4.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.guess.AskAQuestionManager;
import com.solrolor.guess.v4.data.GuessDataProvider;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuessModule_ProvidesGuessDataProviderFactory implements Factory<GuessDataProvider> {
  /**
   * The module whose providesGuessDataProvider builds each result; only the reference is stored,
   * so every get uses whatever state this module holds at that time.
   */
  private final GuessModule module;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider;

  /**
   * Named like the other providers, but it yields a BusProvider instance, which is passed on as
   * the bus argument.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<DirectRequestManager> directRequestManagerProvider;

  private final Provider<AskAQuestionManager> askAQuestionManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public GuessModule_ProvidesGuessDataProviderFactory(GuessModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider,
      Provider<BusProvider> busProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<AskAQuestionManager> askAQuestionManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<StoreManager> storeManagerProvider) {
    // Nulls are not checked here; a null provider fails only when get later calls it.
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.questionsAndGuessesManagerProvider = questionsAndGuessesManagerProvider;
    this.busProvider = busProvider;
    this.directRequestManagerProvider = directRequestManagerProvider;
    this.askAQuestionManagerProvider = askAQuestionManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this order,
   * thriftConnector first and storeManager last; a provider that throws stops the call before the
   * module method runs.
   */
  @Override
  public GuessDataProvider get() {
    return providesGuessDataProvider(module, thriftConnectorProvider.get(),
        profileManagerProvider.get(), questionsAndGuessesManagerProvider.get(), busProvider.get(),
        directRequestManagerProvider.get(), askAQuestionManagerProvider.get(),
        metricsReporterProvider.get(), storeManagerProvider.get());
  }

  /**
   * Same as the constructor, with the arguments in the same order.
   */
  public static GuessModule_ProvidesGuessDataProviderFactory create(GuessModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<QuestionsAndGuessesManager> questionsAndGuessesManagerProvider,
      Provider<BusProvider> busProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<AskAQuestionManager> askAQuestionManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new GuessModule_ProvidesGuessDataProviderFactory(module, thriftConnectorProvider,
        profileManagerProvider, questionsAndGuessesManagerProvider, busProvider,
        directRequestManagerProvider, askAQuestionManagerProvider, metricsReporterProvider,
        storeManagerProvider);
  }

  public static GuessDataProvider providesGuessDataProvider(GuessModule instance,
      ThriftConnector thriftConnector, ProfileManager profileManager,
      QuestionsAndGuessesManager questionsAndGuessesManager, BusProvider bus,
      DirectRequestManager directRequestManager, AskAQuestionManager askAQuestionManager,
      MetricsReporter metricsReporter, StoreManager storeManager) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws a
    // NullPointerException if the module method returned null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesGuessDataProvider(thriftConnector,
        profileManager, questionsAndGuessesManager, bus, directRequestManager, askAQuestionManager,
        metricsReporter, storeManager));
  }
}
