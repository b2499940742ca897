/*
 * Exposes the permission condition bound in MainModule. get() delegates to the module's provides
 * method on every call, and the result passes through a non-null check. A module that returns null
 * therefore fails at injection time rather than later. The static helper lets other code reach the
 * same binding with only the module.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.common.condition.AllVideoChatPermissionsAreGrantedCondition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesAllVideoChatPermissionsAreGrantedConditionFactory implements Factory<AllVideoChatPermissionsAreGrantedCondition> {
  private final MainModule module;

  public MainModule_ProvidesAllVideoChatPermissionsAreGrantedConditionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public AllVideoChatPermissionsAreGrantedCondition get() {
    return providesAllVideoChatPermissionsAreGrantedCondition(module);
  }

  public static MainModule_ProvidesAllVideoChatPermissionsAreGrantedConditionFactory create(
      MainModule module) {
    return new MainModule_ProvidesAllVideoChatPermissionsAreGrantedConditionFactory(module);
  }

  public static AllVideoChatPermissionsAreGrantedCondition providesAllVideoChatPermissionsAreGrantedCondition(
      MainModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAllVideoChatPermissionsAreGrantedCondition());
  }
}
