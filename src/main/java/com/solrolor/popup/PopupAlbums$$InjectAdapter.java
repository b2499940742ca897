package com.solrolor.popup;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger member injector for PopupAlbums; it fills only metricsReporter.
 */
public final class PopupAlbums$$InjectAdapter extends Binding<PopupAlbums> implements MembersInjector<PopupAlbums> {
  private Binding<MetricsReporter> metricsReporter;

  public PopupAlbums$$InjectAdapter() {
    super(null, "members/com.solrolor.popup.PopupAlbums", false, PopupAlbums.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key string must match the binding for MetricsReporter in the object graph, or linking
    // fails.
    metricsReporter = (Binding<MetricsReporter>) linker.requestBinding("com.solrolor.report.MetricsReporter", PopupAlbums.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(metricsReporter);
  }

  /**
   * Injects any {@code javax.inject.Inject} annotated fields in the given instance,
   * satisfying dependencies using the {@code ObjectGraph}.  This injector
   * does not perform field injection on superclasses.
   */
  @Override
  public void injectMembers(PopupAlbums object) {
    // The field is package-private, so this adapter in the same package can set it directly.
    object.metricsReporter = metricsReporter.get();
  }

}
