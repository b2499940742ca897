/*
 * Supplies ProfilesAdapter, which needs no dependencies. create() returns one shared factory from
 * a lazily loaded holder class, but get() still builds a new adapter on every call.
 */
package com.solrolor.interest.phoenix.ui.profiles;

import dagger.internal.Factory;

public final class ProfilesAdapter_Factory implements Factory<ProfilesAdapter> {
  @Override
  public ProfilesAdapter get() {
    return newInstance();
  }

  public static ProfilesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfilesAdapter newInstance() {
    return new ProfilesAdapter();
  }

  private static final class InstanceHolder {
    private static final ProfilesAdapter_Factory INSTANCE = new ProfilesAdapter_Factory();
  }
}
