/*
 * Connects dependency injection to SendGiftsToLikesFragment. Unlike the base adapter, it has a
 * provide key and a get method that constructs the fragment. attach requests the two manager
 * bindings plus the SendGiftsBaseFragment members binding. injectMembers fills this class's fields
 * and then delegates up the chain. attach must run before get or injectMembers.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * @see SendGiftsToLikesFragment
 */
public final class SendGiftsToLikesFragment$$InjectAdapter extends Binding<SendGiftsToLikesFragment> implements Provider<SendGiftsToLikesFragment>, MembersInjector<SendGiftsToLikesFragment> {
  private Binding<ProfileManager> profileManager;
  private Binding<MainConfigManager> mainConfigManager;
  private Binding<SendGiftsBaseFragment> supertype;

  public SendGiftsToLikesFragment$$InjectAdapter() {
    // Passing a provide key as well as a members key lets this binding both create instances and
    // inject existing ones.
    super("com.solrolor.fragments.SendGiftsToLikesFragment", "members/com.solrolor.fragments.SendGiftsToLikesFragment", NOT_SINGLETON, SendGiftsToLikesFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrolor.data.managers.ProfileManager", SendGiftsToLikesFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", SendGiftsToLikesFragment.class, getClass().getClassLoader());
    // Delegating to the SendGiftsBaseFragment binding means the base fields, and through it
    // BaseFragment's, are filled without being listed here.
    supertype = (Binding<SendGiftsBaseFragment>) linker.requestBinding("members/com.solrolor.fragments.SendGiftsBaseFragment", SendGiftsToLikesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(profileManager);
    injectMembersBindings.add(mainConfigManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SendGiftsToLikesFragment get() {
    SendGiftsToLikesFragment result = new SendGiftsToLikesFragment();
    // The new instance is fully injected before it is returned.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SendGiftsToLikesFragment object) {
    object.profileManager = profileManager.get();
    object.mainConfigManager = mainConfigManager.get();
    supertype.injectMembers(object);
  }
}
