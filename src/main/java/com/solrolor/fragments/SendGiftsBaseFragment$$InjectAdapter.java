/*
 * Connects dependency injection to SendGiftsBaseFragment. attach looks up bindings for the three
 * injected fields and for BaseFragment's members, and getDependencies reports them all as
 * members-injection dependencies. injectMembers fills the fields and then passes the same object
 * to the BaseFragment binding. attach must run before injectMembers, because the binding fields
 * stay null until then.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * @see SendGiftsBaseFragment
 */
public final class SendGiftsBaseFragment$$InjectAdapter extends Binding<SendGiftsBaseFragment> implements MembersInjector<SendGiftsBaseFragment> {
  private Binding<ContactsManager> contactsManager;
  private Binding<ThriftConnector> thriftConnector;
  private Binding<GiftsManager> giftsManager;
  private Binding<BaseFragment> supertype;

  public SendGiftsBaseFragment$$InjectAdapter() {
    // The provide key is null, so this binding can only inject members into an instance created
    // elsewhere; it never constructs one.
    super(null, "members/com.solrolor.fragments.SendGiftsBaseFragment", NOT_SINGLETON, SendGiftsBaseFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", SendGiftsBaseFragment.class, getClass().getClassLoader());
    thriftConnector = (Binding<ThriftConnector>) linker.requestBinding("com.solrolor.api.ThriftConnector", SendGiftsBaseFragment.class, getClass().getClassLoader());
    giftsManager = (Binding<GiftsManager>) linker.requestBinding("com.solrolor.data.managers.GiftsManager", SendGiftsBaseFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so BaseFragment's fields are injected through
    // its own binding rather than repeated here.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", SendGiftsBaseFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(thriftConnector);
    injectMembersBindings.add(giftsManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(SendGiftsBaseFragment object) {
    object.contactsManager = contactsManager.get();
    object.thriftConnector = thriftConnector.get();
    object.giftsManager = giftsManager.get();
    // This runs after this class's three fields are set, so the superclass fields are filled last
    // on the same object.
    supertype.injectMembers(object);
  }
}
