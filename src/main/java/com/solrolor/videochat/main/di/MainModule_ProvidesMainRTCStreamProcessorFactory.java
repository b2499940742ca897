/*
 * Creates the RTCStreamProcessor binding by passing a Context and a SchedulerProvider, both taken
 * from their providers at call time, to MainModule's providesMainRTCStreamProcessor. The module
 * holds the construction logic. This factory only gathers the inputs, makes the call and rejects a
 * null result.
 */
package com.solrolor.videochat.main.di;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMainRTCStreamProcessorFactory implements Factory<RTCStreamProcessor> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MainModule_ProvidesMainRTCStreamProcessorFactory(MainModule module,
      Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RTCStreamProcessor get() {
    // Java evaluates the arguments left to right, so the context is fetched before the scheduler
    // provider. Both are resolved again on each get().
    return providesMainRTCStreamProcessor(module, contextProvider.get(), schedulerProvider.get());
  }

  public static MainModule_ProvidesMainRTCStreamProcessorFactory create(MainModule module,
      Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new MainModule_ProvidesMainRTCStreamProcessorFactory(module, contextProvider, schedulerProvider);
  }

  /**
   * Static so that the component can pass in dependencies it already holds and skip the provider
   * lookups; a null result throws a NullPointerException.
   */
  public static RTCStreamProcessor providesMainRTCStreamProcessor(MainModule instance,
      Context context, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainRTCStreamProcessor(context, schedulerProvider));
  }
}
