/*
 * Injects eight dependencies into the fields of an existing InterestsViewsList for a Dagger 1
 * object graph. attach looks up one Binding per dependency type through the Linker.
 * getDependencies reports those bindings to the graph so they are linked before use. injectMembers
 * copies each binding's current value into the matching package-visible field of the view. attach
 * must run before the other two methods, because both read the fields it fills.
 */
package com.solrolor.views;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This binding only injects the members of a view that already exists. It has no provide key, so
 * the graph cannot use it to construct an InterestsViewsList.
 */
public final class InterestsViewsList$$InjectAdapter extends Binding<InterestsViewsList> implements MembersInjector<InterestsViewsList> {
  /**
   * Each field holds the binding for one injected field of the view. All of them stay null until
   * attach runs.
   */
  private Binding<BusProvider> busProvider;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<ProfileManager> profileManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<StoreManager> storeManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<ContactsManager> contactsManager;

  public InterestsViewsList$$InjectAdapter() {
    // The null provide key and the "members/" key register this as a members-injection binding
    // only. The false flag marks it as not a singleton, and the view class is recorded as the type
    // that requires it.
    super(null, "members/com.solrolor.views.InterestsViewsList", false, InterestsViewsList.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name. The view class is passed as the requester, and
    // this adapter's class loader is the one used to resolve the type.
    busProvider = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", InterestsViewsList.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", InterestsViewsList.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", InterestsViewsList.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", InterestsViewsList.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", InterestsViewsList.class, getClass().getClassLoader());
    storeManager = (Binding<StoreManager>) linker.requestBinding("com.solrolor.data.managers.StoreManager", InterestsViewsList.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", InterestsViewsList.class, getClass().getClassLoader());
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", InterestsViewsList.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set rather than the get set, because each one
    // fills a field of an existing instance and is not a constructor argument.
    injectMembersBindings.add(busProvider);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(storeManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(contactsManager);
  }

  @Override
  public void injectMembers(InterestsViewsList object) {
    // get() is called at injection time, so each field receives whatever its linked binding
    // supplies for this particular view instance.
    object.busProvider = busProvider.get();
    object.thriftConnector = thriftConnector.get();
    object.metricsReporter = metricsReporter.get();
    object.profileManager = profileManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.storeManager = storeManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.contactsManager = contactsManager.get();
  }
}
