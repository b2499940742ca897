/*
 * Wraps NPSModule's tutorial-handler provider method as a static factory call, passing the
 * application and Firebase config manager through unchanged.
 */
package com.solrolor.nps.di;

import com.solrolor.Application;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.nps.NPSTutorialHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NPSModule_ProvidesNPSTutorialHandlerFactory implements Factory<NPSTutorialHandler> {
  public static NPSTutorialHandler providesNPSTutorialHandler(NPSModule instance,
      Application application, FirebaseDBConfigManager configManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNPSTutorialHandler(application, configManager));
  }
}
