/*
 * Injects eight dependencies into the package-private fields of MatchedContactsView for Dagger's
 * object graph. The constructor registers only a members key, so this binding fills in a view that
 * already exists. The Linker first calls attach to resolve one binding per field type.
 * getDependencies then reports those bindings so they are linked before use, and injectMembers
 * copies each binding's current value into the view. Calling injectMembers before attach would
 * dereference null binding fields.
 */
package com.solrolor.views;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.GroupsManager;
import com.solrolor.data.managers.GuaranteedMatchManager;
import com.solrolor.data.managers.model.SolrolorProfile;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MatchedContactsView$$InjectAdapter extends Binding<MatchedContactsView> implements MembersInjector<MatchedContactsView> {
  /**
   * Each field holds the resolved binding for one injected member of the view and stays null until
   * attach assigns it.
   */
  private Binding<GroupsManager> groupsManager;
  private Binding<ContactsManager> contactsManager;
  private Binding<DirectRequestManager> directRequestManager;
  private Binding<GiftsManager> giftsManager;
  private Binding<GuaranteedMatchManager> guaranteedMatchManager;
  private Binding<FlirtsManager> flirtsManager;
  private Binding<BusProvider> bus;
  private Binding<SolrolorProfile> solrolorProfile;

  public MatchedContactsView$$InjectAdapter() {
    super(null, "members/com.solrolor.views.MatchedContactsView", false, com.solrolor.views.MatchedContactsView.class);
  }

  /**
   * Each binding is requested by the fully qualified type name, with MatchedContactsView named as
   * the class that requires it and this adapter's class loader used to find it.
   */
  @Override
  public void attach(Linker linker) {
    groupsManager = (Binding<GroupsManager>) linker.requestBinding("com.solrolor.data.managers.GroupsManager", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    directRequestManager = (Binding<DirectRequestManager>) linker.requestBinding("com.solrolor.data.managers.DirectRequestManager", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    giftsManager = (Binding<GiftsManager>) linker.requestBinding("com.solrolor.data.managers.GiftsManager", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    guaranteedMatchManager = (Binding<GuaranteedMatchManager>) linker.requestBinding("com.solrolor.data.managers.GuaranteedMatchManager", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    flirtsManager = (Binding<FlirtsManager>) linker.requestBinding("com.solrolor.data.managers.FlirtsManager", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    bus = (Binding<BusProvider>) linker.requestBinding("com.solrolor.bus.BusProvider", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
    solrolorProfile = (Binding<SolrolorProfile>) linker.requestBinding("com.solrolor.data.managers.model.SolrolorProfile", com.solrolor.views.MatchedContactsView.class, getClass().getClassLoader());
  }

  /**
   * All eight bindings go into injectMembersBindings and none into getBindings, since they feed
   * field injection only and nothing here is passed to a constructor.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(groupsManager);
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(directRequestManager);
    injectMembersBindings.add(giftsManager);
    injectMembersBindings.add(guaranteedMatchManager);
    injectMembersBindings.add(flirtsManager);
    injectMembersBindings.add(bus);
    injectMembersBindings.add(solrolorProfile);
  }

  /**
   * Fields are assigned in declaration order. Each get call returns whatever instance that binding
   * supplies, so whether two views share a manager depends on how the type is bound in the graph.
   */
  @Override
  public void injectMembers(MatchedContactsView object) {
    object.groupsManager = groupsManager.get();
    object.contactsManager = contactsManager.get();
    object.directRequestManager = directRequestManager.get();
    object.giftsManager = giftsManager.get();
    object.guaranteedMatchManager = guaranteedMatchManager.get();
    object.flirtsManager = flirtsManager.get();
    object.bus = bus.get();
    object.solrolorProfile = solrolorProfile.get();
  }
}
