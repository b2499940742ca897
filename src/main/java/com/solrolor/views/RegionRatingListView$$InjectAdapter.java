/*
 * Injects eight service objects into the public fields of an already built RegionRatingListView.
 * attach looks up one binding per field type by its fully qualified class name; getDependencies
 * reports those bindings so the object graph can check them; injectMembers copies each binding's
 * current value into the matching field. attach must run before getDependencies or injectMembers,
 * because the binding fields stay null until it does.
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
 * A {@code Binding<RegionRatingListView>} implementation which injects the
 * {@code @Inject}-annotated fields of {@link RegionRatingListView}.
 */
public final class RegionRatingListView$$InjectAdapter extends Binding<RegionRatingListView>
    implements MembersInjector<RegionRatingListView> {
  /**
   * Each field holds the linked binding for one injected field of the view and is null until
   * attach runs.
   */
  private Binding<BusProvider> busProvider;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<ProfileManager> profileManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<ContactsManager> contactsManager;
  private Binding<StoreManager> storeManager;

  /** Creates a members-injection binding for RegionRatingListView. */
  public RegionRatingListView$$InjectAdapter() {
    // The provide key is null and only the "members/" key is given, so this binding never builds a
    // view itself; it only fills fields of a view the caller has constructed. The false argument
    // marks it as not a singleton.
    super(null, "members/com.solrolor.views.RegionRatingListView", false, RegionRatingListView.class);
  }

  /** Establishes a linkage between this binding and other bindings. */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified class name of the field type, and RegionRatingListView.class
    // is passed as the class that requires it.
    busProvider = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", RegionRatingListView.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", RegionRatingListView.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", RegionRatingListView.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", RegionRatingListView.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", RegionRatingListView.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", RegionRatingListView.class, getClass().getClassLoader());
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", RegionRatingListView.class, getClass().getClassLoader());
    storeManager = (Binding<StoreManager>) linker.requestBinding("com.solrolor.data.managers.StoreManager", RegionRatingListView.class, getClass().getClassLoader());
  }

  /** Appends this Binding's transitive dependencies. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The bindings go into the members-injection set rather than getBindings, because they are
    // used to fill fields, not to call a constructor.
    injectMembersBindings.add(busProvider);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(storeManager);
  }

  /** Injects any member fields annotated with @Inject. */
  @Override
  public void injectMembers(RegionRatingListView object) {
    // get() is called again on every injection, so whether two views share an instance depends on
    // the scope of each binding, not on this adapter.
    object.busProvider = busProvider.get();
    object.thriftConnector = thriftConnector.get();
    object.metricsReporter = metricsReporter.get();
    object.profileManager = profileManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.contactsManager = contactsManager.get();
    object.storeManager = storeManager.get();
  }

}
