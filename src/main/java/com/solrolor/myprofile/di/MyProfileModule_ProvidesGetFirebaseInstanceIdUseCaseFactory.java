/*
 * Supplies a GetFirebaseInstanceIdUseCase by passing a SchedulerProvider from its provider to the
 * module's providesGetFirebaseInstanceIdUseCase. Construction only stores references; each get
 * fetches the scheduler provider again and calls the module anew.
 */
package com.solrolor.myprofile.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.myprofile.usecase.GetFirebaseInstanceIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesGetFirebaseInstanceIdUseCaseFactory implements Factory<GetFirebaseInstanceIdUseCase> {
  private final MyProfileModule module;

  /**
   * Yields a SchedulerProvider instance; the field is itself the injection Provider that wraps it.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public MyProfileModule_ProvidesGetFirebaseInstanceIdUseCaseFactory(MyProfileModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetFirebaseInstanceIdUseCase get() {
    return providesGetFirebaseInstanceIdUseCase(module, schedulerProvider.get());
  }

  public static MyProfileModule_ProvidesGetFirebaseInstanceIdUseCaseFactory create(MyProfileModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MyProfileModule_ProvidesGetFirebaseInstanceIdUseCaseFactory(module,
        schedulerProvider);
  }

  public static GetFirebaseInstanceIdUseCase providesGetFirebaseInstanceIdUseCase(MyProfileModule instance,
      SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException when the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGetFirebaseInstanceIdUseCase(schedulerProvider));
  }
}
