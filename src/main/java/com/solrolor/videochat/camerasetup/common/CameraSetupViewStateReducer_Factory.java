/*
 * Supplies CameraSetupViewStateReducer objects, which need no dependencies, so the factory itself
 * is a stateless singleton.
 */
package com.solrolor.videochat.camerasetup.common;

import dagger.internal.Factory;

public final class CameraSetupViewStateReducer_Factory implements Factory<CameraSetupViewStateReducer> {
  @Override
  public CameraSetupViewStateReducer get() {
    return newInstance();
  }

  public static CameraSetupViewStateReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraSetupViewStateReducer newInstance() {
    return new CameraSetupViewStateReducer();
  }

  /**
   * Holder-class idiom: INSTANCE is created lazily and thread-safely the first time create touches
   * this class.
   */
  private static final class InstanceHolder {
    private static final CameraSetupViewStateReducer_Factory INSTANCE = new CameraSetupViewStateReducer_Factory();
  }
}
