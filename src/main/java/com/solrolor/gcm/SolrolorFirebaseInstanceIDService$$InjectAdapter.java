/*
 * Dagger 1 binding that builds and fills a SolrolorFirebaseInstanceIDService. attach resolves
 * bindings for the two injected fields and for the Firebase superclass's members, and
 * getDependencies reports them to the graph. injectMembers then copies values from those bindings
 * into an instance. attach must run before get or injectMembers, because the three binding fields
 * are null until then.
 */
package com.solrolor.gcm;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.solrolor.api.ThriftConnector;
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
public final class SolrolorFirebaseInstanceIDService$$InjectAdapter extends Binding<SolrolorFirebaseInstanceIDService>
    implements MembersInjector<SolrolorFirebaseInstanceIDService>, Provider<SolrolorFirebaseInstanceIDService> {
  /**
   * Bindings resolved once in attach and read again on every injectMembers call.
   */
  private Binding<ProfileManager> profileManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<FirebaseInstanceIdService> supertype;

  public SolrolorFirebaseInstanceIDService$$InjectAdapter() {
    // The first key provides a new instance and the "members/" key injects into an existing one;
    // false marks the binding as not a singleton, so each get builds a new service.
    super("com.solrolor.gcm.SolrolorFirebaseInstanceIDService", "members/com.solrolor.gcm.SolrolorFirebaseInstanceIDService", false, SolrolorFirebaseInstanceIDService.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    profileManager = (Binding<ProfileManager>)linker.requestBinding("com.solrolor.data.managers.ProfileManager", SolrolorFirebaseInstanceIDService.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>)linker.requestBinding("com.solrolor.api.ThriftConnector", SolrolorFirebaseInstanceIDService.class, getClass().getClassLoader());
    // The superclass is looked up by its members key; the false flag lets that superclass have no
    // injected fields of its own.
    supertype = (Binding<FirebaseInstanceIdService>)linker.requestBinding("members/com.google.firebase.iid.FirebaseInstanceIdService", SolrolorFirebaseInstanceIDService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into injectMembersBindings and none into getBindings, since get uses the
    // no-argument constructor and every value arrives through fields.
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SolrolorFirebaseInstanceIDService get() {
    SolrolorFirebaseInstanceIDService result = new SolrolorFirebaseInstanceIDService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SolrolorFirebaseInstanceIDService object) {
    object.profileManager = profileManager.get();
    object.thriftConnector = thriftConnector.get();
    // The superclass's members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
