/*
 * Adapts UserModule's LanguageHelper method to the Factory interface. Each get() pulls a Context
 * from its provider and passes it to the module. The static helper wraps the module call in a
 * non-null check, so a null result raises NullPointerException instead of being handed out.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.helper.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  public UserModule_ProvideLanguageHelperFactory(UserModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHelper get() {
    return provideLanguageHelper(module, contextProvider.get());
  }

  public static UserModule_ProvideLanguageHelperFactory create(UserModule module,
      Provider<Context> contextProvider) {
    return new UserModule_ProvideLanguageHelperFactory(module, contextProvider);
  }

  public static LanguageHelper provideLanguageHelper(UserModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageHelper(context));
  }
}
