/*
 * Supplies a GetBitmapFromGiftUseCase by taking a Context and a SchedulerProvider from their
 * providers and passing both to ChatModule.providesGetBitmapFromGiftUseCase. The instance get()
 * and the static helper take the same path, so the null check applies to both.
 */
package com.solrolor.chat.di;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.usecase.GetBitmapFromGiftUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesGetBitmapFromGiftUseCaseFactory implements Factory<GetBitmapFromGiftUseCase> {
  private final ChatModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesGetBitmapFromGiftUseCaseFactory(ChatModule module,
      Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetBitmapFromGiftUseCase get() {
    // Both providers are asked again on every call, context first and then scheduler, because Java
    // evaluates arguments left to right. No result is kept between calls.
    return providesGetBitmapFromGiftUseCase(module, contextProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesGetBitmapFromGiftUseCaseFactory create(ChatModule module,
      Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesGetBitmapFromGiftUseCaseFactory(module, contextProvider, schedulerProvider);
  }

  public static GetBitmapFromGiftUseCase providesGetBitmapFromGiftUseCase(ChatModule instance,
      Context context, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException if the module method returns null, so a null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesGetBitmapFromGiftUseCase(context, schedulerProvider));
  }
}
