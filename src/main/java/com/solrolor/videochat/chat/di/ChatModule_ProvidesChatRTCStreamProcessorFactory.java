/*
 * Builds the chat's RTCStreamProcessor from a Context and a SchedulerProvider, each pulled from
 * its own provider at request time and passed in that order to the module's
 * providesChatRTCStreamProcessor. The static create and providesChatRTCStreamProcessor methods
 * give two paths: callers can keep a reusable factory, or call the module directly with values
 * they already hold. Both paths share the same null check on the result.
 */
package com.solrolor.videochat.chat.di;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesChatRTCStreamProcessorFactory implements Factory {
  private final ChatModule module;

  private final Provider contextProvider;

  private final Provider schedulerProvider;

  public ChatModule_ProvidesChatRTCStreamProcessorFactory(ChatModule module,
      Provider contextProvider, Provider schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RTCStreamProcessor get() {
    // Both providers are resolved on every call, context first and scheduler second, and each cast
    // fails with ClassCastException if the provider yields another type.
    return providesChatRTCStreamProcessor(module, (Context) contextProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static ChatModule_ProvidesChatRTCStreamProcessorFactory create(ChatModule module,
      Provider contextProvider, Provider schedulerProvider) {
    return new ChatModule_ProvidesChatRTCStreamProcessorFactory(module, contextProvider, schedulerProvider);
  }

  public static RTCStreamProcessor providesChatRTCStreamProcessor(ChatModule instance,
      Context context, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatRTCStreamProcessor(context, schedulerProvider));
  }
}
