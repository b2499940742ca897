/*
 * Supplies a GetDeviceTokenUseCase by calling the module's providesGetDeviceTokenUseCase, which
 * takes no dependencies, so the module is the only thing stored.
 */
package com.solrolor.myprofile.di;

import com.solrolor.myprofile.usecase.GetDeviceTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ProvidesGetDeviceTokenUseCaseFactory implements Factory<GetDeviceTokenUseCase> {
  private final MyProfileModule module;

  public MyProfileModule_ProvidesGetDeviceTokenUseCaseFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public GetDeviceTokenUseCase get() {
    // Each get calls the module again, and a null result throws a NullPointerException instead of
    // being returned.
    return providesGetDeviceTokenUseCase(module);
  }

  public static MyProfileModule_ProvidesGetDeviceTokenUseCaseFactory create(MyProfileModule module) {
    return new MyProfileModule_ProvidesGetDeviceTokenUseCaseFactory(module);
  }

  public static GetDeviceTokenUseCase providesGetDeviceTokenUseCase(MyProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetDeviceTokenUseCase());
  }
}
