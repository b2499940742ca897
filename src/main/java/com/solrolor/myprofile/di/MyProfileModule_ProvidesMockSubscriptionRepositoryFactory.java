/*
 * Supplies a MockSubscriptionRepository by resolving a Context from its provider on each get() and
 * passing it to the module's provides method, which builds the repository.
 */
package com.solrolor.myprofile.di;

import android.content.Context;

import com.solrolor.subscription.MockSubscriptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesMockSubscriptionRepositoryFactory implements Factory<MockSubscriptionRepository> {
  private final MyProfileModule module;

  private final Provider<Context> contextProvider;

  public MyProfileModule_ProvidesMockSubscriptionRepositoryFactory(MyProfileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MockSubscriptionRepository get() {
    // Only the Context provider is stored, so the Context is obtained fresh at request time and is
    // not held between calls.
    return providesMockSubscriptionRepository(module, contextProvider.get());
  }

  public static MyProfileModule_ProvidesMockSubscriptionRepositoryFactory create(
      MyProfileModule module, Provider<Context> contextProvider) {
    return new MyProfileModule_ProvidesMockSubscriptionRepositoryFactory(module, contextProvider);
  }

  public static MockSubscriptionRepository providesMockSubscriptionRepository(
      MyProfileModule instance, Context context) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // code that asked for the repository.
    return Preconditions.checkNotNullFromProvides(instance.providesMockSubscriptionRepository(context));
  }
}
