/*
 * Supplies a PopupBoostAndWinkViewModelFactory, itself a factory object, by handing a
 * GetBoostProductsUseCase and a GetBoostStatusUseCase to
 * UserModule.providesPopupBoostAndWinkViewModelFactory. The two use cases are held as providers
 * and resolved only when get() runs. No result is cached, so every get() yields whatever the
 * module returns on that call, after a null check.
 */
package com.solrolor.data;

import com.solrolor.boost.usecase.GetBoostProductsUseCase;
import com.solrolor.boost.usecase.GetBoostStatusUseCase;
import com.solrolor.dialog.viewmodel.PopupBoostAndWinkViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesPopupBoostAndWinkViewModelFactoryFactory implements Factory<PopupBoostAndWinkViewModelFactory> {
  private final UserModule module;

  private final Provider<GetBoostProductsUseCase> getBoostProductsUseCaseProvider;

  /**
   * Queried after the products use case provider on each get().
   */
  private final Provider<GetBoostStatusUseCase> getBoostStatusUseCaseProvider;

  public UserModule_ProvidesPopupBoostAndWinkViewModelFactoryFactory(UserModule module,
      Provider<GetBoostProductsUseCase> getBoostProductsUseCaseProvider,
      Provider<GetBoostStatusUseCase> getBoostStatusUseCaseProvider) {
    this.module = module;
    this.getBoostProductsUseCaseProvider = getBoostProductsUseCaseProvider;
    this.getBoostStatusUseCaseProvider = getBoostStatusUseCaseProvider;
  }

  @Override
  public PopupBoostAndWinkViewModelFactory get() {
    // Left-to-right evaluation resolves the products use case first; if its provider throws, the
    // status provider is never asked.
    return providesPopupBoostAndWinkViewModelFactory(module, getBoostProductsUseCaseProvider.get(), getBoostStatusUseCaseProvider.get());
  }

  public static UserModule_ProvidesPopupBoostAndWinkViewModelFactoryFactory create(
      UserModule module,
      Provider<GetBoostProductsUseCase> getBoostProductsUseCaseProvider,
      Provider<GetBoostStatusUseCase> getBoostStatusUseCaseProvider) {
    return new UserModule_ProvidesPopupBoostAndWinkViewModelFactoryFactory(module, getBoostProductsUseCaseProvider, getBoostStatusUseCaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; callers with both use cases in hand
   * can call this directly and skip the providers.
   */
  public static PopupBoostAndWinkViewModelFactory providesPopupBoostAndWinkViewModelFactory(
      UserModule instance, GetBoostProductsUseCase getBoostProductsUseCase,
      GetBoostStatusUseCase getBoostStatusUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesPopupBoostAndWinkViewModelFactory(getBoostProductsUseCase, getBoostStatusUseCase));
  }
}
