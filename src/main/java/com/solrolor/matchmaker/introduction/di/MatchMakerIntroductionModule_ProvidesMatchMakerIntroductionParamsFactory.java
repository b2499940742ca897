/*
 * Supplies MatchMakerIntroductionParams from the module's provides method. get() forwards to the
 * static helper, and Dagger's Preconditions rejects a null result with a NullPointerException. No
 * value is held between calls, so every get() consults the module again.
 */
package com.solrolor.matchmaker.introduction.di;

import com.solrolor.matchmaker.introduction.model.MatchMakerIntroductionParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionParamsFactory implements Factory<MatchMakerIntroductionParams> {
    private final MatchMakerIntroductionModule module;

    public MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionParamsFactory(MatchMakerIntroductionModule module) {
        this.module = module;
    }

    @Override
    public MatchMakerIntroductionParams get() {
        return providesMatchMakerIntroductionParams(module);
    }

    public static MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionParamsFactory create(MatchMakerIntroductionModule module) {
        return new MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionParamsFactory(module);
    }

    /**
     * Usable without a factory object when a module instance is already at hand; the same null
     * check applies.
     */
    public static MatchMakerIntroductionParams providesMatchMakerIntroductionParams(MatchMakerIntroductionModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerIntroductionParams());
    }
}
