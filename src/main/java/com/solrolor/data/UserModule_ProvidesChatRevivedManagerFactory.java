/*
 * Makes a ChatRevivedManager from an Android Context by calling
 * UserModule.providesChatRevivedManager on each get(). It rejects a null result with
 * NullPointerException.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.chat.ChatRevivedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesChatRevivedManagerFactory implements Factory<ChatRevivedManager> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_ProvidesChatRevivedManagerFactory(UserModule module,
      Provider<Context> contextProvider) {
    // Stores the Context Provider unresolved; the Context is fetched only in get().
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is kept between calls, so each call makes a fresh module call.
   */
  @Override
  public ChatRevivedManager get() {
    return Preconditions.checkNotNullFromProvides(module.providesChatRevivedManager(contextProvider.get()));
  }

  public static UserModule_ProvidesChatRevivedManagerFactory create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_ProvidesChatRevivedManagerFactory(module, contextProvider);
  }

  /**
   * For callers that already hold a Context; same null check.
   */
  public static ChatRevivedManager providesChatRevivedManager(UserModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesChatRevivedManager(context));
  }
}
