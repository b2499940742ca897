package com.solrolor.data;

import com.solrolor.data.managers.model.SolrolorProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SolrolorProfile from UserModule alone, with no other dependency to resolve. Nothing
 * is cached, so each get() calls the module again.
 */
public final class UserModule_ProvideSolrolorProfileFactory implements Factory<SolrolorProfile> {
  private final UserModule module;

  public UserModule_ProvideSolrolorProfileFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public SolrolorProfile get() {
    return provideSolrolorProfile(module);
  }

  public static UserModule_ProvideSolrolorProfileFactory create(UserModule module) {
    return new UserModule_ProvideSolrolorProfileFactory(module);
  }

  public static SolrolorProfile provideSolrolorProfile(UserModule instance) {
    // A null profile from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSolrolorProfile());
  }
}
