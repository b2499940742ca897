/*
 * Assembles a ProfilesViewBinder from the view model, a ProfilesAdapter, a
 * ProfilesGridLayoutManager and a ProfilesItemDecoration, each obtained from its provider when get
 * is called. Only providers are stored, so no view-layer object exists until a binder is
 * requested, and every get call constructs a new binder.
 */
package com.solrolor.interest.phoenix.profiles;

import com.solrolor.interest.phoenix.ui.profiles.ProfilesAdapter;
import com.solrolor.interest.phoenix.ui.profiles.ProfilesGridLayoutManager;
import com.solrolor.interest.phoenix.ui.profiles.ProfilesItemDecoration;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilesViewBinder_Factory implements Factory<ProfilesViewBinder> {
  private final Provider<InterestViewModel> interestViewModelProvider;

  // Read afresh in get, so an adapter provider that returns new objects gives each binder its own
  // adapter instance.
  private final Provider<ProfilesAdapter> profilesAdapterProvider;

  private final Provider<ProfilesGridLayoutManager> profilesGridlayoutManagerProvider;

  private final Provider<ProfilesItemDecoration> profilesItemDecorationProvider;

  public ProfilesViewBinder_Factory(Provider<InterestViewModel> interestViewModelProvider,
      Provider<ProfilesAdapter> profilesAdapterProvider,
      Provider<ProfilesGridLayoutManager> profilesGridlayoutManagerProvider,
      Provider<ProfilesItemDecoration> profilesItemDecorationProvider) {
    this.interestViewModelProvider = interestViewModelProvider;
    this.profilesAdapterProvider = profilesAdapterProvider;
    this.profilesGridlayoutManagerProvider = profilesGridlayoutManagerProvider;
    this.profilesItemDecorationProvider = profilesItemDecorationProvider;
  }

  @Override
  public ProfilesViewBinder get() {
    // Resolves the four providers in parameter order; a layout manager or decoration is shared
    // between binders only if its provider returns the same object.
    return newInstance(interestViewModelProvider.get(), profilesAdapterProvider.get(), profilesGridlayoutManagerProvider.get(), profilesItemDecorationProvider.get());
  }

  // Static counterpart of the constructor that stores the four providers without calling them.
  public static ProfilesViewBinder_Factory create(
      Provider<InterestViewModel> interestViewModelProvider,
      Provider<ProfilesAdapter> profilesAdapterProvider,
      Provider<ProfilesGridLayoutManager> profilesGridlayoutManagerProvider,
      Provider<ProfilesItemDecoration> profilesItemDecorationProvider) {
    return new ProfilesViewBinder_Factory(interestViewModelProvider, profilesAdapterProvider, profilesGridlayoutManagerProvider, profilesItemDecorationProvider);
  }

  // Arguments go to the ProfilesViewBinder constructor unchanged and in the same order; no null
  // checks are made on them.
  public static ProfilesViewBinder newInstance(InterestViewModel interestViewModel,
      ProfilesAdapter profilesAdapter, ProfilesGridLayoutManager profilesGridLayoutManager,
      ProfilesItemDecoration profilesItemDecoration) {
    return new ProfilesViewBinder(interestViewModel, profilesAdapter, profilesGridLayoutManager, profilesItemDecoration);
  }
}
