package com.solrolor.fragments;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RegionRatingListFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Looking up dependencies and
 * <li>Calling members injection methods in the proper order.
 * </ul>
 */
public final class RegionRatingListFragment$$InjectAdapter extends Binding<RegionRatingListFragment> implements MembersInjector<RegionRatingListFragment>, Provider<RegionRatingListFragment> {
  private Binding<ContactsManager> contactsManager;
  private Binding<ProfileManager> profileManager;
  private Binding<BaseFragment> supertype;

  /**
   * Provide key and members key both name this fragment. The binding is not a singleton, so each
   * get() returns a new instance.
   */
  public RegionRatingListFragment$$InjectAdapter() {
    super("com.solrolor.fragments.RegionRatingListFragment", "members/com.solrolor.fragments.RegionRatingListFragment", false, RegionRatingListFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    contactsManager = (Binding<ContactsManager>) linker.requestBinding("com.solrolor.data.managers.ContactsManager", RegionRatingListFragment.class, getClass().getClassLoader());
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", RegionRatingListFragment.class, getClass().getClassLoader());
    // Requests the BaseFragment members binding with mustHaveInjections false and library true, so
    // the superclass's injections are linked too.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrolor.fragments.BaseFragment", RegionRatingListFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather dependencies at run time.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency is a field injection, so only injectMembersBindings is filled and
    // getBindings stays empty.
    injectMembersBindings.add(contactsManager);
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for
   * {@code Provider<RegionRatingListFragment>}.
   */
  @Override
  public RegionRatingListFragment get() {
    // Uses the no-arg constructor, then fills the @Inject fields.
    RegionRatingListFragment result = new RegionRatingListFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<RegionRatingListFragment>}.
   */
  @Override
  public void injectMembers(RegionRatingListFragment object) {
    object.contactsManager = contactsManager.get();
    object.profileManager = profileManager.get();
    // This class's own fields are set first, then BaseFragment's fields through the supertype
    // binding.
    supertype.injectMembers(object);
  }

}
