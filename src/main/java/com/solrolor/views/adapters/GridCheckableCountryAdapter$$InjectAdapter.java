/*
 * Injects seven manager and connector dependencies into the fields of an existing
 * GridCheckableCountryAdapter through Dagger's linker. The linker first calls attach, which
 * resolves one binding per field. getDependencies then reports those bindings so the graph can be
 * checked. injectMembers reads each binding and writes the result into the matching field. attach
 * must have run before injectMembers, because the binding fields stay null until then.
 */
package com.solrolor.views.adapters;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Annotation processor generated memory-optimized Injection Binding
 */
public final class GridCheckableCountryAdapter$$InjectAdapter extends Binding<GridCheckableCountryAdapter> implements MembersInjector<GridCheckableCountryAdapter> {
  private Binding<PreferencesManager> preferencesManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<BusProvider> busProvider;
  private Binding<ProfileManager> profileManager;
  private Binding<StoreManager> storeManager;

  public GridCheckableCountryAdapter$$InjectAdapter() {
    // A null provide key makes this binding inject members into an instance created elsewhere
    // rather than construct one; false marks it as not a singleton, and the adapter class is
    // recorded as the requester.
    super(null, "members/com.solrolor.views.adapters.GridCheckableCountryAdapter", false, GridCheckableCountryAdapter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of the dependency; the adapter class is passed as
    // the requester and this class's loader is used to find the binding.
    preferencesManager = (Binding<PreferencesManager>) linker.requestBinding("com.solrolor.data.managers.PreferencesManager", GridCheckableCountryAdapter.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", GridCheckableCountryAdapter.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", GridCheckableCountryAdapter.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", GridCheckableCountryAdapter.class, getClass().getClassLoader());
    busProvider = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", GridCheckableCountryAdapter.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", GridCheckableCountryAdapter.class, getClass().getClassLoader());
    storeManager = (Binding<StoreManager>) linker.requestBinding("com.solrolor.data.managers.StoreManager", GridCheckableCountryAdapter.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for member_injected types 
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into getBindings, because the adapter
    // receives them through fields rather than constructor arguments.
    injectMembersBindings.add(preferencesManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(busProvider);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(storeManager);
  }

  /**
   * Used internally to inject members on injected object 
   */
  @Override
  public void injectMembers(GridCheckableCountryAdapter object) {
    // Each get() supplies the instance for one field, in declaration order; calling this before
    // attach would dereference null bindings.
    object.preferencesManager = preferencesManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.thriftConnector = thriftConnector.get();
    object.busProvider = busProvider.get();
    object.profileManager = profileManager.get();
    object.storeManager = storeManager.get();
  }
}
