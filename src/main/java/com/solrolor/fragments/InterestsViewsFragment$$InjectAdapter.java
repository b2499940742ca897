/*
 * Dagger binding adapter that builds InterestsViewsFragment and fills in its injected fields. The
 * linker calls attach first, which looks up bindings for the three managers and for BaseFragment's
 * members by string key. Until then those fields are null, so get and injectMembers depend on
 * attach having run. getDependencies reports the looked-up bindings back to the graph. get creates
 * a fragment with the no-arg constructor and passes it to injectMembers, which sets this class's
 * fields and then hands off to the superclass binding.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class InterestsViewsFragment$$InjectAdapter extends Binding<InterestsViewsFragment> implements MembersInjector<InterestsViewsFragment>, Provider<InterestsViewsFragment> {
  private Binding<ContactsManager> contactsManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SubscriptionManager> subscriptionManager;
  private Binding<BaseFragment> supertype;

  public InterestsViewsFragment$$InjectAdapter() {
    // The first key serves requests for the fragment itself and the "members/" key serves
    // field-only injection; false marks the binding as not a singleton, so each get builds a new
    // fragment.
    super("com.solrolor.fragments.InterestsViewsFragment", "members/com.solrolor.fragments.InterestsViewsFragment", false, InterestsViewsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", InterestsViewsFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", InterestsViewsFragment.class, getClass().getClassLoader());
    subscriptionManager = (Binding<SubscriptionManager>) linker.requestBinding("com.solrolor.data.managers.SubscriptionManager", InterestsViewsFragment.class, getClass().getClassLoader());
    // The "members/" key asks for BaseFragment's field injector rather than a provider of
    // BaseFragment, which is why injectMembers below calls injectMembers on it instead of get.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", InterestsViewsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are members dependencies and getBindings stays empty, because construction
    // needs no injected constructor arguments.
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(subscriptionManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public InterestsViewsFragment get() {
    InterestsViewsFragment result = new InterestsViewsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(InterestsViewsFragment object) {
    object.contactsManager = contactsManager.get();
    object.mainConfigManager = mainConfigManager.get();
    object.subscriptionManager = subscriptionManager.get();
    // The superclass's fields are injected after this class's three fields.
    supertype.injectMembers(object);
  }

}
