/*
 * Wires the dependencies of FragmentChatProfile for Dagger 1: it resolves one binding per injected
 * field, reports them to the graph and copies their values into a fragment. The linker must call
 * attach first, because get and injectMembers read the binding fields that attach fills. get
 * builds a fragment with its no-argument constructor and then runs injectMembers. injectMembers
 * sets this class's twelve fields and then hands the same object to the BaseFragment members
 * binding, so injection runs all the way up the class hierarchy.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FbLikesManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Serves as both the Provider and the MembersInjector for FragmentChatProfile, so the same
 * bindings are used whether the graph creates the fragment or injects one the platform already
 * created.
 */
public final class FragmentChatProfile$$InjectAdapter extends Binding<FragmentChatProfile> implements MembersInjector<FragmentChatProfile>, Provider<FragmentChatProfile> {
  /**
   * Each Binding field stays null until attach runs, so calling get or injectMembers before
   * linking ends in a NullPointerException.
   */
  private Binding<ProfileManager> profileManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<GiftsManager> giftsManager;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<CommonOrmService> commonOrmService;
  private Binding<ContactsManager> contactsManager;
  private Binding<GAManager> gaManager;
  private Binding<StoreManager> storeManager;
  private Binding<FbLikesManager> fbLikesManager;
  private Binding<FlirtsManager> flirtsManager;
  private Binding<WorkAndEducationManager> workAndEducationManager;
  private Binding<MainConfigManager> mainConfigManager;
  /**
   * Injects the fields declared on BaseFragment; it is looked up by the members key rather than
   * the provider key, so it injects an existing object and never constructs one.
   */
  private Binding<BaseFragment> supertype;

  public FragmentChatProfile$$InjectAdapter() {
    // The first key is the provider key and the second is the members key. The false means the
    // binding is not a singleton, so each get call builds a new fragment.
    super("com.solrolor.fragments.FragmentChatProfile", "members/com.solrolor.fragments.FragmentChatProfile", false, FragmentChatProfile.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // Every request passes FragmentChatProfile as the requester, so the graph can report which
    // class needed a binding it could not find. The cast is unchecked and relies on the key string
    // matching the field's type.
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", FragmentChatProfile.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", FragmentChatProfile.class, getClass().getClassLoader());
    giftsManager = (Binding<GiftsManager>) linker.requestBinding("com.solrolor.data.managers.GiftsManager", FragmentChatProfile.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", FragmentChatProfile.class, getClass().getClassLoader());
    commonOrmService = (Binding<CommonOrmService>) linker.requestBinding("com.solrolor.ormlite.CommonOrmService", FragmentChatProfile.class, getClass().getClassLoader());
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", FragmentChatProfile.class, getClass().getClassLoader());
    gaManager = (Binding<GAManager>) linker.requestBinding("com.solrolor.report.GAManager", FragmentChatProfile.class, getClass().getClassLoader());
    storeManager = (Binding<StoreManager>) linker.requestBinding("com.solrolor.data.managers.StoreManager", FragmentChatProfile.class, getClass().getClassLoader());
    fbLikesManager = (Binding<FbLikesManager>) linker.requestBinding("com.solrolor.data.managers.FbLikesManager", FragmentChatProfile.class, getClass().getClassLoader());
    flirtsManager = (Binding<FlirtsManager>) linker.requestBinding("com.solrolor.data.managers.FlirtsManager", FragmentChatProfile.class, getClass().getClassLoader());
    workAndEducationManager = (Binding<WorkAndEducationManager>) linker.requestBinding("com.solrolor.data.managers.WorkAndEducationManager", FragmentChatProfile.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", FragmentChatProfile.class, getClass().getClassLoader());
    // The two extra flags let the superclass resolve even if BaseFragment has no @Inject members
    // of its own, instead of failing the link.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", FragmentChatProfile.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies of the MembersInjector and Provider.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and getBindings is left empty, because construction
    // takes no injected arguments; only field injection needs them.
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(giftsManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(commonOrmService);
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(gaManager);
    injectMembersBindings.add(storeManager);
    injectMembersBindings.add(fbLikesManager);
    injectMembersBindings.add(flirtsManager);
    injectMembersBindings.add(workAndEducationManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<FragmentChatProfile>}.
   */
  @Override
  public FragmentChatProfile get() {
    // No constructor injection takes place; the instance is created plainly and then filled field
    // by field.
    FragmentChatProfile result = new FragmentChatProfile();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<FragmentChatProfile>}.
   */
  @Override
  public void injectMembers(FragmentChatProfile object) {
    // Each get call asks the bound provider for a value. Whether that value is shared or newly
    // made depends on how each dependency is bound, not on this adapter.
    object.profileManager = profileManager.get();
    object.thriftConnector = thriftConnector.get();
    object.giftsManager = giftsManager.get();
    object.metricsReporter = metricsReporter.get();
    object.commonOrmService = commonOrmService.get();
    object.contactsManager = contactsManager.get();
    object.gaManager = gaManager.get();
    object.storeManager = storeManager.get();
    object.fbLikesManager = fbLikesManager.get();
    object.flirtsManager = flirtsManager.get();
    object.workAndEducationManager = workAndEducationManager.get();
    object.mainConfigManager = mainConfigManager.get();
    // The superclass fields are injected after this class's own fields, so all of them are set
    // before the method returns.
    supertype.injectMembers(object);
  }

}
