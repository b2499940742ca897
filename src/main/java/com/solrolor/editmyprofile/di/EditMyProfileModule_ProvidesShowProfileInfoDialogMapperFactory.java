/*
 * Gives Dagger a ShowProfileInfoDialogMapper, made by the module from a ProfileInfoTextProvider.
 * The text provider is held as a Provider rather than an instance, so it is resolved only when
 * get() runs; that value goes to the static helper, which calls the module and turns a null result
 * into an exception.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.mapper.ShowProfileInfoDialogMapper;
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesShowProfileInfoDialogMapperFactory implements Factory<ShowProfileInfoDialogMapper> {
  private final EditMyProfileModule module;

  private final Provider<ProfileInfoTextProvider> profileInfoTextProvider;

  public EditMyProfileModule_ProvidesShowProfileInfoDialogMapperFactory(EditMyProfileModule module,
      Provider<ProfileInfoTextProvider> profileInfoTextProvider) {
    this.module = module;
    this.profileInfoTextProvider = profileInfoTextProvider;
  }

  @Override
  public ShowProfileInfoDialogMapper get() {
    return providesShowProfileInfoDialogMapper(module, profileInfoTextProvider.get());
  }

  public static EditMyProfileModule_ProvidesShowProfileInfoDialogMapperFactory create(
      EditMyProfileModule module, Provider<ProfileInfoTextProvider> profileInfoTextProvider) {
    return new EditMyProfileModule_ProvidesShowProfileInfoDialogMapperFactory(module, profileInfoTextProvider);
  }

  public static ShowProfileInfoDialogMapper providesShowProfileInfoDialogMapper(
      EditMyProfileModule instance, ProfileInfoTextProvider profileInfoTextProvider) {
    // Arguments are positional and must keep the order of the module method's parameters; here
    // there is just the text provider.
    return Preconditions.checkNotNullFromProvides(instance.providesShowProfileInfoDialogMapper(profileInfoTextProvider));
  }
}
