/*
 * Fills the pointsUsageViewModel field of a PointsUsageFragment through Dagger's MembersInjector
 * contract, taking the value from the single Provider given to the constructor.
 */
package com.solrolor.pointsusage;

import com.solrolor.pointsusage.viewmodel.PointsUsageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsUsageFragment_MembersInjector implements MembersInjector<PointsUsageFragment> {
  private final Provider<PointsUsageViewModel> pointsUsageViewModelProvider;

  public PointsUsageFragment_MembersInjector(
      Provider<PointsUsageViewModel> pointsUsageViewModelProvider) {
    this.pointsUsageViewModelProvider = pointsUsageViewModelProvider;
  }

  @Override
  public void injectMembers(PointsUsageFragment instance) {
    injectPointsUsageViewModel(instance, pointsUsageViewModelProvider.get());
  }

  /**
   * Static so the field can be set from an existing view model without a Provider; a null argument
   * is stored as is, with no check.
   */
  public static void injectPointsUsageViewModel(PointsUsageFragment instance,
      PointsUsageViewModel pointsUsageViewModel) {
    instance.pointsUsageViewModel = pointsUsageViewModel;
  }
}
