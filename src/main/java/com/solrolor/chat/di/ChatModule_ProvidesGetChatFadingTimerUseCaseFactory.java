/*
 * Builds a GetChatFadingTimerUseCase from ChatModule with a SchedulerProvider as its only
 * dependency. get() resolves the scheduler and hands it to the static helper, which rejects a null
 * result.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.usecase.GetChatFadingTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesGetChatFadingTimerUseCaseFactory implements Factory<GetChatFadingTimerUseCase> {
  private final ChatModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesGetChatFadingTimerUseCaseFactory(ChatModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetChatFadingTimerUseCase get() {
    // The scheduler provider is queried on every get(), and nothing is cached here, so the module
    // method runs once per request.
    return providesGetChatFadingTimerUseCase(module, schedulerProvider.get());
  }

  public static ChatModule_ProvidesGetChatFadingTimerUseCaseFactory create(ChatModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesGetChatFadingTimerUseCaseFactory(module, schedulerProvider);
  }

  public static GetChatFadingTimerUseCase providesGetChatFadingTimerUseCase(ChatModule instance,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetChatFadingTimerUseCase(schedulerProvider));
  }
}
