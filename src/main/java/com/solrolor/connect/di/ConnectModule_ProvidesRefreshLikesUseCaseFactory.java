/*
 * Builds RefreshLikesUseCase instances for Dagger. Each get() asks the stored LikesManager
 * provider for an instance and passes it, with the stored module, to the static
 * providesRefreshLikesUseCase. That method delegates to the module and rejects a null result. The
 * create method builds the factory from the same two inputs.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.usecase.RefreshLikesUseCase;
import com.solrolor.data.managers.LikesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesRefreshLikesUseCaseFactory implements Factory<RefreshLikesUseCase> {
  private final ConnectModule module;

  private final Provider<LikesManager> likesManagerProvider;

  public ConnectModule_ProvidesRefreshLikesUseCaseFactory(ConnectModule module,
      Provider<LikesManager> likesManagerProvider) {
    this.module = module;
    this.likesManagerProvider = likesManagerProvider;
  }

  @Override
  public RefreshLikesUseCase get() {
    return providesRefreshLikesUseCase(module, likesManagerProvider.get());
  }

  public static ConnectModule_ProvidesRefreshLikesUseCaseFactory create(ConnectModule module,
      Provider<LikesManager> likesManagerProvider) {
    return new ConnectModule_ProvidesRefreshLikesUseCaseFactory(module, likesManagerProvider);
  }

  public static RefreshLikesUseCase providesRefreshLikesUseCase(ConnectModule instance,
      LikesManager likesManager) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshLikesUseCase(likesManager));
  }
}
