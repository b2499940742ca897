/*
 * Dagger wiring that builds PopupDynamicOverlay instances and fills their injected fields. attach
 * resolves one binding for each of the three fields, plus the members binding of SwipableDialog.
 * getDependencies reports all four of these as members-injection dependencies. get constructs the
 * dialog and then runs injectMembers. injectMembers copies a value from each field binding into
 * the matching package-private field, then hands the object to the superclass binding. attach must
 * run before get or injectMembers, because the binding fields stay null until then.
 */
package com.solrolor.dialog;

import com.solrolor.data.managers.DynamicOverlayManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class PopupDynamicOverlay$$InjectAdapter extends Binding<PopupDynamicOverlay> implements MembersInjector<PopupDynamicOverlay>, Provider<PopupDynamicOverlay> {
  private Binding<DynamicOverlayManager> dynamicOverlayManager;
  private Binding<SolrolorProfile> solrolorProfile;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<SwipableDialog> supertype;

  public PopupDynamicOverlay$$InjectAdapter() {
    // The first key serves requests for the type itself, the "members/" key serves field injection
    // only, and NOT_SINGLETON makes each get call return a new dialog.
    super("com.solrolor.dialog.PopupDynamicOverlay", "members/com.solrolor.dialog.PopupDynamicOverlay", NOT_SINGLETON, PopupDynamicOverlay.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(final Linker linker) {
    dynamicOverlayManager = (Binding<DynamicOverlayManager>) linker.requestBinding("com.solrolor.data.managers.DynamicOverlayManager", PopupDynamicOverlay.class,
        getClass().getClassLoader());
    solrolorProfile = (Binding<SolrolorProfile>) linker.requestBinding("com.solrolor.data.managers.model.SolrolorProfile", PopupDynamicOverlay.class,
        getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", PopupDynamicOverlay.class,
        getClass().getClassLoader());
    // The "members/" key asks only for SwipableDialog's field injector, so any fields that class
    // injects are filled without building a second object.
    supertype = (Binding<SwipableDialog>) linker.requestBinding("members/com.solrolor.dialog.SwipableDialog", PopupDynamicOverlay.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(dynamicOverlayManager);
    injectMembersBindings.add(solrolorProfile);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public PopupDynamicOverlay get() {
    final PopupDynamicOverlay result = new PopupDynamicOverlay();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(final PopupDynamicOverlay object) {
    object.dynamicOverlayManager = dynamicOverlayManager.get();
    object.solrolorProfile = solrolorProfile.get();
    object.metricsReporter = metricsReporter.get();
    // Runs after this class's own fields are set, so inherited injected fields are filled on the
    // same object.
    supertype.injectMembers(object);
  }

}
