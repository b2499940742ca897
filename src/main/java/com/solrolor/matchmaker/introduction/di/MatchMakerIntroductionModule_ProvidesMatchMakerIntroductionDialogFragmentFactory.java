/*
 * Supplies a MatchMakerIntroductionDialogFragment by calling the module's provides method. get()
 * delegates to the static helper, which passes the result through Dagger's Preconditions so a null
 * fragment fails at once with a NullPointerException. Each get() calls the module again, and this
 * class keeps no reference to an earlier fragment.
 */
package com.solrolor.matchmaker.introduction.di;

import com.solrolor.matchmaker.introduction.ui.MatchMakerIntroductionDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionDialogFragmentFactory implements Factory<MatchMakerIntroductionDialogFragment> {
    private final MatchMakerIntroductionModule module;

    public MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionDialogFragmentFactory(MatchMakerIntroductionModule module) {
        this.module = module;
    }

    @Override
    public MatchMakerIntroductionDialogFragment get() {
        // Whether repeated calls return the same fragment rests wholly on the module, since
        // nothing is cached here.
        return providesMatchMakerIntroductionDialogFragment(module);
    }

    public static MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionDialogFragmentFactory create(MatchMakerIntroductionModule module) {
        return new MatchMakerIntroductionModule_ProvidesMatchMakerIntroductionDialogFragmentFactory(module);
    }

    public static MatchMakerIntroductionDialogFragment providesMatchMakerIntroductionDialogFragment(MatchMakerIntroductionModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesMatchMakerIntroductionDialogFragment());
    }
}
