/*
 * Turns a VoiceTaglineViewModelFactory2 into a VoiceTaglineViewModel2 by handing the factory to
 * the module's provides method. get() resolves the factory and delegates to the static helper.
 * That helper can also be called directly with a factory in hand, and it throws
 * NullPointerException if the module returns null.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModelFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory implements Factory<VoiceTaglineViewModel2> {
  private final VoiceTaglineModule module;

  private final Provider<VoiceTaglineViewModelFactory2> voiceTaglineViewModelFactory2Provider;

  public VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory(VoiceTaglineModule module,
      Provider<VoiceTaglineViewModelFactory2> voiceTaglineViewModelFactory2Provider) {
    this.module = module;
    this.voiceTaglineViewModelFactory2Provider = voiceTaglineViewModelFactory2Provider;
  }

  @Override
  public VoiceTaglineViewModel2 get() {
    // A factory is requested from its provider on each call. Whatever the module returns for it is
    // passed on unchanged once the null check passes.
    return providesVoiceTaglineViewModel2(module, voiceTaglineViewModelFactory2Provider.get());
  }

  public static VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory create(VoiceTaglineModule module,
      Provider<VoiceTaglineViewModelFactory2> voiceTaglineViewModelFactory2Provider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineViewModel2Factory(module,
        voiceTaglineViewModelFactory2Provider);
  }

  public static VoiceTaglineViewModel2 providesVoiceTaglineViewModel2(VoiceTaglineModule instance,
      VoiceTaglineViewModelFactory2 voiceTaglineViewModelFactory2) {
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineViewModel2(voiceTaglineViewModelFactory2));
  }
}
