/*
 * Supplies PurchaseHistoryFragment instances to Dagger's object graph and fills their six injected
 * fields. The linker first calls attach, which looks up a binding for each field's type by its key
 * string, plus a members-only binding for BaseFragment. getDependencies then reports all seven so
 * the graph can link them. get and injectMembers may run only after that, since both read the
 * bindings that attach stored. get builds the fragment with its no-arg constructor and passes it
 * to injectMembers, which sets each field from its binding and then lets the BaseFragment binding
 * inject the inherited fields.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SolrolorGuaranteeManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link com.solrolor.fragments.PurchaseHistoryFragment}.
 */
public final class PurchaseHistoryFragment$$InjectAdapter extends Binding<PurchaseHistoryFragment> implements MembersInjector<PurchaseHistoryFragment>, Provider<PurchaseHistoryFragment> {
  /**
   * Each of these holds the binding attach found for one injected field of the fragment, and stays
   * null until attach runs.
   */
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<ProfileManager> profileManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SolrolorGuaranteeManager> solrolorGuaranteeManager;
  private Binding<MetricsReporter> metricsReporter;
  /**
   * Members-only binding for the superclass, used to fill the fields the fragment inherits from
   * BaseFragment.
   */
  private Binding<BaseFragment> supertype;

  public PurchaseHistoryFragment$$InjectAdapter() {
    // Passes the provider key, the members key with its "members/" prefix, false so the binding is
    // not a singleton (each get call makes a new fragment), and the class that requires it.
    super("com.solrolor.fragments.PurchaseHistoryFragment", "members/com.solrolor.fragments.PurchaseHistoryFragment", false, PurchaseHistoryFragment.class);
  }

  /**
   * Requests the bindings of the injected fields and of the supertype.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", PurchaseHistoryFragment.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", PurchaseHistoryFragment.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", PurchaseHistoryFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", PurchaseHistoryFragment.class, getClass().getClassLoader());
    solrolorGuaranteeManager = (Binding<SolrolorGuaranteeManager>) linker.requestBinding("com.solrolor.data.managers.SolrolorGuaranteeManager", PurchaseHistoryFragment.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", PurchaseHistoryFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of BaseFragment, not for its construction.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", PurchaseHistoryFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Collects the bindings needed to inject the members of this type.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All seven go into the members-injection set and none into getBindings, because the fragment
    // is built with its no-arg constructor and needs no constructor arguments.
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(solrolorGuaranteeManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public PurchaseHistoryFragment get() {
    PurchaseHistoryFragment result = new PurchaseHistoryFragment();
    // Fields are set before the instance is returned, so get never hands out a fragment with unset
    // injected fields.
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject} annotated fields of the given instance.
   */
  @Override
  public void injectMembers(PurchaseHistoryFragment object) {
    object.subscriptionManager = subscriptionManager.get();
    object.thriftConnector = thriftConnector.get();
    object.profileManager = profileManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.solrolorGuaranteeManager = solrolorGuaranteeManager.get();
    object.metricsReporter = metricsReporter.get();
    // Inherited fields are injected last, after this class's own six fields.
    supertype.injectMembers(object);
  }

}
