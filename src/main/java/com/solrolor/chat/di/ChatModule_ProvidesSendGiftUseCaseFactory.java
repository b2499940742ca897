/*
 * Supplies a SendGiftUseCase that ChatModule assembles from an AccountManager, a GiftsManager, a
 * BusProvider, a ChatMetricsReporter and a SchedulerProvider. Construction only stores the module
 * and the five providers. get() resolves them left to right on every call and passes them to the
 * static helper, which owns the module call and the null check.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatMetricsReporter;
import com.solrolor.chat.usecase.SendGiftUseCase;
import com.solrolor.data.managers.GiftsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesSendGiftUseCaseFactory implements Factory<SendGiftUseCase> {
  private final ChatModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  /**
   * Holds a Provider of BusProvider, so get() on this field returns a BusProvider, which is what
   * the module method receives.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<ChatMetricsReporter> chatMetricsReporterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesSendGiftUseCaseFactory(ChatModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<GiftsManager> giftsManagerProvider, Provider<BusProvider> busProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.busProvider = busProvider;
    this.chatMetricsReporterProvider = chatMetricsReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SendGiftUseCase get() {
    // If any provider throws, the providers after it in this argument list are never asked and the
    // module method is not called.
    return providesSendGiftUseCase(module, accountManagerProvider.get(), giftsManagerProvider.get(), busProvider.get(), chatMetricsReporterProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesSendGiftUseCaseFactory create(ChatModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<GiftsManager> giftsManagerProvider, Provider<BusProvider> busProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesSendGiftUseCaseFactory(module, accountManagerProvider, giftsManagerProvider, busProvider, chatMetricsReporterProvider, schedulerProvider);
  }

  public static SendGiftUseCase providesSendGiftUseCase(ChatModule instance,
      AccountManager accountManager, GiftsManager giftsManager, BusProvider busProvider,
      ChatMetricsReporter chatMetricsReporter, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesSendGiftUseCase(accountManager, giftsManager, busProvider, chatMetricsReporter, schedulerProvider));
  }
}
