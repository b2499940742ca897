/*
 * Builds a ProfileInfoTextProvider for Dagger from the module and a Context. Each get() first
 * pulls a Context from contextProvider, then hands it to the static
 * providesProfileInfoTextProvider, which calls the module method and rejects a null result.
 */
package com.solrolor.editmyprofile.di;

import android.content.Context;

import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesProfileInfoTextProviderFactory implements Factory<ProfileInfoTextProvider> {
  private final EditMyProfileModule module;

  private final Provider<Context> contextProvider;

  public EditMyProfileModule_ProvidesProfileInfoTextProviderFactory(EditMyProfileModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileInfoTextProvider get() {
    // The Context is resolved again on every call, so each result is built from whatever the
    // Context provider yields at that moment.
    return providesProfileInfoTextProvider(module, contextProvider.get());
  }

  public static EditMyProfileModule_ProvidesProfileInfoTextProviderFactory create(
      EditMyProfileModule module, Provider<Context> contextProvider) {
    return new EditMyProfileModule_ProvidesProfileInfoTextProviderFactory(module, contextProvider);
  }

  public static ProfileInfoTextProvider providesProfileInfoTextProvider(EditMyProfileModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesProfileInfoTextProvider(context));
  }
}
