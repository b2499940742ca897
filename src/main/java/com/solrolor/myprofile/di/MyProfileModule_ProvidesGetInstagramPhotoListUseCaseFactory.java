/*
 * Lets Dagger obtain a GetInstagramPhotoListUseCase from a MyProfileModule: get and the static
 * providesGetInstagramPhotoListUseCase both end in the module's provides method, which needs no
 * dependencies, and a null result is rejected.
 */
package com.solrolor.myprofile.di;

import com.solrolor.myprofile.usecase.GetInstagramPhotoListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileModule_ProvidesGetInstagramPhotoListUseCaseFactory implements Factory<GetInstagramPhotoListUseCase> {
  private final MyProfileModule module;

  public MyProfileModule_ProvidesGetInstagramPhotoListUseCaseFactory(MyProfileModule module) {
    this.module = module;
  }

  @Override
  public GetInstagramPhotoListUseCase get() {
    return providesGetInstagramPhotoListUseCase(module);
  }

  public static MyProfileModule_ProvidesGetInstagramPhotoListUseCaseFactory create(MyProfileModule module) {
    return new MyProfileModule_ProvidesGetInstagramPhotoListUseCaseFactory(module);
  }

  /**
   * Static, so a component can call the module without building a factory;
   * checkNotNullFromProvides throws if the module method returns null.
   */
  public static GetInstagramPhotoListUseCase providesGetInstagramPhotoListUseCase(MyProfileModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetInstagramPhotoListUseCase());
  }
}
