/*
 * Dagger 1 binding for SolrolorFirebaseMessagingService. attach resolves the ProfileManager
 * binding and the Firebase superclass's members binding, and getDependencies reports both as
 * members-injection dependencies. injectMembers sets profileManager and then injects the
 * superclass's members. get creates a service with the no-argument constructor and injects it,
 * which only works once attach has run.
 */
package com.solrolor.gcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an injectable type.
 *
 */
public final class SolrolorFirebaseMessagingService$$InjectAdapter extends Binding<SolrolorFirebaseMessagingService>
    implements MembersInjector<SolrolorFirebaseMessagingService>, Provider<SolrolorFirebaseMessagingService> {
  private Binding<ProfileManager> profileManager;
  private Binding<FirebaseMessagingService> supertype;

  public SolrolorFirebaseMessagingService$$InjectAdapter() {
    // The false flag marks this as not a singleton, so each get returns a new service instance.
    super("com.solrolor.gcm.SolrolorFirebaseMessagingService", "members/com.solrolor.gcm.SolrolorFirebaseMessagingService", false, SolrolorFirebaseMessagingService.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    profileManager = (Binding<ProfileManager>)linker.requestBinding("com.solrolor.data.managers.ProfileManager", SolrolorFirebaseMessagingService.class, getClass().getClassLoader());
    // The superclass is looked up by its members key, and mustHaveInjections is false, so the
    // superclass does not need to declare injected fields.
    supertype = (Binding<FirebaseMessagingService>)linker.requestBinding("members/com.google.firebase.messaging.FirebaseMessagingService", SolrolorFirebaseMessagingService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings count as members-injection dependencies, because no value is passed to the
    // constructor.
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SolrolorFirebaseMessagingService get() {
    SolrolorFirebaseMessagingService result = new SolrolorFirebaseMessagingService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SolrolorFirebaseMessagingService object) {
    // This class's own field is filled before the superclass's members.
    object.profileManager = profileManager.get();
    supertype.injectMembers(object);
  }

}
