/*
 * Creates MessageFragment instances for a Dagger 1 object graph and fills their injected fields.
 * attach looks up one binding for each field it handles, plus a members-only binding for
 * DmSuggestionFragment. getDependencies reports those bindings so the graph can be checked, and
 * get builds a fragment and then calls injectMembers. attach must run before get or injectMembers,
 * because every binding field is null until attach assigns it.
 */
package com.solrolor.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing member injections for {@code com.solrolor.fragments.MessageFragment}.
 * <p>
 * Do not modify: this code is generated.
 */
public final class MessageFragment$$InjectAdapter extends Binding<MessageFragment> implements MembersInjector<MessageFragment>, Provider<MessageFragment> {

  /**
   * One linked binding per injected MessageFragment field this adapter handles; each is assigned
   * in attach and read in injectMembers.
   */
  private Binding<com.solrolor.report.GAManager> gaManager;
  private Binding<com.solrolor.api.ThriftConnector> thriftConnector;
  private Binding<com.solrolor.data.managers.DirectRequestManager> directRequestManager;
  private Binding<com.solrolor.report.MetricsReporter> metricsReporter;
  private Binding<com.solrolor.ormlite.CommonOrmService> commonOrmService;
  private Binding<com.solrolor.data.managers.ProfileManager> profileManager;
  private Binding<com.solrolor.data.managers.MainConfigManager> mainConfigManager;
  private Binding<com.solrolor.data.managers.SubscriptionManager> subscriptionManager;
  private Binding<com.solrolor.data.managers.ContactsManager> contactsManager;
  /**
   * Members-only binding for the superclass, used to inject the fields DmSuggestionFragment
   * declares itself.
   */
  private Binding<DmSuggestionFragment> supertype;

  public MessageFragment$$InjectAdapter() {
    // Passes the provide key, the members-injection key, false so the binding is not a singleton,
    // and the class that requires it.
    super("com.solrolor.fragments.MessageFragment", "members/com.solrolor.fragments.MessageFragment", false, MessageFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each lookup is by the bound type's name, with MessageFragment as the requester and this
    // adapter's class loader to load the type.
    gaManager = (Binding<com.solrolor.report.GAManager>) linker.requestBinding("com.solrolor.report.GAManager", MessageFragment.class, getClass().getClassLoader());
    thriftConnector = (Binding<com.solrolor.api.ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", MessageFragment.class, getClass().getClassLoader());
    directRequestManager = (Binding<com.solrolor.data.managers.DirectRequestManager>) linker.requestBinding("com.solrolor.data.managers.DirectRequestManager", MessageFragment.class, getClass().getClassLoader());
    metricsReporter = (Binding<com.solrolor.report.MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", MessageFragment.class, getClass().getClassLoader());
    commonOrmService = (Binding<com.solrolor.ormlite.CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", MessageFragment.class, getClass().getClassLoader());
    profileManager = (Binding<com.solrolor.data.managers.ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", MessageFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<com.solrolor.data.managers.MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", MessageFragment.class, getClass().getClassLoader());
    subscriptionManager = (Binding<com.solrolor.data.managers.SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", MessageFragment.class, getClass().getClassLoader());
    contactsManager = (Binding<com.solrolor.data.managers.ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", MessageFragment.class, getClass().getClassLoader());
    // The "members/" key asks only for field injection of the superclass, not for constructing
    // one; the two trailing flags are passed straight to the linker.
    supertype = (Binding<DmSuggestionFragment>) linker.requestBinding("members/com.solrolor.fragments.DmSuggestionFragment", MessageFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, because the
    // constructor takes no dependencies and all of them are set as fields.
    injectMembersBindings.add(gaManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(directRequestManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Injection runs before the instance is returned, so callers of get never see unset fields.
   */
  @Override
  public MessageFragment get() {
    // Uses the public no-argument constructor, so loadSolrolorData, profile and userId keep their
    // defaults here.
    MessageFragment result = new MessageFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MessageFragment object) {
    // Each field gets the value of its own binding, in declaration order; the superclass fields
    // are filled last, through supertype.
    object.gaManager = gaManager.get();
    object.thriftConnector = thriftConnector.get();
    object.directRequestManager = directRequestManager.get();
    object.metricsReporter = metricsReporter.get();
    object.commonOrmService = commonOrmService.get();
    object.profileManager = profileManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.contactsManager = contactsManager.get();
    supertype.injectMembers(object);
  }

}
