/*
 * Supplies FirstThingFirstDialogHelper through Dagger's Factory interface, and the
 * view-model-factory factory asks for that type. Its constructor takes a module but stores no
 * state.
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.firstthingfirst.FirstThingFirstDialogHelper;

import dagger.internal.Factory;

public final class FirstThingFirstModule_ProvidesFirstThingFirstDialogHelperFactory implements Factory<FirstThingFirstDialogHelper> {
  public FirstThingFirstModule_ProvidesFirstThingFirstDialogHelperFactory(
      FirstThingFirstModule module) {
  }

  /**
   * Each call delegates to the static providesFirstThingFirstDialogHelper method, so any dependent
   * object that is built asks this method again.
   */
  @Override
  public FirstThingFirstDialogHelper get() {
    return providesFirstThingFirstDialogHelper(null);
  }

  public static FirstThingFirstModule_ProvidesFirstThingFirstDialogHelperFactory create(
      FirstThingFirstModule module) {
    return new FirstThingFirstModule_ProvidesFirstThingFirstDialogHelperFactory(module);
  }

  public static FirstThingFirstDialogHelper providesFirstThingFirstDialogHelper(
      FirstThingFirstModule instance) {
    throw null;
  }
}
