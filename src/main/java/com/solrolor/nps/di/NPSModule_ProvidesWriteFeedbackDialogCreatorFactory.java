/*
 * Gets the feedback-dialog creator from NPSModule's provider method, which takes no arguments;
 * Dagger's Preconditions turns a null result into a NullPointerException.
 */
package com.solrolor.nps.di;

import com.solrolor.nps.WriteFeedbackDialogCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NPSModule_ProvidesWriteFeedbackDialogCreatorFactory implements Factory<WriteFeedbackDialogCreator> {
  public static WriteFeedbackDialogCreator providesWriteFeedbackDialogCreator(NPSModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesWriteFeedbackDialogCreator());
  }
}
