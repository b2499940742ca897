/*
 * Declares an abstract Dagger MembersInjector for DeleteAccountTask with two static methods, each
 * taking the task instance plus one collaborator to set on it: a ProfileManager or a
 * WorkAndEducationManager.
 */
package com.solrolor.service;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.WorkAndEducationManager;

import dagger.MembersInjector;

public abstract class DeleteAccountTask_MembersInjector implements MembersInjector<DeleteAccountTask> {
  public DeleteAccountTask_MembersInjector() {
  }

  public static void injectProfileManager(DeleteAccountTask instance, ProfileManager profileManager) {
    throw null;
  }

  public static void injectWorkAndEducationManager(DeleteAccountTask instance,
      WorkAndEducationManager workAndEducationManager) {
    throw null;
  }
}
