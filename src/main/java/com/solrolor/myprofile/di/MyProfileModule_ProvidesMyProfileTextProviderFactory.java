/*
 * Creates a MyProfileTextProvider from a Context supplied at request time. get() pulls the Context
 * from its provider and delegates to the module, which does the actual construction.
 */
package com.solrolor.myprofile.di;

import android.content.Context;

import com.solrolor.myprofile.MyProfileTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyProfileModule_ProvidesMyProfileTextProviderFactory implements Factory<MyProfileTextProvider> {
  private final MyProfileModule module;

  private final Provider<Context> contextProvider;

  public MyProfileModule_ProvidesMyProfileTextProviderFactory(MyProfileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyProfileTextProvider get() {
    return providesMyProfileTextProvider(module, contextProvider.get());
  }

  /**
   * Works the same as the constructor: it only stores the module and provider and resolves nothing
   * yet.
   */
  public static MyProfileModule_ProvidesMyProfileTextProviderFactory create(MyProfileModule module,
      Provider<Context> contextProvider) {
    return new MyProfileModule_ProvidesMyProfileTextProviderFactory(module, contextProvider);
  }

  public static MyProfileTextProvider providesMyProfileTextProvider(MyProfileModule instance,
      Context context) {
    // A null return from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMyProfileTextProvider(context));
  }
}
