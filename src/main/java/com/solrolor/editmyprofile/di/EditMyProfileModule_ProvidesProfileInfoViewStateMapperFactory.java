/*
 * Produces a ProfileInfoViewStateMapper for Dagger by feeding a ProfileInfoTextProvider into the
 * module's providesProfileInfoViewStateMapper. get() resolves the text provider, then the static
 * helper calls the module and checks that the result is non-null; the public static helper can
 * also be called directly by code that already holds a text provider.
 */
package com.solrolor.editmyprofile.di;

import com.solrolor.editmyprofile.mapper.ProfileInfoViewStateMapper;
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditMyProfileModule_ProvidesProfileInfoViewStateMapperFactory implements Factory<ProfileInfoViewStateMapper> {
  private final EditMyProfileModule module;

  private final Provider<ProfileInfoTextProvider> profileInfoTextProvider;

  public EditMyProfileModule_ProvidesProfileInfoViewStateMapperFactory(EditMyProfileModule module,
      Provider<ProfileInfoTextProvider> profileInfoTextProvider) {
    this.module = module;
    this.profileInfoTextProvider = profileInfoTextProvider;
  }

  @Override
  public ProfileInfoViewStateMapper get() {
    return providesProfileInfoViewStateMapper(module, profileInfoTextProvider.get());
  }

  public static EditMyProfileModule_ProvidesProfileInfoViewStateMapperFactory create(
      EditMyProfileModule module, Provider<ProfileInfoTextProvider> profileInfoTextProvider) {
    return new EditMyProfileModule_ProvidesProfileInfoViewStateMapperFactory(module, profileInfoTextProvider);
  }

  public static ProfileInfoViewStateMapper providesProfileInfoViewStateMapper(
      EditMyProfileModule instance, ProfileInfoTextProvider profileInfoTextProvider) {
    // A null from the module raises NullPointerException here, so this factory never hands out a
    // null mapper.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileInfoViewStateMapper(profileInfoTextProvider));
  }
}
