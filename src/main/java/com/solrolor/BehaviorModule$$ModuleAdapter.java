/*
 * Lets Dagger's object graph use BehaviorModule: newModule builds the module, and getBindings
 * registers one provider under the HandleLoginViaFB key. That provider calls back into the module
 * instance each time a HandleLoginViaFB is requested.
 */
package com.solrolor;

import com.solrolor.controller.HandleLoginViaFB;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * A manager of modules and is responsible for instantiating, injecting, and binding
 * to the variables in {@link com.solrolor.BehaviorModule}.
 *
 * @see com.solrolor.BehaviorModule
 */
public final class BehaviorModule$$ModuleAdapter extends ModuleAdapter<BehaviorModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  /**
   * In ModuleAdapter's argument order: no entry types to inject, no static injections, does not
   * override other bindings, includes nothing, is not complete, and is a library module.
   */
  public BehaviorModule$$ModuleAdapter() {
    super(BehaviorModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public BehaviorModule newModule() {
    return new BehaviorModule();
  }

  @Override public void getBindings(BindingsGroup map, BehaviorModule module) {
    map.contributeProvidesBinding("com.solrolor.controller.HandleLoginViaFB", new ProvidesHandleLoginViaFBProvidesAdapter(module));
  }

  /**
   * Injects and provides the dependencies of a
   * {@link com.solrolor.BehaviorModule#providesHandleLoginViaFB()} method.
   */
  public static final class ProvidesHandleLoginViaFBProvidesAdapter extends ProvidesBinding<HandleLoginViaFB>
      implements Provider<HandleLoginViaFB> {
    private final BehaviorModule module;

    public ProvidesHandleLoginViaFBProvidesAdapter(BehaviorModule module) {
      // The false flag makes this binding unscoped, so every get() calls the provides method and
      // yields a fresh HandleLoginViaFB.
      super("com.solrolor.controller.HandleLoginViaFB", false, "com.solrolor.BehaviorModule", "providesHandleLoginViaFB");
      this.module = module;
      // Marks it as a library binding so graph validation accepts it going unused.
      setLibrary(true);
    }

    @Override public HandleLoginViaFB get() {
      return module.providesHandleLoginViaFB();
    }
  }
}
