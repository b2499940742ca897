/*
 * Gets the snackbar from NPSModule's provider method, which takes no arguments, and throws if the
 * result is null.
 */
package com.solrolor.nps.di;

import com.solrolor.snackbar.SolrolorSnackbar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NPSModule_ProvidesSolrolorSnackbarFactory implements Factory<SolrolorSnackbar> {
  public static SolrolorSnackbar providesSolrolorSnackbar(NPSModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSolrolorSnackbar());
  }
}
