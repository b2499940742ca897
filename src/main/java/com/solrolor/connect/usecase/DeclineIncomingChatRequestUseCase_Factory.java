/*
 * Builds DeclineIncomingChatRequestUseCase objects for Dagger from a chat request helper, the
 * contacts, direct request, gifts and flirts managers, and a MetricsReporter. The constructor, or
 * create, only stores the six providers. Each get call reads all of them and hands the values to
 * newInstance, which invokes the use case constructor. Whether the managers are shared between use
 * cases depends on how the providers are scoped, because a new use case is made on every call.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.helper.ChatRequestHelper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeclineIncomingChatRequestUseCase_Factory implements Factory<DeclineIncomingChatRequestUseCase> {
  private final Provider<ChatRequestHelper> chatRequestHelperProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<DirectRequestManager> directRequestManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<FlirtsManager> flirtsManagerProvider;

  /**
   * This is the sixth dependency and does not appear in the accept factory, so of the two chat
   * request use cases only the decline one receives a metrics reporter.
   */
  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * The providers are only stored here, and none is read until get runs.
   */
  public DeclineIncomingChatRequestUseCase_Factory(
      Provider<ChatRequestHelper> chatRequestHelperProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<FlirtsManager> flirtsManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.chatRequestHelperProvider = chatRequestHelperProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.directRequestManagerProvider = directRequestManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.flirtsManagerProvider = flirtsManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  /**
   * Resolves all six providers at call time, so every returned use case is new, while the
   * dependencies it receives depend on provider scoping.
   */
  @Override
  public DeclineIncomingChatRequestUseCase get() {
    return newInstance(chatRequestHelperProvider.get(), contactsManagerProvider.get(), directRequestManagerProvider.get(), giftsManagerProvider.get(), flirtsManagerProvider.get(), metricsReporterProvider.get());
  }

  public static DeclineIncomingChatRequestUseCase_Factory create(
      Provider<ChatRequestHelper> chatRequestHelperProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<FlirtsManager> flirtsManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    return new DeclineIncomingChatRequestUseCase_Factory(chatRequestHelperProvider, contactsManagerProvider, directRequestManagerProvider, giftsManagerProvider, flirtsManagerProvider, metricsReporterProvider);
  }

  /**
   * Builds the use case directly without providers; the arguments must follow the use case
   * constructor's order.
   */
  public static DeclineIncomingChatRequestUseCase newInstance(
      ChatRequestHelper chatRequestHelper, ContactsManager contactsManager,
      DirectRequestManager directRequestManager, GiftsManager giftsManager,
      FlirtsManager flirtsManager, MetricsReporter metricsReporter) {
    return new DeclineIncomingChatRequestUseCase(chatRequestHelper, contactsManager, directRequestManager, giftsManager, flirtsManager, metricsReporter);
  }
}
