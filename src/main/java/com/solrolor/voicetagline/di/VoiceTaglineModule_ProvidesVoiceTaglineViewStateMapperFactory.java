/*
 * Supplies the VoiceTaglineViewStateMapper, which the module builds with no inputs. get() and the
 * static helper both go straight to the module and throw NullPointerException on a null result.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.voicetagline.mapper.VoiceTaglineViewStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory implements Factory<VoiceTaglineViewStateMapper> {
  private final VoiceTaglineModule module;

  public VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory(VoiceTaglineModule module) {
    this.module = module;
  }

  @Override
  public VoiceTaglineViewStateMapper get() {
    // A module instance is still needed even without inputs, because the mapper comes from a
    // module method rather than a constructor.
    return providesVoiceTaglineViewStateMapper(module);
  }

  public static VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory create(VoiceTaglineModule module) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineViewStateMapperFactory(module);
  }

  public static VoiceTaglineViewStateMapper providesVoiceTaglineViewStateMapper(VoiceTaglineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineViewStateMapper());
  }
}
