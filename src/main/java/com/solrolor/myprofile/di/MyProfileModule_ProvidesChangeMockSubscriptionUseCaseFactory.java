/*
 * Supplies a ChangeMockSubscriptionUseCase by taking a SubscriptionManager and a
 * MockSubscriptionRepository from their providers and passing them to the module's
 * providesChangeMockSubscriptionUseCase. Construction only stores the module and both providers.
 * Each get fetches both dependencies again and calls the module anew, so nothing is cached here.
 */
package com.solrolor.myprofile.di;

import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.myprofile.usecase.ChangeMockSubscriptionUseCase;
import com.solrolor.subscription.MockSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesChangeMockSubscriptionUseCaseFactory implements Factory<ChangeMockSubscriptionUseCase> {
  private final MyProfileModule module;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<MockSubscriptionRepository> mockSubscriptionRepositoryProvider;

  public MyProfileModule_ProvidesChangeMockSubscriptionUseCaseFactory(MyProfileModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<MockSubscriptionRepository> mockSubscriptionRepositoryProvider) {
    this.module = module;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.mockSubscriptionRepositoryProvider = mockSubscriptionRepositoryProvider;
  }

  @Override
  public ChangeMockSubscriptionUseCase get() {
    // The manager is fetched before the repository, following Java's left-to-right argument order.
    return providesChangeMockSubscriptionUseCase(module, subscriptionManagerProvider.get(),
        mockSubscriptionRepositoryProvider.get());
  }

  public static MyProfileModule_ProvidesChangeMockSubscriptionUseCaseFactory create(MyProfileModule module,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<MockSubscriptionRepository> mockSubscriptionRepositoryProvider) {
    return new MyProfileModule_ProvidesChangeMockSubscriptionUseCaseFactory(module,
        subscriptionManagerProvider, mockSubscriptionRepositoryProvider);
  }

  /**
   * A caller that already holds both dependencies can use this directly and still get the same
   * null check.
   */
  public static ChangeMockSubscriptionUseCase providesChangeMockSubscriptionUseCase(MyProfileModule instance,
      SubscriptionManager subscriptionManager,
      MockSubscriptionRepository mockSubscriptionRepository) {
    // Throws a NullPointerException when the module returns null, so a use case handed out by get
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesChangeMockSubscriptionUseCase(subscriptionManager,
        mockSubscriptionRepository));
  }
}
