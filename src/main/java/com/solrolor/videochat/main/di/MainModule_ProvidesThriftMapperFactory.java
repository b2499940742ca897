/*
 * Exposes the ThriftMapper binding from MainModule. get() calls the module's providesThriftMapper
 * each time and checks that the result is not null before returning it.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.setttings.mapper.ThriftMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesThriftMapperFactory implements Factory<ThriftMapper> {
  private final MainModule module;

  public MainModule_ProvidesThriftMapperFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ThriftMapper get() {
    return providesThriftMapper(module);
  }

  public static MainModule_ProvidesThriftMapperFactory create(MainModule module) {
    return new MainModule_ProvidesThriftMapperFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static ThriftMapper providesThriftMapper(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesThriftMapper());
  }
}
