/*
 * Wires DMAddonGiftFragment into a Dagger object graph. attach resolves one binding per injected
 * field plus a members binding for DmSuggestionFragment, and getDependencies reports those four to
 * the graph. injectMembers copies each bound value into the fragment's package-private fields and
 * then hands the same object to the parent class's injector. attach must run before get or
 * injectMembers, because every binding field stays null until the linker fills it.
 */
package com.solrolor.fragments;

import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation which injects the annotated
 * fields of type {@code com.solrolor.fragments.DMAddonGiftFragment}.
 */
public final class DMAddonGiftFragment$$InjectAdapter extends Binding<DMAddonGiftFragment>
    implements MembersInjector<DMAddonGiftFragment>, Provider<DMAddonGiftFragment> {
  private Binding<DirectRequestManager> directRequestManager;
  private Binding<MetricsReporter> metricsReporter;
  private Binding<MainConfigManager> mainConfigManager;
  /**
   * Members-only binding for the parent class. It fills DmSuggestionFragment's own fields, which
   * are separate from the same-named fields here because Java field hiding gives each class its
   * own metricsReporter and mainConfigManager.
   */
  private Binding<DmSuggestionFragment> supertype;

  public DMAddonGiftFragment$$InjectAdapter() {
    // The provide key and the members/ key both name this class, and the false singleton flag
    // means each get call builds a new fragment.
    super("com.solrolor.fragments.DMAddonGiftFragment", "members/com.solrolor.fragments.DMAddonGiftFragment", false, DMAddonGiftFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    directRequestManager = (Binding<DirectRequestManager>) linker.requestBinding("com.solrolor.data.managers.DirectRequestManager", DMAddonGiftFragment.class, getClass().getClassLoader());
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", DMAddonGiftFragment.class, getClass().getClassLoader());
    mainConfigManager = (Binding<MainConfigManager>) linker.requestBinding("com.solrolor.data.managers.MainConfigManager", DMAddonGiftFragment.class, getClass().getClassLoader());
    // The members/ key asks for a field injector rather than a provider, and the false flag lets
    // the parent class link even if it declares no injectable fields.
    supertype = (Binding<DmSuggestionFragment>) linker.requestBinding("members/com.solrolor.fragments.DmSuggestionFragment", DMAddonGiftFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds all field dependencies and the supertype's members binding
   * to the given set.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(directRequestManager);
    injectMembersBindings.add(metricsReporter);
    injectMembersBindings.add(mainConfigManager);
    // All four go into the members set and none into getBindings, since the fragment's no-argument
    // constructor needs no injected values.
    injectMembersBindings.add(supertype);
  }

  @Override
  public DMAddonGiftFragment get() {
    DMAddonGiftFragment result = new DMAddonGiftFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DMAddonGiftFragment object) {
    object.directRequestManager = directRequestManager.get();
    object.metricsReporter = metricsReporter.get();
    object.mainConfigManager = mainConfigManager.get();
    // Runs only after this class's fields are assigned, so injection continues up through
    // DmSuggestionFragment to BaseFragment on the same object.
    supertype.injectMembers(object);
  }

}
