/*
 * Supplies a DeleteProfileCompletionUseCase by passing a ProfileCompletionManager from its
 * provider to the module's providesDeleteProfileCompletionUseCase. Each get fetches the manager
 * again and calls the module anew, so nothing is cached here.
 */
package com.solrolor.myprofile.di;

import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.myprofile.usecase.DeleteProfileCompletionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesDeleteProfileCompletionUseCaseFactory implements Factory<DeleteProfileCompletionUseCase> {
  private final MyProfileModule module;

  private final Provider<ProfileCompletionManager> profileCompletionManagerProvider;

  public MyProfileModule_ProvidesDeleteProfileCompletionUseCaseFactory(MyProfileModule module,
      Provider<ProfileCompletionManager> profileCompletionManagerProvider) {
    this.module = module;
    this.profileCompletionManagerProvider = profileCompletionManagerProvider;
  }

  @Override
  public DeleteProfileCompletionUseCase get() {
    // The manager is resolved first, so a provider that throws stops the module method from
    // running.
    return providesDeleteProfileCompletionUseCase(module, profileCompletionManagerProvider.get());
  }

  public static MyProfileModule_ProvidesDeleteProfileCompletionUseCaseFactory create(MyProfileModule module,
      Provider<ProfileCompletionManager> profileCompletionManagerProvider) {
    return new MyProfileModule_ProvidesDeleteProfileCompletionUseCaseFactory(module,
        profileCompletionManagerProvider);
  }

  /**
   * Lets a caller that already holds the manager build the use case with the same null check.
   */
  public static DeleteProfileCompletionUseCase providesDeleteProfileCompletionUseCase(MyProfileModule instance,
      ProfileCompletionManager profileCompletionManager) {
    // A null result from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesDeleteProfileCompletionUseCase(profileCompletionManager));
  }
}
