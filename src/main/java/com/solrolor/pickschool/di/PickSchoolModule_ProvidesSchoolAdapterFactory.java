/*
 * Dagger factory for the SchoolAdapter binding. Unlike the other pick-school factories it has no
 * Provider dependencies, so each get() calls the module's no-argument providesSchoolAdapter and
 * null-checks the result.
 */
package com.solrolor.pickschool.di;

import com.solrolor.pickschool.SchoolAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PickSchoolModule_ProvidesSchoolAdapterFactory implements Factory<SchoolAdapter> {
  private final PickSchoolModule module;

  public PickSchoolModule_ProvidesSchoolAdapterFactory(PickSchoolModule module) {
    this.module = module;
  }

  @Override
  public SchoolAdapter get() {
    // Nothing is cached here; every get() asks the module again.
    return providesSchoolAdapter(module);
  }

  public static PickSchoolModule_ProvidesSchoolAdapterFactory create(PickSchoolModule module) {
    return new PickSchoolModule_ProvidesSchoolAdapterFactory(module);
  }

  public static SchoolAdapter providesSchoolAdapter(PickSchoolModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSchoolAdapter());
  }
}
