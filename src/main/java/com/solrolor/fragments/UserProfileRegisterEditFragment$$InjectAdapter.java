/*
 * Supplies Dagger with fully injected UserProfileRegisterEditFragment instances. attach looks up
 * each dependency by key through the Linker, and getDependencies reports those bindings. get and
 * injectMembers copy each resolved instance into the fragment's fields and then hand the object to
 * BaseFragment's members binding. attach must run before get or injectMembers, because the binding
 * fields stay null until then.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class UserProfileRegisterEditFragment$$InjectAdapter extends Binding<UserProfileRegisterEditFragment> implements Provider<UserProfileRegisterEditFragment>, MembersInjector<UserProfileRegisterEditFragment> {
  private Binding<ThriftConnector> thriftConnector;
  private Binding<ProfileManager> profileManager;
  private Binding<BusProvider> busProvider;
  private Binding<MetricsReporter> metricsReporter;
  /**
   * Members-only binding for BaseFragment, so fields declared in the superclass are filled by that
   * binding rather than by this adapter.
   */
  private Binding<BaseFragment> supertype;

  public UserProfileRegisterEditFragment$$InjectAdapter() {
    // The first key is used when the fragment itself is provided and the second when only its
    // members are injected; false marks the binding as not a singleton, so each get call builds a
    // new fragment.
    super("com.solrolor.fragments.UserProfileRegisterEditFragment", "members/com.solrolor.fragments.UserProfileRegisterEditFragment", false, UserProfileRegisterEditFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", UserProfileRegisterEditFragment.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", UserProfileRegisterEditFragment.class, getClass().getClassLoader());
    busProvider = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", UserProfileRegisterEditFragment.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", UserProfileRegisterEditFragment.class, getClass().getClassLoader());
    // Unlike the four field lookups, this requests a members binding for the superclass and passes
    // two extra flags.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", UserProfileRegisterEditFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members-injection set and none into the first set, because get
    // builds the fragment with its no-argument constructor and needs no constructor arguments.
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(busProvider);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public UserProfileRegisterEditFragment get() {
    UserProfileRegisterEditFragment result = new UserProfileRegisterEditFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserProfileRegisterEditFragment object) {
    object.thriftConnector = thriftConnector.get();
    object.profileManager = profileManager.get();
    object.busProvider = busProvider.get();
    object.metricsReporter = metricsReporter.get();
    // Superclass members are injected last, after this class's four fields are set.
    supertype.injectMembers(object);
  }
}
