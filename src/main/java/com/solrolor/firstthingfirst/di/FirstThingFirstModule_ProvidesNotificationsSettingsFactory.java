/*
 * Supplies NotificationsSettings without dependencies, for use by both the reporter factory and
 * the view-model-factory factory.
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.firstthingfirst.settings.NotificationsSettings;

import dagger.internal.Factory;

public final class FirstThingFirstModule_ProvidesNotificationsSettingsFactory implements Factory<NotificationsSettings> {
  public FirstThingFirstModule_ProvidesNotificationsSettingsFactory(
      FirstThingFirstModule module) {
  }

  /**
   * Delegates to the static providesNotificationsSettings method on every call, so each dependent
   * object that is built asks it again.
   */
  @Override
  public NotificationsSettings get() {
    return providesNotificationsSettings(null);
  }

  public static FirstThingFirstModule_ProvidesNotificationsSettingsFactory create(
      FirstThingFirstModule module) {
    return new FirstThingFirstModule_ProvidesNotificationsSettingsFactory(module);
  }

  public static NotificationsSettings providesNotificationsSettings(
      FirstThingFirstModule instance) {
    throw null;
  }
}
