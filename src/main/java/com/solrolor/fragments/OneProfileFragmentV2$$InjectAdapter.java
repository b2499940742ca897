/*
 * Wires OneProfileFragmentV2 into a Dagger 1 object graph. During attach, the linker resolves one
 * binding per injected field plus the BaseFragment members binding. getDependencies reports all of
 * them as members-injection dependencies. injectMembers copies each binding's value into the
 * fragment's package-visible fields and then hands the object to the supertype binding. get builds
 * a fragment with the no-argument constructor and then runs injectMembers, so attach must have run
 * before either get or injectMembers is called.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FbLikesManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<OneProfileFragmentV2>} implementation which satisfies
 * Dagger's requirements for obtaining and injecting instances of
 * {@link OneProfileFragmentV2}.  Note that this is an unscoped
 * binding.
 */
public final class OneProfileFragmentV2$$InjectAdapter extends Binding<OneProfileFragmentV2> implements Provider<OneProfileFragmentV2>, MembersInjector<OneProfileFragmentV2> {
  private Binding<GiftsManager> giftsManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<ProfileManager> profileManager;
  private Binding<WorkAndEducationManager> workAndEducationManager;
  private Binding<FbLikesManager> fbLikesManager;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<ContactsManager> contactsManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<ThriftConnector> thriftConnector;
  /**
   * Members binding for BaseFragment, used so that fields declared on the superclass are injected
   * too.
   */
  private Binding<BaseFragment> supertype;

  /**
   * Creates a new {@code OneProfileFragmentV2$$InjectAdapter}.
   */
  public OneProfileFragmentV2$$InjectAdapter() {
      // Passes the provider key, the members key, false for not singleton, and the class; being
      // unscoped, each get call yields a fresh fragment.
      super("com.solrolor.fragments.OneProfileFragmentV2", "members/com.solrolor.fragments.OneProfileFragmentV2", false, OneProfileFragmentV2.class);
  }

  /** {@inheritDoc} */
  @Override
  public void attach(Linker linker) {
    // Keys are fully qualified class names, and the fragment class is given as the requester so
    // that a missing binding is reported against it.
    giftsManager = (Binding<GiftsManager>) linker.requestBinding("com.solrolor.data.managers.GiftsManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    workAndEducationManager = (Binding<WorkAndEducationManager>) linker.requestBinding("com.solrolor.data.managers.WorkAndEducationManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    fbLikesManager = (Binding<FbLikesManager>) linker.requestBinding("com.solrolor.data.managers.FbLikesManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", OneProfileFragmentV2.class, getClass().getClassLoader());
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", OneProfileFragmentV2.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", OneProfileFragmentV2.class, getClass().getClassLoader());
    // The supertype is looked up by its members key rather than its provider key, and the false
    // flag lets BaseFragment have no @Inject members of its own.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", OneProfileFragmentV2.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members-injection set and none into getBindings, since the
    // fragment is built with a plain constructor and only its fields take dependencies.
    injectMembersBindings.add(giftsManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(workAndEducationManager);
    injectMembersBindings.add(fbLikesManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new {@link OneProfileFragmentV2}, injected
   * with dependencies via the injector.
   */
  @Override
  public OneProfileFragmentV2 get() {
    // There is no constructor injection: the fragment is created with new and filled in
    // afterwards.
    OneProfileFragmentV2 result = new OneProfileFragmentV2();
    injectMembers(result);
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public void injectMembers(OneProfileFragmentV2 object) {
    // Each field receives whatever its binding's get returns, so whether a manager is shared or
    // fresh is decided by that manager's own binding, not here.
    object.giftsManager = giftsManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.profileManager = profileManager.get();
    object.workAndEducationManager = workAndEducationManager.get();
    object.fbLikesManager = fbLikesManager.get();
    object.metricsReporter = metricsReporter.get();
    object.contactsManager = contactsManager.get();
    object.subscriptionManager = subscriptionManager.get();
    object.thriftConnector = thriftConnector.get();
    // Runs after the subclass fields are set, so BaseFragment's injected fields are filled last.
    supertype.injectMembers(object);
  }

}
