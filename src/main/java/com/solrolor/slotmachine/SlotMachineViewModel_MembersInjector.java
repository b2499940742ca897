/*
 * Sets seven collaborators on a SlotMachineViewModel by direct field writes, one static method per
 * field, so none of those fields can be private. The class is abstract and cannot be instantiated,
 * so callers use its static methods. Each method stands alone and they can be called in any order.
 */
package com.solrolor.slotmachine;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class SlotMachineViewModel_MembersInjector implements MembersInjector<SlotMachineViewModel> {
  public SlotMachineViewModel_MembersInjector() {
  }

  /**
   * Stores the argument as is: a null is kept, and a second call replaces the earlier value.
   */
  public static void injectProfileManager(SlotMachineViewModel instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectClaimManager(SlotMachineViewModel instance, ClaimManager claimManager) {
    instance.claimManager = claimManager;
  }

  public static void injectThriftConnector(SlotMachineViewModel instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectMetricsReporter(SlotMachineViewModel instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * The helper, URL creator and status provider are types from this package, injected the same way
   * as the managers.
   */
  public static void injectSlotMachineHelper(SlotMachineViewModel instance,
      SlotMachineHelper slotMachineHelper) {
    instance.slotMachineHelper = slotMachineHelper;
  }

  public static void injectSlotMachineUrlCreator(SlotMachineViewModel instance,
      SlotMachineUrlCreator slotMachineUrlCreator) {
    instance.slotMachineUrlCreator = slotMachineUrlCreator;
  }

  public static void injectSlotMachineStatusProvider(SlotMachineViewModel instance,
      SlotMachineStatusProvider slotMachineStatusProvider) {
    instance.slotMachineStatusProvider = slotMachineStatusProvider;
  }
}
